/*
 * Creates defaultModuleScope and ioModuleScope once at class load as NullSafetyChecks.lazy values
 * over AdListener2 codes 2 and 3; the lazy values built for codes 5 and 4 are not stored.
 */
package app.core.modules;

import app.adshow.AdShowHandler;

import app.checks.NullSafetyChecks;

import app.lazy.LazyValue;

import app.listeners.AdListener2;

public abstract class ModuleHolder {
    public static final LazyValue defaultModuleScope;
    public static final LazyValue ioModuleScope;

    static {
        NullSafetyChecks.lazy(new AdListener2(5));
        defaultModuleScope = NullSafetyChecks.lazy(new AdListener2(2));
        ioModuleScope = NullSafetyChecks.lazy(new AdListener2(3));
        int handlerValue = AdShowHandler.defaultValue;
        NullSafetyChecks.lazy(new AdListener2(4));
    }
}
