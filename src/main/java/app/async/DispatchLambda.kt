/*
 * Packs many unrelated one-argument callbacks into one class: invoke switches on id, casts its
 * argument and captured to the types that branch expects, and returns Unit or a computed value.
 * Completion ids go through onComplete, descriptor ids through buildDescriptor, and ids 25 and 27
 * through elementToString. Each id needs a captured value of the matching type, since every branch
 * casts without checking.
 */
package app.async

import android.os.Bundle
import android.view.View
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// Several one-argument lambdas share this class; id picks the body and captured holds its closure.
class DispatchLambda(@JvmField val captured: Any?, @JvmField val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {
	/**
	 * Joins two values for the given index with ": ". Id 25 reads both from arrays, and any other
	 * id reads the second through j(index).
	 */
	fun elementToString(index: Int): String {
		return when (id) {
			25 -> {
				val descriptor = captured as Cb.h_2
				"${descriptor.f[index]}: ${descriptor.g[index].d()}"
			}
			else -> {
				val descriptor = captured as Eb.i0_2
				"${descriptor.e[index]}: ${descriptor.j(index).d()}"
			}
		}
	}

	/**
	 * Id 24 adds "type" and "value" and copies b. Id 26 only copies b. Any other id adds first,
	 * second and third, in that order.
	 */
	fun buildDescriptor(builder: Cb.a_2) {
		when (id) {
			24 -> {
				Cb.a_2.a(builder, "type", Eb.u0_2.b)
				val serializer = captured as Bb.d_2
				Cb.a_2.a(builder, "value", T3.y_2.r("kotlinx.serialization.Polymorphic<${serializer.a.k()}>", Cb.l_2.a, arrayOf<Cb.g_2>(), Cb.k_2.b))
				builder.b = serializer.b
			}
			26 -> {
				builder.b = (captured as Eb.B_2).d
			}
			else -> {
				val serializer = captured as Eb.v0_2
				Cb.a_2.a(builder, "first", serializer.a.descriptor)
				Cb.a_2.a(builder, "second", serializer.b.descriptor)
				Cb.a_2.a(builder, "third", serializer.c.descriptor)
			}
		}
	}

	fun onComplete(e: Throwable?) {
		when (id) {
			0 -> (captured as r5.l_2).cancel(false)
			// A non-null error is passed on before the close, and j is closed only when
			// isInitialized() is true.
			1 -> {
				if (e != null) {
					(captured as X.T_2).h.B(X.U_2(e))
				}
				val t = captured as X.T_2
				if (t.j.isInitialized()) (t.j.value as Z.i_2).close()
			}
			5 -> if (e != null) com.bumptech.glide.d_2.n((captured as G8.e_2).a, null)
			7 -> (captured as J8.d_2).close()
			8 -> (captured as Ib.G_2?)?.close()
			9 -> (captured as Mb.j_2).d()
			12 -> (captured as io.ktor.utils.io.o_2).i(e)
			13 -> if (e != null) (captured as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(Result.failure(e))
			18 -> (captured as lb.h_2).resumeWith(Result.success(Unit))
			20 -> (captured as sb.h_2).b()
			else -> (captured as CancellationTokenSource).cancel()
		}
	}

	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(o: Any?): Any? {
		return when (id) {
			// Id 21 matches no case in onComplete, so it falls to the last branch and cancels a
			// CancellationTokenSource. A null argument means completion without error.
			0, 1, 5, 7, 8, 9, 12, 13, 18, 20, 21 -> {
				onComplete(o as Throwable?)
				Unit
			}
			2 -> {
				val entry = o as Map.Entry<*, *>
				K9.p_2.z0(captured as Collection<*>, Q.K_2.f(entry.value as View?))
			}
			// Returns true when the bundle is null or lacks the key. With a bundle holding "a",
			// key "a" gives false.
			3 -> {
				val key = o as String
				val bundle = (captured as Ref.ObjectRef<*>).element
				!(bundle != null && (bundle as Bundle).containsKey(key))
			}
			4 -> d.g_2(3, captured as x1.l_2, o as v1.l_2)
			6 -> {
				val scope = o as G8.e_2
				val attributes = scope.i.e(L8.x_2.a, G8.f_2.b) as Z8.b_2
				val plugin = captured as L8.w_2
				val pluginConfig = scope.k.b[plugin.key]!!
				val prepared = plugin.a(pluginConfig as (Any?) -> Any?)
				plugin.b(prepared, scope)
				attributes.d(plugin.key, prepared)
				Unit
			}
			10 -> {
				val validator = o as L8.q_2
				validator.c = (captured as G8.g_2).g
				validator.a.add(L8.h_2(2, null))
				Unit
			}
			11 -> {
				(captured as StringBuilder).append(U8.c_2.a((o as Number).toByte()))
				Unit
			}
			// Showing the collection itself as "(this Collection)" keeps a collection that
			// contains itself from recursing.
			14 -> if (o === captured as AbstractCollection<*>) "(this Collection)" else o.toString()
			15 -> {
				val projection = o as KTypeProjection
				val variance = projection.variance
				// A null variance marks a star projection.
				if (variance == null) {
					"*"
				} else {
					val type = projection.type
					val typeString = (type as? kotlin.jvm.internal.B_2)?.c(true) ?: type.toString()
					when (variance) {
						KVariance.INVARIANT -> typeString
						KVariance.IN -> "in $typeString"
						KVariance.OUT -> "out $typeString"
					}
				}
			}
			17 -> (captured as CharSequence).substring(o as IntRange)
			// Keeps the rebuilt throwable only if its message equals e.message or e.toString().
			// With e.message "x" and result message "y" it returns null, and it also returns null
			// for any exception thrown by the constructor.
			19 -> {
				val e = o as Throwable
				val constructor = captured as (Throwable) -> Throwable
				runCatching {
					val result = constructor(e)
					if (e.message != result.message && result.message != e.toString()) null else result
				}.getOrNull()
			}
			22 -> {
				for (handler in (captured as xb.s_2).c as ArrayList<xb.r_2>) {
					(handler.a as xb.u_2).a(o, handler.b)
				}
				Unit
			}
			23 -> Y1.K_2.o((o as J9.i_2).a as String, captured as Comparable<*>)
			// Ids not listed anywhere fall to the last branch, which ignores o and returns
			// captured.
			24, 26, 28 -> {
				buildDescriptor(o as Cb.a_2)
				Unit
			}
			25, 27 -> elementToString((o as Number).toInt())
			else -> captured as Bb.b_2
		}
	}
}
