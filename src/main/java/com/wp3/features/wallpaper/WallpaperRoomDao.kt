/*
 * Declares the Room reads and writes on the WallpaperRoomEntity table. insertOrUpdateWallpaper
 * combines an id lookup with either an insert or an update in one transaction.
 */
package com.wp3.features.wallpaper

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/** Room access to the cached wallpapers (implemented by WallpaperRoomDao_Impl). */
@Dao
interface WallpaperRoomDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWallpaper(entity: WallpaperRoomEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateWallpaper(entity: WallpaperRoomEntity)

    /**
     * Lookup and write run in one transaction, so no other write can land between the check and
     * the write.
     */
    @Transaction
    fun insertOrUpdateWallpaper(entity: WallpaperRoomEntity) {
        // A missing row is inserted and an existing one updated. The Long id is converted to Int
        // for the lookup.
        if (getWallpaperById(entity.id.toInt()) == null) insertWallpaper(entity) else updateWallpaper(entity)
    }

    /**
     * Returns every cached row, with no ORDER BY.
     */
    @Query("SELECT * FROM WallpaperRoomEntity")
    fun getWallpapers(): List<WallpaperRoomEntity>

    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM WallpaperRoomEntity WHERE id = :id")
    fun getWallpaperById(id: Int): WallpaperRoomEntity?

    @Query("SELECT * FROM WallpaperRoomEntity WHERE isFavorite = 1")
    fun getFavoriteWallpapers(): List<WallpaperRoomEntity>
}
