package ui.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds nothing to NavigationBarView.OnItemReselectedListener.
 */
public interface NavigationMenuHost extends NavigationBarView.OnItemReselectedListener {
}
