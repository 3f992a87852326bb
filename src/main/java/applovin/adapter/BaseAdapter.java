/*
 * Base for AppLovin inline ad adapters that passes the constructor string to InlineAdBase and
 * reports the APPLOVIN network.
 */
package applovin.adapter;

import app.wallpaper.listeners.InlineAdBase;

import com.android.haki.ads.base.Network;

public abstract class BaseAdapter extends InlineAdBase {

    public BaseAdapter(String str) {
        super(str);
    }

    @Override
    public Network getNetwork() {
        return Network.APPLOVIN;
    }
}
