/*
 * Bottom-navigation item view that keeps all NavigationBarItemView behaviour. It only points that
 * behaviour at the bottom-navigation item layout and the default item margin dimension.
 */
package ui.navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;
import com.wp3.R;

public final class NavigationItemView extends NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public NavigationItemView(Context context) {
        super(context);
    }
}
