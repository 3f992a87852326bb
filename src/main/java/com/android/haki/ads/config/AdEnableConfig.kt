/*
 * Holds on/off switches for each ad format, an optional version and optional nested variant
 * configs, and writes them all to a Parcel. Every flag defaults to true, so a format stays enabled
 * unless it is turned off. Reading back goes through the shared ConfigCreator, which has to
 * consume fields in the same order writeToParcel emits them.
 */
package com.android.haki.ads.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdEnableConfig(
    @SerializedName("version")
    val version: String? = null,
    val BANNER: Boolean = true,
    val NATIVE: Boolean = true,
    val INTERSTITIAL: Boolean = true,
    val BANNER_ADAPTIVE: Boolean = true,
    val BANNER_ADAPTIVE_RECTANGLE: Boolean = true,
    val BANNER_COLLAPSIBLE_TOP: Boolean = true,
    val BANNER_COLLAPSIBLE_BOTTOM: Boolean = true,
    val APP_OPEN: Boolean = true,
    val REWARDED: Boolean = true,
    val variants: List<AdEnableConfig>? = null,
) : Parcelable {
    /**
     * Booleans go out as ints, 1 for true and 0 for false, in declaration order after the nullable
     * version string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeInt(if (BANNER) 1 else 0)
        dest.writeInt(if (NATIVE) 1 else 0)
        dest.writeInt(if (INTERSTITIAL) 1 else 0)
        dest.writeInt(if (BANNER_ADAPTIVE) 1 else 0)
        dest.writeInt(if (BANNER_ADAPTIVE_RECTANGLE) 1 else 0)
        dest.writeInt(if (BANNER_COLLAPSIBLE_TOP) 1 else 0)
        dest.writeInt(if (BANNER_COLLAPSIBLE_BOTTOM) 1 else 0)
        dest.writeInt(if (APP_OPEN) 1 else 0)
        dest.writeInt(if (REWARDED) 1 else 0)

        val array = variants
        // A 0 or 1 marker comes before the list so null and empty stay distinct: null writes just
        // 0, while an empty list writes 1 and then size 0.
        if (array == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(array.size)
            // Each variant writes its own fields and its own variants recursively, so nested
            // levels follow inline.
            for (config in array) config.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        // Shared creator; the number selects the config type it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ConfigCreator(22) as Parcelable.Creator<AdEnableConfig>
    }
}
