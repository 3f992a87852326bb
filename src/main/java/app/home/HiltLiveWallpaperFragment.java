package app.home;

import dagger.hilt.internal.Preconditions;

import Q7.BaseViewModel;
import Q7.BaseViewModelFragment;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.wp3.screens.home.LiveWallpaperFragment;

/**
 * Same lazy component setup as the other wallpaper fragment bases, with a view model type.
 */
public abstract class HiltLiveWallpaperFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelFragment<VB, VM> implements d8.b_2 {
    public b8.j_2 componentManager;

    public volatile b8.g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean injectedFlag = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new b8.j_2(context, this);
            // Records the flag from the first context seen; getContext reads it later.
            injected = bc.e_2.H(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the flag is not set.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
            new b8.j_2(
                    inflater,
                    this));
    }

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field, so the component is built once even under
        // concurrent calls.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new b8.g_2(this);
                }
            }
        }
        return generatedComponent.e();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Guards against the two onAttach overloads injecting twice.
        if (!injectedFlag) {
            injectedFlag = true;
            LiveEntryPoint entryPoint = (LiveEntryPoint) e();
            LiveWallpaperFragment fragment = (LiveWallpaperFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        b8.j_2 currentWrapper = componentManager;
        // Fails if the existing wrapper belongs to another activity, as for a retained fragment.
        Preconditions.checkState(
            currentWrapper == null || b8.g_2.b(currentWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            LiveEntryPoint entryPoint = (LiveEntryPoint) e();
            LiveWallpaperFragment fragment = (LiveWallpaperFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return K6.a_2.u(this, super.getDefaultViewModelProviderFactory());
    }
}
