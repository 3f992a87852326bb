package app.support

/** The device's connection as the ad events report it. */
enum class ConnectionKind { DISCONNECTED, CONNECTED_WIFI, CONNECTED_CELLULAR, CONNECTED }
