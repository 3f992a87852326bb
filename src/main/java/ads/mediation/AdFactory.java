/*
 * Builds the SDK adapter for a given ad network and ad format, and carries a list of per-network
 * placement entries. createAd uses the applovin.adapter classes when the network is APPLOVIN and
 * the ads.nativead classes for every other network value. Any format without a case falls back to
 * the empty ad that the AdType itself supplies. An AdFactory instance holds only its list of
 * PlacementFactoryEntry objects, and its equality, hash and text form are all derived from that
 * list.
 */
package ads.mediation;

import app.analytics.Logger;

import ads.nativead.AdMobAdaptiveBannerAdapter;
import ads.nativead.AdMobAdaptiveRectangleBannerAdapter;
import ads.nativead.AdMobAppOpenAdapter;
import ads.nativead.AdMobBanner;
import ads.nativead.AdMobCollapsibleBannerAdapter;
import ads.nativead.AdMobInterstitialAdapter;
import ads.nativead.AdMobRewardedAdapter;
import ads.nativead.NativeAdLoader;

import app.wallpaper.listeners.Ad;

import applovin.adapter.AppLovinBannerAdapter;
import applovin.adapter.AppLovinNativeAdapter;
import applovin.adapter.AppOpenAdapter;
import applovin.adapter.BannerAdaptiveAdapter;
import applovin.adapter.CollapsibleBannerAdapter;
import applovin.adapter.InterstitialAdapter;
import applovin.adapter.MrecAdapter;
import applovin.adapter.RewardedAdapter;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class AdFactory {
    public static final Logger logger = new Logger("HakiAdFactory");
    public static final LinkedHashMap registry = new LinkedHashMap();

    /**
     * Per-network placement entries, stored as the reference the caller passed in, so later
     * changes to that list show through equals, hashCode and toString.
     */
    public final List<PlacementFactoryEntry> mediations;

    public AdFactory(List<PlacementFactoryEntry> mediations) {
        this.mediations = mediations;
    }

    /**
     * The SDK adapter for one network, format and unit id.
     */
    public static Ad createAd(Network network, AdType type, String unitId) {
        // A null network compares unequal here and falls through to the second switch. A null type
        // makes either switch throw NullPointerException.
        if (network == Network.APPLOVIN) {
            switch (type) {
                case INTERSTITIAL: return new InterstitialAdapter(unitId);
                case REWARDED: return new RewardedAdapter(unitId);
                case APP_OPEN: return new AppOpenAdapter(unitId);
                case BANNER: return new AppLovinBannerAdapter(unitId);
                case BANNER_ADAPTIVE: return new BannerAdaptiveAdapter(unitId);
                case BANNER_ADAPTIVE_RECTANGLE: return new MrecAdapter(unitId);
                // Top and bottom collapsible formats share one AppLovin adapter that gets only the
                // unit id, while the other branch also passes the format.
                case BANNER_COLLAPSIBLE_TOP:
                case BANNER_COLLAPSIBLE_BOTTOM: return new CollapsibleBannerAdapter(unitId);
                case NATIVE: return new AppLovinNativeAdapter(unitId);
                // Formats with no case here get the placeholder ad returned by the AdType's own
                // emptyAd().
                default: return type.emptyAd();
            }
        }
        switch (type) {
            case INTERSTITIAL: return new AdMobInterstitialAdapter(unitId);
            case REWARDED: return new AdMobRewardedAdapter(unitId);
            case APP_OPEN: return new AdMobAppOpenAdapter(unitId);
            case BANNER: return new AdMobBanner(unitId);
            case BANNER_ADAPTIVE: return new AdMobAdaptiveBannerAdapter(unitId);
            case BANNER_ADAPTIVE_RECTANGLE: return new AdMobAdaptiveRectangleBannerAdapter(unitId);
            case BANNER_COLLAPSIBLE_TOP:
            case BANNER_COLLAPSIBLE_BOTTOM: return new AdMobCollapsibleBannerAdapter(unitId, type);
            case NATIVE: return new NativeAdLoader(unitId);
            default: return type.emptyAd();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdFactory)) {
            return false;
        }
        AdFactory adFactory = (AdFactory) obj;
        // Equality rests only on the mediations list, so two factories holding equal lists are
        // equal.
        return Objects.equals(this.mediations, adFactory.mediations);
    }

    @Override
    public final int hashCode() {
        // Uses the list's own hash, which keeps hashCode consistent with equals.
        return this.mediations.hashCode();
    }

    @Override
    public final String toString() {
        return "AdFactory(mediations=" + this.mediations + ')';
    }
}
