/*
 * A page fragment that shows one wallpaper image. When the view is ready, it reads the wallpaper
 * from the "wallpaper" argument and loads primaryUrl into ivImage with Glide, showing the
 * thumbnail first.
 */
package app.wallpaper.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.wp3.databinding.FragmentPreviewItemImageBinding
import com.wp3.features.wallpaper.Wallpaper
import app.ui.base.BaseViewBindingFragment

class PreviewImageFragment : BaseViewBindingFragment<FragmentPreviewItemImageBinding>() {
    private var wallpaper: Wallpaper? = null

    override fun getScreenView(): String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPreviewItemImageBinding {
        return FragmentPreviewItemImageBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        binding?.apply {
            val wp = arguments?.getSerializable("wallpaper") as? Wallpaper
            // If the argument is missing or is not a Wallpaper, any wallpaper kept from before
            // stays in place.
            if (wp != null) {
                wallpaper = wp
            }
            // If no wallpaper is known, nothing is loaded and the image view is left as it is.
            val wallpaperItem = wallpaper ?: return@apply
            Glide.with(root)
                .load(wallpaperItem.primaryUrl)
                .thumbnail(Glide.with(root).load(wallpaperItem.thumbnailUrl))
                .into(ivImage)
        }
    }
}
