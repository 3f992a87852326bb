/*
 * Two Robolectric tests. The first inflates layouts and binds them, checking the bound fields
 * point at the expected views and that binding a wrong layout fails with the missing id. The
 * second resolves literal resource numbers and checks each names the resource paired with it.
 */
package com.wp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import com.wp3.databinding.ActivityMainBinding;
import com.wp3.databinding.DialogNoInternetBinding;
import com.wp3.databinding.DialogRatingBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ui.binding2.DialogBinding;
import ui.binding2.FormBinding;
import ui.binding2.LottieLayoutBinding;
import ui.binding2.SettingsBinding;
import ui.navigation.NavigationItemView;
import ui.navigation.NavigationMenuView;

/** The layouts hold every view their binding looks up, and the code's literal resource numbers name what they mean. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Wrapping with the app theme lets layouts that use theme attributes inflate outside an
     * activity.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Wallpaper);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindingsInflateTheirLayoutsAndNameAMissingView() {
        // A bare activity gives activity_main a FragmentManager to host its fragment container.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // the graph's screens are not under test here: each destination stands as a plain Fragment
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader loader, String name) {
                // Only the NavHostFragment is real, so the navigation graph's screens are never
                // built.
                return name.equals(NavHostFragment.class.getName()) ? new NavHostFragment() : new Fragment();
            }
        });
        // Inflated with the activity's inflater so the layout's fragment is created in that
        // activity.
        ActivityMainBinding main = ActivityMainBinding.inflate(activity.getLayoutInflater());
        // The root view is the field rootLayout itself.
        assertSame(main.getRoot(), main.rootLayout);
        assertEquals(R.id.main_fragment_container, main.mainFragmentContainer.getId());
        // The bottom bar's menu must hold three items.
        assertEquals(3, main.bottomBar.getMenu().size());

        DialogNoInternetBinding noInternet = DialogNoInternetBinding.inflate(inflater);
        assertEquals(R.id.cv_cancel, noInternet.cvCancel.getId());
        // The title sits in the same view tree as the root.
        assertSame(noInternet.getRoot(), noInternet.tvTitle.getRootView());

        // haki SDK bindings look their views up by literal id in layouts named by literal number
        DialogBinding update = DialogBinding.bind(inflater.inflate(2131558462, null, false));
        // The entry name shows which view the field holds, whatever the field is called.
        assertEquals("btn_update", context.getResources().getResourceEntryName(update.buttonNegative.getId()));
        FormBinding crash = FormBinding.bind(inflater.inflate(2131558429, null, false));
        assertEquals("et_user_feedback", context.getResources().getResourceEntryName(crash.inputField.getId()));
        SettingsBinding debugger = SettingsBinding.bind(inflater.inflate(2131558430, null, false));
        // The top bar's id must equal the literal the binding uses.
        assertEquals(2131362617, debugger.topAppBar.getId());
        // Passes as long as binding throws nothing.
        LottieLayoutBinding.bind(inflater.inflate(R.layout.fragment_app_update_splash, null, false));

        View other = inflater.inflate(R.layout.dialog_rating, null, false);
        DialogRatingBinding.bind(other);
        // dialog_rating has no cv_cancel, so the no-internet binding fails on it.
        NullPointerException e = assertThrows(NullPointerException.class, () -> DialogNoInternetBinding.bind(other));
        // The message carries the full package-qualified resource name.
        assertEquals("Missing required view with ID: com.wp3:id/cv_cancel", e.getMessage());
    }

    @Test
    public void literalResourceNumbersNameTheirResources() {
        Resources res = context.getResources();
        // Each pair is a literal number and the "type/entry" it must resolve to.
        String[][] pinned = {
            {"2130968870", "attr/colorPrimaryVariant"}, {"2130969174", "attr/placementId"},
            {"2131165278", "dimen/ad_banner_max_height"}, {"2131230914", "drawable/banner_auto_changer"},
            {"2131231113", "drawable/ic_flag_vietnam"}, {"2131231184", "drawable/ic_menu_translate"},
            {"2131362344", "id/menuFragment"}, {"2131362504", "id/searchFragment"}, {"2131362543", "id/splashFragment"},
            {"2131558462", "layout/dialog_update"}, {"2132017199", "string/app_name"}, {"2132017384", "string/loading"},
            {"2132083320", "style/Theme.Wallpaper"}, {"2132083385", "style/Theme.Wallpaper.Dialog"},
        };
        // Parses the number, asks for its type and entry names, and joins them with "/", as in
        // "layout/dialog_update".
        for (String[] p : pinned) assertEquals(p[1], res.getResourceTypeName(Integer.parseInt(p[0])) + "/" + res.getResourceEntryName(Integer.parseInt(p[0])));

        // ui/navigation names Material's bottom-navigation resources by number
        assertEquals("com.wp3:layout/design_bottom_navigation_item", res.getResourceName(new NavigationItemView(context).getItemLayoutResId()));
        // The menu view's width fields must equal Material's dimensions, so its literal numbers
        // resolve to those resources.
        NavigationMenuView menu = new NavigationMenuView(context);
        assertEquals(res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width), menu.activeItemMaxWidth);
        assertEquals(res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width), menu.inactiveItemMinWidth);
    }
}
