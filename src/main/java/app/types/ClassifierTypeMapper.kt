/*
 * Maps a class reference to its kotlinx.serialization serializer, or to null when none is found.
 * The shared approximating instance (kind 1) wraps a found serializer as nullable, and the plain
 * instance (kind 0) returns it unchanged.
 */
package app.types

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass as ClassReference

internal class ClassifierTypeMapper(
    private val kind: Int,
) : (ClassReference<*>) -> Any? {
    companion object {
        val plain = ClassifierTypeMapper(kind = 0)
        val approximating = ClassifierTypeMapper(kind = 1)
    }

    @OptIn(InternalSerializationApi::class)
    override fun invoke(it: ClassReference<*>): Any? {
        return when (kind) {
            0 -> it.serializerOrNull()
            else -> it.serializerOrNull()?.let { type -> type.nullable }
        }
    }
}
