/*
 * Hands out one dependency from an AppComponent on each get() call, chosen by the index fixed at
 * construction. Most cases read one of the container's provider fields, cast the result to the
 * expected type and pass it through f_2.h before returning it. Case 3 instead builds a new H6.b_2
 * from a key, a count of 1 and one day in milliseconds, and case 7 builds a new G6.a_2. The
 * container's constructor must have finished before get() is called, because every field read here
 * is assigned there.
 */
package app.di;

import D6.F_2;
import D6.H_2;
import D6.S_2;
import D6.U_2;
import D6.j_2;
import D6.u_2;

import android.app.Application;

import app.render.holder.f_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import o6.c_2;

import x9.Y;

import y5.d_2;

public final class SwitchingProvider implements I9.a_2 {
    /**
     * Graph whose provider fields get() reads; it is set once and never replaced.
     */
    public final AppComponent container;
    /**
     * Selects the branch of get(): 0 to 16 each pick a case, and any other value falls to the
     * localDataSource branch.
     */
    public final int index;

    public SwitchingProvider(final AppComponent container, final int index) {
        this.index = index;
        this.container = container;
    }

    /** Returns the object that this switch-case should manufacture, given the AppComponent context and case index. */
    @Override
    public final Object get() {
        // Each call asks the container's provider again and returns what it hands back. A cast
        // throws ClassCastException if the provider yields another type.
        switch (this.index) {
            case 0: {
                d_2 result = (d_2) container.dataStore.get();
                f_2.h(result);
                return result;
            }
            case 1: {
                D6.b_2 result = (D6.b_2) container.sessionProvider.get();
                f_2.h(result);
                return result;
            }
            // The inner switch repeats the outer index, so index 2 always takes the remoteConfig
            // branch.
            case 2: {
                Y result;
                switch (this.index) {
                    case 2:
                        result = (Y) container.remoteConfig.get();
                        f_2.h(result);
                        break;
                    default:
                        result = (Y) container.billingClient.get();
                        f_2.h(result);
                        break;
                }
                return result;
            }
            case 3: {
                // This only dereferences appScope, so a null field throws NullPointerException;
                // the value plays no part in the result.
                container.appScope.getClass();
                // One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
                final long toMillis = TimeUnit.DAYS.toMillis(1L);
                // Mask of the builder properties that were set (limit, timeToLiveMillis).
                byte set$0 = (byte) ((byte) 1 | 2);
                // set$0 is 1 | 2 = 3, so this returns a new H6.b_2 built from the key, a limit of
                // 1 and the one-day span.
                if (set$0 == 3) {
                    return new H6.b_2("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", 1L, toMillis);
                }
                StringBuilder sb = new StringBuilder();
                if ((set$0 & 1) == 0) {
                    sb.append(" limit");
                }
                if ((set$0 & 2) == 0) {
                    sb.append(" timeToLiveMillis");
                }
                throw new IllegalStateException(
                        com.google.android.gms.internal.ads.d_2.k("Missing required properties:", sb));
            }
            case 4: {
                Application result = (Application) container.application.get();
                f_2.h(result);
                return result;
            }
            // Index 5 matches the inner case, so this returns ioExecutor, not mainExecutor.
            case 5: {
                Executor result;
                switch (this.index) {
                    case 5:
                        result = (Executor) container.ioExecutor.get();
                        f_2.h(result);
                        break;
                    default:
                        result = (Executor) container.mainExecutor.get();
                        f_2.h(result);
                        break;
                }
                return result;
            }
            case 6: {
                D6.f_2 result = (D6.f_2) container.limiter.get();
                f_2.h(result);
                return result;
            }
            case 7: {
                // A null settings field throws here; otherwise each call returns a fresh G6.a_2
                // built without reference to settings.
                container.settings.getClass();
                return new G6.a_2();
            }
            case 8: {
                j_2 result = (j_2) container.wallpaperRepository.get();
                f_2.h(result);
                return result;
            }
            case 9: {
                c_2 result = (c_2) container.userPrefs.get();
                f_2.h(result);
                return result;
            }
            case 10: {
                x8.f_2 result = (x8.f_2) container.databaseProvider.get();
                f_2.h(result);
                return result;
            }
            case 11: {
                u_2 result = (u_2) container.signalSource.get();
                f_2.h(result);
                return result;
            }
            // Index 12 does not match the inner case 5, so the default branch runs and
            // mainExecutor is returned.
            case 12: {
                Executor result;
                switch (this.index) {
                    case 5:
                        result = (Executor) container.ioExecutor.get();
                        f_2.h(result);
                        break;
                    default:
                        result = (Executor) container.mainExecutor.get();
                        f_2.h(result);
                        break;
                }
                return result;
            }
            // Index 13 does not match the inner case 2, so billingClient is returned.
            case 13: {
                Y result;
                switch (this.index) {
                    case 2:
                        result = (Y) container.remoteConfig.get();
                        f_2.h(result);
                        break;
                    default:
                        result = (Y) container.billingClient.get();
                        f_2.h(result);
                        break;
                }
                return result;
            }
            case 14: {
                F_2 result = (F_2) container.adManager.get();
                f_2.h(result);
                return result;
            }
            case 15: {
                H_2 result = (H_2) container.notificationHelper.get();
                f_2.h(result);
                return result;
            }
            case 16: {
                S_2 result = (S_2) container.updateChecker.get();
                f_2.h(result);
                return result;
            }
            // Reached for index 17 and above, and for negative indexes.
            default: {
                U_2 result = (U_2) container.localDataSource.get();
                f_2.h(result);
                return result;
            }
        }
    }
}
