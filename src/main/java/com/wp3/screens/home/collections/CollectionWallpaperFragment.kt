/*
 * Shows the collections tab. It inflates the home categories binding and, once the view is ready,
 * runs collectionLifecycleObserver for this fragment in the view lifecycle scope. Back press runs
 * CollectionBackCallback through the ad click handler. A thumbnail cache is emptied each time the
 * view is torn down.
 */
package com.wp3.screens.home.collections

import app.ads.AppContextHolder as AdActions
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.base.BackPressHandler as TrackedScreen
import app.home.collections.HiltFragmentBase as BaseCollectionFragment
import app.home.collections.CollectionFragmentAction as CollectionBackCallback
import app.home.collections.collectionLifecycleObserver
import com.wp3.databinding.FragmentHomeCategoriesBinding
import java.util.HashMap
import kotlinx.coroutines.launch
import app.di2.BrowseViewModel as SharedViewModel

class CollectionWallpaperFragment :
    BaseCollectionFragment<FragmentHomeCategoriesBinding>(),
    TrackedScreen {

    /**
     * Activity-scoped, so within one activity it is the same BrowseViewModel instance the home
     * fragment reads.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Holds entries only for the current view's lifetime; keys and values are untyped.
     */
    private val thumbnailCache = HashMap<Any, Any>()

    companion object {
        // Public, unlike the other tabs' page constants; getPageId returns it.
        const val defaultType = 0
    }

    override fun onBackPressed() {
        // The callback built from this fragment and 0 runs only through the "scMain_BACK" click
        // handler.
        AdActions.handleClick("scMain_BACK", null) { CollectionBackCallback(this, 0)(it) }
    }

    override fun onDestroyView() {
        // Emptied before the base class tears the view down, so a rebuilt view starts with an
        // empty cache.
        thumbnailCache.clear()
        super.onDestroyView()
    }

    override fun getScreenView(): String {
        return "sctabCollections"
    }

    override fun getPageId(): Int {
        return defaultType
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeCategoriesBinding {
        return FragmentHomeCategoriesBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {

        binding?.run {
            // Launched in the view lifecycle scope so the observer is cancelled with the view; it
            // is not started when binding is null.
            viewLifecycleOwner.lifecycleScope.launch {
                collectionLifecycleObserver(this@CollectionWallpaperFragment)
            }
        }
    }
}
