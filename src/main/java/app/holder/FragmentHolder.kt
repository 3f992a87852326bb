package app.holder

import androidx.viewpager2.widget.ViewPager2
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment

/** Page callback of the double wallpaper pager (kind 3): the page shown becomes the selected wallpaper. */
class FragmentHolder(private val fragment: DoubleWallpaperFragment, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The position is passed unchanged, so the order of the pages must match the view model's
        // wallpaper order.
        fragment.viewModel.selectWallpaper(position)
    }
}
