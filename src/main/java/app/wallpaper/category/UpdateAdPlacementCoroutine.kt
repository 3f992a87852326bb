/*
 * Chooses the bottom ad placement of a wallpaper list screen once, from the first value of the
 * view model's wallpaperState, and logs the screen's name. It then sets placementId on the
 * binding's adsContainerBottom and asks HakiAdView to load it. Branches are tried in order: three
 * filter types with fixed placements, then lists with neither category nor collection, then
 * everything else.
 */
package app.wallpaper.category

import com.android.haki.ads.base.HakiAdView
import com.wp3.screens.wallpaper.WallpaperListFragment
import filters.ViewHolderState
import kotlinx.coroutines.flow.first
import app.analytics.ScreenTracker

/**
 * Sets the bottom ad placement from the first wallpaper list state,
 * based on the filter type, category and collection.
 */
class UpdateAdPlacementCoroutine(private val fragment: WallpaperListFragment) {
    suspend operator fun invoke() {
        // Only this one value is read, so a later change of filter leaves the placement as it is.
        val state = fragment.viewModel.wallpaperState.first()
        ScreenTracker.logScreen(fragment.getFilterScreenName())

        when {
            state.filterType == ViewHolderState.MY_FAVORITE -> {
                // If the binding is null when the state arrives, no placement is set and no ad
                // loads.
                fragment.binding?.adsContainerBottom?.apply {
                    placementId = "scMyFavourite_INLINE_Bottom"
                    HakiAdView.loadAd(this)
                }
            }
            state.filterType == ViewHolderState.MY_DOWNLOADS -> {
                fragment.binding?.adsContainerBottom?.apply {
                    placementId = "scMyDownload_INLINE_Bottom"
                    HakiAdView.loadAd(this)
                }
            }
            state.filterType == ViewHolderState.TRENDING -> {
                fragment.binding?.adsContainerBottom?.apply {
                    placementId = "scFilter_Trending_INLINE_Bottom"
                    HakiAdView.loadAd(this)
                }
            }
            // The screen name becomes the prefix, so a name N gives N_INLINE_Bottom. MOST_FAVORITE
            // is the exception and uses the fixed prefix instead.
            state.category == null && state.collection == null -> {
                fragment.binding?.adsContainerBottom?.apply {
                    val placementIdPrefix = fragment.getFilterScreenName()
                        .takeIf { state.filterType != ViewHolderState.MOST_FAVORITE }
                    placementId = "${placementIdPrefix ?: "scFilter_Favou"}_INLINE_Bottom"
                    HakiAdView.loadAd(this)
                }
            }
            else -> {
                // This branch is reached when a category or a collection is set and the filter
                // type is none of the three above.
                fragment.binding?.adsContainerBottom?.apply {
                    placementId = "scCategoryDetail_INLINE_Bottom"
                    HakiAdView.loadAd(this)
                }
            }
        }
    }
}
