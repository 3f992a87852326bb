/*
 * Turns wallpapers into grid tiles and binds each tile's view. The list extension maps every
 * Wallpaper to a WallpaperViewItem that shares one padding setup, one id prefix and one
 * favorite-visibility flag. Each item's id joins that prefix with the wallpaper id. bind loads the
 * thumbnail with Glide, applies the optional card styling, and sets badge, selection and heart
 * visibility. A tap on the tile passes the wallpaper to onClick, and a tap on the heart passes a
 * copy with its favorite flag flipped.
 */
package com.wp3.features.wallpaper

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.wp3.R
import com.wp3.base.epoxy.PaddingConfiguration
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ViewItemWallpaperBinding

/**
 * Every item from one call gets the same prefix, so the same wallpaper shown in two lists with
 * different prefixes still gets two distinct ids. source and onFavorite keep their defaults here,
 * so heart taps do nothing unless the item is copied with a handler.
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

/**
 * One wallpaper tile of a grid. [isFavorite] drives the heart shown when [shouldShowFavorite];
 * [hide] turns the tile into a selectable one (badges hidden, selection overlay shown, ticked
 * when [selected]).
 */
data class WallpaperViewItem(
    val wallpaper: Wallpaper,
    val paddingConfiguration: PaddingConfiguration? = null,
    val type: String = "",
    val source: String? = null,
    val isFavorite: Boolean = wallpaper.isFavorite,
    val shouldShowFavorite: Boolean = false,
    val onFavorite: (Wallpaper) -> Unit = {},
    val hide: Boolean = false,
    val selected: Boolean = false,
    val onClick: (Wallpaper) -> Unit = {},
) : ViewItem<ViewItemWallpaperBinding>() {

    init {
        // The id is the type followed by the wallpaper id: type "fav" and id 42 give "fav42", and
        // an empty type gives just "42".
        id("$type${wallpaper.id}")
    }

    override val bindMethod: (View) -> ViewItemWallpaperBinding = WallpaperViewItemBinder

    override fun getDefaultLayout(): Int = R.layout.view_item_wallpaper

    override fun ViewItemWallpaperBinding.bind() {
        Glide.with(root.context).load(wallpaper.getThumbnailLink()).into(imageViewWallpaper)
        // With no configuration, the card's stroke and radius are left as they already are on the
        // view.
        paddingConfiguration?.let {
            cardView.strokeWidth = it.strokeWidth
            cardView.strokeColor = it.strokeColor
            cardView.radius = it.cornerRadius.toFloat()
        }
        // Badges appear only outside selectable mode, so a live wallpaper shown with hide = true
        // has no live badge.
        ivLive.isVisible = !hide && wallpaper.isLive
        ivPremium.isVisible = !hide && wallpaper.isPremium
        clSelectable.isVisible = hide
        // The tick does not depend on hide, so selected = true shows it even when the overlay is
        // hidden.
        ivSelected.isVisible = selected
        cvFavorite.isVisible = shouldShowFavorite
        ivFavorite.isSelected = isFavorite
        // The callback gets a copy with the flag inverted, while this item's isFavorite stays as
        // bound until a new item replaces it.
        cvFavorite.setOnClickListener { onFavorite(wallpaper.copy(isFavorite = !isFavorite)) }
        root.setOnClickListener { onClick(wallpaper) }
    }
}

/** The click action of one wallpaper's tile: hands [wallpaper] to [onClick]. */
fun createClickAction(wallpaper: Wallpaper, onClick: (Wallpaper) -> Unit): () -> Unit = { onClick(wallpaper) }
