package app.action

import android.view.View
import app.dialog.SetWallpaperBottomSheet

/** The set-wallpaper sheet's button (kind 14): applies the chosen screen; nothing while none is chosen. */
class ClickAction(private val sheet: SetWallpaperBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val selected = sheet.selectedWallpaperType.value ?: return
        sheet.onTypeSelected(selected)
    }
}
