/*
 * Forwards the full-screen events of a shown AdMob ad to the listener stored on its AdSession.
 * Clicks, dismissal and showing pass straight through. A show failure first records SHOW_FAILED
 * and a wrapped error on the session. Each handler reads session.listener when the event happens
 * and does nothing if it is null. Impressions are ignored here, unlike in AdMobListener.
 */
package ads.nativead;

import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AdStatus;

import com.android.haki.ads.base.AdapterError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    /**
     * The shown adapters create one of these for each showLoaded call, bound to the session being
     * shown.
     */
    public final AdSession session;

    public AdMobFullScreenCallback(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        this.session = adSession;
    }

    @Override
    public final void onAdClicked() {
        AdSession adSession = this.session;
        // The listener is read when the event fires, not at construction, so it can be replaced on
        // the session after the callback is created.
        AdLoadListener listener = adSession.listener;
        if (listener != null) {
            listener.onAdClicked(adSession);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdSession adSession = this.session;
        AdLoadListener listener = adSession.listener;
        if (listener != null) {
            listener.onAdDismissed(adSession);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The status and error are set before onAdShowFailed, so the listener sees them.
        Intrinsics.checkNotNull(adError, "adError");
        AdSession adSession = this.session;
        adSession.state = AdStatus.SHOW_FAILED;
        String message = adError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        AdapterError.AdmobError admobError = new AdapterError.AdmobError(message, adError);
        adSession.error = admobError;
        AdLoadListener listener = adSession.listener;
        if (listener != null) {
            listener.onAdShowFailed(adSession);
        }
    }

    /**
     * Left empty on purpose. For full-screen ads, onAdShowed comes from
     * onAdShowedFullScreenContent instead, so it is not reported twice.
     */
    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdSession adSession = this.session;
        AdLoadListener listener = adSession.listener;
        if (listener != null) {
            listener.onAdShowed(adSession);
        }
    }
}
