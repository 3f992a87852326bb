/*
 * Describes one row of the WallpaperRoomEntity table. id is the primary key, the text fields may
 * be NULL, and category and the last three flags default to null and false when a caller omits
 * them. toWallpaper turns a stored row into a Wallpaper by copying every field unchanged.
 */
package com.wp3.features.wallpaper

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.wp3.features.categories.Category

/**
 * Entidad Room para almacenar wallpapers.
 * Cada campo corresponde a una columna en la tabla 'WallpaperRoomEntity'.
 */
@Entity(tableName = "WallpaperRoomEntity")
data class WallpaperRoomEntity(
    @PrimaryKey
    val id: Long,
    val title: String?,
    val description: String?,
    val primaryUrl: String?,
    val secondaryUrl: String?,
    val thumbnailUrl: String?,
    val downloads: Long,
    val views: Long,
    val isLive: Boolean,
    val isDouble: Boolean,
    val category: Category? = null,
    val isFavorite: Boolean = false,
    val isLocked: Boolean = false,
    val isPremium: Boolean = false,
) {
    /**
     * Convierte esta entidad de base de datos a un objeto Wallpaper.
     */
    fun toWallpaper(): Wallpaper {
        // Named arguments pair each field with its namesake, so the mapping does not depend on the
        // parameter order of Wallpaper.
        return Wallpaper(
            id = this.id,
            title = this.title,
            category = this.category,
            description = this.description,
            primaryUrl = this.primaryUrl,
            secondaryUrl = this.secondaryUrl,
            thumbnailUrl = this.thumbnailUrl,
            downloads = this.downloads,
            views = this.views,
            isLive = this.isLive,
            isDouble = this.isDouble,
            isFavorite = this.isFavorite,
            isLocked = this.isLocked,
            isPremium = this.isPremium,
        )
    }
}
