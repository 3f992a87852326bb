package app.search;

import app.ui.base.BaseViewBindingFragment;
import app.ui.base.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import checks.StateChecks;

import com.wp3.screens.search.SearchFragment;

import componentsource.GeneratedComponentSource;

import contexts.ComponentContexts;

import factories.ViewModelFactories;

import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewBindingFragment<VB, VM> implements GeneratedComponentSource {

    public HiltContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager component;
    public boolean hasHiltContext;
    public boolean injected = false;

    /**
     * Builds the wrapper once; later calls keep the first context even if the fragment is attached
     * again.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            HiltContextWrapper contextWrapper = new HiltContextWrapper(context, this);
            this.componentContext = contextWrapper;
            // Recorded so getContext can still hand out the wrapper after the host context goes
            // away.
            this.hasHiltContext = ComponentContexts.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; component is volatile so other threads see a fully built
        // manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the wrapper was never built over a Hilt context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guards against injecting twice, since both onAttach overloads can run for one attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
        SearchFragment searchFragment = (SearchFragment) this;
        // Only a null check on the injector; nothing is injected here.
        fragmentComponent.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they resolve through this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // A retained fragment reattached to a new activity would hold a stale wrapper, so that is
        // rejected.
        StateChecks.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
        SearchFragment searchFragment = (SearchFragment) this;
        fragmentComponent.getClass();
    }
}
