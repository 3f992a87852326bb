/*
 * Suspending callback that passes a value from the given channel to the body of the source's
 * WriterContent; either cast throws ClassCastException if the object is of another type.
 */
package app.io

import app.content.WriterContent
import io.ktor.utils.io.C_2
import io.ktor.utils.io.x_2

class ChannelReadCoroutine(
    private val source: Observer
) : suspend (C_2) -> Unit {
    override suspend fun invoke(channel: C_2) {
        val content = source.content as WriterContent
        content.body((channel as x_2).a)
    }
}
