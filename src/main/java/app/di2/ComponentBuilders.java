/*
 * Each builder keeps the parent components it was created with, and on build creates a new child
 * component from them. Because build constructs a new object every time, calling build twice on
 * one builder yields two separate components.
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The component builders that Hilt generates for the graph: application -> activity-retained
 * (SingletonScope) -> activity (ViewModelModule) -> fragment (ScreenComponent), and
 * activity-retained -> view model (FeatureProviders). The graph takes none of the bound instances.
 */
final class ComponentBuilders {
    /**
     * The private constructor means the class only groups the nested builders and is never
     * instantiated.
     */
    private ComponentBuilders() {
    }

    /**
     * This builder needs only the app component, since SingletonScope is built from that alone.
     */
    static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponent appComponent;

        RetainedBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns this so the builder chain continues; the holder is dropped, so saved state never
         * reaches SingletonScope.
         */
        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new SingletonScope(appComponent);
        }
    }

    /**
     * ViewModelModule is built from both the app component and the retained SingletonScope, so the
     * activity builder must be created with both.
     */
    static final class ActivityBuilder implements ActivityComponentBuilder {
        private final AppComponent appComponent;
        private final SingletonScope singletonScope;

        ActivityBuilder(AppComponent appComponent, SingletonScope singletonScope) {
            this.appComponent = appComponent;
            this.singletonScope = singletonScope;
        }

        /**
         * The activity itself is not kept.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ViewModelModule(appComponent, singletonScope);
        }
    }

    /**
     * A fragment component is built from the app component and the activity-level ViewModelModule,
     * not from SingletonScope directly.
     */
    static final class FragmentBuilder implements FragmentComponentBuilder {
        private final AppComponent appComponent;
        private final ViewModelModule viewModelModule;

        FragmentBuilder(AppComponent appComponent, ViewModelModule viewModelModule) {
            this.appComponent = appComponent;
            this.viewModelModule = viewModelModule;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new ScreenComponent(appComponent, viewModelModule);
        }
    }

    /**
     * View model components take only the app component and SingletonScope, with no activity
     * component, so FeatureProviders is built without any activity in its chain.
     */
    static final class ViewModelBuilder implements ViewModelComponentBuilder {
        private final AppComponent appComponent;
        private final SingletonScope singletonScope;

        ViewModelBuilder(AppComponent appComponent, SingletonScope singletonScope) {
            this.appComponent = appComponent;
            this.singletonScope = singletonScope;
        }

        /**
         * The saved-state handle here and the lifecycle below are both discarded, and each setter
         * returns this, so the calls can be chained in any order before build.
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new FeatureProviders(appComponent, singletonScope);
        }
    }
}
