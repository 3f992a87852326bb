/*
 * Base fragment that connects a view-binding fragment to Hilt dependency injection. It lazily
 * creates one FragmentComponentManager and wraps the attach context in a component-aware
 * ContextWrapper. That wrapper is what getContext returns and what the layout inflater is cloned
 * with. Both onAttach overloads run the same once-only injection step, guarded by injected, and
 * the view model factory is wrapped by Hilt's fragment factory.
 */
package app.home.collections;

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

import app.ui.base.BaseViewBindingFragment;






public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextReady;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure only one FragmentComponentManager
        // is ever created, even with concurrent callers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the context fix is enabled, this returns null
        // instead of a stale wrapper.
        if (super.getContext() == null && !this.contextReady) {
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
        // injected makes the component lookup run once, even though both onAttach overloads can
        // run for one attach.
        if (!this.injected) {
            this.injected = true;
            ((CollectionFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        // Runs once, so later calls keep the first wrapper. contextReady is true only when the
        // library's getContext fix is disabled, which lets getContext return the wrapper after
        // detach.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // Reattaching is allowed only to the same activity as the existing wrapper. A different
        // activity fails this check with IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((CollectionFragmentComponent) generatedComponent()).getClass();
        }
    }
}
