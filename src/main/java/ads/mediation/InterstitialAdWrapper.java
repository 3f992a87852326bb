/*
 * Full-screen wrapper tagged as INTERSTITIAL. It adds nothing beyond type() and hands its unit and
 * listener to FullScreenAdWrapper.
 */
package ads.mediation;

import app.wallpaper.listeners.AdListener;
import app.wallpaper.listeners.Interstitial;

import com.android.haki.ads.base.AdType;

public final class InterstitialAdWrapper extends FullScreenAdWrapper implements Interstitial {

    @Override
    public final AdType type() {
        return AdType.INTERSTITIAL;
    }

    public InterstitialAdWrapper(AdListener unit, AdListener listener) {
        super(unit, listener);
    }
}
