/*
 * Describes one ad placement: its id, ad type, enabled flag, optional network and unit id, and its
 * AdConfig, and passes it through a Parcel. Enums go in by name and come back through valueOf, the
 * network sits behind a presence flag, and the AdConfig is written last, inline.
 */
package dev.norletor.haki.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

@Keep
data class PlacementConfig(
    val id: String,
    val adType: AdType,
    var enable: Boolean,
    var network: Network? = null,
    val unitId: String? = null,
    val config: AdConfig = AdConfig()
) : Parcelable {

    /**
     * A null id or ad type string fails the non-null assertion, and a name missing from AdType
     * makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AdType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt().let {
            if (it != 0) {
                Network.valueOf(parcel.readString()!!)
            } else {
                null
            }
        },
        parcel.readString(),
        // The config is written inline, without a class name header
        AdConfig(parcel),
    )

    fun adType(): AdType {
        return adType
    }

    // Falls back to the app-wide default network when none is set
    fun network(): Network {
        return network ?: Haki.defaultNetwork
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adType.name)
        parcel.writeInt(if (enable) 1 else 0)
        // A null network writes only 0, so the reader skips the name; a set network writes 1, then
        // its name.
        network.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        parcel.writeString(unitId)
        // Written last, so the constructor reads it after unitId.
        config.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlacementConfig> {
        override fun createFromParcel(parcel: Parcel): PlacementConfig {
            return PlacementConfig(parcel)
        }

        override fun newArray(size: Int): Array<PlacementConfig?> {
            return arrayOfNulls(size)
        }
    }
}
