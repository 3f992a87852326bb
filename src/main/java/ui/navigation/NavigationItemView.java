package ui.navigation;

import android.content.Context;

import navigationbar.BaseNavigationItemView;

/**
 * Only supplies its layout and default margin resource ids to the base view.
 */
public final class NavigationItemView extends BaseNavigationItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return 2131165304;
    }

    @Override
    public int getItemLayoutResId() {
        return 2131558445;
    }

    public NavigationItemView(Context context) {
        super(context);
    }
}
