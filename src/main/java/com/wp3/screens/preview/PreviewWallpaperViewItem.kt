/*
 * A list item that shows one wallpaper's thumbnail with live and premium badges and passes the
 * wallpaper to an ErrorHandler when the row is tapped. The secondary constructor lets callers pass
 * a plain ActionCallback, which it wraps in CorruptionReplacer. Each bind loads the thumbnail
 * through Glide, then sets the click handler and badge visibility.
 */
package com.wp3.screens.preview

import app.wallpaper.preview.CorruptionReplacer
import app.wallpaper.preview.ErrorHandler
import app.wallpaper.preview.WallpaperPreviewBinder
import callbacks.ActionCallback
import viewext.debounceClick
import viewext.setVisible
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ViewItemWallpaperPreviewBinding
import com.wp3.features.wallpaper.Wallpaper

@Keep
data class PreviewWallpaperViewItem(
    val wallpaper: Wallpaper,
    val onClickListener: ErrorHandler
) : ViewItem<ViewItemWallpaperPreviewBinding>() {

    constructor(wallpaper: Wallpaper, onClick: ActionCallback = ActionCallback { }) : this(wallpaper, CorruptionReplacer(onClick))

    override val bindMethod = WallpaperPreviewBinder

    init {
        // The id comes from the wallpaper id, so wallpaper 42 gets "preview_42".
        id("preview_${wallpaper.id}")
    }

    override fun getDefaultLayout(): Int = R.layout.view_item_wallpaper_preview

    override fun ViewItemWallpaperPreviewBinding.bind() {
        // A null thumbnail link loads the loading placeholder drawable instead, with the same
        // cross-fade.
        Glide.with(root.context).load(wallpaper.getThumbnailLink() ?: R.drawable.placeholder_loading_image).transition(DrawableTransitionOptions.withCrossFade()).into(imageViewWallpaper)


        root.debounceClick {
            onClickListener.onErrorInput(wallpaper)
        }


        ivLive.setVisible(wallpaper.isLive)
        ivPremium.setVisible(wallpaper.isLocked)
    }

}
