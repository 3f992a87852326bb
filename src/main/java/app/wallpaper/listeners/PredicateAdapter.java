/*
 * Adapts the stored action to java.util.function.Predicate. test casts the action's result to
 * Boolean and unboxes it, so a null result throws NullPointerException.
 */
package app.wallpaper.listeners;

import java.util.function.Predicate;

import app.ads.DebugConfigHandler;

public final class PredicateAdapter implements Predicate {
    public final V9.b_2 action;

    public PredicateAdapter(DebugConfigHandler debugConfigHandler) {
        this.action = debugConfigHandler;
    }

    @Override
    public final boolean test(final Object p0) {
        return (Boolean) this.action.invoke(p0);
    }
}
