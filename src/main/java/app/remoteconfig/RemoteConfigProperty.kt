/*
 * Backs delegated properties with a lookup chain: a remote string parsed through fromString wins,
 * then a stored preference read through read, then the default. Writes always go to the
 * preferences, so a remote value for the same key keeps hiding a written one. Subclasses supply
 * read, write and fromString for Boolean, Long, String and JSON objects.
 */
package app.remoteconfig

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A preference stored in SharedPreferences "CLEAN_PREFERENCES" under [name]. A value that Remote
 * Config holds for the same key overrides it; without either, [default] is returned.
 */
abstract class RemoteConfigProperty<T>(val name: String, val default: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        RemoteConfigStore.remoteValue(name)?.let { return fromString(it) }
        val prefs = RemoteConfigStore.preferences()
        return if (prefs.contains(name)) read(prefs) else default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply stores the change in memory at once and writes it to disk in the background, so a
        // read right after sees the new value.
        RemoteConfigStore.preferences().edit().also { write(it, value) }.apply()
    }

    protected abstract fun read(prefs: SharedPreferences): T

    protected abstract fun write(editor: SharedPreferences.Editor, value: T)

    /** Reads a Remote Config string as this preference's type. */
    protected abstract fun fromString(value: String): T
}

class BooleanPref(name: String, default: Boolean) : RemoteConfigProperty<Boolean>(name, default) {
    override fun read(prefs: SharedPreferences) = prefs.getBoolean(name, default)
    override fun write(editor: SharedPreferences.Editor, value: Boolean) { editor.putBoolean(name, value) }
    /**
     * String.toBoolean is true only for "true" in any letter case; "yes" or "1" read as false.
     */
    override fun fromString(value: String) = value.toBoolean()
}

class LongPref(name: String, default: Long) : RemoteConfigProperty<Long>(name, default) {
    override fun read(prefs: SharedPreferences) = prefs.getLong(name, default)
    override fun write(editor: SharedPreferences.Editor, value: Long) { editor.putLong(name, value) }
    /**
     * A remote "42" gives 42, while "abc" falls back to the default.
     */
    override fun fromString(value: String) = value.toLongOrNull() ?: default
}

class StringPref(name: String, default: String) : RemoteConfigProperty<String>(name, default) {
    override fun read(prefs: SharedPreferences) = prefs.getString(name, default) ?: default
    override fun write(editor: SharedPreferences.Editor, value: String) { editor.putString(name, value) }
    override fun fromString(value: String) = value
}

/** An object kept as JSON; [parser] turns the stored or remote JSON back into the object. */
class ObjectPref<T>(name: String, default: T) : RemoteConfigProperty<T>(name, default) {
    @Suppress("UNCHECKED_CAST")
    var parser: (String) -> T = { json -> gson.fromJson(json, (default ?: Any())::class.java) as T }

    override fun read(prefs: SharedPreferences) = prefs.getString(name, null)?.let(parser) ?: default
    override fun write(editor: SharedPreferences.Editor, value: T) { editor.putString(name, gson.toJson(value)) }
    override fun fromString(value: String) = parser(value)

    private companion object {
        val gson = Gson()
    }
}
