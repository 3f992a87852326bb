/*
 * Holds the app's persisted settings as properties delegated to preference wrappers. Set-valued
 * and list-valued settings are stored as comma-joined strings in private string preferences.
 * Public accessors convert those strings on every read and write. The alias properties at the end
 * forward to the underlying properties through property references, so both names read and write
 * the same stored value.
 */
package app.core

import app.remoteconfig.BooleanPref
import app.remoteconfig.LongPref
import app.remoteconfig.ObjectPref
import app.remoteconfig.StringPref

import com.wp3.features.remote.HomeSortData

object WallpaperPreferences {
    var pref_shouldShowOnboarding: Long by LongPref("pref_shouldShowOnboarding", 0)
    var pref_shouldShowBanner: Long by LongPref("pref_shouldShowBanner", 0)
    var pref_shouldShowTag: Long by LongPref("pref_shouldShowTag", 0)

    var isRegisterTopic: Boolean by BooleanPref(name = "isRegisterTopic", default = false)


    /**
     * A read splits the stored string on commas into a set, so duplicates collapse and order is
     * not kept; "a,b,a" gives {a, b}. An empty string maps to an empty set, not to a set holding
     * one empty id.
     */
    var favoriteWallpapers: Set<String>
        get() = if (pref_favoriteWallpaper_.isEmpty()) emptySet() else pref_favoriteWallpaper_.split(",")
            .toSet()
        set(value) {
            // Writing an empty set stores the empty string, which the getter maps back to an empty
            // set.
            pref_favoriteWallpaper_ = value.joinToString(",")
        }

    var downloadedWallpapers: Set<String>
        get() = if (pref_downloadedWallpaper_.isEmpty()) emptySet() else pref_downloadedWallpaper_.split(
            ","
        ).toSet()
        set(value) {
            pref_downloadedWallpaper_ = value.joinToString(",")
        }

    var unlockedWallpapers: Set<String>
        get() = if (pref_unlockedWallpaper_.isEmpty()) emptySet() else pref_unlockedWallpaper_.split(",")
            .toSet()
        set(value) {
            pref_unlockedWallpaper_ = value.joinToString(",")
        }

    // Comma-separated wallpaper ids
    private var pref_favoriteWallpaper_: String by
        StringPref(name = "pref_favoriteWallpaper2", default = "")

    private var pref_downloadedWallpaper_: String by
        StringPref(name = "pref_downloadedWallpaper2", default = "")

    private var pref_unlockedWallpaper_: String by
        StringPref(name = "pref_unlockedWallpaper2", default = "")


    //APP PREFERENCES
    var pref_showDiscovery: Boolean by BooleanPref(name = "pref_showDiscovery", default = true)

    var pref_liveWallpaper: String by StringPref(name = "path_video_path", default = "")

    var pref_typeSave: String by StringPref(name = "video_type_save", default = "EXTERNAL")

    var pref_hasSeenOnboarding: Boolean by BooleanPref(
        name = "pref_hasSeenOnboarding", default = false
    )

    var pref_language: String by StringPref(name = "pref_language", default = "en")

    var pref_hasSeenPreview: Boolean by BooleanPref(name = "pref_hasSeenPreview", default = false)

    /**
     * Unlike the set properties, this keeps order and duplicates. Each piece must parse as a Long,
     * so "3,7" gives [3, 7], and a non-numeric piece makes toLong throw.
     */
    var autoChangerWallpaperIdsList: List<Long>
        get() {
            if (pref_autoChangerWallpaperId_.isEmpty()) {
                return emptyList()
            }
            return pref_autoChangerWallpaperId_.split(",").map { it.toLong() }.toList()
        }
        set(value) {
            pref_autoChangerWallpaperId_ = value.joinToString(",")
        }

    private var pref_autoChangerWallpaperId_: String by
        StringPref(name = "pref_autoChangerWallpaperId", default = "")

    var pref_lastTimeAutoChanger: Long by LongPref(name = "pref_lastTimeAutoChanger", default = -1)
    var pref_autoChangerDuration: Long by LongPref(name = "pref_autoChangerDuration", default = 0)

    var pref_applyCount: Long by LongPref(name = "pref_applyCount", default = 0)

    private var _pref_wallpaperTrendingId: String by
        StringPref(name = "pref_wallpaperTrendingId", default = "")

    /**
     * This is read-only and has no setter. Each comma-separated piece is parsed with toInt, and an
     * empty stored string gives an empty list.
     */
    val wallpaperTrendingId: List<Int>
        get() = if (_pref_wallpaperTrendingId.isNotEmpty()) _pref_wallpaperTrendingId.split(",")
            .map { it.toInt() } else emptyList()

    var pref_showLogicRating: Boolean by BooleanPref(
        "pref_showLogicRating",
        false
    )

    var pref_showOnboardingFullAd: Boolean by BooleanPref(
        "pref_showOnboardingFullAd",
        true
    )

    var pref_homeSort: HomeSortData by ObjectPref(
        name = "pref_homeSort", default = HomeSortData()
    )

    // The names the callers use
    var isRegisterTopicPref by ::isRegisterTopic
    /**
     * A property delegated to a property reference holds no storage of its own, so every write
     * goes straight to the target preference.
     */
    var hasSeenOnboardingPref by ::pref_hasSeenOnboarding
    var hasSeenPreviewPref by ::pref_hasSeenPreview
    var showLogicRatingPref by ::pref_showLogicRating
    /**
     * A read-only alias of the same preference that showLogicRatingPref can also write.
     */
    val showLogicRating by ::pref_showLogicRating
    var languagePref by ::pref_language
    var homeSortPref by ::pref_homeSort
    var showDiscoveryPref by ::pref_showDiscovery
    var lastTimeAutoChangerPref by ::pref_lastTimeAutoChanger
    var autoChangerDurationPref by ::pref_autoChangerDuration
    var autoChangerWallpaperIds by ::autoChangerWallpaperIdsList
    var applyCount by ::pref_applyCount
    var favoriteIds by ::favoriteWallpapers

    /**
     * Both functions go through unlockedWallpapers, so they use its comma-joined storage and its
     * set conversion.
     */
    fun unlockedIds() = unlockedWallpapers

    fun setUnlockedIds(ids: Set<String>) {
        unlockedWallpapers = ids
    }
}
