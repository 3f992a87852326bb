/*
 * Shared MAX listener for full-screen ads that forwards click, display, display-failure, hide and
 * reward events to the session's listener. Each forward first checks that the listener is
 * non-null, so events that arrive before one is set are dropped. A display failure and a reward
 * both write to the session before notifying, so the listener reads the SHOW_FAILED state, the
 * error or the reward from the session itself. Subclasses must implement onAdLoaded and
 * onAdLoadFailed.
 */
package applovin.adapter;

import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AdStatus;

import com.android.haki.ads.base.AdapterError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class RewardedAdListenerBase implements MaxRewardedAdListener {

    public final AdSession session;

    public RewardedAdListenerBase(AdSession session) {
        this.session = session;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // Throws if the SDK passes a null ad, before any listener is touched.
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdClicked(this.session);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(maxError, "maxError");
        AdSession adSession = this.session;
        adSession.state = AdStatus.SHOW_FAILED;
        String message = maxError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        adSession.error = new AdapterError.ApplovinError(message, maxError);
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdShowFailed(this.session);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdShowed(this.session);
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            // Hiding the ad is reported as a dismissal.
            listener.onAdDismissed(this.session);
        }
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(reward, "reward");
        // The reward is stored in session.extra before onAdRewarded so the listener can read it
        // from the session.
        this.session.extra = reward;
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdRewarded(this.session);
        }
    }
}
