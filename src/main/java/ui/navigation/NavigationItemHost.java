package ui.navigation;

import navigationbar.BaseNavigationItemHost;

/**
 * Adds nothing to BaseNavigationItemHost.
 */
public interface NavigationItemHost extends BaseNavigationItemHost {
}
