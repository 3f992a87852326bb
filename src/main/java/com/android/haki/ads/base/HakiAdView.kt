/*
 * A layout-declared container that shows one inline ad, either a banner or a native ad. The
 * constructor reads the placement, type, network and native styling values from XML. loadAd asks
 * HakiAdManager for an ad and hands the result to AdPresenter, with this view inside the request.
 * attachAdView replaces the contents with a given view and restyles the native template. The
 * stored adView then drives pause, resume and teardown of an AdMob AdView as visibility and window
 * attachment change, and frequencyJob is cancelled on detach.
 */
package com.android.haki.ads.base

import app.ads.HakiAdManager
import app.ads.ResourceIds
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.EmptyAdListener
import app.observers.PluginManager
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.findActivity
import presenter.AdPresenter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Job

open class HakiAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAGS): FrameLayout(context, attrs, defStyleAttr, DEFAULT_FLAGS) {
    // --- Debugging hook for readable toString ---
    override fun toString(): String {
        return "HakiAdView(children=$children)"
    }

    // --- Core properties ---
    // HakiAdView attributes
    var placementId: String = ""
    var enable: Boolean = true
    var adType: AdType = AdType.BANNER
    var nativeLayout: Int = R.layout.android_haki_ad_view_native_default
    /**
     * These values stay null unless they are set in XML or code, and they are passed as they are
     * to HakiAdManager.createAd.
     */
    var network: Network? = null
    var unitId: String? = null
    var frequency: Long? = null
    // Native styling attributes
    internal var adView: View? = null
    var nativeCardBackgroundColor: Int? = null
    var nativeCardRadius: Float? = null
    var nativeCardBorderColor: Int? = null
    var nativeButtonTextColor: Int? = null
    var nativeButtonBackgroundColor: Int? = null
    var nativeButtonBackground: Drawable? = null
    var nativeTitleColor: Int? = null
    var nativeBodyColor: Int? = null

    /**
     * In this class the job is only cancelled and cleared, in onDetachedFromWindow.
     */
    internal var frequencyJob: Job? = null

    // --- Setup ---
    init {
        // Attributes are read only when the view is inflated from XML; views built in code keep
        // the defaults above until their properties are set.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, ResourceIds.styleAttrs, DEFAULT_FLAGS, DEFAULT_FLAGS)
            try {
                placementId     = a.getString(13) ?: ""
                enable          = a.getBoolean(1, true)
                // An XML value of 0 maps to NATIVE and 2 to 5 map to the adaptive and collapsible
                // banners; anything else, including the unset default of 1, maps to BANNER.
                adType          = when(a.getInt(0, 1)) {
                    0 -> AdType.NATIVE
                    2 -> AdType.BANNER_ADAPTIVE
                    3 -> AdType.BANNER_ADAPTIVE_RECTANGLE
                    4 -> AdType.BANNER_COLLAPSIBLE_TOP
                    5 -> AdType.BANNER_COLLAPSIBLE_BOTTOM
                    else -> AdType.BANNER
                }
                // The integer is used as an index into Network.entries, so it must match an enum
                // position; for example, 0 selects the first entry.
                network         = if(a.hasValue(12)) Network.entries.toTypedArray()[a.getInt(12, DEFAULT_FLAGS)] else null
                unitId          = a.getString(14)
                // When the attribute is absent, getInt returns DEFAULT_FLAGS, so frequency becomes
                // 0L rather than null whenever the view has any XML attributes.
                frequency       = a.getInt(2, DEFAULT_FLAGS).toLong()
                // Native styling
                nativeLayout            = a.getResourceId(10, R.layout.android_haki_ad_view_native_default)
                // An unset attribute becomes null, so applyNativeStyles leaves the template's
                // own value in place.
                nativeCardBackgroundColor   = if (a.hasValue(7)) a.getColor(7, DEFAULT_FLAGS) else null
                // A value of -1f marks an unset dimension and becomes null, so a radius of exactly
                // -1 would also read as unset.
                nativeCardRadius            = a.getDimension(9, -1f).let { if (it == -1f) null else it }
                nativeCardBorderColor       = if (a.hasValue(8)) a.getColor(8, DEFAULT_FLAGS) else null
                nativeButtonTextColor       = if (a.hasValue(6)) a.getColor(6, DEFAULT_FLAGS) else null
                nativeButtonBackgroundColor = if (a.hasValue(5)) a.getColor(5, DEFAULT_FLAGS) else null
                nativeButtonBackground      = a.getDrawable(4)
                nativeTitleColor            = if (a.hasValue(11)) a.getColor(11, DEFAULT_FLAGS) else null
                nativeBodyColor             = if (a.hasValue(3)) a.getColor(3, DEFAULT_FLAGS) else null
            } finally {
                // The TypedArray is recycled in finally, so it is released even if one of the
                // reads throws.
                a.recycle()
            }
        }

