/*
 * A callback run with an AdSession that moves the fragment's navigation. When showProgress is true
 * it navigates to a fixed destination with fixed navigation options, and otherwise it pops the
 * back stack. With no navigator, it does nothing in either case.
 */
package app.wallpaper.category;

import com.wp3.screens.wallpaper.WallpaperListFragment;

import app.wallpaper.listeners.AdSession;

import listing.WallpaperListUtils;

import app.ui.base.BaseViewBindingFragment;

import navigation.Navigator;

import navigation.NavigationOptions;

import basics.CoroutineUnit;

import checks.NullSafetyChecks;

import functions.ActionCallback;

public final class ProgressVisibilityAction implements ActionCallback {
   public final boolean showProgress;
   public final WallpaperListFragment fragment;

   public ProgressVisibilityAction(boolean showProgress, WallpaperListFragment wallpaperListFragment) {
      this.showProgress = showProgress;
      this.fragment = wallpaperListFragment;
   }

   @Override
   public final Object invoke(Object object) {
      AdSession adSession = (AdSession)object;
      WallpaperListUtils companion = WallpaperListFragment.Companion;
      BaseViewBindingFragment baseFragment = this.fragment;
      // Both checks throw on null before any navigation happens, so a null session never reaches
      // the branch.
      NullSafetyChecks.checkNotNullParameter(baseFragment, "this$0");
      NullSafetyChecks.checkNotNullParameter(adSession, "it");
      if (this.showProgress) {
         Navigator navigator = baseFragment.getNavigator();
         if (navigator != null) {
            // The null argument passes no arguments bundle. The destination and option values are
            // fixed resource ids and flags.
            navigator.navigate(2131362203, null, new NavigationOptions(true, false, 2131362730, true, false, -1, -1, -1, -1));
         }
      } else {
         Navigator navigator = baseFragment.getNavigator();
         if (navigator != null) {
            // Popping removes the top back-stack entry, which is the opposite of the navigate in
            // the true branch.
            navigator.popBackStack();
         }
      }
      return CoroutineUnit.INSTANCE;
   }
}
