package app.dialog

/** A row of the download-quality sheet (0 Full HD, 1 4K): closes the sheet and passes the row on. */
class DownloadClickAction(private val sheet: DownloadBottomSheet, private val quality: Int) : () -> Unit {
    override fun invoke() {
        // The sheet is dismissed before the callback runs, so it is already closed when the
        // callback starts.
        sheet.dismiss()
        sheet.downloadCallback(quality)
    }
}
