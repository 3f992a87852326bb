/*
 * Adapts a V9.a_2 callback into a one-argument function: invoke requires a non-null AdSession,
 * calls callback.c(), and returns J9.x_2.a.
 */
package app.wallpaper.work;

import app.helpers.CategoryNavigator;
import app.wallpaper.listeners.AdSession;
import checks.NullSafetyChecks;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

public final class CallbackInvoker implements V9.b_2 {
    public final V9.a_2 callback;

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 and any other mode behave alike; the default branch also reads
        // PreviewWallpaperListFragment.Companion, which initializes that class on first use.
        switch (this.mode) {
            case 0:
                AdSession adSession = (AdSession) obj;

                NullSafetyChecks.checkNotNullParameter(adSession, "it");
                callback.c();

                return J9.x_2.a;
            default:
                AdSession it = (AdSession) obj;

                CategoryNavigator companion = PreviewWallpaperListFragment.Companion;
                NullSafetyChecks.checkNotNullParameter(it, "it");
                callback.c();

                return J9.x_2.a;
        }
    }

    public final int mode;

    public CallbackInvoker(int i, V9.a_2 providerFunction) {
        mode = i;
        callback = providerFunction;
    }
}
