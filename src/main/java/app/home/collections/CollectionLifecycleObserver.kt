package app.home.collections

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.di2.BrowseViewModel
import com.wp3.screens.home.collections.CollectionWallpaperFragment
import coroutines.CoroutineLauncher

suspend fun collectionLifecycleObserver(fragment: CollectionWallpaperFragment) {
    // Collection runs only while RESUMED. It is cancelled below that state and restarted on each
    // resume, and this call suspends until the fragment is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The cast throws if the shared view model is not a BrowseViewModel.
        CoroutineLauncher.collect(
            (fragment.sharedViewModel.value as BrowseViewModel).selectedCategory,
            CollectionListObserver(fragment)
        )
    }
}
