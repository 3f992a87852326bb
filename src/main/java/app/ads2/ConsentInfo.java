/*
 * Holds the ad SDK initialization status and the AppLovin configuration, both public and initially
 * null. The constructors only validate a mediation network; bit 1 of defaults swaps in ADMOB,
 * which the no-argument constructor relies on.
 */
package app.ads2;

import com.android.haki.ads.base.Network;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfo {
    public InitializationStatus initStatus;
    public AppLovinSdkConfiguration appLovinConfig;
    public ConsentInfo() {
        this(null, 1);
    }

    public ConsentInfo(Network network) {
        this(network, 0);
    }

    public ConsentInfo(Network network, int defaults) {
       network = (defaults & 1) != 0 ? Network.ADMOB : network;
       Intrinsics.checkNotNullParameter(network, "mediation");
    }
}
