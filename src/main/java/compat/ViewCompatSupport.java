package compat;

import java.util.WeakHashMap;

/**
 * R8 outline of a static view map of androidx.core's ViewCompat that the navigation menu view still reads.
 */
public final class ViewCompatSupport {
    /**
     * Keys are weak, so an entry goes once its view is collected.
     */
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatSupport() {
    }
}
