/*
 * List placeholder item that shows the fake wallpaper layout, binds no data and gets a random id
 * for each instance.
 */
package com.wp3.features.wallpaper

import android.view.View
import com.wp3.R
import com.wp3.base.epoxy.PaddingConfiguration
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ViewItemFakeWallpaperBinding
import kotlin.random.Random
import kotlin.random.nextUInt

data class FakeWallpaperViewItem(
    val paddingConfiguration: PaddingConfiguration? = null
) : ViewItem<ViewItemFakeWallpaperBinding>() {

    override val bindMethod: (View) -> ViewItemFakeWallpaperBinding = ViewItemFakeWallpaperBinding::bind

    init {
        // The random suffix lets several placeholders share one list with distinct ids, though two
        // could still match by chance.
        id("fake_" + Random.nextUInt())
    }

    /**
     * Left empty because the layout shows no data.
     */
    override fun ViewItemFakeWallpaperBinding.bind() {

    }

    override fun getDefaultLayout(): Int =
        R.layout.view_item_fake_wallpaper
}
