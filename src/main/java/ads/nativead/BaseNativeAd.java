/*
 * Base for inline AdMob formats that pins getNetwork to ADMOB. Subclasses provide loading and
 * type.
 */
package ads.nativead;

import app.wallpaper.listeners.InlineAdBase;

import com.android.haki.ads.base.Network;

public abstract class BaseNativeAd extends InlineAdBase {
    public BaseNativeAd(String str) {
        super(str);
    }

    @Override
    public final Network getNetwork() {
        return Network.ADMOB;
    }
}
