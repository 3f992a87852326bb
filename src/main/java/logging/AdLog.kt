package logging

import timber.log.Timber

/** Info logging on a tagged tree, for the Java side of the ad layer. */
object AdLog {
    /**
     * The tree is used as given; no tag is set here.
     */
    @JvmStatic
    fun log(message: String, tree: Timber.Tree) = tree.i(message)
}
