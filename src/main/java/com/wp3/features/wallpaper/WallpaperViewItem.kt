package com.wp3.features.wallpaper

import com.wp3.base.epoxy.PaddingConfiguration

/**
 * Maps each wallpaper to one item, keeping list order; the prefix becomes each item's type and is
 * empty by default.
 */
fun List<Wallpaper>.toViewItem(
    paddingConfiguration: PaddingConfiguration? = null,
    prefix: String = "",
    shouldShowFavorite: Boolean,
    onClick: (Wallpaper) -> Unit,
) = map { wallpaper ->
    WallpaperViewItem(
        wallpaper = wallpaper,
        paddingConfiguration = paddingConfiguration,
        type = prefix,
        shouldShowFavorite = shouldShowFavorite,
        onClick = { onClick(it) },
    )
}
