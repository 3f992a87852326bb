/*
 * Serializable collection record. Both see-more id lists default to empty when absent, so they are
 * never null.
 */
package com.wp3.features.collections

import kotlinx.serialization.Serializable

@Serializable
data class Collection(
    val id: Long,
    val createdAt: String?,
    val name: String?,
    val thumbnailUrl: String?,
    val description: String?,
    val seeMoreMustHave: List<Long> = emptyList(),
    val seeMorePriority: List<Long> = emptyList(),
) : java.io.Serializable
