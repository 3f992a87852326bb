/*
 * Holds a version string, per-format ad enable flags and optional nested variants. Gson parses it
 * under upper-case keys or their listed lower-case alternates. The Parcel form mirrors it field by
 * field: version, then five flags as ints, then a presence flag, a count and each variant written
 * inline through the same methods, so nesting recurses.
 */
package dev.norletor.haki.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdEnableConfig(
    @SerializedName("version")
    val version: String? = null,
    @SerializedName(value = "BANNER", alternate = ["banner"])
    val banner: Boolean = true,
    @SerializedName(value = "NATIVE", alternate = ["native"])
    val native: Boolean = true,
    @SerializedName(value = "INTERSTITIAL", alternate = ["interstitial"])
    val interstitial: Boolean = true,
    @SerializedName(value = "APP_OPEN", alternate = ["appOpen", "appopen", "app_open"])
    val appOpen: Boolean = true,
    @SerializedName(value = "REWARDED", alternate = ["rewarded"])
    val rewarded: Boolean = true,

    @SerializedName("variants")
    val variants: List<AdEnableConfig>? = null
) : Parcelable {
    /**
     * The reads must keep writeToParcel's exact order, since each read takes the next value; one
     * read out of step shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let {
            // A zero presence flag gives null, which stays distinct from an empty list, written as
            // flag 1 with count 0.
            if (it != 0) {
                val length = parcel.readInt()
                mutableListOf<AdEnableConfig>().apply {
                    repeat(length) {
                        // Variants are written inline, without a class name header
                        add(AdEnableConfig(parcel))
                    }
                }
            } else {
                null
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeInt(if (banner) 1 else 0)
        parcel.writeInt(if (native) 1 else 0)
        parcel.writeInt(if (interstitial) 1 else 0)
        parcel.writeInt(if (appOpen) 1 else 0)
        parcel.writeInt(if (rewarded) 1 else 0)

        variants.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // For example, two variants write 1, then 2, then each variant's own fields in
                // turn, including its own variant list.
                it.forEach { config ->
                    config.writeToParcel(parcel, flags)
                }
            }

        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdEnableConfig> {
        override fun createFromParcel(parcel: Parcel): AdEnableConfig {
            return AdEnableConfig(parcel)
        }

        override fun newArray(size: Int): Array<AdEnableConfig?> {
            return arrayOfNulls(size)
        }
    }
}
