/*
 * Serializable record linking one collection ID to one wallpaper ID.
 */
package com.wp3.features.wallpaper

import kotlinx.serialization.Serializable

@Serializable
data class WallpaperCollection(val collectionId: Long, val wallpaperId: Long)
