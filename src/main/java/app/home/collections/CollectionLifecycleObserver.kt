/*
 * Each time the fragment reaches resumed, collects the shared view model's selected category and
 * passes every value to a collection list observer, stopping when paused.
 */
package app.home.collections

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.screens.home.collections.CollectionWallpaperFragment

suspend fun collectionLifecycleObserver(fragment: CollectionWallpaperFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val observer = CollectionListObserver(fragment, null) as suspend (Any?) -> Unit
        fragment.sharedViewModel.selectedCategory.collect { observer(it) }
    }
}
