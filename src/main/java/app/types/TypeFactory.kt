/*
 * Builds a parameterized type from a class and its argument types with CommonFunctions, resolving
 * the arguments against the shared TypeRegistry instance. Both kinds pass a FirstTypeSupplier,
 * which yields the classifier of the first argument type. Kind 1 also passes a non-null result
 * through Approximations.approximate, while kind 0 returns the built type as it is.
 */
package app.types

import approximation.Approximations
import reflection.ClassReference
import reflection.TypeReference
import registry.TypeRegistry
import util.CommonFunctions

internal class TypeFactory(
    private val kind: Int,
) : (ClassReference, List<TypeReference>) -> Any? {
    companion object {
        val plain = TypeFactory(kind = 0)
        val approximating = TypeFactory(kind = 1)
    }

    override fun invoke(
        clazz: ClassReference,
        types: List<TypeReference>,
    ): Any? = createType(clazz, types)

    fun createType(
        clazz: ClassReference,
        types: List<TypeReference>,
    ): ResolvedType? {
        return when (kind) {
            0 -> {
                // If argument resolution returns null, the !! throws a NullPointerException before
                // any type is built.
                val arguments = CommonFunctions.resolveArguments(TypeRegistry.instance, types, true)!!
                CommonFunctions.createParameterized(clazz, arguments, FirstTypeSupplier(types, kind = 0))
            }

            else -> {
                val arguments = CommonFunctions.resolveArguments(TypeRegistry.instance, types, true)!!
                val result = CommonFunctions.createParameterized(clazz, arguments, FirstTypeSupplier(types, kind = 1))
                result?.let { Approximations.approximate(it) }
            }
        }
    }
}
