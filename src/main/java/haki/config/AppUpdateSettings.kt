package haki.config

/** The update mode ("emergency", "dialog", ...) that AppUpdateEmergencyObserver follows. */
val HakiConfig.appUpdateMode: String get() = haki_app_update_mode

/** The update type ("none", "real", "flexible", ...); the update worker sets "real". */
val HakiConfig.appUpdateType: String get() = haki_app_update_type
