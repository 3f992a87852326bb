package app.observers

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that holds its value weakly, so a remembered Activity can still be collected. The
 * kind is the merged-lambda index of the holder it stands for and is unused.
 */
class WeakRefProperty<T>(private val kind: Int) : ReadWriteProperty<Any?, T?> {
    /**
     * Starts empty, so a read before any write returns null.
     */
    private var ref = WeakReference<T>(null)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Setting null clears the value. Once the value is collected, reads return null.
        ref = WeakReference(value)
    }
}
