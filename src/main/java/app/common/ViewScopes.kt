package app.common

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A main-thread scope that lives while [view] is attached (and while [parent] lives); detaching
 * the view cancels it. The mask is the caller's default-argument mask and is unused.
 */
fun viewScope(view: View, parent: CoroutineScope?, mask: Int = 0): CoroutineScope {
    // Cancelling parent's Job cancels this scope. SupervisorJob keeps one failed child from
    // cancelling the others.
    val scope = CoroutineScope(SupervisorJob(parent?.coroutineContext?.get(Job)) + Dispatchers.Main)
    // Only a detach cancels the scope. A view that is never attached and then detached leaves it
    // running.
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            scope.cancel()
            // The listener removes itself so it fires once; each call adds its own listener.
            v.removeOnAttachStateChangeListener(this)
        }
    })
    return scope
}

/** Starts [task] in [scope]. */
fun launchTask(scope: CoroutineScope, task: suspend (CoroutineScope) -> Unit): Job =
    scope.launch { task(this) }

/** Runs [block] in this scope. */
@JvmName("runInThisScope")
fun CoroutineScope.runInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** Runs [block] in [scope]. */
fun runInScope(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
