/*
 * Rebuilds three config types from a Parcel, one creator per kind. A nullable value arrives as an
 * int flag, where zero means null, and the value follows only when the flag is set. A list arrives
 * as a size followed by that many entries. This lets AdEnableConfig nest itself and lets
 * PlacementPrimaryConfig carry placements.
 */
package com.android.haki.ads.config

import android.os.Parcel
import android.os.Parcelable
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementConfig
import com.android.haki.ads.config.PlacementPrimaryConfig

/**
 * The Parcelable creators of the ad config models, in one class:
 * kind 22 reads an AdEnableConfig, 23 a PlacementConfig, 24 a PlacementPrimaryConfig, in the
 * order their writeToParcel writes.
 */
class ConfigCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        22 -> readEnable(source)
        23 -> readPlacement(source)
        else -> PlacementPrimaryConfig(
            source.readInt() != 0,
            List(source.readInt()) { readPlacement(source) },
        )
    }

    /**
     * The cast lets one creator return arrays typed for its own kind.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        22 -> arrayOfNulls<AdEnableConfig>(size)
        23 -> arrayOfNulls<PlacementConfig>(size)
        else -> arrayOfNulls<PlacementPrimaryConfig>(size)
    } as Array<Any?>

    private fun readEnable(source: Parcel): AdEnableConfig = AdEnableConfig(
        source.readString(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        if (source.readInt() == 0) null else List(source.readInt()) { readEnable(source) },
    )

    /**
     * The !! and valueOf calls throw if the parcel holds null, or a name that is not an enum
     * constant.
     */
    private fun readPlacement(source: Parcel): PlacementConfig = PlacementConfig(
        source.readString()!!,
        AdType.valueOf(source.readString()!!),
        source.readInt() != 0,
        if (source.readInt() == 0) null else Network.valueOf(source.readString()!!),
        source.readString(),
        source.readInt() != 0,
        if (source.readInt() == 0) null else source.readLong(),
    )
}
