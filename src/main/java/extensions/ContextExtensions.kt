package extensions

import android.content.Context
import android.widget.Toast

/** Messages shown from any context. */
object ContextExtensions {
    /** Shows [message] as a short toast. */
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        // LENGTH_SHORT keeps the toast on screen for about two seconds.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
