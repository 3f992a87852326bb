/*
 * Holds, for one ad network, one wrapper slot for each of nine ad formats. Each wrapper pairs an
 * ad unit with a second listener or banner. A new entry fills every slot with a wrapper around an
 * empty placeholder unit and a null second argument, so no slot starts out null. The slot fields
 * are public and non-final, so callers can replace them. Equality and hashing cover the network
 * and all nine wrappers.
 */
package ads.mediation;

import com.android.haki.ads.adapter.empty.EmptyAppOpen;
import com.android.haki.ads.adapter.empty.EmptyBanner;
import com.android.haki.ads.adapter.empty.EmptyBannerAdaptive;
import com.android.haki.ads.adapter.empty.EmptyBannerAdaptiveRectangle;
import com.android.haki.ads.adapter.empty.EmptyInterstitial;
import com.android.haki.ads.adapter.empty.EmptyNative;
import com.android.haki.ads.adapter.empty.EmptyRewarded;
import com.android.haki.ads.base.Network;

import java.util.Objects;

public final class PlacementFactoryEntry {

    /**
     * Fixed for the life of the entry; a null network is rejected in the constructor.
     */
    public final Network network;
    public InterstitialAdWrapper interstitial;
    public RewardedAdWrapper rewarded;
    public AppOpenAdWrapper appOpen;
    public BannerAdWrapper banner;
    public BannerAdaptiveAdWrapper bannerAdaptive;
    public BannerAdaptiveRectangleAdWrapper bannerAdaptiveRectangle;
    /**
     * Both collapsible slots hold the same wrapper class. Which position a wrapper reports comes
     * from its unit, not from the field it sits in.
     */
    public BannerCollapsibleAdWrapper bannerCollapsibleBottom;
    public BannerCollapsibleAdWrapper bannerCollapsibleTop;
    public NativeAdWrapper nativeAd;

    public PlacementFactoryEntry(Network network) {
        // Every placement starts with an empty ad unit.
        InterstitialAdWrapper interstitialAdWrapper = new InterstitialAdWrapper(new EmptyInterstitial(), null);
        RewardedAdWrapper rewardedAdWrapper = new RewardedAdWrapper(new EmptyRewarded(), null);
        AppOpenAdWrapper appOpenAdWrapper = new AppOpenAdWrapper(new EmptyAppOpen(), null);
        BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(new EmptyBanner(), null);
        BannerAdaptiveAdWrapper bannerAdaptiveAdWrapper = new BannerAdaptiveAdWrapper(new EmptyBannerAdaptive(), null);
        BannerAdaptiveRectangleAdWrapper bannerAdaptiveRectangleAdWrapper = new BannerAdaptiveRectangleAdWrapper(new EmptyBannerAdaptiveRectangle(), null);
        // These two wrappers are separate objects, each built by the no-argument constructor with
        // its own empty collapsible unit.
        BannerCollapsibleAdWrapper bannerCollapsibleBottomWrapper = new BannerCollapsibleAdWrapper();
        BannerCollapsibleAdWrapper bannerCollapsibleTopWrapper = new BannerCollapsibleAdWrapper();
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(new EmptyNative(), null);
        // The null check on network runs after the wrappers are built. A null network still throws
        // NullPointerException, but only after all nine wrappers have been allocated.
        Objects.requireNonNull(network, "network");
        this.network = network;
        this.interstitial = interstitialAdWrapper;
        this.rewarded = rewardedAdWrapper;
        this.appOpen = appOpenAdWrapper;
        this.banner = bannerAdWrapper;
        this.bannerAdaptive = bannerAdaptiveAdWrapper;
        this.bannerAdaptiveRectangle = bannerAdaptiveRectangleAdWrapper;
        this.bannerCollapsibleBottom = bannerCollapsibleBottomWrapper;
        this.bannerCollapsibleTop = bannerCollapsibleTopWrapper;
        this.nativeAd = nativeAdWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlacementFactoryEntry)) {
            return false;
        }
        PlacementFactoryEntry placementFactoryEntry = (PlacementFactoryEntry) obj;
        // Network values are compared by identity, and each slot is compared with its wrapper's
        // own equals.
        return this.network == placementFactoryEntry.network && Objects.equals(this.interstitial, placementFactoryEntry.interstitial) && Objects.equals(this.rewarded, placementFactoryEntry.rewarded) && Objects.equals(this.appOpen, placementFactoryEntry.appOpen) && Objects.equals(this.banner, placementFactoryEntry.banner) && Objects.equals(this.bannerAdaptive, placementFactoryEntry.bannerAdaptive) && Objects.equals(this.bannerAdaptiveRectangle, placementFactoryEntry.bannerAdaptiveRectangle) && Objects.equals(this.bannerCollapsibleBottom, placementFactoryEntry.bannerCollapsibleBottom) && Objects.equals(this.bannerCollapsibleTop, placementFactoryEntry.bannerCollapsibleTop) && Objects.equals(this.nativeAd, placementFactoryEntry.nativeAd);
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial over the ten fields in declaration order, with network first and
        // nativeAd last: h = ((network*31 + interstitial)*31 + rewarded)*31 ... + nativeAd.
        // Integer overflow simply wraps. Every slot is dereferenced, so this relies on no slot
        // having been set to null.
        return this.nativeAd.hashCode() + ((this.bannerCollapsibleTop.hashCode() + ((this.bannerCollapsibleBottom.hashCode() + ((this.bannerAdaptiveRectangle.hashCode() + ((this.bannerAdaptive.hashCode() + ((this.banner.hashCode() + ((this.appOpen.hashCode() + ((this.rewarded.hashCode() + ((this.interstitial.hashCode() + (this.network.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label text differs from the class name, and nativeAd is printed under the key
        // native.
        return "HakiMediation(network=" + this.network + ", interstitial=" + this.interstitial + ", rewarded=" + this.rewarded + ", appOpen=" + this.appOpen + ", banner=" + this.banner + ", bannerAdaptive=" + this.bannerAdaptive + ", bannerAdaptiveRectangle=" + this.bannerAdaptiveRectangle + ", bannerCollapsibleBottom=" + this.bannerCollapsibleBottom + ", bannerCollapsibleTop=" + this.bannerCollapsibleTop + ", native=" + this.nativeAd + ')';
    }
}
