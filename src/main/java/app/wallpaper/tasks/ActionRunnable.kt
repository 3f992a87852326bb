package app.wallpaper.tasks

import app.dialog.DialogClickHandler
import app.ui.base.BaseViewBindingFragment
import app.wallpaper.preview.PlayerCallback
import app.wallpaper.preview.ViewLifecycleAction
import app.wallpaper.preview.WallpaperController
import com.wp3.features.wallpaper.Wallpaper

/**
 * The preview's download button (kind 3): a locked wallpaper first asks to watch a rewarded ad,
 * then the download-quality sheet opens; an unlocked one opens the sheet at once.
 */
class ActionRunnable(
    private val fragment: BaseViewBindingFragment<*>,
    private val wallpaper: Wallpaper,
    private val controller: WallpaperController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val callback = PlayerCallback(fragment, wallpaper, controller)
        if (wallpaper.isLocked) {
            fragment.getMainActivity()?.showDialog(
                DialogClickHandler(ViewLifecycleAction(fragment, controller, wallpaper, callback)),
            )
        } else {
            callback.invoke(true)
        }
    }
}
