/*
 * Gives the fragment a Hilt dependency component. getContext and the layout inflater hand out a
 * context wrapped by FragmentComponentManager, and generatedComponent builds the fragment's
 * component lazily. Both onAttach overloads create the wrapper and run the one-time injection
 * step. The injected flag makes that step happen once, whichever overload runs first. The wrapper
 * is created on first use and then reused.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.wallpaper.category.BaseBindingFragment;
import app.wallpaper.category.BaseViewModel;

import com.wp3.screens.autochanger.AutoChangerFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Guards the first creation of generatedComponent. The field is volatile so the unsynchronized
     * first check sees a fully built manager.
     */
    public final Object componentLock = new Object();
    public boolean disableGetContext;

    public boolean injected = false;

    // Wraps the base context in a component context the first time it is needed.
    public final void inject() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values come from the base context at the time of the first call and are not
            // refreshed later.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is only taken while the manager is still null, and the
        // second check stops two threads from each creating one.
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
    public final Context getContext() {
        // Returns null before attachment unless the get-context fix is disabled; otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Action's when fragment is attached to activity
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast requires this fragment to be an AutoChangerFragment and throws
            // ClassCastException otherwise.
            AutoChangerFragment fragment = (AutoChangerFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // Inflating through the clone gives views created by this fragment the component-aware
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Action's when fragment is attached to activity
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A wrapper built for one activity must not be reused after attaching to another, so a
        // mismatch throws IllegalStateException.
        Preconditions.checkState(componentManager == null
                || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            AutoChangerFragment fragment = (AutoChangerFragment) this;
            injector.getClass();
        }
    }
}
