package com.wp3.features.wallpaper

/**
 * Enum para definir el tipo de wallpaper.
 */
enum class WallpaperType {
    /**
     * These values are declared in a fixed order.
     */
    HOME,  // Para la pantalla de inicio.
    LOCK,  // Para la pantalla de bloqueo.
    BOTH   // Para ambas pantallas.
}
