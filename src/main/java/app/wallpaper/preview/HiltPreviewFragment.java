/*
 * A base fragment that wires Hilt-style injection into a view-binding fragment. generatedComponent
 * lazily creates one FragmentComponentManager per fragment. On either onAttach overload, the
 * fragment first builds a context wrapper bound to the fragment and then injects its dependencies
 * exactly once. getContext and onGetLayoutInflater return the wrapped context, so code reading the
 * context or inflating views sees the fragment component. Injection assumes the concrete fragment
 * is a PreviewWallpaperListFragment and that the component is a ScreenComponent.
 */
package app.wallpaper.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;
import androidx.media3.datasource.cache.CacheDataSource;
import app.ui.base.BaseViewBindingFragment;
import com.wp3.screens.preview.PreviewWallpaperListFragment;
import app.core.WallpaperPreferences;
import app.di2.AppComponent;
import app.di2.ScreenComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPreviewFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Holds the value of isFragmentGetContextFixDisabled, captured when the wrapper is built; when
     * true, getContext keeps returning the wrapper even after super.getContext() has become null.
     */
    public boolean contextInjected;
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully
     * constructed manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injectFragment, so that repeated attaches and the two onAttach overloads inject only
     * once.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, this returns null. Otherwise it returns
        // the wrapper, which already exists whenever contextInjected is true, because both are set
        // together.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        getContextInternal();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models obtained from this fragment go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A later attach must come from the same activity that the existing wrapper was built on.
        // The first attach passes because componentContext is still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection. On later attaches both calls return at once.
        getContextInternal();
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
        // The inflater is cloned into a context wrapper bound to this fragment, so that inflated
        // views resolve dependencies through the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void getContextInternal() {
        // Only the first call builds the wrapper. Later calls keep it, even if super.getContext()
        // has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component returned by generatedComponent must be a ScreenComponent, or this cast
        // throws.
        final ScreenComponent previewEntryPoint = (ScreenComponent) this.generatedComponent();
        // Injection fills fields of PreviewWallpaperListFragment, so every subclass that reaches
        // this line must be that fragment.
        final PreviewWallpaperListFragment previewWallpaperListFragment = (PreviewWallpaperListFragment) this;
        final AppComponent appComponent = previewEntryPoint.appComponent;
        // Each dependency comes from a provider's get() on the app-level component held by the
        // screen component.
        previewWallpaperListFragment.preferences = (WallpaperPreferences) appComponent.preferences.get();
        previewWallpaperListFragment.cacheDataSource = (CacheDataSource.Factory) appComponent.mediaCache.get();
    }
}
