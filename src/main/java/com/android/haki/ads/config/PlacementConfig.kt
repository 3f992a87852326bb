/*
 * Describes one ad placement (id, ad type, on/off, optional network and unit id, reload flag,
 * optional frequency) and writes these to a Parcel in a fixed order. When no network is set,
 * network() falls back to AppContextHolder.defaultNetwork().
 */
package com.android.haki.ads.config

import app.ads.AppContextHolder
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network

@Keep
data class PlacementConfig(
    val id: String,
    val adType: AdType,
    var enable: Boolean,
    var network: Network? = null,
    val unitId: String? = null,
    val reload: Boolean = true,
    val frequency: Long? = null,
) : Parcelable {
    fun adType() = adType
    fun network() = network ?: AppContextHolder.defaultNetwork()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(adType().name)
        dest.writeInt(if (enable) 1 else 0)
        // Network and frequency each get a 1/0 presence marker first; a null network writes 0
        // rather than the default network.
        network?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(unitId)
        dest.writeInt(if (reload) 1 else 0)
        frequency?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ConfigCreator(23) as Parcelable.Creator<PlacementConfig>
    }
}
