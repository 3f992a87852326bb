package app.listeners

import android.view.MenuItem

import androidx.navigation.ui.NavigationUI

import com.google.android.material.navigation.NavigationBarView
import com.wp3.MainActivity

/**
 * The bottom bar's item listener: an item opens the destination of the same id.
 */
class ItemSelectedListener(
    private val activity: MainActivity,
    private val index: Int,
) : NavigationBarView.OnItemSelectedListener {
    /**
     * Returns false when no destination matches, and the bar then leaves the item unselected.
     * index is not read.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, activity.navController)
}
