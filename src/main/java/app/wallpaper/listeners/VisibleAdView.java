/*
 * HakiAdView that makes itself visible whenever a child is added through the single-argument
 * addView.
 */
package app.wallpaper.listeners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.haki.ads.base.HakiAdView;

public final class VisibleAdView extends HakiAdView {
    public VisibleAdView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void addView(View child) {
        super.addView(child);
        // 0 is View.VISIBLE; the other addView overloads are not overridden here, so they leave
        // visibility unchanged.
        setVisibility(0);
    }
}
