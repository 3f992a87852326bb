@file:JvmName("WallpaperRoomEntityKt")

package com.wp3.features.wallpaper

/**
 * Función de extensión para convertir un objeto Wallpaper a una entidad de base de datos.
 */
fun Wallpaper.toRoomEntity(): WallpaperRoomEntity {
    // This is the inverse of WallpaperRoomEntity.toWallpaper(). Every field is passed explicitly,
    // so the entity's defaults for category and the flags never apply here.
    return WallpaperRoomEntity(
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
