/*
 * Full-screen wrapper that always reports the REWARDED format. Its unit and listener are passed
 * unchanged to FullScreenAdWrapper.
 */
package ads.mediation;

import app.wallpaper.listeners.AdListener;
import app.wallpaper.listeners.Rewarded;

import com.android.haki.ads.base.AdType;

public final class RewardedAdWrapper extends FullScreenAdWrapper implements Rewarded {

    @Override
    public final AdType type() {
        return AdType.REWARDED;
    }

    public RewardedAdWrapper(AdListener unit, AdListener listener) {
        super(unit, listener);
    }
}
