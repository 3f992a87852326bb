/*
 * On every scroll-state change, it reads the first visible position from the list's
 * LinearLayoutManager, logs it, and stores it in selectedPosition. That field lives in the view
 * model of the HomeWallpaperFragment reached through the featured item view's listener.
 */
package app.home.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wp3.design.FeaturedItemView
import com.wp3.screens.home.HomeWallpaperFragment
import timber.log.Timber

class FeaturedItemScrollListener(val featuredItemView: FeaturedItemView) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Both casts must hold, or a ClassCastException is thrown. The position is
        // RecyclerView.NO_POSITION (-1) when no item is visible.
        val firstVisibleItemPosition =
            (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
        Timber.d("new position: " + firstVisibleItemPosition)
        (featuredItemView.getListener() as HomeWallpaperFragment).viewModel.selectedPosition.setValue(
            (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
        )
    }
}
