package comparators

import com.wp3.features.wallpaper.Wallpaper

/** Orders wallpapers most downloaded first, then most viewed. */
class QualityComparator(private val kind: Int) : Comparator<Wallpaper> {
    /**
     * Taking b before a gives descending order. Example: equal downloads, 10 views ranks before 5
     * views.
     */
    override fun compare(a: Wallpaper, b: Wallpaper): Int =
        compareValuesBy(b, a, { it.downloads }, { it.views })
}
