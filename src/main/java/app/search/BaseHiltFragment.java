/*
 * Base fragment for the search screen that ties Hilt component setup into the fragment lifecycle.
 * onAttach wraps the host context once and lazily builds the FragmentComponentManager under a
 * lock. It then sets injected so that later attaches skip the component lookup. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw one. prepareViews runs
 * launchCollectors and then loadBottomAd, both empty hooks for subclasses. Both onAttach overloads
 * expect this to be a SearchFragment.
 */
package app.search;

import app.wallpaper.category.BaseBindingFragment;
import app.wallpaper.category.BaseViewModel;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.wp3.screens.search.SearchFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Built on first need by initializeComponentContext and kept afterwards; it stays null until
     * the fragment is attached or getContext is asked for it.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Marked volatile so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager component;
    /**
     * Set from FragmentGetContextFix for the host context; getContext uses it to decide what to
     * return when there is no host context.
     */
    public boolean hasHiltContext;
    /**
     * Guards the one-time component lookup in onAttach; it is never reset, so a re-attach skips
     * that lookup.
     */
    public boolean injected = false;

    /**
     * Only the first call does work; later calls keep the first wrapper even if the host context
     * has changed, which the Activity overload of onAttach checks.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = contextWrapper;
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists,
        // and the inner check stops two threads from each building a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are resolved through Hilt's fragment factory,
        // with the superclass factory passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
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
        // The inflater is cloned with a Hilt context wrapper so that views inflated for this
        // fragment see the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // A fragment re-attached to a different activity would still hold the old wrapper, so this
        // check rejects any activity other than the one the wrapper was made for.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
        SearchFragment searchFragment = (SearchFragment) this;
        fragmentComponent.getClass();
    }

    /** Starts the screen's collectors; run first when the view is ready. */
    public void launchCollectors() {
    }

    /** Loads the screen's bottom banner; run when the view is ready. */
    public void loadBottomAd() {
    }

    /**
     * Collectors are started before the banner load begins; subclasses that override either hook
     * get this order.
     */
    @Override
    public void prepareViews() {
        launchCollectors();
        loadBottomAd();
    }
}
