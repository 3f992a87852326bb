/*
 * Gathers unrelated helpers in one class whose type field decides how test and toString behave.
 * Static helpers turn message specs into text and button models, throwing IllegalArgumentException
 * when a required colour or text is missing, and build navigation items, bundles and a compact
 * field list. Instance methods parse settings JSON with defaults, rewrap each named registered
 * component's factory, read one unsigned byte and fetch the installation id and token. The methods
 * are independent and need no call order; only test and toString read type.
 */
package app.helpers

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.navigation.NavController
import app.ads2.CallbackAdapter
import app.cache.CacheBehavior
import app.components.RegisteredComponent
import app.components.RegistrarProcessor
import app.core.AppRegistry
import app.display.ComponentBuilder
import app.display.DisplayCallbacks
import app.display.ResultFilter
import app.features.FeatureFlags
import app.installations.FirebaseInstallationsClient
import app.installations.InstallationSource
import app.keys.CacheKeys
import app.messages.ButtonSpec
import app.messages.ComponentSource
import app.messages.TextSpec
import app.model.ButtonComponent
import app.model.ButtonModel
import app.model.TextModel
import app.sessiondata.SessionSettingsData
import app.sessions.InstallationIdResult
import app.sessions.SessionsComponent
import app.sessions.SessionsComponentImpl
import app.sessions.SessionsConfig
import app.settings.Settings
import app.settings.SettingsJsonParser
import app.timing.CurrentTimeProvider
import ui.binding.CategoryItemModel
import ui.binding.HomeItemEvent
import app.wrappers.ComponentFactoryWrapper
import com.google.firebase.components.ComponentRegistrar
import com.wp3.R
import com.wp3.features.categories.Category
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.tasks.await
import net.renvanix.FieldDecoder
import net.renvanix.PacketReader
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Performs navigation to category wallpaper grid.
 */
