/*
 * Subclasses print as their simple class name and hash by that name.
 */
package app.base

abstract class NamedBaseObject {
    override final fun toString(): String = javaClass.kotlin.simpleName!!
    override final fun hashCode(): Int = toString().hashCode()
}
