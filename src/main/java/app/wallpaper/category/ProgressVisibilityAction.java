package app.wallpaper.category;

import com.wp3.screens.wallpaper.WallpaperListFragment;

import app.wallpaper.listeners.AdSession;

import app.ui.base.BaseViewBindingFragment;

import androidx.navigation.NavController;

import androidx.navigation.NavOptions;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Navigates forward when showProgress is set and pops the back stack otherwise. If the fragment
 * has no navigator, neither happens.
 */
public final class ProgressVisibilityAction implements Function1 {
   public final boolean showProgress;
   public final WallpaperListFragment fragment;

   public ProgressVisibilityAction(boolean showProgress, WallpaperListFragment wallpaperListFragment) {
      this.showProgress = showProgress;
      this.fragment = wallpaperListFragment;
   }

   @Override
   public final Object invoke(Object object) {
      AdSession adSession = (AdSession)object;
      BaseViewBindingFragment baseFragment = this.fragment;
      // Both checks throw if either reference is null.
      Intrinsics.checkNotNullParameter(baseFragment, "this$0");
      Intrinsics.checkNotNullParameter(adSession, "it");
      if (this.showProgress) {
         NavController navigator = baseFragment.getNavigator();
         if (navigator != null) {
            navigator.navigate(2131362203, null, new NavOptions(true, false, 2131362730, true, false, -1, -1, -1, -1));
         }
      } else {
         NavController navigator = baseFragment.getNavigator();
         if (navigator != null) {
            navigator.popBackStack();
         }
      }
      return Unit.INSTANCE;
   }
}
