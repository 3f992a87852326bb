package app.serialization

import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class SerialDecoder(serializer: Json) {
	@JvmField
	val serializer: Json = serializer

	/**
	 * serializer(type) throws when no serializer is registered for the type.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T : Any> decode(type: KType, value: String): T = serializer.decodeFromString(serializer(type), value) as T
}
