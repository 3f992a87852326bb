/*
 * Loads a Google Mobile Ads native ad and builds its view. loadAd keeps the request config and
 * callback in an AdSession, and the loader's success handler stores the NativeAd there. createView
 * reads the ad back, so it needs a session whose load succeeded. It inflates a NativeAdView, fills
 * and registers each asset view, then attaches the ad.
 */
package ads.nativead

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.wallpaper.listeners.AdLoadCallback
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.NativeAd2
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.NativeBody
import com.android.haki.ads.base.NativeButton
import com.android.haki.ads.base.NativeIcon
import com.android.haki.ads.base.NativeMedia
import com.android.haki.ads.base.NativeTitle
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.AppContextHolder
import util.NativeViewUtil

class NativeAdLoader(adUnitId: String) : BaseNativeAd(adUnitId), NativeAd2 {
    /**
     * The session keeps the request config so createView can later read its adView layout; load
     * failures reach the callback through AdListenerAdapter, which gets the same session.
     */
    override fun loadAd(adRequestConfig: AdRequestConfig, adLoadCallback: AdLoadCallback) {
        val adSession = AdSession(this, adLoadCallback)
        adSession.request = adRequestConfig
        // Uses the application context; every load sends a fresh default AdRequest.
        AdLoader.Builder(
            AppContextHolder.getAppContext(),
            unitId
        ).withNativeAdOptions(
            adRequestConfig.nativeOptions
        ).forNativeAd { nativeAd ->
            adSession.payload = nativeAd
            adSession.isLoaded = true; adLoadCallback.onAdOpened(adSession)
        }.withAdListener(AdListenerAdapter(
            adSession,
            adLoadCallback
        )).build().loadAd(AdRequest.Builder().build())
    }

    override fun createView(activity: Activity, adSession: AdSession): View {
        // Throws if payload is missing or not a NativeAd, such as before the load succeeded.
        val nativeAd = adSession.payload as NativeAd
        val adView = adSession.request?.adView
        // A layout from the request's adView wins over the default; either way its root must be a
        // NativeAdView or the cast throws.
        val inflate = LayoutInflater.from(activity).inflate(
            if (adView != null) adView.nativeLayout else com.wp3.R.layout.android_haki_ad_view_native_default,
            null
        ) as NativeAdView
        val nativeTitle = inflate.findViewById<NativeTitle?>(com.wp3.R.id.haki_ad_native_title)
        nativeTitle?.setText(nativeAd.getHeadline())
        inflate.setHeadlineView(nativeTitle)
        val nativeBody = inflate.findViewById<NativeBody?>(com.wp3.R.id.haki_ad_native_body)
        if (nativeBody != null) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an empty or null body keeps its space
            // in the layout rather than collapsing.
            nativeBody.setVisibility(
                if (!nativeAd.getBody().isNullOrEmpty()) 0 else 4
            )
            nativeBody.setText(nativeAd.getBody())
        }
        inflate.setBodyView(nativeBody)
        // Only the call-to-action view is required; a layout without it makes createView throw.
        val nativeButton = inflate.findViewById<NativeButton?>(com.wp3.R.id.haki_ad_native_call_to_action)
            ?: throw Exception("R.id.ad_call_to_action not found")
        if (nativeAd.getCallToAction() == null) {
            nativeButton.setVisibility(4)
        } else {
            nativeButton.setVisibility(0)
            nativeButton.setText(nativeAd.getCallToAction())
        }
        inflate.setCallToActionView(nativeButton)
        val imageView = inflate.findViewById<NativeIcon?>(com.wp3.R.id.haki_ad_native_icon)
        if (imageView != null) {
            if (nativeAd.getIcon() == null) {
                // Without an ad icon, a placeholder is loaded through Glide with the application
                // context.
                Glide.with(activity.getApplicationContext())
                    .load(com.wp3.R.drawable.ic_native_ad_placeholder)
                    .into(imageView)
            } else {
                imageView.setImageDrawable(nativeAd.getIcon()?.getDrawable())
            }
        }
        inflate.setIconView(imageView)
        var nativeMedia = inflate.findViewById<NativeMedia?>(com.wp3.R.id.haki_ad_native_media)
        if (nativeMedia != null) {
            val mediaContent = nativeAd.getMediaContent()
            if (mediaContent != null) {
                nativeMedia.setMediaContent(mediaContent)
            }
        } else {
            nativeMedia = null
        }
        inflate.setMediaView(nativeMedia)
        // Asset views are registered before setNativeAd so the SDK knows them when the ad is
        // attached.
        inflate.setNativeAd(nativeAd)
        NativeViewUtil.attachAction(inflate) { nativeAd.destroy() }
        return inflate
    }

    override fun type(): AdType {
        return AdType.NATIVE
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }
}
