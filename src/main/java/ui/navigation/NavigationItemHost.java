package ui.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds nothing to NavigationBarView.OnItemSelectedListener.
 */
public interface NavigationItemHost extends NavigationBarView.OnItemSelectedListener {
}
