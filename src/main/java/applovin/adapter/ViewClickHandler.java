/*
 * Kotlin one-argument function that reports an ad view's visibility change to the session's
 * listener, with the case chosen by a kind code fixed at construction; it returns Unit and does
 * nothing when the session has no listener.
 */
package applovin.adapter;

import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements Function1 {

    /**
     * Only 0 is treated specially; every other value takes the default branch.
     */
    public final int kind;
    public final AdSession session;

    public ViewClickHandler(AdSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    // Kind 0 reports the view as displayed, any other kind as hidden.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AdSession session = this.session;
        // The argument is cast before checking, so a non-View argument throws ClassCastException,
        // while null passes the cast and is rejected by checkNotNullParameter.
        View view = (View) obj;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                AdLoadListener listener = session.listener;
                if (listener != null) {
                    listener.onAdShowed(session);
                }
                return unit;
            }

            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                AdLoadListener listener = session.listener;
                if (listener != null) {
                    listener.onAdDismissed(session);
                }
                return unit;
            }
        }
    }
}
