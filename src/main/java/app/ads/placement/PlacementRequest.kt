/*
 * Holds one ad placement's settings as PlacementField values with defaults, treats placements with
 * the same id as equal, and formats them as a multi-line block for logging; the companion reads a
 * PlacementConfig out of an ObjectPref.
 */
package app.ads.placement

import app.analytics.Logger
import app.ads.AppContextHolder
import app.remoteconfig.ObjectPref
import com.android.haki.ads.base.AdType
import com.android.haki.ads.config.PlacementConfig
import timber.log.Timber

class PlacementRequest(val id: String) {
    /**
     * The logger tag carries the id, so a placement with id "home" logs under "Placement-home".
     */
    val log: Timber.Tree by Logger("Placement-$id")
    val enableField = PlacementField(true)
    val typeField = PlacementField<AdType>(AdType.EMPTY)
    val unitIdField = PlacementField("")
    val networkField = PlacementField(AppContextHolder.defaultNetwork())
    val frequencyField = PlacementField(-1L)

    /** The placement id, as the event logs name it. */
    @JvmField
    val name: String = id

    override fun equals(other: Any?): Boolean {
        if (other is PlacementRequest) {
            // Only the id is compared, so requests whose fields differ still count as equal and
            // share a hash code.
            return id == other.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return """

        -- Placement --
        ID         : "$id"
        Enable     : ${enableField}
        Ad Type    : $typeField
        Network    : $networkField
        Unit ID    : $unitIdField
        Frequency    : $frequencyField
        """.trimIndent()
    }

    companion object {
        @JvmStatic
        fun readConfig(pref: ObjectPref<PlacementConfig>): PlacementConfig {
            // Read through the pref's delegate under the property name "secondary".
            val secondary: PlacementConfig by pref
            return secondary
        }
    }
}
