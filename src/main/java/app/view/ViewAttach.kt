package app.view

import android.view.View

/** Runs [action] each time this view is attached to a window. */
fun View.onAttached(action: () -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = action()
        override fun onViewDetachedFromWindow(v: View) {}
    })
}

/** Runs [action] each time this view is detached from its window. */
fun View.onDetached(action: () -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = action()
    })
}
