/*
 * A background job that picks the next wallpaper in a rotation and applies it. It counts the
 * change intervals that have passed since the stored last-change time, keeps only the stored
 * wallpapers whose ids are in the auto-changer list, and uses that count modulo the list size to
 * choose one. In live-wallpaper mode it only records the chosen media link in preferences.
 * Otherwise it resolves home and lock files and passes them, in that order, to saveWallpaperFile
 * and then applyWallpaperFile on the IO dispatcher.
 */
package com.wp3.service.autochanger

import android.app.WallpaperManager
import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.WallpaperPreferences
import com.wp3.features.wallpaper.WallpaperRoomDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

class AutoChangerWorker(
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    private val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(appContext)
    private val wallpaperDao: WallpaperRoomDao by lazy { getWallpaperDao(appContext) }

    override suspend fun doWork(): Result {
        return try {
            val now = System.currentTimeMillis()
            val lastChange = WallpaperPreferences.pref_lastTimeAutoChanger
            val isUsingLiveWp = inputData.getBoolean("is_using_live_wallpaper", false)
            // For example, a duration of 3,600,000 ms and an elapsed 9,000,000 ms give plays = 2.
            val plays = (now - lastChange) / WallpaperPreferences.pref_autoChangerDuration

            // Fetch the list of selected wallpapers
            val selectedWallpaperIds = wallpaperDao.getWallpapers().filter {
                WallpaperPreferences.autoChangerWallpaperIdsList.contains(it.id)
            }

            // The list keeps the order returned by getWallpapers(), not the order of the id list,
            // and an empty result ends the run as a failure.
            if (selectedWallpaperIds.isEmpty()) {
                Timber.d("No selected wallpapers")
                return Result.failure()
            }

            // Determine the next wallpaper index based on the number of plays
            val wallpaperIndex = plays.toInt() % selectedWallpaperIds.size
            val nextWallpaper = selectedWallpaperIds[wallpaperIndex].toWallpaper()

            // Live mode writes the media link and an EXTERNAL type to CLEAN_PREFERENCES, then
            // returns success without touching any files.
            if (isUsingLiveWp) {
                val src = nextWallpaper.getMediaLink()

                applicationContext.getSharedPreferences("CLEAN_PREFERENCES", Context.MODE_PRIVATE).edit {
                    putString("path_video_path", src)
                }
                applicationContext.getSharedPreferences("CLEAN_PREFERENCES", Context.MODE_PRIVATE).edit {
                    putString("video_type_save", "EXTERNAL")
                }
                return Result.success()
            }
            // A double wallpaper supplies separate primary and secondary paths for home and lock,
            // while a single one uses its media link for both.
            val homeWallpaperFile = if (nextWallpaper.isDouble) {
                File(nextWallpaper.getPrimaryUrlFilePath())
            } else {
                File(nextWallpaper.getMediaLink())
            }

            val lockWallpaperFile = if (nextWallpaper.isDouble) {
                File(nextWallpaper.getSecondaryUrlFilePath())
            } else {
                File(nextWallpaper.getMediaLink())
            }

            // Each step has its own try, so a failure saving the home file still lets the lock
            // file be applied, and either failure is only logged while the run still returns
            // success.
            try {
                withContext(Dispatchers.IO) {
                    saveWallpaperFile(this@AutoChangerWorker, homeWallpaperFile)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            try {
                withContext(Dispatchers.IO) {
                    applyWallpaperFile(this@AutoChangerWorker, lockWallpaperFile)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

}
