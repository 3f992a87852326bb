/*
 * Holds an ad's reload flag and frequency and passes them through a Parcel, writing reload as an
 * int, 1 or 0, then frequency as a long.
 */
package dev.norletor.haki.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AdConfig(
    val reload: Boolean = true,
    val frequency: Long = 0L
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; any nonzero int counts as reload true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (reload) 1 else 0)
        parcel.writeLong(frequency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdConfig> {
        override fun createFromParcel(parcel: Parcel): AdConfig {
            return AdConfig(parcel)
        }

        override fun newArray(size: Int): Array<AdConfig?> {
            return arrayOfNulls(size)
        }
    }
}
