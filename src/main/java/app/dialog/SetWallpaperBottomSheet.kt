/*
 * Bottom sheet for choosing where a wallpaper is applied. Each of the three rows logs an analytics
 * event and writes its WallpaperType into a state flow. observe collects that flow into a
 * WallpaperTypeCollector built with the binding, and the confirm text is wired to a ClickAction
 * with index 14. onTypeSelected dismisses the sheet before passing the type to the onType callback
 * given at construction.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.action.ClickAction
import app.ads.HakiAdManager
import android.os.Bundle
import app.collect.WallpaperTypeCollector
import app.ui.base.ViewBindingDialog
import com.wp3.databinding.BottomSheetSetWallpaperBinding
import com.wp3.features.wallpaper.WallpaperType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SetWallpaperBottomSheet(val onType: (WallpaperType) -> Unit = {}) :
    ViewBindingDialog<BottomSheetSetWallpaperBinding>() {

    // Starts as null, meaning no row has been chosen yet. As a StateFlow, it conflates equal
    // values, so tapping the same row twice emits only once.
    val selectedWallpaperType: MutableStateFlow<WallpaperType?> =
        MutableStateFlow(null)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BottomSheetSetWallpaperBinding {
        return BottomSheetSetWallpaperBinding.inflate(inflater, null, false)
    }

    override fun bind(binding: BottomSheetSetWallpaperBinding) {
        // The map pairs each row view with the type it selects, so one loop installs all three
        // click listeners.
        mapOf(
            Pair(
                binding.llHomeScreen,
                WallpaperType.HOME
            ),
            Pair(
                binding.llLockScreen,
                WallpaperType.LOCK
            ),
            Pair(
                binding.llLockHomeScreen,
                WallpaperType.BOTH
            )
        ).forEach { (view, wallpaperType) ->
            view.setOnClickListener {
                // The when expression maps each of the three types to its own event name.
                val event = when (wallpaperType) {
                    WallpaperType.HOME -> "scbotSetWP_Home_CLICK"
                    WallpaperType.LOCK -> "scbotSetWP_Lock_CLICK"
                    WallpaperType.BOTH -> "scbotSetWP_Lock&Home_CLICK"
                }
                HakiAdManager.analytics.logEvent(event, null, Bundle())
                // Only records the choice here; what the UI shows for it comes from the collector
                // started in observe.
                selectedWallpaperType.value = wallpaperType
            }
        }
        binding.tvSetWallpaper.setOnClickListener(ClickAction(this, 14))
    }

    override fun observe(binding: BottomSheetSetWallpaperBinding) {
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so collection stops when that scope is
            // cancelled.
            selectedWallpaperType.collect(WallpaperTypeCollector(binding, 2))
        }
    }

    override val screenView: String
        get() = "scbotSetWP_VIEW"

    /** The chosen screen is applied: the sheet closes and hands it on. */
    fun onTypeSelected(type: WallpaperType) {
        dismiss()
        onType(type)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
