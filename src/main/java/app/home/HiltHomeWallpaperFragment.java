/*
 * Connects the home wallpaper fragment to Hilt. On attach it wraps the host context, and on the
 * first attach only it casts the fragment component to HomeEntryPoint and this to
 * HomeWallpaperFragment. getContext and the layout inflater hand out component context wrappers in
 * place of the raw host context. The default view-model factory is wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package app.home;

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

import com.wp3.screens.home.HomeWallpaperFragment;

import app.ui.base.BaseViewBindingFragment;

public abstract class HiltHomeWallpaperFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    /**
     * Created once under componentLock; it is volatile so the unlocked null check sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper while the host context is null.
     */
    public boolean injected;
    /**
     * Set on the first attach so the entry-point step runs once per instance.
     */
    public boolean injectedFlag = false;

    /**
     * Builds the wrapper only once, so later calls, even after a re-attach, keep the first one.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null while the host context is null, unless the fix is disabled; otherwise it
     * returns the wrapper, building it on demand.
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
     * Makes a new wrapper around the inflater on every call, so views inflated here get the
     * component context.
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
            // Throws ClassCastException if the component is not a HomeEntryPoint or this is not a
            // HomeWallpaperFragment; neither value is used further.
            HomeEntryPoint entryPoint = (HomeEntryPoint) generatedComponent();
            HomeWallpaperFragment fragment = (HomeWallpaperFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper currentWrapper = componentManager;
        // A later attach to a different activity throws IllegalStateException.
        Preconditions.checkState(
            currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        
        initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            HomeEntryPoint entryPoint = (HomeEntryPoint) generatedComponent();
            HomeWallpaperFragment fragment = (HomeWallpaperFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
