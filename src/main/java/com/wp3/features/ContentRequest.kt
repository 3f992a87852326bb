package com.wp3.features

/**
 * Holds a deferred action. The kind is the merged-lambda index and is unused.
 */
class ContentRequest(val kind: Int) {
    /**
     * Starts null. Nothing in this class sets or runs it.
     */
    var callback: (() -> Unit)? = null
}
