/*
 * Reports page selections. When the pager selects a page, the first PagerTabEntry whose position
 * matches is looked up, and that entry's event goes to AppContextHolder.trackClick with a callback
 * that only returns Unit.
 */
package app.homepager;

import kotlin.Unit;

import app.ads.AppContextHolder;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import java.util.Iterator;

public final class PageChangeCallback extends OnPageChangeCallback {
    @Override
    public final void onPageSelected(int i) {
        Object next;
        Iterator it = PagerTabEntry.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((PagerTabEntry) next).position == i) {
                    break;
                }
            }
        }
        PagerTabEntry pagerTabEntry = (PagerTabEntry) next;
        // A page with no matching entry is selected without any tracking.
        if (pagerTabEntry != null) {
            AppContextHolder.trackClick(pagerTabEntry.event, null, session -> Unit.INSTANCE);
        }
    }
}
