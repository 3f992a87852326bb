package app.wallpaper.work;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Carries no state, so the single INSTANCE serves every use.
 */
public final class DefaultOption implements ViewPager2.PageTransformer {

    public static final DefaultOption INSTANCE = new DefaultOption();

    /** Scales, fades and pulls each page by its offset from the centre, once the page is laid out. */
    @Override
    public void transformPage(View page, float position) {
        page.post(new PagePositionTransform(page, position));
    }
}
