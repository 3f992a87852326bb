/*
 * Turns an AdMob load failure for an inline ad into state on the shared AdSession and passes it to
 * the load listener. It extends AdMobListener, which already handles clicks and impressions, and
 * overrides only the failure path. The same session given to the super constructor is also kept
 * here as session3. The error code decides the status, and a wrapped error is stored before the
 * listener is told.
 */
package ads.nativead;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AdStatus;

import com.android.haki.ads.base.AdapterError;
import com.android.haki.ads.base.Network;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AdListenerAdapter extends AdMobListener {
    public final AdLoadListener listener;
    public final AdSession session3;

    public AdListenerAdapter(AdSession adSession, AdLoadCallback adLoadCallback) {
        super(adSession);
        this.session3 = adSession;
        this.listener = adLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNull(loadAdError, "adError");
        AdStatus adStatus = AdStatus.NETWORK_LOAD_FAILED;
        // Only code 3 becomes NETWORK_NO_FILL. Any other code, for example 0 or 2, keeps
        // NETWORK_LOAD_FAILED.
        if (loadAdError.getCode() == 3) {
            adStatus = AdStatus.NETWORK_NO_FILL;
        }
        // The state and error are both set before onAdOpened, so the listener reads a complete
        // session.
        this.session3.state = adStatus;
        AdSession adSession = this.session3;
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        AdapterError.AdmobError admobError = new AdapterError.AdmobError(message, loadAdError);
        adSession.error = admobError;
        Network.Companion networkCompanion = Network.Companion;
        ResponseInfo responseInfo = loadAdError.getResponseInfo();
        if (responseInfo != null) {
            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                loadedAdapterResponseInfo.getAdSourceName();
            }
        }
        loadAdError.getResponseInfo();
        // This callback also fires on failure. The receiver tells failure apart by the session's
        // state and error.
        this.listener.onAdOpened(this.session3);
    }
}
