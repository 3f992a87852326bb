package app.wallpaper.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentPreviewItemLastPageBinding
import com.wp3.screens.preview.PreviewWallpaperListFragment
import app.ui.base.BaseViewBindingFragment
import listeners.IndexedClickListener

class PreviewLastPageFragment : BaseViewBindingFragment<FragmentPreviewItemLastPageBinding>() {

    override fun getScreenView(): String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentPreviewItemLastPageBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        binding?.apply {
            llSeeAll.setOnClickListener(IndexedClickListener(this@PreviewLastPageFragment, 29))
            // The bottom ad is requested each time the view becomes ready.
            HakiAdView.loadAd(adsContainerBottom)
        }
    }

    /**
     * Controls are visible only while this last page is resumed; onPause hides them again.
     */
    override fun onResume() {
        super.onResume()
        // A null parent skips the toggle; a parent of another type throws ClassCastException.
        val parentFragment = getParentBaseFragment() as PreviewWallpaperListFragment?
        parentFragment?.setControlsVisible(true)
    }

    override fun onPause() {
        super.onPause()
        val parentFragment = getParentBaseFragment() as PreviewWallpaperListFragment?
        parentFragment?.setControlsVisible(false)
    }
}
