/*
 * An AdMob MediaView for a native ad's media, held to the haki_ad_native_media id like the other
 * template views, with its styling done by AdPresenter.
 */
package com.android.haki.ads.base

import app.wallpaper.listeners.ImageAdjustListener
import style.Styleable
import presenter.AdPresenter
import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.nativead.MediaView

@Suppress("ConvertSecondaryConstructorToPrimary")
class NativeMedia(context: Context, attrs: AttributeSet): MediaView(context, attrs), Styleable {
    //region--------------------------------------MARK: Setup
    init {
        setTag(TAG)
        if(id != R.id.haki_ad_native_media) throw IllegalArgumentException("NativeMedia must have ID: @id/haki_ad_native_media")
        // ImageAdjustListener is notified each time a child view is added here or removed; setting
        // it replaces any earlier hierarchy listener on this view.
        setOnHierarchyChangeListener(ImageAdjustListener())
    }
    //endregion

    //region--------------------------------------MARK: Main methods
    override fun applyStyle() {
        // Apply style attributes according to native template
        AdPresenter.applyNativeStyle(this)
    }
    //endregion

    //region--------------------------------------MARK: Companion
    companion object {
        const val TAG = "NativeMedia"
    }
    //endregion
}
