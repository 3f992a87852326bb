package com.wp3.features.wallpaper

import android.content.Context
import android.os.Environment
import com.wp3.R
import com.wp3.features.categories.Category
import java.io.File

/**
 * A wallpaper as the screens use it. isFavorite and isLocked come from the device's preferences,
 * never from the server. Downloaded media lives under Pictures/Wallpapers, named by id.
 */
data class Wallpaper(
    val id: Long,
    val title: String?,
    val category: Category?,
    val description: String?,
    val primaryUrl: String?,
    val secondaryUrl: String?,
    val thumbnailUrl: String?,
    val downloads: Long,
    val views: Long,
    val isLive: Boolean,
    val isDouble: Boolean,
    val isFavorite: Boolean = false,
    val isLocked: Boolean = false,
    val isPremium: Boolean = false,
) : java.io.Serializable {

    /** Navigation destination that previews this wallpaper. */
    val previewPath: Int
        get() = if (isDouble) R.id.doubleWallpaperFragment else R.id.previewWallpaperListFragment

    /** (remote url, local file) for both images of a double wallpaper. */
    val urlAndDestinationPair: List<Pair<String, String>>
        get() = listOf(
            (primaryUrl ?: "") to getPrimaryUrlFilePath(),
            (secondaryUrl ?: "") to getSecondaryUrlFilePath()
        )

    /**
     * Live wallpapers are stored as mp4, others as png. Example: id 42, not live, gives
     * Pictures/Wallpapers/42.png.
     */
    fun getLocalPath(): String = localFile(if (isLive) "$id.mp4" else "$id.png")

    fun getPrimaryUrlFilePath(): String = localFile("${id}_1.png")

    fun getSecondaryUrlFilePath(): String = localFile("${id}_2.png")

    /**
     * Checks only the main file, not the _1/_2 images of a double wallpaper.
     */
    fun isDownloaded(): Boolean = File(getLocalPath()).exists()

    fun isDownloaded(context: Context): Boolean = isDownloaded()

    /** The downloaded file when there is one, else the remote media. */
    fun getMediaLink(): String = if (isDownloaded()) getLocalPath() else primaryUrl ?: ""

    /** The remote media to download. */
    fun getMediaLink(context: Context): String = primaryUrl ?: ""

    fun getMediaLink(quality: DownloadQuality?): String = primaryUrl ?: ""

    /**
     * A live wallpaper never falls back to its primary media, so it gets null when there is no
     * thumbnailUrl.
     */
    fun getThumbnailLink(): String? = thumbnailUrl ?: primaryUrl?.takeUnless { isLive }

    /**
     * Every path getter creates the folder as a side effect, including isDownloaded.
     */
    private fun localFile(name: String): String {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers")
        dir.mkdirs()
        return File(dir, name).path
    }
}
