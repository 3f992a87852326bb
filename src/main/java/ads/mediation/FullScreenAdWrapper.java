package ads.mediation;

import app.wallpaper.listeners.AdListener;

/**
 * Base of the full-screen wrappers (interstitial, rewarded, app open).
 */
public abstract class FullScreenAdWrapper extends AdWrapper implements AdListener {
    /**
     * Accepts only AdListener units and companions, which narrows AdWrapper's plain Ad.
     */
    public FullScreenAdWrapper(AdListener unit, AdListener companion) {
        super(unit, companion);
    }
}
