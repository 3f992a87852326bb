package adsize

import android.content.Context
import android.view.View
import util.ContextUtils

/** Inline ad sizing: the width in dp an adaptive banner gets. */
object AdSizeUtils {
    @JvmStatic
    fun resolveSize(context: Context, view: View?): Int = ContextUtils.getAdWidth(context, view)
}
