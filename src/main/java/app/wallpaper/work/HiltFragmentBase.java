package app.wallpaper.work;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewBindingFragment;
import components.ComponentContextWrapper;
import components.ComponentManager;
import factories.ViewModelFactories;
import injection.GeneratedComponentManager;
import preconditions.ResultUtil;
import utils.CollectionsUtil;

import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;

/** Base fragment that owns its component and wraps its context for injection. */
public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseViewBindingFragment<VB>
    implements GeneratedComponentManager {
  /**
   * Null until ensureComponentManager runs, which happens on the first attach or the first
   * getContext call.
   */
  public ComponentContextWrapper componentContext;
  public boolean disableGetContext;
  public volatile ComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean inInjectingComponent = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field ensures a second thread sees the fully built
    // manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null before attach unless get-context is disabled. Otherwise it always returns the
    // wrapper, never the raw context.
    if (super.getContext() == null && !this.disableGetContext) {
      return null;
    }
    this.ensureComponentManager();
    return this.componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    // Wraps the default factory so view models created for this fragment can come from its
    // component.
    return ViewModelFactories.forFragment(this, factory);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentManager();
    // The flag guards against running injection twice when both onAttach overloads are called.
    if (!this.inInjectingComponent) {
      this.inInjectingComponent = true;
      // Looks up the fragment's injector
      DoubleWallpaperFragmentInjector injector = (DoubleWallpaperFragmentInjector) generatedComponent();
      DoubleWallpaperFragment fragment = (DoubleWallpaperFragment) this;
      // Only forces a null check on the injector.
      injector.getClass();
    }
  }

  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be reattached to a different activity than the one its context wrapper
    // already holds.
    ResultUtil.checkState(
        this.componentContext == null
            || ComponentManager.unwrap(this.componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureComponentManager();
    if (!inInjectingComponent) {
      inInjectingComponent = true;
      // Looks up the fragment's injector
      DoubleWallpaperFragmentInjector injector = (DoubleWallpaperFragmentInjector) generatedComponent();
      DoubleWallpaperFragment fragment = (DoubleWallpaperFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the component context rather than the plain
    // activity context.
    return inflater.cloneInContext(
        new ComponentContextWrapper(inflater, this));
  }

  /**
   * Built once. Later calls keep the first context, which is what onAttach(Activity) compares
   * against.
   */
  public final void ensureComponentManager() {
    if (this.componentContext == null) {
      this.componentContext =
          new ComponentContextWrapper(super.getContext(), this);
      this.disableGetContext = CollectionsUtil.isGetContextDisabled(super.getContext());
    }
  }
}
