/*
 * Lays out bottom-navigation items side by side at widths it computes itself. onMeasure splits the
 * offered width among the visible children. The split is even, unless shifting mode is on and
 * horizontal translation is enabled, in which case the selected item gets a wider share. It stores
 * each width in childWidths, measures each visible child at exactly that width, and reports the
 * sum as its own width. onLayout then places the children edge to edge in child order, starting
 * from the right in right-to-left layouts. The four width limits are read once from dimension
 * resources at construction.
 */
package ui.navigation;

import compat.ViewCompatSupport;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.appcompat.view.menu.MenuBuilder;
import com.wp3.R;

public final class NavigationMenuView extends NavigationBarMenuView {

    /**
     * Per-child widths from the last onMeasure, indexed like the children and holding 0 for gone
     * ones. The list is cleared and refilled on each measure pass.
     */
    public final ArrayList childWidths;

    public final int inactiveItemMaxWidth;

    public final int inactiveItemMinWidth;

    public final int activeItemMaxWidth;

    public final int activeItemMinWidth;

    /**
     * Matters only in shifting mode. When this is false, onMeasure splits widths evenly even
     * though labels shift.
     */
    public boolean itemHorizontalTranslationEnabled;

    public NavigationMenuView(Context context) {
        super(context);
        this.childWidths = new ArrayList();
        // -2 is WRAP_CONTENT in both directions, and gravity 17 is Gravity.CENTER, so the menu
        // sits centered in a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        Resources resources = getResources();
        this.inactiveItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.inactiveItemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        // Children are placed relative to this view, so only its width and height matter, not the
        // parent offsets.
        int width = right - left;
        int height = bottom - top;
        int used = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // 8 is View.GONE: gone children get no bounds and leave used unchanged.
            if (childAt.getVisibility() != 8) {
                WeakHashMap viewMap = ViewCompatSupport.viewMap;
                // Direction 1 is right-to-left, so each child ends where the previous one began,
                // counting back from the right edge. For example, with width 300 and two 100-px
                // children, the first spans 200–300 and the second 100–200.
                if (getLayoutDirection() == 1) {
                    int end = width - used;
                    childAt.layout(end - childAt.getMeasuredWidth(), 0, end, height);
                } else {
                    // In left-to-right layouts each child starts at used, so the same two children
                    // span 0–100 and 100–200.
                    childAt.layout(used, 0, childAt.getMeasuredWidth() + used, height);
                }
                used += childAt.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = getMenu();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // itemCount counts visible menu items, while childCount counts all child views, including
        // gone ones.
        int itemCount = menu.getVisibleItems().size();
        int childCount = getChildCount();
        ArrayList arrayList = this.childWidths;
        // Reset so that each list index lines up with its child position for this pass.
        arrayList.clear();
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so every child is given exactly the full offered
        // height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        int labelVisibilityMode = getLabelVisibilityMode();
        boolean selectedVisible = true;
        // In shifting mode the selected item gets more room than the others.
        boolean shifting = labelVisibilityMode == -1 ? itemCount > 3 : labelVisibilityMode == 0;
        int index = 0;
        // Guards the divisions below against zero; it stays 1 unless a nonzero inactive count
        // replaces it.
        int divisor = 1;
        int activeMaxWidth = this.activeItemMaxWidth;
        if (!shifting || !this.itemHorizontalTranslationEnabled) {
            // Each item gets an equal share capped at activeItemMaxWidth, and with zero items the
            // share is the whole width. For example, width 1000 with 3 items and a cap of 500
            // gives 333.
            int min = Math.min(width / (itemCount != 0 ? itemCount : divisor), activeMaxWidth);
            // Pixels left over from rounding, here 1000 - 999 = 1, go at most one each to the
            // first visible children.
            int extra = width - (itemCount * min);
            while (index < childCount) {
                int childWidth = 0;
                if (getChildAt(index).getVisibility() != 8) {
                    childWidth = min;
                    if (extra > 0) {
                        childWidth = min + 1;
                        extra--;
                    }
                }
                arrayList.add(Integer.valueOf(childWidth));
                index++;
            }
        } else {
            // Measures the selected child with Integer.MIN_VALUE, which is MeasureSpec.AT_MOST, up
            // to the active maximum to learn its natural width.
            View childAt = getChildAt(getSelectedItemPosition());
            int activeWidth = this.activeItemMinWidth;
            // A gone selected item keeps activeWidth at the active minimum and is not taken out of
            // the inactive count.
            if (childAt.getVisibility() == 8) {
                selectedVisible = false;
            } else {
                childAt.measure(View.MeasureSpec.makeMeasureSpec(activeMaxWidth, Integer.MIN_VALUE), heightSpec);
                activeWidth = Math.max(activeWidth, childAt.getMeasuredWidth());
            }
            int inactiveCount = itemCount - (selectedVisible ? 1 : 0);
            // The selected width is the natural width clamped between activeItemMinWidth and
            // activeItemMaxWidth, then cut so that every inactive item can still get its minimum.
            // Example: width 1000, 4 items, inactive minimum 100, natural width 180 and active
            // maximum 300 give min(1000 - 300, 180) = 180.
            int selectedWidth = Math.min(width - (this.inactiveItemMinWidth * inactiveCount), Math.min(activeWidth, activeMaxWidth));
            int remaining = width - selectedWidth;
            // With no inactive items the divisor stays 1, which avoids dividing by zero.
            if (inactiveCount != 0) {
                divisor = inactiveCount;
            }
            // The remaining width is shared among the inactive items, capped at
            // inactiveItemMaxWidth. Continuing the example, (1000 - 180) / 3 = 273, which leaves
            // extra = 820 - 819 = 1.
            int inactiveWidth = Math.min(remaining / divisor, this.inactiveItemMaxWidth);
            int extra = remaining - (inactiveCount * inactiveWidth);
            while (index < childCount) {
                int childWidth = 0;
                View child = getChildAt(index);
                if (child.getVisibility() != 8) {
                    if (index == getSelectedItemPosition()) {
                        childWidth = selectedWidth;
                    } else {
                        childWidth = inactiveWidth;
                    }
                    // Spare pixels go one each to the first visible children, the selected one
                    // included.
                    if (extra > 0) {
                        childWidth++;
                        extra--;
                    }
                }
                arrayList.add(Integer.valueOf(childWidth));
                index++;
            }
        }
        int totalWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                // Each visible child is measured at exactly its computed width and the full
                // height, and its layout params width is then set to match the result.
                child.measure(View.MeasureSpec.makeMeasureSpec(((Integer) arrayList.get(i)).intValue(), 1073741824), heightSpec);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                layoutParams.width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // The reported width is the sum of the child widths, which can be smaller than the offered
        // width when the caps apply. The height is taken as offered.
        setMeasuredDimension(totalWidth, height);
    }

    @Override
    protected NavigationBarItemView createNavigationBarItemView(Context context) {
        // Items are created as NavigationItemView, so they use the bottom-navigation item layout.
        return new NavigationItemView(context);
    }

    /**
     * No new layout is requested here, so the flag takes effect on the next measure pass.
     */
    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.itemHorizontalTranslationEnabled = enabled;
    }
}
