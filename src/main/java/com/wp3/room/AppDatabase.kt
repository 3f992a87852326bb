/*
 * Declares the Room database with a single wallpaper table at schema version 1, without exporting
 * the schema; callers reach the table through wallpaperDao.
 */
package com.wp3.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.wp3.features.wallpaper.WallpaperRoomDao
import com.wp3.features.wallpaper.WallpaperRoomEntity

@Database(entities = [WallpaperRoomEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun wallpaperDao(): WallpaperRoomDao
}
