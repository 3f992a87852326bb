package app.fragment

import com.wp3.features.wallpaper.Wallpaper

/** The call form the auto changer uses for the wallpaper's kind. */
internal fun Wallpaper.isLive(): Boolean = isLive

/**
 * Reads the property directly, in the same call form as isLive above.
 */
internal fun Wallpaper.isDouble(): Boolean = isDouble
