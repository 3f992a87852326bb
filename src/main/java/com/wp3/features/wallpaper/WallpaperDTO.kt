/*
 * Deserializes a row of the wallpapers table and turns it into the app's Wallpaper model through
 * toWallpaper. Any column missing from the row takes the declared default: null for text and
 * categoryId, 0 for the counters, false for the flags.
 */
package com.wp3.features.wallpaper

import com.wp3.features.categories.Category
import com.wp3.features.categories.CategoryDTO
import kotlinx.serialization.Serializable

/**
 * A row of the "wallpapers" table. categories is the embedded category when the select asks for
 * it; with select=* only categoryId comes back.
 */
@Serializable
data class WallpaperDTO(
    val id: Long,
    val createdAt: String? = null,
    val title: String? = null,
    val description: String? = null,
    val tags: String? = null,
    val primaryUrl: String? = null,
    val secondaryUrl: String? = null,
    val thumbnailUrl: String? = null,
    val downloads: Long = 0,
    val views: Long = 0,
    val isLive: Boolean = false,
    val isDouble: Boolean = false,
    val isPremium: Boolean = false,
    val isTrending: Boolean = false,
    val categoryId: Long? = null,
    val categories: CategoryDTO? = null,
) {
    /**
     * The category comes from the embedded categories object when it is present. Otherwise a bare
     * Category holding only the id is built from categoryId; for example, categoryId 7 with no
     * embedded object gives Category(7, null, null). With neither, the wallpaper has no category.
     * createdAt, tags and isTrending are not passed to Wallpaper.
     */
    fun toWallpaper() = Wallpaper(
        id = id,
        title = title,
        category = categories?.toCategory() ?: categoryId?.let { Category(it, null, null) },
        description = description,
        primaryUrl = primaryUrl,
        secondaryUrl = secondaryUrl,
        thumbnailUrl = thumbnailUrl,
        downloads = downloads,
        views = views,
        isLive = isLive,
        isDouble = isDouble,
        isPremium = isPremium,
    )
}
