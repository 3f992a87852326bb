package app.wallpaper.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewBindingFragment;
import checks.ResultUtil;
import com.wp3.screens.preview.PreviewWallpaperListFragment;
import app.core.WallpaperPreferences;
import components.ComponentContextWrapper;
import components.ComponentManager;
import app.di2.AppComponent;
import di.FragmentComponentImpl;
import managers.GeneratedComponentManager;
import scheduling.ViewScheduler;
import util.CollectionsUtil;
import viewmodels.ViewModelFactories;

/**
 * Hilt base class; injectFragment casts this to PreviewWallpaperListFragment, so any other
 * subclass fails that cast.
 */
public abstract class HiltPreviewFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements GeneratedComponentManager {
    public boolean contextInjected;
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see the finished manager,
        // and the lock makes sure only one is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the context flag is unset;
        // otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        getContextInternal();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // A retained fragment attached to a new activity would keep a wrapper around the old one,
        // so this check fails fast instead.
        ResultUtil.checkState(componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        getContextInternal();
        // Both onAttach overloads call this, but the injected flag limits injection to one run.
        injectFragment();
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        getContextInternal();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps this fragment, so component lookups from those
        // views resolve through it.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    public final void getContextInternal() {
        // Built on first use only; later calls keep the first wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = CollectionsUtil.hasContextFlag(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a reentrant call returns early.
        this.injected = true;
        final PreviewEntryPoint previewEntryPoint = (PreviewEntryPoint) this.generatedComponent();
        final PreviewWallpaperListFragment previewWallpaperListFragment = (PreviewWallpaperListFragment) this;
        final AppComponent appComponent = ((FragmentComponentImpl) previewEntryPoint).appComponent;
        previewWallpaperListFragment.preferences = (WallpaperPreferences) appComponent.preferences.get();
        previewWallpaperListFragment.viewScheduler = (ViewScheduler) appComponent.mediaCache.get();
    }
}
