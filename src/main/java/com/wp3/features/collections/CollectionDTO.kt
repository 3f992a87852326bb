/*
 * Holds one decoded collections row, with text fields defaulting to empty strings and id lists to
 * empty lists, and copies it field by field into Collection.
 */
package com.wp3.features.collections

import kotlinx.serialization.Serializable

@Serializable
data class CollectionDTO(
    val id: Long,
    val createdAt: String? = "",
    val name: String? = "",
    val thumbnailUrl: String? = "",
    val description: String? = "",
    val seeMoreMustHave: List<Long> = listOf(),
    val seeMorePriority: List<Long> = listOf()
) : java.io.Serializable {
    fun toCollection(): Collection {
        return Collection(id, createdAt, name, thumbnailUrl, description, seeMoreMustHave, seeMorePriority)
    }
}
