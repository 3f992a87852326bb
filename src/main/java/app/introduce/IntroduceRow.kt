/*
 * Binds one discover-screen row: the category title, four image slots filled from the wallpaper
 * list, and click listeners that pass the chosen wallpaper or category back to the caller.
 */
package app.introduce

import android.view.View
import androidx.core.view.isVisible
import app.binding.CardWallpaperGroupBinder
import com.bumptech.glide.Glide
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ItemCardWallpaperGroupBinding
import com.wp3.features.categories.Category
import com.wp3.features.wallpaper.Wallpaper

/**
 * The discover screen's row of one category: its name and up to four of its wallpapers. A
 * wallpaper opens through [onWallpaperClick], the name and the more button through [onCategoryClick].
 */
data class IntroduceRow(
    val category: Category,
    val wallpapers: List<Wallpaper>,
    val index: Int,
    val onWallpaperClick: (Wallpaper) -> Unit,
    val onCategoryClick: (Category) -> Unit,
) : ViewItem<ItemCardWallpaperGroupBinding>() {
    init {
        // The id joins the category id and the row index, so the same category at two indexes
        // gives two distinct rows.
        id("introduce_${category.id}_$index")
    }

    override val bindMethod: (View) -> ItemCardWallpaperGroupBinding = CardWallpaperGroupBinder

    override fun getDefaultLayout(): Int = R.layout.item_card_wallpaper_group

    override fun ItemCardWallpaperGroupBinding.bind() {
        tvTitle.text = category.name
        // Slot i shows wallpaper i if there is one; with two wallpapers img1 and img2 load
        // thumbnails while img3 and img4 are hidden, and wallpapers past the fourth are never
        // shown.
        listOf(img1, img2, img3, img4).forEachIndexed { i, image ->
            val wallpaper = wallpapers.getOrNull(i)
            image.isVisible = wallpaper != null
            if (wallpaper != null) {
                Glide.with(root.context).load(wallpaper.getThumbnailLink()).into(image)
                image.setOnClickListener { onWallpaperClick(wallpaper) }
            }
        }
        tvTitle.setOnClickListener { onCategoryClick(category) }
        ivMore.setOnClickListener { onCategoryClick(category) }
    }
}
