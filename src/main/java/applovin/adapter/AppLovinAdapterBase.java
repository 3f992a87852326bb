/*
 * Base for the full-screen AppLovin adapters that passes the constructor string up and fixes the
 * network to APPLOVIN.
 */
package applovin.adapter;

import app.wallpaper.listeners.FullscreenAdBase;

import com.android.haki.ads.base.Network;

public abstract class AppLovinAdapterBase extends FullscreenAdBase {

    public AppLovinAdapterBase(String str) {
        super(str);
    }

    @Override
    public final Network getNetwork() {
        return Network.APPLOVIN;
    }
}
