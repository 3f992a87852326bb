package app.serialization

import Eb.g0_2
import Fb.d_2
import Fb.t_2
import Hb.b_2
import kotlin.reflect.KType

class SerialDecoder(serializer: t_2) {
	@JvmField
	val serializer: d_2 = serializer

	/**
	 * Falls back to g0_2 when the lookup returns null.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T : Any> decode(type: KType, value: String): T = serializer.a(com.bumptech.glide.c_2.J(b_2.a, type, true) ?: g0_2.d(g0_2.c(type)), value) as T
}
