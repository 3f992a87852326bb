/*
 * Supplies the pages of a ViewPager2 in one of two modes, chosen by the constructor that was
 * called and recorded in kind. In mode 0, the page count, the tab titles and the page fragments
 * all come from PagerTabEntry.entries, matched on each entry's position. In mode 1, there are four
 * fixed pages, and each one is a fresh copy of a template fragment stored in holder. configureTab
 * is static and reads only the entry list, so it titles tabs the same way whichever mode the
 * adapter is in.
 */
package app.homepager;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.wp3.screens.homepager.HomePagerFragment;

import java.util.Iterator;

import pages.IndexedPageFragment;
import pages.IndexedTabFragment;
import pages.LeadPageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * 0 when built from a HomePagerFragment, 1 when built from an activity; getItemCount and
     * createFragment branch on it.
     */
    public final int kind;
    /**
     * Holds the HomePagerFragment in mode 0 and a four-element Fragment array of templates in mode
     * 1; only the mode 1 branch of createFragment casts it to the array.
     */
    public final Object holder;

    public HomePagerAdapter(HomePagerFragment fragment) {
        super(fragment);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.holder = fragment;
    }

    public HomePagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.kind = 1;
        LeadPageFragment leadPage = new LeadPageFragment();
        IndexedPageFragment indexedPage = new IndexedPageFragment();
        Bundle bundle = new Bundle();
        // Slots 1 and 2 both get index 1; only the template in slot 3 gets index 2.
        bundle.putInt("index", 1);
        indexedPage.setArguments(bundle);
        IndexedTabFragment indexedTab = new IndexedTabFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("index", 1);
        indexedTab.setArguments(bundle1);
        IndexedPageFragment indexedPage2 = new IndexedPageFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("index", 2);
        indexedPage2.setArguments(bundle2);
        // These four fragments are created once as templates. createFragment returns a fresh
        // copy of the matching template each time.
        this.holder = new Fragment[]{leadPage, indexedPage, indexedTab, indexedPage2};
    }

    /** Titles the tab at {@code position} after its entry. */
    public static void configureTab(TabLayout.Tab tab, int position) {
        // Every entry with a matching position sets the text, so with repeated positions the last
        // match wins; with no match the tab keeps its current text.
        for (PagerTabEntry entry : PagerTabEntry.entries) {
            if (entry.position == position) {
                tab.setText(entry.title);
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // createFragment fails for any position without an entry, so the entries'
                // positions must cover 0 to size - 1.
                return PagerTabEntry.entries.size();
            default:
                // Matches the four templates held in holder.
                return 4;
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.kind) {
            case 0: {
                // The first entry whose position equals i is used, and its factory is called again
                // on every request, so each call yields a new fragment.
                Iterator it = PagerTabEntry.entries.iterator();
                PagerTabEntry found = null;
                while (it.hasNext()) {
                    PagerTabEntry pagerTabEntry = (PagerTabEntry) it.next();
                    if (pagerTabEntry.position == i) {
                        found = pagerTabEntry;
                        break;
                    }
                }
                // Fails when no tab sits at the requested position
                Intrinsics.checkNotNull(found);
                return (Fragment) found.fragmentFactory.invoke();
            }
            default:
                // Positions 0, 1 and 2 map to their own slot. Position 3, and any other value,
                // returns a copy of slot 3.
                return copyOf(i != 0 ? i != 1 ? i != 2 ? i != 3 ? ((Fragment[]) this.holder)[3] : ((Fragment[]) this.holder)[3] : ((Fragment[]) this.holder)[2] : ((Fragment[]) this.holder)[1] : ((Fragment[]) this.holder)[0]);
        }
    }

    /**
     * Picks the copy's class by exact class comparison: any class other than LeadPageFragment or
     * IndexedPageFragment yields an IndexedTabFragment. For example, the slot 3 template gives a
     * new IndexedPageFragment whose arguments hold index 2.
     */
    private static Fragment copyOf(Fragment template) {
        Fragment copy;
        if (template.getClass() == LeadPageFragment.class) {
            copy = new LeadPageFragment();
        } else if (template.getClass() == IndexedPageFragment.class) {
            copy = new IndexedPageFragment();
        } else {
            copy = new IndexedTabFragment();
        }
        Bundle args = template.getArguments();
        // A template with no arguments gives a copy with none; otherwise the copy gets its own
        // Bundle, so changing its arguments leaves the template's alone.
        if (args != null) {
            copy.setArguments(new Bundle(args));
        }
        return copy;
    }
}
