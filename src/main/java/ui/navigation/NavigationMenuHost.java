/*
 * Adds nothing to NavigationBarView's item-reselected listener; implementers get a callback when
 * the already selected item is chosen again.
 */
package ui.navigation;

import com.google.android.material.navigation.NavigationBarView;

public interface NavigationMenuHost extends NavigationBarView.OnItemReselectedListener {
}
