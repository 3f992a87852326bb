/*
 * Supplier function that returns HomeStateSource.instance each time it is invoked.
 */
package app.home.providers

object ConstantProvider : () -> Any? {
    override fun invoke(): Any? = HomeStateSource.instance
}
