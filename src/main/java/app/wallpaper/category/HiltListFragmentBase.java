/*
 * Hooks a BaseBindingFragment subclass into Hilt in the same way as HiltFragmentBase, but for
 * WallpaperListFragment. The wrapped context is created on first need and the component under a
 * lock. Inflaters are cloned onto the wrapper, and view models come from the Hilt factory. Both
 * onAttach paths share a one-time setup whose casts require this object to be a
 * WallpaperListFragment.
 */
package app.wallpaper.category;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wp3.screens.wallpaper.WallpaperListFragment;


public abstract class HiltListFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper built once by initComponentManager; getContext hands this out in place of
     * the host context.
     */
    public ContextWrapper componentManager;
    /**
     * Flag read by getContext; when it is false and there is no host context, getContext returns
     * null.
     */
    public boolean fromParent;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so that the setup below never repeats, whichever onAttach overload
     * runs first.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures only one FragmentComponentManager is built,
        // and other threads see it fully built.
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless fromParent allows the wrapper to be built anyway.
        if (super.getContext() == null && !this.fromParent) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The component must implement the generated injector type and this must be a
            // WallpaperListFragment; otherwise a ClassCastException is thrown here.
            WallpaperListFragment_GeneratedInjector injector = (WallpaperListFragment_GeneratedInjector) generatedComponent();
            WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the clone gives views the wrapped context, so they can reach the Hilt
        // component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Runs before initComponentManager, so it checks the wrapper left by an earlier attach.
        // Reattaching to another activity fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            WallpaperListFragment_GeneratedInjector injector = (WallpaperListFragment_GeneratedInjector) generatedComponent();
            WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) this;
        }
    }
}
