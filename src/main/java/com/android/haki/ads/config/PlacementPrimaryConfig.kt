/*
 * Wraps a master enable switch and a list of placements, parceling the flag, the count, then each
 * placement in order.
 */
package com.android.haki.ads.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class PlacementPrimaryConfig(
    var enable: Boolean = false,
    val placements: List<PlacementConfig> = ArrayList()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enable) 1 else 0)
        // The count is written first so a reader knows how many placement records follow; an empty
        // list writes just 0.
        dest.writeInt(placements.size)
        for (ads in placements) {
            ads.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ConfigCreator(24) as Parcelable.Creator<PlacementPrimaryConfig>
    }
}
