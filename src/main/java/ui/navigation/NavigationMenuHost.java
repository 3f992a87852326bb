package ui.navigation;

import navigationbar.BaseNavigationMenuHost;

/**
 * Adds nothing to BaseNavigationMenuHost.
 */
public interface NavigationMenuHost extends BaseNavigationMenuHost {
}
