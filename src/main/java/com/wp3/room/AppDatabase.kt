package com.wp3.room

import androidx.room.RoomDatabase
import com.wp3.features.wallpaper.WallpaperRoomDao

/**
 * Room generates the implementation; the wallpaper DAO is the only access it declares.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun wallpaperDao(): WallpaperRoomDao
}
