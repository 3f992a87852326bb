/*
 * Base listener for inline AdMob ads that holds the AdSession. Subclasses add load handling. Both
 * handlers are final and read session.listener when the event fires, skipping it if it is null.
 */
package ads.nativead;

import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;

import com.google.android.gms.ads.AdListener;

/**
 * Handles clicks and impressions for inline ads. An impression is reported as onAdShowed.
 */
public abstract class AdMobListener extends AdListener {
    /**
     * The shown subclasses pass this same session up and also keep their own reference to it.
     */
    public final AdSession session;

    public AdMobListener(AdSession adSession) {
        this.session = adSession;
    }

    @Override
    public final void onAdClicked() {
        // A null listener drops the click silently.
        AdSession adSession = this.session;
        AdLoadListener adLoadListener = adSession.listener;
        if (adLoadListener != null) {
            adLoadListener.onAdClicked(adSession);
        }
    }

    @Override
    public final void onAdImpression() {
        AdSession adSession = this.session;
        AdLoadListener adLoadListener = adSession.listener;
        if (adLoadListener != null) {
            adLoadListener.onAdShowed(adSession);
        }
    }
}
