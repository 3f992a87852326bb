/*
 * Builds CategoryItemModel banners whose CallbackAdapter lambda appends to the shared clicks list,
 * so assertions read what a tap delivered. One test inflates item_banner under the app theme,
 * binds a model and clicks the view. The other checks equals, hashCode and id across models that
 * differ only in loop.
 */
package ui.binding

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ads2.CallbackAdapter
import com.wp3.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home carousel's banner slides: a tap hands its kind of wallpaper screen on. */
@RunWith(RobolectricTestRunner::class)
class CategoryItemModelTest {
    private val clicks = mutableListOf<Any?>()
    /**
     * loop defaults to 0, and kind goes to the CallbackAdapter.
     */
    private fun banner(type: HomeItemEvent, kind: Int, loop: Int = 0) =
        CategoryItemModel(type, R.drawable.banner_double_wallpaper, loop, CallbackAdapter(kind) { clicks.add(it) })

    @Test
    fun tappingABannerHandsItsEventToTheCallback() {
        // Wraps the application context in Theme_Wallpaper so that theme attributes in item_banner
        // resolve during inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_Wallpaper)
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, null)
        banner(HomeItemEvent.AUTOCHANGER_WALLPAPER, 4).bind(view)
        view.performClick()
        // The callback receives the banner's HomeItemEvent itself, once per tap.
        assertEquals(listOf(HomeItemEvent.AUTOCHANGER_WALLPAPER), clicks)
    }

    @Test
    fun bannersHashAlikeWhenEqualAndDifferByLoop() {
        val adapter = CallbackAdapter(3) { clicks.add(it) }
        // a and b share all four arguments. c differs only in loop (2 instead of 1).
        val a = CategoryItemModel(HomeItemEvent.DOUBLE_WALLPAPER, R.drawable.banner_double_wallpaper, 1, adapter)
        val b = CategoryItemModel(HomeItemEvent.DOUBLE_WALLPAPER, R.drawable.banner_double_wallpaper, 1, adapter)
        val c = CategoryItemModel(HomeItemEvent.DOUBLE_WALLPAPER, R.drawable.banner_double_wallpaper, 2, adapter)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, c)
        // Equal hashes would not break the equals contract, but the test expects loop to change
        // the hash too.
        assertNotEquals(a.hashCode(), c.hashCode())
        // Expects id() to be the adapter's kind, 3, as a Long.
        assertEquals(3L, a.id())
    }
}
