/*
 * Activity-retained component that keeps one RetainedLifecycleImpl for its lifetime by wrapping
 * ServiceFactory in DoubleCheck. It passes itself, together with the AppComponent, to each
 * activity component builder it creates.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

// =======================
// SINGLETON SCOPE
// Holds a cached service provider
// =======================

public final class SingletonScope implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final SingletonScope singletonScope = this;
    public final AppComponent appComponent;
    public final Provider serviceProvider;

    public SingletonScope(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.serviceProvider = DoubleCheck.provider(new ServiceFactory());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder, but every builder shares this scope and the application
        // component.
        return new ComponentBuilders.ActivityBuilder(appComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same cached lifecycle object on every call within this scope.
        return (ActivityRetainedLifecycle) serviceProvider.get();
    }
}
