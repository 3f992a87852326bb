package app.ads

import com.google.gson.Gson

/**
 * The Gson the ad layer parses remote config JSON with.
 */
object AdJson {
    /**
     * One instance shared by every ad-layer parse, exposed to Java as a static field.
     */
    @JvmField
    val gson = Gson()
}

/** JSON of this value, or its toString when Gson cannot write it. */
fun Any?.toStringSafe(): String = runCatching { AdJson.gson.toJson(this) }.getOrElse { toString() }
