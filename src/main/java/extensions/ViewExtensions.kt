package extensions

import android.view.View

/** Shows the view when [visible], else removes it from the layout. */
fun View.setVisibleOrGone(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs [action] on a click. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
