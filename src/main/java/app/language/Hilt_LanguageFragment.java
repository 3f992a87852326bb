/*
 * Hilt base for the language fragment. It wraps the host context in a component context wrapper,
 * builds a FragmentComponentManager lazily, and marks injection as done on the first attach.
 * getContext returns the wrapper, so ensureInjected, which onAttach calls, must have run before
 * then.
 */
package app.language;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.base.BaseViewBindingFragment;

import com.wp3.screens.language.LanguageFragment;

public abstract class Hilt_LanguageFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lock in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so the injector is fetched only once per fragment
     * instance.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean contextFixDisabled;

    @Override
    public final Context getContext() {
        // Returns null while there is no host context, unless the context fix flag is disabled; in
        // that case the wrapper is still built and returned.
        if (super.getContext() == null && !contextFixDisabled) return null;
        ensureInjected();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper makes views inflated by this fragment see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component context wrapper on first use.
    public final void ensureInjected() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, so it stays fixed after the first
            // attach.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // True when no wrapper exists yet or the wrapper's activity is the one being attached;
        // otherwise checkState fails with the message below.
        boolean hasContextError = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(hasContextError, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!injected) {
            injected = true;
            LanguageFragment_GeneratedInjector injector = ((LanguageFragment_GeneratedInjector) generatedComponent());
            LanguageFragment fragment = (LanguageFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            LanguageFragment_GeneratedInjector injector = ((LanguageFragment_GeneratedInjector) generatedComponent());
            LanguageFragment fragment = (LanguageFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are created through Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
