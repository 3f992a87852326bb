/*
 * Builds a full-width home carousel item that hosts two nested lists: a banner list filled with 50
 * items from CategoryNavigator and a three-dot page indicator. Binding keeps a reference to the
 * view binding, so the scroll helpers and isScrolling only act while the item is bound. The scroll
 * listener is swapped on every bind and removed on unbind, so it never stacks up. Banner clicks go
 * through the listener, which is cast to HomeWallpaperFragment, to the main activity as a deferred
 * ad action.
 */
package com.wp3.design

import app.ads.tracking.DeferredAdAction
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselPage
import ui.binding.HomeItemEvent
import com.airbnb.epoxy.EpoxyController
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.base.epoxy.addAll
import com.wp3.databinding.ViewItemHomeCarouselBinding
import com.wp3.screens.home.HomeWallpaperFragment
import navigation.CategoryNavigator
import viewitems.CarouselBindMethod
import viewitems.CarouselScrollListener
import viewitems.ItemListener

@Keep
data class FeaturedItemView(
    val selectedIndex: Int,
    val controller: EpoxyController,
    val listener: ItemListener
) : ViewItem<ViewItemHomeCarouselBinding>() {
    init {
        // The id is a constant, so every instance shares the same id.
        id("carousel")
    }

    /**
     * Takes every span, so the carousel fills a whole row of the grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getDefaultLayout(): Int = R.layout.view_item_home_carousel

    override val bindMethod = CarouselBindMethod

    private fun populateBanners(controller: EpoxyController) {
        // Index runs from 0 to 49, and each builder result is added to the nested banner
        // controller.
        repeat(50) { index ->
            controller.addAll(CategoryNavigator.buildItem(index) { onBannerClick(it) })
        }
    }

    private fun onBannerClick(event: HomeItemEvent) {
        // The cast throws if the listener is not a HomeWallpaperFragment; if it succeeds, the next
        // line can call fragment methods. When getMainActivity returns null, the click does
        // nothing.
        listener as HomeWallpaperFragment
        listener.getMainActivity()?.postAdAction(DeferredAdAction(6, event, listener))
    }

    private fun populateIndicators(controller: EpoxyController) {
        // Marks one of three dots as selected, e.g. selectedIndex 7 gives 7 % 3 = 1, so page 1 is
        // selected. A negative selectedIndex gives a negative remainder and selects no page.
        controller.addAll((0 until 3).map { CarouselPage(it, it == (selectedIndex % 3)) })
    }

    val isScrolling: Boolean
        get() = binding?.rvBanner?.scrollState != RecyclerView.SCROLL_STATE_IDLE

    var binding: ViewItemHomeCarouselBinding? = null

    private var scrollListener: CarouselScrollListener? = null

    fun scrollToPosition(position: Int, smooth: Boolean = true) {
        // Always uses a smooth scroll on the banner list, and does nothing while unbound.
        binding?.rvBanner?.smoothScrollToPosition(position)
    }

    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        (binding?.rvBanner?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }

    override fun ViewItemHomeCarouselBinding.bind() {
        this@FeaturedItemView.binding = this
        listener as HomeWallpaperFragment
        // Removes the listener from a previous bind before adding a new one, so rebinding never
        // leaves two listeners on rvBanner.
        scrollListener?.let { rvBanner.removeOnScrollListener(it) }
        val newListener = CarouselScrollListener(this@FeaturedItemView)
        scrollListener = newListener
        rvBanner.addOnScrollListener(newListener)
        rvBanner.withModels { populateBanners(this) }
        rvIndicator.withModels { populateIndicators(this) }
    }

    override fun ViewItemHomeCarouselBinding.unbind() {
        scrollListener?.let { rvBanner.removeOnScrollListener(it) }
        scrollListener = null
        // Clearing the reference turns the scroll helpers into no-ops until the next bind.
        this@FeaturedItemView.binding = null
    }

}
