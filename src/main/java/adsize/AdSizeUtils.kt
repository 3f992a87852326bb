package adsize

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import util.ContextUtils

/** Inline ad sizing: the width in dp an adaptive banner gets. */
object AdSizeUtils {
    /**
     * The width is in dp, and the view may be null.
     */
    @JvmStatic
    fun resolveSize(context: Context, view: View?): Int = ContextUtils.getAdWidth(context, view)

    /** Opens the app's store page: the Play Store app, else its web page. */
    @JvmStatic
    fun openStore(context: Context) {
        val id = context.packageName
        try {
            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: Exception) {
            // This second start is not caught, so its failure goes to the caller.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
