// Stand-in for com.tbuonomo:dotsindicator (the registry serves it only with a Compose BOM it lacks): a row of dots, one a page.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** One dot for each page of the attached ViewPager2; the current page's dot is highlighted. */
public class DotsIndicator extends LinearLayout {
    /**
     * Colors are fixed: color attributes given in XML are not read, unlike the library.
     */
    private static final int SELECTED = 0xFF7E57C2, UNSELECTED = 0xFFBDBDBD;
    private ViewPager2 pager;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void attachTo(ViewPager2 viewPager) {
        pager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        // Only an adapter already set at attach time is watched for item changes.
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refresh();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    refresh();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    refresh();
                }
            });
        }
        refresh();
    }

    private void refresh() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Dots are 8 dp with 4 dp side margins, so at density 2.75 they are 22 px with 11 px
        // margins; every dot is rebuilt on each refresh, with none of the library's animation.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        removeAllViews();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == pager.getCurrentItem() ? SELECTED : UNSELECTED);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
    }
}
