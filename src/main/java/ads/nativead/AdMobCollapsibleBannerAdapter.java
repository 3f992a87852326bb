/*
 * Builds collapsible AdMob banners. The AdType given to the constructor sets the "collapsible"
 * network extra on each request, and it is also returned by type(), so one class serves every
 * collapsible position. getAdSize reuses the parent banner size and also resizes the host view to
 * that size in pixels, so the view's layout matches the ad before it loads.
 */
package ads.nativead;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.BannerCollapsibleAd;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.android.haki.ads.base.AdType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobCollapsibleBannerAdapter extends AdMobBanner implements BannerCollapsibleAd {
    /**
     * Fixes both the extra value sent to AdMob and the type reported to callers.
     */
    public final AdType collapsibleType;

    public AdMobCollapsibleBannerAdapter(String str, AdType adType) {
        super(str);
        Intrinsics.checkNotNull(str, "unitId");
        Intrinsics.checkNotNull(adType, "collapsibleType");
        this.collapsibleType = adType;
    }

    @Override
    public final AdSize getAdSize(Context context, AdRequestConfig adRequestConfig) {
        Intrinsics.checkNotNull(adRequestConfig, "request");
        // The size itself comes from the AdMobBanner parent. This override only adds the view
        // resizing.
        AdSize adSize = super.getAdSize(context, adRequestConfig);
        View adView = adRequestConfig.adView;
        // With no view there is nothing to resize, so the parent's size is returned unchanged.
        if (adView == null) {
            return adSize;
        }
        try {
            int widthInPixels = adSize.getWidthInPixels(context);
            int heightInPixels = adSize.getHeightInPixels(context);
            // A non-positive side skips the resize. For example, a width of 320 and a height of 0
            // leaves the layout untouched.
            if (widthInPixels > 0 && heightInPixels > 0) {
                ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                // A view without layout params, such as one not yet added to a parent, keeps its
                // current size.
                if (layoutParams != null) {
                    layoutParams.width = widthInPixels;
                    layoutParams.height = heightInPixels;
                    adView.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return adSize;
    }

    @Override
    public final AdRequest buildAdRequest(AdRequestConfig adRequestConfig) {
        Intrinsics.checkNotNull(adRequestConfig, "request");
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle bundle = new Bundle();
        // The value comes from getCollapsiblePosition of the chosen AdType. The AdMob adapter
        // reads the bundle under the AdMobAdapter class key.
        bundle.putString("collapsible", this.collapsibleType.getCollapsiblePosition());
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        AdRequest build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @Override
    public final AdType type() {
        return this.collapsibleType;
    }
}
