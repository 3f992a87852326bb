package app.types

import kotlin.reflect.KClassifier as TypeClassifier
import kotlin.reflect.KType as TypeReference

internal class FirstTypeSupplier(
    private val types: List<TypeReference>,
    private val kind: Int,
) : () -> Any? {
    // Kinds 0 to 2 yield the classifier of the first type; any other kind yields the list itself.
    override fun invoke(): Any? {
        return when (kind) {
            0, 1, 2 -> firstType()
            else -> types
        }
    }

    /**
     * Throws IndexOutOfBoundsException when types is empty, so callers must pass at least one
     * type.
     */
    private fun firstType(): TypeClassifier? = types[0].classifier
}
