package app.homepager;

import actions.SelectionAction;

import events.EventDispatcher;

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
        if (pagerTabEntry != null) {
            EventDispatcher.dispatch(pagerTabEntry.event, null, new SelectionAction(6), 6);
        }
    }
}
