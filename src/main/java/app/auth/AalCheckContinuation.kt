package app.auth

import app.render.holder.RenderHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hands every result observed for [holder] to [handler].
 */
class AalCheckContinuation(
    @JvmField val source: AalResultSource,
    @JvmField val holder: RenderHolder,
    @JvmField val handler: AalHandler,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The collection runs until the source completes or the scope is cancelled, passing each
     * result with the same holder.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.observe(holder).collect(AalCheckFlow(0, handler, holder))
    }
}
