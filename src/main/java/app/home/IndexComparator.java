/*
 * Comparator that ranks items by the position of their key in a given order list. mode picks the
 * item type and key: 0 uses a CategoryItemModel's enum name, 1 a Category's id, and any other
 * value a Wallpaper's id. A key that is missing from the list gets index -1 and so sorts first.
 * For example, with the order [B, A], A comes after B, and an unlisted C comes before both.
 */
package app.home;

import kotlin.comparisons.ComparisonsKt;

import com.wp3.features.categories.Category;
import com.wp3.features.wallpaper.Wallpaper;
import ui.binding.CategoryItemModel;

import java.util.Comparator;
import java.util.List;

/** Orders items by the position of their key in a reference list. */
public final class IndexComparator implements Comparator {
    public final int mode;
    public final List order;

    public IndexComparator(List list, int i) {
        this.mode = i;
        this.order = list;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.mode;
        List list = this.order;
        switch (i) {
            case 0:
                // Compares name() strings, so the order list must hold enum names.
                return ComparisonsKt.compareValues(list.indexOf(((CategoryItemModel) obj).type.name()), list.indexOf(((CategoryItemModel) obj2).type.name()));
            case 1:
                return ComparisonsKt.compareValues(list.indexOf(((Category) obj).getId()), list.indexOf(((Category) obj2).getId()));
            default:
                Wallpaper realWallpaper = (Wallpaper) obj;
                Wallpaper realWallpaper2 = (Wallpaper) obj2;
                return ComparisonsKt.compareValues(list.indexOf(realWallpaper.getId()), list.indexOf(realWallpaper2.getId()));
        }
    }
}