class CategoryNavigator(@JvmField var type: Int) : Clock, SettingsJsonParser, ResultFilter,
    DisplayCallbacks, RegistrarProcessor, FieldDecoder<Void?> {

    /**
     * type 0 takes the map branch of test.
     */
    constructor() : this(0)

    /**
     * Keeps type only when it is in the listed set and maps every other value to 13, e.g. 20 stays
     * 20 while 2 or 27 becomes 13.
     */
    constructor(type: Int, flags: Int) : this(
        if (type in setOf(14, 15, 16, 18, 19, 20, 21, 22, 23, 24, 25, 26)) {
            type
        } else {
            13
        }
    )

    override fun toString(): String {
        // Only type 27 gets the fixed text, which the two-argument constructor can never produce.
        return if (type == 27) "service config is unused" else super.toString()
    }

    companion object {
        /**
         * The background always comes from createColorBuilder, and a default buttonSpec adds no
         * button. Otherwise empty strings become null and the checks run in this order: text
         * colour when text is present, then button colour, then text presence. So a spec with
         * colourless text fails on the text check even if the button colour is also empty.
         */
        @JvmStatic
        fun buildButtonComponent(
            componentSource: ComponentSource,
            buttonSpec: ButtonSpec
        ): ButtonComponent {
            val colorBuilder: ComponentBuilder = createColorBuilder(componentSource)
            if (buttonSpec != ButtonSpec.getDefaultInstance()) {
                val buttonTextColor: String? =
                    if (!TextUtils.isEmpty(buttonSpec.getButtonColor())) buttonSpec.getButtonColor() else null
                var buttonTextModel: TextModel? = null
                if (buttonSpec.hasText()) {
                    val buttonTextModelSpec: TextSpec = buttonSpec.getText()
                    val text: String? =
                        if (!TextUtils.isEmpty(buttonTextModelSpec.getText())) buttonTextModelSpec.getText() else null
                    val color: String? =
                        if (!TextUtils.isEmpty(buttonTextModelSpec.getHexColor())) buttonTextModelSpec.getHexColor() else null
                    if (TextUtils.isEmpty(color)) {
                        throw IllegalArgumentException("Text model must have a color")
                    }
                    buttonTextModel = TextModel(text, color)
                }
                if (TextUtils.isEmpty(buttonTextColor)) {
                    throw IllegalArgumentException("Button model must have a color")
                }
                if (buttonTextModel == null) {
                    throw IllegalArgumentException("Button model must have text")
                }
                colorBuilder.button = ButtonModel(buttonTextModel, buttonTextColor)
            }
            return ButtonComponent(
                colorBuilder.backgroundColor as String?,
                colorBuilder.button as ButtonModel?
            )
        }

        /**
         * Empty text becomes null and is allowed, while an empty colour throws, matching the
         * nested check in buildButtonComponent.
         */
        @JvmStatic
        fun buildTextModel(spec: TextSpec): TextModel {
            val textColor: String? = if (!TextUtils.isEmpty(spec.getHexColor())) spec.getHexColor() else null
            val text: String? = if (!TextUtils.isEmpty(spec.getText())) spec.getText() else null
            if (TextUtils.isEmpty(textColor)) {
                throw IllegalArgumentException("Text model must have a color")
            }
            return TextModel(text, textColor)
        }

        /**
         * backgroundColor is set only for a non-empty value, so empty strings never reach the
         * builder.
         */
        @JvmStatic
        fun createColorBuilder(componentSource: ComponentSource): ComponentBuilder {
            val builder: ComponentBuilder = ComponentBuilder()
            if (!TextUtils.isEmpty(componentSource.getBackgroundColor())) {
                val backgroundColor: String = componentSource.getBackgroundColor()
                if (!TextUtils.isEmpty(backgroundColor)) {
                    builder.backgroundColor = backgroundColor
                }
            }
            return builder
        }

        /**
         * Assumes the registry holds a SessionsComponentImpl whose provider yields a
         * SessionsConfig; any other type makes a cast throw.
         */
        @JvmStatic
        fun getCurrentConfig(): SessionsConfig {
            return (AppRegistry.getInstance()
                .get(SessionsComponent::class.java) as SessionsComponentImpl).configProvider.get() as SessionsConfig
        }

        /**
         * Builds the list of [CategoryItemModel]s for the special wallpaper types.
         */
        @JvmStatic
        fun buildNavigationItems(
            accentColor: Int,
            categoryCallback: (Any?) -> Any?
        ): List<CategoryItemModel> {
            // The three items come in fixed order and share the accent colour and callback; each
            // wraps the callback with a different code: 3, 4 and 5.
            return listOf(
                CategoryItemModel(
                    HomeItemEvent.DOUBLE_WALLPAPER,
                    2131230922,
                    accentColor,
                    CallbackAdapter(3, categoryCallback)
                ),
                CategoryItemModel(
                    HomeItemEvent.AUTOCHANGER_WALLPAPER,
                    2131230914,
                    accentColor,
                    CallbackAdapter(4, categoryCallback)
                ),
                CategoryItemModel(
                    HomeItemEvent.CLOCK_WALLPAPER,
                    2131230917,
                    accentColor,
                    CallbackAdapter(5, categoryCallback)
                )
            )
        }

        @JvmStatic
        fun navigateToCategory(navController: NavController?, category: Category) {
            // A null controller makes this a no-op; the destination must read the argument under
            // the key "category".
            if (navController != null) {
                val bundle: Bundle = Bundle()
                bundle.putSerializable("category", category)
                navController.navigate(R.id.which_carousel, bundle, null)
            }
        }

        /**
         * Returns the wallpaper field list with all whitespace outside of quotes removed.
         */
        @JvmStatic
        fun buildFieldSelector(): String {
            val pattern: Pattern = Pattern.compile("\\s")
            val items: MutableList<Any> = ArrayList(148)
            val length: Int = 148
            val fields: String = "id,createdAt,tags,primaryUrl,secondaryUrl,thumbnailUrl,downloads,views,isLive,isDouble,categories(id,name,seeMoreMustHave,seeMorePriority),isPremium"
            var inQuotes: Boolean = false
            var index: Int = 0
            // Toggles inQuotes at each double quote and drops whitespace only outside quotes,
            // keeping the quotes themselves, e.g. a "b c" d becomes a"b c"d.
            while (index < fields.length) {
                val charAt: Char = fields[index]
                if (charAt == '"') {
                    inQuotes = !inQuotes
                }
                val str: String = charAt.toString()
                items.add(if (pattern.matcher(str).matches() && !inQuotes) "" else charAt)
                index++
            }
            return items.joinToString("")
        }
    }

    override fun onStart() {}

    override fun getName(): String? {
        return null
    }

    /**
     * Keeps order and size: a nameless component passes through as is. A named one is rebuilt with
     * the same fields, but its factory is a ComponentFactoryWrapper holding its name and the
     * original component.
     */
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Any> {
        val arrayList: ArrayList<Any> = ArrayList()
        val components: List<RegisteredComponent> =
            componentRegistrar.getComponents() as List<RegisteredComponent>
        for (registered in components) {
            var component: RegisteredComponent = registered
            val name: String? = component.name
            if (name != null) {
                val factory = ComponentFactoryWrapper(name, component, 1)
                val kind: Int = component.kind
                val events = component.events
                val providedTypes = component.providedTypes
                val dependencies = component.dependencies
                val mode: Int = component.mode
                // mode and kind are both Int, so swapping them in this argument order still
                // compiles but mixes them up.
                component = RegisteredComponent(
                    name,
                    providedTypes,
                    dependencies,
                    mode,
                    kind,
                    factory,
                    events
                )
            }
            arrayList.add(component)
        }
        return arrayList
    }

    /**
     * Wall-clock time, so it moves if the device clock is changed.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Only reader is used; the result is the next byte, 0 to 255.
     */
    override fun readValue(reader: PacketReader, i: Int, packet: Void?, i2: Int): Int {
        return reader.readUnsignedByte()
    }

    /**
     * Parses the given json into [Settings], falling back to default values
     * for fields that are missing.
     *
     * @throws JSONException If the json has no "features" object.
     */
    @Throws(JSONException::class)
    override fun parseSettingsJson(
        timeProvider: CurrentTimeProvider,
        json: JSONObject
    ): Settings {
        json.optInt("settings_version", 0)
        // Absent keys default to a 3600 s cache, 10.0 uploads per minute, a backoff base of 1.2
        // and a 60 s step.
        val cacheDurationSeconds: Int = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute: Double =
            json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase: Double =
            json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds: Int =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // A missing session object becomes an empty one so optInt yields 8; a session value that
        // is not an object makes getJSONObject throw JSONException.
        val sessionObject: JSONObject =
            if (json.has("session")) json.getJSONObject("session") else JSONObject()
        val maxCustomExceptionEvents: Int =
            sessionObject.optInt("max_custom_exception_events", 8)
        val sessionSettingsData: SessionSettingsData =
            SessionSettingsData(
                maxCustomExceptionEvents,
                4
            )
        // Unlike the other keys, features is required and its absence throws JSONException;
        // reports default on, while ANRs and build ids default off.
        val featureFlagData: JSONObject = json.getJSONObject("features")
        val collectReportsEnabled: Boolean = featureFlagData.optBoolean("collect_reports", true)
        val collectAnrsEnabled: Boolean = featureFlagData.optBoolean("collect_anrs", false)
        val collectBuildIdEnabled: Boolean = featureFlagData.optBoolean("collect_build_ids", false)
        val featureFlagData2: FeatureFlags =
            FeatureFlags(
                collectReportsEnabled,
                collectAnrsEnabled,
                collectBuildIdEnabled
            )
        val expiresAtMillis: Long
        // A given expires_at is used as is; otherwise it is now plus the cache duration, e.g. the
        // default 3600 s gives 3,600,000 ms from now. Widening to Long first keeps a value such as
        // 3,000,000 s from overflowing Int, since 3e9 exceeds 2,147,483,647.
        expiresAtMillis =
            if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else {
                cacheDurationSeconds.toLong() * 1000L + System.currentTimeMillis()
            }
        return Settings(
            expiresAtMillis,
            sessionSettingsData,
            featureFlagData2,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun onMessage(i: Long, str: String) {}

    /**
     * type 2 expects a Boolean and returns its negation. Other types expect a map and return true
     * only when the default-key entry exists and is enabled. A null or wrongly typed result
     * throws.
     */
    override fun test(result: Any?): Boolean {
        if (type == 2) {
            return !(result as Boolean)
        }
        val cacheBehavior: CacheBehavior? =
            (result as Map<*, *>).get(CacheKeys.DEFAULT_KEY) as CacheBehavior?
        return cacheBehavior != null && cacheBehavior.enabled
    }

    /**
     * Awaits the token, then the id. An Exception from either is logged and leaves that field
     * empty without stopping the other, so those failures never escape. The result holds the id
     * first, then the token.
     */
    suspend fun fetchInstallationId(firebaseInstallations: InstallationSource): InstallationIdResult {
        var token: String = ""
        try {
            token =
                (firebaseInstallations as FirebaseInstallationsClient).getToken().await().token
        } catch (exception: java.lang.Exception) {
            Log.w("InstallationId", "Error getting authentication token.", exception)
        }
        var installationId: String = ""
        try {
            val id: String = (firebaseInstallations as FirebaseInstallationsClient).getId().await()
            installationId = id
        } catch (exception2: java.lang.Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", exception2)
        }
        return InstallationIdResult(installationId, token)
    }

    /**
     * Readers of this bundle must use the key "wallpaper".
     */
    fun toBundle(wallpaper: Wallpaper): Bundle {
        val bundle: Bundle = Bundle()
        bundle.putSerializable("wallpaper", wallpaper)
        return bundle
    }
}
