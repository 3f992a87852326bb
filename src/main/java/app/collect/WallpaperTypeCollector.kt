/*
 * Each emitted screen type checks the matching radio button and unchecks the other two, and a null
 * value leaves all three unchecked. The kind is stored but never read.
 */
package app.collect

import com.wp3.databinding.BottomSheetSetWallpaperBinding
import com.wp3.features.wallpaper.WallpaperType
import kotlinx.coroutines.flow.FlowCollector

/** The set-wallpaper sheet's radio buttons follow the chosen screen (kind 2: that sheet). */
class WallpaperTypeCollector(
    private val binding: BottomSheetSetWallpaperBinding,
    private val kind: Int,
) : FlowCollector<WallpaperType?> {
    override suspend fun emit(value: WallpaperType?) {
        binding.rbHomeScreen.isChecked = value == WallpaperType.HOME
        binding.rbLockScreen.isChecked = value == WallpaperType.LOCK
        binding.rbLockHomeScreen.isChecked = value == WallpaperType.BOTH
    }
}
