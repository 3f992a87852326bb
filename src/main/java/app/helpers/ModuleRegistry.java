/*
 * Builds a shared Observer once, when the class loads, over an AppState in which both this class
 * and RegisteredModule are registered to the same AdListener2 instance.
 */
package app.helpers;

import observers.Observer;
import state.AppState;

public abstract class ModuleRegistry {
    public static final Observer registry;

    static {
        final AppState appState = new AppState();
        AppState appState2 = appState;
        Class<ModuleRegistry> moduleClass = ModuleRegistry.class;
        AdListener2 module = AdListener2.INSTANCE;
        appState2.register(moduleClass, module);
        Class<RegisteredModule> moduleClass2 = RegisteredModule.class;
        AdListener2 module2 = AdListener2.INSTANCE;
        appState2.register(moduleClass2, module2);
        // Created after both register calls, so the Observer receives appState with both entries
        // already added.
        registry = new Observer(appState, 12);
    }
}
