package com.wp3.service.autochanger

import android.app.WallpaperManager
import android.content.Context
import androidx.room.Room
import com.wp3.features.wallpaper.WallpaperRoomDao
import com.wp3.room.AppDatabase
import java.io.File

/**
 * One database per process. Access goes only through the synchronized getWallpaperDao.
 */
private var database: AppDatabase? = null

/**
 * The worker runs outside the screens' DI graph, so it opens the app's Room database
 * ("wallpaper_db") itself, once per process.
 */
@Synchronized
fun getWallpaperDao(context: Context): WallpaperRoomDao {
    // Uses the application context so the worker's context is not held. With no migration for a
    // version change, all cached wallpapers are dropped.
    val db = database ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "wallpaper_db")
        .fallbackToDestructiveMigration()
        .build()
        .also { database = it }
    return db.wallpaperDao()
}

/** Sets the file as the home screen wallpaper. */
fun saveWallpaperFile(worker: AutoChangerWorker, file: File) {
    file.inputStream().use {
        // Sets only the home screen. The stream is closed even when the call throws.
        WallpaperManager.getInstance(worker.applicationContext).setStream(it, null, true, WallpaperManager.FLAG_SYSTEM)
    }
}

/** Sets the file as the lock screen wallpaper. */
fun applyWallpaperFile(worker: AutoChangerWorker, file: File) {
    file.inputStream().use {
        // Sets only the lock screen. The stream is closed even when the call throws.
        WallpaperManager.getInstance(worker.applicationContext).setStream(it, null, true, WallpaperManager.FLAG_LOCK)
    }
}
