package app.wallpaper.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentPreviewItemLastPageBinding
import com.wp3.screens.preview.PreviewWallpaperListFragment
import app.ui.base.BaseViewBindingFragment

class PreviewLastPageFragment : BaseViewBindingFragment<FragmentPreviewItemLastPageBinding>() {

    override fun getScreenView(): String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPreviewItemLastPageBinding {
        return FragmentPreviewItemLastPageBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        binding?.apply {
            llSeeAll.setOnClickListener {
                // "See all" opens the list the shown wallpapers came from.
                (getParentBaseFragment() as PreviewWallpaperListFragment?)?.let { PreviewClickHandler(it, 1).invoke(null) }
            }
            // The bottom ad is requested each time the view becomes ready.
            HakiAdView.loadAd(adsContainerBottom)
        }
    }

    /**
     * The parent's controls and ads are hidden while this last page is shown (it has its own
     * banner); onPause shows them again.
     */
    override fun onResume() {
        super.onResume()
        // A null parent skips the toggle; a parent of another type throws ClassCastException.
        val parentFragment = getParentBaseFragment() as PreviewWallpaperListFragment?
        parentFragment?.hideControls(true)
    }

    override fun onPause() {
        super.onPause()
        val parentFragment = getParentBaseFragment() as PreviewWallpaperListFragment?
        parentFragment?.hideControls(false)
    }
}
