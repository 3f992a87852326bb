/*
 * Common base for full-screen AdMob formats that pins getNetwork to ADMOB. Subclasses supply
 * loading, showing and type.
 */
package ads.nativead;

import app.wallpaper.listeners.FullscreenAdBase;

import com.android.haki.ads.base.Network;

public abstract class AdMobFullScreenAdapter extends FullscreenAdBase {
    public AdMobFullScreenAdapter(String str) {
        super(str);
    }

    @Override
    public final Network getNetwork() {
        return Network.ADMOB;
    }
}
