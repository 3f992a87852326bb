package ui.navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Only supplies its layout and default margin resource ids to the base view.
 */
public final class NavigationItemView extends NavigationBarItemView {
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
