/*
 * Calls load with the stored input on whatever repository the source holds at call time, and
 * returns the result untyped.
 */
package app.repository

import data.RepositoryInput

internal class SuspendingRepositoryCall(
    private val source: RepositorySource,
    private val input: RepositoryInput,
) {
    suspend operator fun invoke(): Any? {
        val repository = source.repository
        return repository.load(input)
    }
}
