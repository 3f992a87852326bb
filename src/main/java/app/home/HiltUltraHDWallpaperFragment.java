/*
 * Connects the Ultra HD wallpaper fragment to Hilt. Attaching builds a wrapper around the host
 * context and, on the first attach only, casts the fragment component to UltraHDEntryPoint and
 * this to UltraHDWallpaperFragment. getContext and the layout inflater expose component context
 * wrappers instead of the raw host context. The default view-model factory is wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package app.home;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

import app.wallpaper.category.BaseViewModel;
import app.wallpaper.category.BaseBindingFragment;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wp3.screens.home.UltraHDWallpaperFragment;

public abstract class HiltUltraHDWallpaperFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    /**
     * Built at most once, under componentLock; the volatile field lets the unlocked null check see
     * the finished object.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * FragmentGetContextFix.isFragmentGetContextFixDisabled result; when true, getContext keeps
     * returning the wrapper while the host context is null.
     */
    public boolean injected;
    /**
     * Marks that the one-time entry-point step has run for this instance.
     */
    public boolean injectedFlag = false;

    /**
     * Only the first call builds the wrapper; later calls and re-attaches reuse it.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null without a host context unless the fix is disabled; otherwise it returns the
     * wrapper, creating it first if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    /**
     * Returns an inflater clone tied to a new component context wrapper, made on every call.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                    inflater,
                    this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            // ClassCastException results if the component is not an UltraHDEntryPoint or this is
            // not an UltraHDWallpaperFragment; nothing else uses these values.
            UltraHDEntryPoint entryPoint = (UltraHDEntryPoint) generatedComponent();
            UltraHDWallpaperFragment fragment = (UltraHDWallpaperFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper currentWrapper = componentManager;
        // Throws IllegalStateException if an earlier wrapper belongs to a different activity.
        Preconditions.checkState(
            currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            UltraHDEntryPoint entryPoint = (UltraHDEntryPoint) generatedComponent();
            UltraHDWallpaperFragment fragment = (UltraHDWallpaperFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
