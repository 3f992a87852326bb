/*
 * Builds related-item previews for a search model: other categories or collections from their DAO,
 * each mapped to wallpapers chosen by selectItems, then stored into state.
 */
package app.wallpaper.category

import app.core.selectItems
import com.wp3.features.categories.Category
import com.wp3.features.collections.Collection
import com.wp3.features.wallpaper.SearchType
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDao

internal suspend fun CategoryWallpaperViewModel.loadCollections(
    dao: WallpaperDao,
    model: SearchModel,
) {
    val category = model.category
    if (category != null) {
        // Drops the model's own category by id before selectItems takes 3.
        val others = selectItems(3, categoryDao.getCategory(category).filter { it.id != category.id })
        var map: Map<Category, List<Wallpaper>> = emptyMap()
        for (cat in others) {
            map = map + (cat to selectItems(5, dao.getWallpapers(SearchType.CATEGORY(cat))))
        }
        // state.value must already be a DataState, or this cast throws.
        state.value = DataState.copy(state.value as DataState, null, map, 1)
    }
    // With both set, the collection map written below replaces the category one.
    val collection = model.collection ?: return
    val others = selectItems(3, collectionDao.getCollection(collection).filter { it.id != collection.id })
    var map: Map<Collection, List<Wallpaper>> = emptyMap()
    for (col in others) {
        map = map + (col to selectItems(5, dao.getWallpapers(SearchType.COLLECTION(col))))
    }
    state.value = DataState.copy(state.value as DataState, null, map, 1)
}
