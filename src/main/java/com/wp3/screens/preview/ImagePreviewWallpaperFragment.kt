/*
 * Applies a still-image wallpaper from the preview screen and keeps the ImageView that the host
 * sets for the preview.
 */
package com.wp3.screens.preview

import actions.ApplyAction
import android.widget.ImageView
import com.facebook.shimmer.c_2
import com.wp3.features.wallpaper.Wallpaper
import params.PreviewParams
import preview.ImagePreviewHost
import preview.PreviewFragment
import preview.PreviewTracking
import tracking.Analytics

class ImagePreviewWallpaperFragment : PreviewFragment(), ImagePreviewHost {

    private var previewImageView: ImageView? = null

    override fun applyWallpaper(
        progressLayout: c_2?,
        wallpaper: Wallpaper,
        requestReward: Boolean
    ) {

        // The same action object is used on both branches, so the apply step is identical whether
        // or not an event is tracked first.
        val applyAction = ApplyAction(progressLayout, this, wallpaper, 4)

        // When a reward is requested, the action is passed as the trackEvent callback with default
        // preview params instead of being run directly. Otherwise it runs at once and no event is
        // sent.
        if (requestReward) {
            Analytics.trackEvent(
                this,
                "scPreview_Apply_CLICK",
                PreviewParams.DEFAULT,
                PreviewTracking.eventParams(this, wallpaper)
            ) { applyAction.invoke() }
        } else {
            applyAction.invoke()
        }
    }

    override fun setPreviewImageView(imageView: ImageView?) {
        previewImageView = imageView
    }

    override fun getPreviewImageView() = previewImageView
}
