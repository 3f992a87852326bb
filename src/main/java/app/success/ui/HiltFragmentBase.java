/*
 * Hilt base for the success fragment. It supplies a component context, a lazily built component
 * and Hilt's view-model factory. On the first onAttach the host context is wrapped once and the
 * component is fetched once; getContext and the layout inflater then hand out that wrapper. The
 * instance must be a SuccessFragment, since both onAttach overloads cast this to it.
 */
package app.success.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import com.wp3.screens.success.SuccessFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Holds whether FragmentGetContextFix is disabled for the first attached context; getContext
     * reads it.
     */
    public boolean injectedFlag;

    /**
     * volatile, so the double-checked creation below never publishes a half-built manager to
     * another thread.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked both outside and inside the lock, so concurrent first calls build just one
        // manager and later calls take no lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The body runs only while componentContext is null, so the wrapper is never rebuilt for a new
     * host; onAttach(Activity) guards against that by comparing activities.
     */
    public final void ensureContextInitialized() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        boolean sameContext = true;
        // Attaching to an activity other than the wrapper's makes checkState throw
        // IllegalStateException.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInitialized();
        // injected makes the component fetch happen once per instance, even when both onAttach
        // overloads run.
        if (!this.injected) {
            this.injected = true;
            // the generated injector has nothing to inject here
            GeneratedFragmentInjector injector = (GeneratedFragmentInjector) generatedComponent();
            SuccessFragment fragment = (SuccessFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the component context wrapper rather than the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextInitialized();
        if (!this.injected) {
            this.injected = true;
            // the generated injector has nothing to inject here
            GeneratedFragmentInjector injector = (GeneratedFragmentInjector) generatedComponent();
            SuccessFragment fragment = (SuccessFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // When detached with the fix active (injectedFlag false), this returns null; with the fix
        // disabled it keeps returning the wrapper once built.
        if (super.getContext() == null && !this.injectedFlag) {
            return null;
        }
        ensureContextInitialized();
        return this.componentContext;
    }
}
