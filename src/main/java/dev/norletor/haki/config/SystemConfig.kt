/*
 * Holds one layer of ad configuration and writes it into a Placement's config targets, tagging
 * each value with the ConfigSource that matches the layer's SystemType. A layer has an enable
 * flag, a type, a mediation network, optional per-network unit ids and per-placement entries.
 * overrideIfExist guards the write, overrides finds the placement entry by id, and putPair chooses
 * the global and placement sources. The class and its nested unit types are Parcelable and write
 * their fields in a fixed order, which each paired Creator has to read back in that order.
 */
package dev.norletor.haki.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ba.ConfigSource
import ba.ConfigTarget
import ba.SystemType

import ca.Placement

import dev.norletor.haki.ads.base.Network

@Keep
data class SystemConfig(
    var enable: Boolean,
    var type: SystemType,
    val mediation: Network,
    val units: UnitConfig? = null,
    val placements: List<PlacementConfig> = mutableListOf(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemConfig> = SystemConfigCreator()
    }
 
    /**
     * Only SECONDARY layers may omit units; a LOCAL or PRIMARY layer without them throws
     * IllegalArgumentException. Returns this so it can be chained.
     */
    fun assertNonNull(): SystemConfig {
        if (type != SystemType.SECONDARY) requireNotNull(units) { "units config must not be null" }
        return this
    }

    /**
     * Disabled layers and LOCAL layers leave the placement untouched; overrides itself has neither
     * guard.
     */
    fun overrideIfExist(placement: Placement) {
        if (!enable) return
        if (type == SystemType.LOCAL) return
        overrides(placement)
    }

    fun overrides(placement: Placement) {
        // With no entry matching the placement id, config is null and every placement-level value
        // passed below is null.
        val config = placements.firstOrNull { it.id == placement.id }
        placement.enableTarget.putPair(null, config?.enable)

        val adTypeTarget = placement.adTypeTarget
        if (type != SystemType.LOCAL) {
            // Only take the remote ad type when it is of the same kind as the locally configured one
            val current = adTypeTarget.rules.lastOrNull {
                it.first == ConfigSource.LOCAL_PRIMARY_GLOBAL || it.first == ConfigSource.LOCAL_PRIMARY_PLACEMENT
            }?.second ?: adTypeTarget.rules.first().second
            // When isSameType rejects the remote ad type, nothing is put for this layer.
            if (current.isSameType(config?.adType)) {
                adTypeTarget.putPair(null, config?.adType)
            }
        } else {
            adTypeTarget.putPair(null, config?.adType)
        }

        // The layer's mediation goes in the global slot, so it is passed even when the placement
        // entry has no network.
        placement.networkTarget.putPair(mediation, config?.network)
        placement.unitIdTarget.putPair(null, config?.unitId)

        placement.frequencyTarget.putPair(null, config?.config?.frequency)
        placement.reloadTarget.putPair(null, config?.config?.reload)
    }

    /**
     * For a PRIMARY layer, for example, globalConfig is assigned under REMOTE_PRIMARY_GLOBAL and
     * then placementConfig under REMOTE_PRIMARY_PLACEMENT.
     */
    fun <T> ConfigTarget<T>.putPair(globalConfig: T?, placementConfig: T?) {
        val pair = when (type) {
            SystemType.LOCAL -> ConfigSource.LOCAL_PRIMARY_GLOBAL to ConfigSource.LOCAL_PRIMARY_PLACEMENT
            SystemType.PRIMARY -> ConfigSource.REMOTE_PRIMARY_GLOBAL to ConfigSource.REMOTE_PRIMARY_PLACEMENT
            SystemType.SECONDARY -> ConfigSource.REMOTE_SECONDARY_GLOBAL to ConfigSource.REMOTE_SECONDARY_PLACEMENT
        }
        assign(globalConfig, pair.first)
        assign(placementConfig, pair.second)
    }

    /**
     * Throws IllegalArgumentException when units is null.
     */
    fun requireUnitConfig(): UnitConfig = requireNotNull(units) { "Default config must not be null" }


    @Keep
    data class UnitConfig(
        val admob: NetworkUnitConfig,
        val applovin: NetworkUnitConfig
    ) : Parcelable {
        companion object{
            @JvmField
            val CREATOR: Parcelable.Creator<UnitConfig> = UnitConfigCreator()
        }

        override fun describeContents() = 0

        /**
         * Writes admob then applovin with no marker between them, so the reader has to consume
         * them in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            admob.writeToParcel(dest, flags)
            applovin.writeToParcel(dest, flags)
        }

    }

    @Keep
    data class NetworkUnitConfig(
        val interstitial: AdTypeUnitConfig,
        val rewarded: AdTypeUnitConfig,
        val banner: AdTypeUnitConfig,
        val bannerCollapsible: AdTypeUnitConfig,
        val bannerRectangle: AdTypeUnitConfig,
        val native: AdTypeUnitConfig,
        val appOpen: AdTypeUnitConfig,
        val rewardedInterstitial: AdTypeUnitConfig,
    ) : Parcelable {
        companion object{
            @JvmField
            val CREATOR: Parcelable.Creator<NetworkUnitConfig>  = NetworkUnitConfigCreator()
        }

        override fun describeContents(): Int = 0

        /**
         * The eight entries follow declaration order, and the reader depends on that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            interstitial.writeToParcel(dest, flags)
            rewarded.writeToParcel(dest, flags)
            banner.writeToParcel(dest, flags)
            bannerCollapsible.writeToParcel(dest, flags)
            bannerRectangle.writeToParcel(dest, flags)
            native.writeToParcel(dest, flags)
            appOpen.writeToParcel(dest, flags)
            rewardedInterstitial.writeToParcel(dest, flags)
        }
    }

    @Keep
    data class AdTypeUnitConfig(
        val unitId: String,
        val network: Network,
        val fallback: AdTypeUnitConfig? = null,
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdTypeUnitConfig> = AdTypeUnitConfigCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(unitId)
            dest.writeString(network.name)
            // The 0/1 marker ends the fallback chain; each present fallback recurses and writes
            // its own marker.
            if (fallback == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                fallback.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Layout is enable as an int, type name, mediation name, a units presence marker with the
     * units, the placement count, then each placement.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enable) 1 else 0)
        dest.writeString(type.name)
        dest.writeString(mediation.name)
        if (units == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            units.writeToParcel(dest, flags)
        }
        dest.writeInt(placements.size)
        placements.forEach { it.writeToParcel(dest, flags) }
    }
}
