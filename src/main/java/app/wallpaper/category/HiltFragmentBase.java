/*
 * Connects a BaseBindingFragment subclass to Hilt. It wraps the host context in a
 * FragmentComponentManager context wrapper, builds the component lazily and supplies the Hilt view
 * model factory. It also clones the layout inflater so inflated views see the wrapped context.
 * Both onAttach overloads run the same one-time setup, guarded by the injected flag, and the casts
 * there require the concrete fragment to be a CategoryWallpaperFragment.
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

import com.wp3.screens.wallpaper.CategoryWallpaperFragment;


public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initComponentManager from the host context present at that time. getContext
     * returns this wrapper instead of the raw host context.
     */
    public ContextWrapper componentManager;
    /**
     * Result of the Hilt flag check. getContext reads it to decide whether to return null when
     * there is no host context.
     */
    public boolean fromParent;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Lets the setup in onAttach run once, even when both overloads are called for the same
     * attach.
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
        // Double-checked locking: component is volatile, so other threads see a fully built
        // object. The lock stops two threads from each creating a FragmentComponentManager.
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
        // With no host context and fromParent false, this returns null rather than building a
        // wrapper around nothing.
        if (super.getContext() == null && !this.fromParent) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-annotated view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Both casts are checked at run time: the component must implement the generated
            // injector type and this must be a CategoryWallpaperFragment, or a ClassCastException
            // is thrown.
            CategoryWallpaperFragment_GeneratedInjector injector = (CategoryWallpaperFragment_GeneratedInjector) generatedComponent();
            CategoryWallpaperFragment categoryWallpaperFragment = (CategoryWallpaperFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so views inflated through it resolve the Hilt
        // component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // The existing wrapper is compared before initComponentManager runs. A first attach passes
        // because the wrapper is still null, while a later attach to a different activity fails
        // with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            CategoryWallpaperFragment_GeneratedInjector injector = (CategoryWallpaperFragment_GeneratedInjector) generatedComponent();
            CategoryWallpaperFragment categoryWallpaperFragment = (CategoryWallpaperFragment) this;
        }
    }
}
