/*
 * Adds no members to NavigationBarView's item-selected listener; implementers handle
 * onNavigationItemSelected.
 */
package ui.navigation;

import com.google.android.material.navigation.NavigationBarView;

public interface NavigationItemHost extends NavigationBarView.OnItemSelectedListener {
}
