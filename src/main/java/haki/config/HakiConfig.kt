/*
 * Central ad and update settings. It loads the bundled placement config from a raw resource, then
 * declares remote-config preferences for enable flags, placements, timeouts, frequencies, pool
 * sizes and the update dialog. All of these are created when the object is first touched, which
 * includes calling initialize(). Because the placement load calls getInitializedContext(),
 * AppStatics.context must already hold an AdsApplication at that point.
 */
package haki.config

import app.ads.AdsApplication
import app.ads.AdJson as JsonMapper
import app.analytics.Logger
import app.remoteconfig.BooleanPref
import app.remoteconfig.LongPref
import app.remoteconfig.ObjectPref
import app.remoteconfig.StringPref
import com.wp3.R
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import app.ads.AppStatics
import java.io.BufferedReader
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object HakiConfig {
    private val log by Logger("HakiConfig")

    val primaryPlacements: PlacementPrimaryConfig = run {
        val context = getInitializedContext()
        val resId = context.resources.getIdentifier(
            "placements", "raw", context.packageName
        )
        // getIdentifier returns 0 when no raw resource named placements exists. That leaves
        // configJson null, and checkNotNull below then throws IllegalStateException, so a missing
        // file makes object initialization fail.
        val configJson = if (resId != 0) {
            val stream = context.resources.openRawResource(resId)
            val text = stream.bufferedReader().use(BufferedReader::readText)
            stream.close()
            text
        } else {
            null
        }

        checkNotNull(configJson) {
            "Khong tim thay R.raw.placements.json"
        }.also {
            log.i("haki.json: $configJson")
        }.let {
            JsonMapper.gson.fromJson(it, PlacementPrimaryConfig::class.java)
        }.apply {
            enable = true
        }
    }

    // Config
    var haki_enable by ObjectPref("haki_enable", AdEnableConfig()).apply {
        parser = { JsonMapper.gson.fromJson(it, AdEnableConfig::class.java) }
    }
    /**
     * The bundled placements are this preference's default, so primaryPlacements must be
     * initialized first, and declaration order ensures that.
     */
    val haki_primary_placements by ObjectPref("haki_primary_placements", primaryPlacements).apply {
        parser = { JsonMapper.gson.fromJson(it, PlacementPrimaryConfig::class.java) }
    }
    var haki_fallback_enabled by BooleanPref("haki_fallback_enabled", true)
    var haki_ad_guard_enabled by BooleanPref("haki_ad_guard_enabled", true)
    var haki_jetpack_compose_enabled by BooleanPref("haki_jetpack_compose_enabled", false)
    /**
     * Durations are stored as milliseconds: 30 s gives 30000, 20 s gives 20000, and 0 s gives 0.
     */
    var haki_timeout by LongPref("haki_timeout", 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
    var haki_fullscreen_frequency by LongPref(
        "haki_fullscreen_frequency",
        20.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    )
    var haki_inline_frequency by LongPref(
        "haki_inline_frequency",
        0.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    )
    var haki_pool_size_fullscreen by LongPref("haki_pool_size_fullscreen", 1)
    var haki_pool_size_native by LongPref("haki_pool_size_native", 2)

    // Update
    val updateLayoutId: Int = R.layout.dialog_update
    internal var haki_app_update_type by StringPref("haki_app_update_type", "none")
    internal val haki_app_update_mode by StringPref("haki_app_update_mode", "default")
    internal val haki_app_update_content by StringPref(
        "haki_app_update_content", """
        - 🛠 Fix crash issues
        - 🚀 Improve performance
        - 🔒 Security enhancements
        - 🎉 More exciting features
    """.trimIndent()
    )

    // Haki config
    /** Points the remote-config store at the app; the ad config loads on first use. */
    fun initialize(context: android.content.Context) {
        app.remoteconfig.RemoteConfigStore.init(context)
    }

    /**
     * The safe cast makes an unset context and a context of another type end in the same
     * IllegalStateException.
     */
    fun getInitializedContext(): AdsApplication {
        return AppStatics.context as? AdsApplication
            ?: throw IllegalStateException("Haki has not been initialized.")
    }
}
