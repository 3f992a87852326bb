package com.wp3.screens.introduce_wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBinding
import app.ads.AppContextHolder
import app.di2.BrowseViewModel
import app.introduce.IntroduceCallback
import app.introduce.IntroduceFooterModel
import app.introduce.IntroduceRow
import app.binding.IntroduceCategoryAdBinder
import app.ui.base.BaseViewBindingFragment
import com.airbnb.epoxy.EpoxyController
import com.android.haki.ads.base.AdType
import com.wp3.R
import com.wp3.databinding.FragmentIntroduceWallpaperBinding
import com.wp3.features.categories.Category
import com.wp3.features.wallpaper.Wallpaper
import intro.IntroduceActions

class IntroduceWallpaperFragment : BaseViewBindingFragment<FragmentIntroduceWallpaperBinding>() {
    override fun getScreenView(): String = "scDiscover"
    /** Set once a wallpaper or category is opened from here: coming back then goes on home. */
    var pendingNavigation = false
    private val viewModel: BrowseViewModel by activityViewModels()
    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onResume() {
        super.onResume()
        if (pendingNavigation) {
            navigateToDiscover()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are read once when the view is created, so the list built below uses these
        // values and not later changes.
        val listWallpaper = viewModel.searchQuery.value
        val tags = viewModel.selectedTag.value
        binding?.run {
            rcvData?.withModels {
                initializeIntrodunce(tags, listWallpaper)
            }
            ivHome.setOnClickListener {
                navigateToDiscover()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIntroduceWallpaperBinding = FragmentIntroduceWallpaperBinding.inflate(inflater, container, false)

    /**
     * Opens the browse screen and removes this screen from the back stack.
     */
    fun navigateToDiscover() {
        getNavigator()?.navigate(
            R.id.homeFragment,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.introduceWallpaperFragment, inclusive = true)
                .build()
        )
    }

    /**
     * One row per category with up to four of its wallpapers, in list order (a category with none
     * adds no row), then the footer whose Home goes home after the "scDiscover_ButtonHome_CLICK"
     * interstitial (UiActionHandler 8 and ActionRunner 10 written here).
     */
    private fun EpoxyController.initializeIntrodunce(categories: List<Category>, wallpapers: List<Wallpaper>) {
        categories.forEachIndexed { index, category ->
            val page = wallpapers.filter { it.category?.id == category.id }.take(4)
            if (page.isNotEmpty()) {
                IntroduceRow(category, page, index, IntroduceCallback(this@IntroduceWallpaperFragment, 0), IntroduceCallback(this@IntroduceWallpaperFragment, 1)).addTo(this)
            }
        }
        IntroduceFooterModel({
            AppContextHolder.handleClick("scDiscover_ButtonHome_CLICK", AdType.INTERSTITIAL, IntroduceActions(this@IntroduceWallpaperFragment, 2))
        }, IntroduceCategoryAdBinder).addTo(this)
    }
}
