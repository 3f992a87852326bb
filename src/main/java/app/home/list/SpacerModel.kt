/*
 * Describes the native ad slots inside the app's lists: a set of named layout choices, and the
 * list item that turns a placement name, position and layout into a HakiAdView. The item's id
 * comes from the placement and index, and its span comes from fullSpan. Each bind builds a new ad
 * view and starts loading it.
 */
package app.home.list

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.wp3.R
import com.wp3.base.epoxy.Margin
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.HakiAdBaseItemBinding

/** The native ad layout an inline ad of a list is shown with. */
open class NativeAdLayout(@LayoutRes val layout: Int)

/** The first ad of a tab's grid. */
object HeadAdLayout {
    /**
     * Both head layouts point at the same resource and differ only in name.
     */
    val ULTRA_HD = NativeAdLayout(R.layout.layout_ad_native_sctab_list)
    val VIP = NativeAdLayout(R.layout.layout_ad_native_sctab_list)
}

/** The ads that repeat down a grid. */
object LoopAdLayout {
    val DEFAULT = NativeAdLayout(R.layout.layout_ad_native_sctab_list_loop)
}

/** Ads of the category and search lists: the first one, and the later ones. */
object CategorySpacerFactory {
    val HEADER = NativeAdLayout(R.layout.layout_ad_native_sctab_list)
    val ITEM = NativeAdLayout(R.layout.layout_ad_native_sctab_list_loop)
    val index = HEADER
}

/** The small ad among few results. */
object SuccessSpacerFactory {
    val NO_RESULT_SMALL_THEME = NativeAdLayout(R.layout.android_haki_ad_view_native_default)
}

/** A row-wide native ad between list rows. */
object CompactAdLayout : NativeAdLayout(R.layout.android_haki_ad_view_native_default)

/** A native ad in a grid of tiles. */
object GridAdLayout : NativeAdLayout(R.layout.layout_ad_native_sctab_list_loop)

/**
 * An inline native ad in a list: the placement [placement] loads into a [HakiAdView] drawn with
 * [layout]; [fullSpan] makes it as wide as the row.
 */
data class SpacerModel(
    val placement: String,
    val index: Int,
    val layout: NativeAdLayout,
    val fullSpan: Boolean = true,
    val margin: Margin? = null,
) : ViewItem<HakiAdBaseItemBinding>() {

    init {
        // Slots of one placement are told apart only by index; placement "home" at index 3 gets
        // the id "home_3".
        id("${placement}_$index")
    }

    override val bindMethod: (View) -> HakiAdBaseItemBinding = HakiAdBaseItemBinder

    override fun getDefaultLayout(): Int = R.layout.haki_ad_base_item

    /**
     * With fullSpan the item fills the whole row, for example 3 spans in a 3-column grid;
     * otherwise it takes a single tile.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = if (fullSpan) totalSpanCount else 1

    override fun HakiAdBaseItemBinding.bind() {
        // A reused row may still hold the ad view of an earlier bind. Removing it first keeps
        // exactly one ad in the container.
        adsContainer.removeAllViews()
        val adView = HakiAdView(root.context).apply {
            placementId = placement
            adType = AdType.NATIVE
            // layout.layout is the layout resource id that the NativeAdLayout carries.
            nativeLayout = layout.layout
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        margin?.let { params.setMargins(it.left, it.top, it.right, it.bottom) }
        adsContainer.addView(adView, params)
        // Loading starts only once the view has its placement, type and layout and sits in the
        // container.
        HakiAdView.loadAd(adView)
    }
}
