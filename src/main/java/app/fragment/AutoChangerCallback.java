/*
 * Serves as one callback object for the auto changer screen, with switching_field choosing what
 * happens when it runs. Mode 0 adds a section header to an Epoxy controller. Mode 3 schedules the
 * live changer. Every other mode handles the end of an ad session by leaving the screen with a
 * success message when a wallpaper is selected. onActivityResult routes an activity result into
 * the same switch, so the mode fixed at construction decides what a result does.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.wp3.MainActivity;
import com.wp3.R;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.autochanger.AutoChangerFragment;

import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import titles.SearchResultTitleItem;

import java.util.List;

import androidx.navigation.NavController;

import kotlin.Unit;

import app.wallpaper.listeners.AdSession;

public final class AutoChangerCallback implements Function1, ActivityResultCallback<ActivityResult> {
  public final AutoChangerFragment fragment;
  /**
   * Fixed at construction. 0 and 3 have their own cases, and any other value, such as the 1 used
   * by SaveWallpaperCoroutine, takes the default branch.
   */
  public final int switching_field;

  public AutoChangerCallback(AutoChangerFragment fragment, int i) {
    this.switching_field = i;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    int i = this.switching_field;
    AutoChangerFragment autoChangerFragment = this.fragment;
    switch (i) {
      case 0:
        com.airbnb.epoxy.EpoxyController epoxyController = (com.airbnb.epoxy.EpoxyController) obj;
        int i2 = AutoChangerFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(autoChangerFragment, "this$0");
        Intrinsics.checkNotNullParameter(epoxyController, "<this>");
        String string = autoChangerFragment.getString(R.string.header_auto_changer);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        epoxyController.add(new SearchResultTitleItem(string, Integer.valueOf(R.drawable.ic_section_header)));
        break;
      case 3:
        // The live wallpaper picker has returned: the live changer is scheduled.
        autoChangerFragment.getViewModel().scheduleAutoChange(true);
        break;
      default:
        AdSession adSession = (AdSession) obj;
        try {
          // getOrNull returns null for an empty list, so nothing happens when no wallpaper is
          // selected. With one or more selected wallpapers, only the first is checked before the
          // screen closes.
          if ((Wallpaper) CollectionsKt.getOrNull((List) autoChangerFragment.getViewModel().selectedWallpapers.getValue(), 0) != null) {
            NavController navigator = autoChangerFragment.getNavigator();
            if (navigator != null) {
              // This graph has no customize/selection screens of the other app: leaving means going back.
              navigator.popBackStack();
            }
            MainActivity mainActivity = autoChangerFragment.getMainActivity();
            if (mainActivity != null) {
              MainActivity.showMessage(mainActivity, R.string.success_auto_changer, 2);
            }
          }
        } catch (Exception e) {
          // An exception from the view model, navigation or message shows the generic error
          // instead. The break inside the if and the one after it end the case the same way.
          MainActivity mainActivity2 = autoChangerFragment.getMainActivity();
          if (mainActivity2 != null) {
            MainActivity.showMessage(mainActivity2, R.string.something_went_wrong, 2);
            break;
          }
        }
        break;
      }
    return unit;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    // The ActivityResult itself is passed on as invoke's argument, and in mode 3 it is not read.
    invoke(result);
  }
}
