package com.wp3.screens.introduce_wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseViewBindingFragment
import com.wp3.R
import com.wp3.databinding.FragmentIntroduceWallpaperBinding

class IntroduceWallpaperFragment : BaseViewBindingFragment<FragmentIntroduceWallpaperBinding>() {
    override val screenView: String get() = "scDiscover"
    private var pendingNavigation = false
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
    ): ViewBinding = FragmentIntroduceWallpaperBinding.inflate(inflater, container, false)

    /**
     * Opens the browse screen and removes this screen from the back stack.
     */
    private fun navigateToDiscover() {
        navigator?.navigate(
            R.id.nav_browse,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.nav_introduce_wallpaper, inclusive = true)
                .build()
        )
    }
}
