/*
 * Maps a category record, whose fields mostly default when absent, to Category.
 */
package com.wp3.features.categories

import kotlinx.serialization.Serializable

@Serializable
class CategoryDTO(
    val id: Long,
    val createdAt: String? = null,
    val name: String? = null,
    val description: String? = null,
    val thumbnail: String? = null,
    val seeMorePriority: List<Long>? = emptyList(),
    val seeMoreMustHave: List<Long> = emptyList()
) : java.io.Serializable {
    /**
     * Drops createdAt and description, and renames thumbnail to thumbnailUrl; the id lists pass
     * through unchanged.
     */
    fun toCategory() = Category(id, name, thumbnail, seeMorePriority, seeMoreMustHave)
}
