package app.action

import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog.SetWallpaperBottomSheet

/**
 * Clicks of the app's sheets: kind 11 closes the dialog (exit dialog's Cancel); kind 14 applies
 * the set-wallpaper sheet's chosen screen, and does nothing while none is chosen.
 */
class ClickAction(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 11) {
            dialog.dismiss()
            return
        }
        // Any kind other than 11 casts to SetWallpaperBottomSheet, and any other dialog throws
        // ClassCastException.
        val sheet = dialog as SetWallpaperBottomSheet
        // With no screen chosen the click is ignored and the sheet stays open.
        val selected = sheet.selectedWallpaperType.value ?: return
        sheet.onTypeSelected(selected)
    }
}
