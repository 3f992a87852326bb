package app.success.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewBindingFragment;
import b8.g_2;
import b8.j_2;
import com.wp3.screens.success.SuccessFragment;
import d8.b_2;
import Y1.K_2;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements b_2 {
    public j_2 componentContext;
    public boolean injectedFlag;

    public volatile g_2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return K6.a_2.u(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field lets a second thread see the fully built
        // manager, and the lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void ensureContextInitialized() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new j_2(context, this);
            // injectedFlag is computed only once, at the same moment the wrapper is first built.
            this.injectedFlag = bc.e_2.H(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 componentContextWrapper = this.componentContext;
        boolean sameContext = true;
        // On the first attach no wrapper exists, so sameContext stays true. It turns false only
        // when an earlier wrapper belongs to another activity.
        if (componentContextWrapper != null && g_2.b(componentContextWrapper) != activity) {
            sameContext = false;
        }
        K_2.n(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInitialized();
        // Both onAttach overloads can run, and this flag keeps injection to a single pass.
        if (!this.injected) {
            this.injected = true;
            // the generated injector has nothing to inject here
            GeneratedFragmentInjector injector = (GeneratedFragmentInjector) e();
            SuccessFragment fragment = (SuccessFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new j_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextInitialized();
        if (!this.injected) {
            this.injected = true;
            // the generated injector has nothing to inject here
            GeneratedFragmentInjector injector = (GeneratedFragmentInjector) e();
            SuccessFragment fragment = (SuccessFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach this returns null unless injectedFlag is set. Otherwise it always
        // returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.injectedFlag) {
            return null;
        }
        ensureContextInitialized();
        return this.componentContext;
    }
}
