/*
 * Maps network ordinals to switch case numbers once, at class load; APPLOVIN gets 1 and every
 * other network stays 0.
 */
package app.ads2;

import com.android.haki.ads.base.Network;

public abstract class NetworkLookup {
    public static final int[] $SwitchMap$com$android$haki$ads$base$Network;

    static {
        int[] is = new int[Network.values().length];
        try {
            is[Network.APPLOVIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$haki$ads$base$Network = is;
    }
}
