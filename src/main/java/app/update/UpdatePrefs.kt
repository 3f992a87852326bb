package app.update

import kotlin.properties.Delegates

/** Time the user was last notified about an update. */
internal var LAST_NOTIFIED_TIME: Long by Delegates.observable(0L) { _, _, _ -> }
