/*
 * A singleton function value that takes a BlockReceiver and does nothing with it.
 */
package app.base

object EmptyBlockLambda : (BlockReceiver) -> Unit {
    override fun invoke(receiver: BlockReceiver) {}
}
