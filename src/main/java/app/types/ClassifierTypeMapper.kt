package app.types

import approximation.Approximations
import reflection.ClassReference
import util.CommonFunctions

internal class ClassifierTypeMapper(
    private val kind: Int,
) : (ClassReference) -> Any? {
    /**
     * plain returns the resolved type; approximating also approximates it, and a null resolution
     * passes through unchanged.
     */
    companion object {
        val plain = ClassifierTypeMapper(kind = 0)
        val approximating = ClassifierTypeMapper(kind = 1)
    }

    override fun invoke(it: ClassReference): Any? {
        return when (kind) {
            0 -> CommonFunctions.resolve(it)
            else -> CommonFunctions.resolve(it)?.let { type -> Approximations.approximate(type) }
        }
    }
}
