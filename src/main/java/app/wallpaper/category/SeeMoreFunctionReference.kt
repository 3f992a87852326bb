/*
 * Click callback for see-more: a non-null category navigates through CategoryNavigator, and a
 * non-null collection goes as a serializable bundle argument to the fragment's NavHostController;
 * both run when both are given.
 */
package app.wallpaper.category

import android.os.Bundle
import app.helpers.CategoryNavigator
import com.wp3.features.categories.Category
import com.wp3.features.collections.Collection
import com.wp3.screens.wallpaper.CategoryWallpaperFragment
import androidx.navigation.NavHostController

final class SeeMoreFunctionReference(
    private val fragment: CategoryWallpaperFragment,
    private val variant: Int,
) : Function2<Collection?, Category?, Unit> {

    override fun invoke(collection: Collection?, category: Category?) {
        if (category != null) {
            CategoryNavigator.navigateToCategory(fragment.getNavigator(), category)
        }
        if (collection != null) {
            // Without a NavHostController the collection click does nothing.
            val nav = fragment.getNavigator() as NavHostController?
            if (nav != null) {
                val args = Bundle()
                args.putSerializable("collection", collection)
                nav.navigate(2131361974, args, null)
            }
        }
    }
}