        // Only in the layout editor preview is the native template inflated directly, so the
        // styling can be seen without loading an ad.
        if (isInEditMode) {
            removeAllViews()
            // Inflate the native layout
            val adLayout = LayoutInflater.from(context).inflate(nativeLayout, this, true)
            applyNativeStyles()

            val nativeCard          = adLayout.findViewById<NativeCard?>(R.id.haki_ad_native_card)
            val nativeTitle         = adLayout.findViewById<NativeTitle?>(R.id.haki_ad_native_title)
            val nativeBody          = adLayout.findViewById<NativeBody?>(R.id.haki_ad_native_body)
            val nativeButton        = adLayout.findViewById<NativeButton?>(R.id.haki_ad_native_call_to_action)
            val nativeIcon          = adLayout.findViewById<NativeIcon?>(R.id.haki_ad_native_icon)
            val nativeMediaView     = adLayout.findViewById<NativeMedia?>(R.id.haki_ad_native_media)
            val nativeAttribution   = adLayout.findViewById<NativeAttribution?>(R.id.haki_ad_native_attribution)
            // Apply style attributes again after the lookups
            applyNativeStyles()
        }
    }

    // --- Ad loading ---
    private fun loadAd() {
        // This no-op logger discards the sessions reported to the presenter.
        val logger: (AdSession) -> Unit = {}
        // Fall back to the plugin's activities when the context has none
        val activity = context.findActivity()
            ?: PluginManager.getMainActivity()
            ?: PluginManager.getActivity()
            ?: return

        // This point is reached only with an activity; when none is found above, no ad is
        // requested at all. This view itself is passed inside the AdRequestConfig.
        val awaitable = HakiAdManager.createAd(placementId, adType, enable, network, unitId, frequency)
        AdPresenter.present(awaitable, activity, AdRequestConfig(this, 30000L, null, null, 16), logger)
    }

    /**
     * Pushes the stored native style values onto the template views, which it finds by id anywhere
     * below this view. Each null value or missing view is skipped, so the layout's own value
     * stays. It has effect only after the template is inflated or attached, which is why
     * attachAdView calls it last.
     */
    fun applyNativeStyles() {
        findViewById<CardView?>(R.id.haki_ad_native_card)?.let { card ->
            nativeCardBackgroundColor?.let { card.setCardBackgroundColor(it) }
            nativeCardRadius?.let { card.radius = it }
            // Border drawn over the existing background
            nativeCardBorderColor?.let { borderColor ->
                val existingBg = card.background ?: android.graphics.drawable.ColorDrawable(card.cardBackgroundColor.defaultColor)
                val borderDrawable = android.graphics.drawable.ShapeDrawable(
                    android.graphics.drawable.shapes.RoundRectShape(
                        FloatArray(8){ card.radius }, null, null
                    )
                ).apply {
                    paint.color = borderColor
                    paint.style = android.graphics.Paint.Style.STROKE
                    // Converts 1dp to pixels; at a density of 3.0 the stroke is 3px wide.
                    paint.strokeWidth = (1 * card.resources.displayMetrics.density) // 1dp border
                }
                val layerDrawable = android.graphics.drawable.LayerDrawable(arrayOf(existingBg, borderDrawable))
                card.background = layerDrawable
            }
        }
        findViewById<TextView?>(R.id.haki_ad_native_title)?.let { title ->
            nativeTitleColor?.let { title.setTextColor(it) }
        }
        findViewById<TextView?>(R.id.haki_ad_native_body)?.let { body ->
            nativeBodyColor?.let { body.setTextColor(it) }
        }
        findViewById<Button?>(R.id.haki_ad_native_call_to_action)?.let { button ->
            nativeButtonBackgroundColor?.let { button.backgroundTintList = ColorStateList.valueOf(it) }
            nativeButtonTextColor?.let { button.setTextColor(it) }
            nativeButtonBackground?.let { button.background = it }
        }
    }

    // --- Children attachment ---
    override fun addView(child: View?) {
        // Remove from previous parent if needed
        if (child != null) {
            // A view can have only one parent, so it is detached first; a child that is already in
            // this view is therefore removed and appended again at the end.
            if (child.parent != null) {
                (child.parent as ViewGroup).removeView(child)
            }

            // Center the child within the FrameLayout
            if (child.layoutParams is LayoutParams) {
                (child.layoutParams as? LayoutParams)?.gravity = Gravity.CENTER
            }
        }
        // Prevent duplicate addition to our own layout
        if (child != null && indexOfChild(child) == -1) { super.addView(child) }
    }

    /**
     * Replaces all contents with child and records which view the lifecycle hooks drive: for a
     * nested HakiAdView, its inner adView, otherwise the child itself. Styles are applied last so
     * the newly added template views receive them.
     */
    fun attachAdView(child: View) {
        // Remove from previous parent if needed
        if (child.parent != null) {
            (child.parent as ViewGroup).removeView(child)
        }

        adView = if(child is HakiAdView) child.adView else child
        removeAllViews()
        addView(child)
        applyNativeStyles()
    }

    // --- Lifecycle hooks ---
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Destroy ad SDKs if possible
        (adView as? AdView)?.apply {
            // The listener is swapped for an empty one before destroy, so no callbacks reach this
            // view after it leaves the window.
            adListener = EmptyAdListener()
            destroy()
        }
        // Both references are dropped, so after a detach the hooks act on nothing until
        // attachAdView runs again.
        adView = null
        frequencyJob?.cancel(null)
        frequencyJob = null
    }

    override fun onVisibilityAggregated(visible: Boolean) {
        super.onVisibilityAggregated(visible)
        // Only an AdMob AdView is resumed or paused; any other ad view is left alone.
        if(visible) { (adView as? AdView)?.resume() }
        else { (adView as? AdView)?.pause() }
    }

    // --- Class variables ---
    companion object {
        // --- Internal helpers ---
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun loadAd(view: HakiAdView) {
            view.loadAd()
        }
    }
}
