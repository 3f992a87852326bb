/*
 * Describes each tab of the home pager as one constant, holding its position, a factory for its
 * page fragment, a string resource for its title and an analytics event name. The entries list
 * exposes the constants in declaration order for code that walks the tabs.
 */
package app.homepager;

import androidx.fragment.app.Fragment;

import com.wp3.R;
import com.wp3.screens.home.HomeWallpaperFragment;
import com.wp3.screens.home.LiveWallpaperFragment;
import com.wp3.screens.home.UltraHDWallpaperFragment;
import com.wp3.screens.home.VipWallpaperFragment;
import com.wp3.screens.home.collections.CollectionWallpaperFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The home pager's tabs: position, page, title and the event logged when the tab is selected. */
public enum PagerTabEntry {
    HOME(0, HomeWallpaperFragment::new, R.string.tab_home, "scMain_TabHome_CLICK"),
    ULTRA_HD(1, UltraHDWallpaperFragment::new, R.string.tab_4k, "scMain_Tab4K_CLICK"),
    LIVE(2, LiveWallpaperFragment::new, R.string.tab_live, "scMain_TabLive_CLICK"),
    VIP(3, VipWallpaperFragment::new, R.string.tab_vip, "scMain_TabVIP_CLICK"),
    COLLECTIONS(4, CollectionWallpaperFragment::new, R.string.tab_collections, "scMain_TabCollections_CLICK");

    /**
     * Fixed-size list backed by values(), so its order is the declaration order and matches the
     * position field, HOME at 0 through COLLECTIONS at 4.
     */
    public static final List<PagerTabEntry> entries = Arrays.asList(values());

    public final int position;
    /**
     * Each invoke builds a new fragment through its constructor reference, so a caller gets a
     * fresh page rather than a shared one.
     */
    public final Function0<Fragment> fragmentFactory;
    public final int title;
    public final String event;

    PagerTabEntry(int position, Function0<Fragment> fragmentFactory, int title, String event) {
        this.position = position;
        this.fragmentFactory = fragmentFactory;
        this.title = title;
        this.event = event;
    }
}
