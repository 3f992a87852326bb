/*
 * One page of the live wallpaper preview pager. When the view is ready it takes the wallpaper from
 * the "wallpaper" argument, or from the field if it was set before, and launches previewStart in
 * the view's lifecycle scope. previewStart shows the thumbnail and follows the parent view model's
 * state while the page is started. Pause and resume are passed on to the player's GL surface.
 */
package app.wallpaper.preview

import android.opengl.GLSurfaceView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.wp3.screens.preview.PreviewWallpaperListFragment
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewBindingFragment
import com.wp3.databinding.FragmentPreviewItemLiveBinding
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.launch

class LivePreviewFragment : BaseViewBindingFragment<FragmentPreviewItemLiveBinding>() {
    var wallpaper: Wallpaper? = null
    /**
     * The parent preview's view model, so the page sees the playing state its player reports.
     */
    val viewModel2: WallpaperViewModel by lazy {
        (getParentBaseFragment() as PreviewWallpaperListFragment).viewModel
    }

    override fun onPause() {
        // Only a GLSurfaceView surface is paused; a null binding or any other surface type is
        // skipped.
        super.onPause()
        (binding as FragmentPreviewItemLiveBinding?)?.run {
            (pView?.videoSurfaceView as? GLSurfaceView)?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        (binding as FragmentPreviewItemLiveBinding?)?.run {
            (pView?.videoSurfaceView as? GLSurfaceView)?.onResume()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreviewItemLiveBinding {
        return FragmentPreviewItemLiveBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        val argWallpaper =
            arguments?.getSerializable("wallpaper") as? Wallpaper
        // The argument wins over a wallpaper assigned earlier; if neither is set, no preview job
        // is launched.
        if (argWallpaper != null)
            wallpaper = argWallpaper
        wallpaper?.let {
            // The view lifecycle scope cancels this job when the view is destroyed, so it cannot
            // outlive the binding it draws into.
            viewLifecycleOwner.lifecycleScope.launch {
                previewStart(this@LivePreviewFragment, it)
            }
        }
    }

    override fun getScreenView(): String? {
        return null
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
