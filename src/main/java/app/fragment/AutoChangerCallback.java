package app.fragment;

import checks.NullSafetyChecks;

import collections.ListOps;

import com.wp3.MainActivity;
import com.wp3.R;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.autochanger.AutoChangerFragment;

import functions.ActionCallback;

import items.ListItemModel;

import java.util.List;

import navigation.NavigationOptions;
import navigation.Navigator;

import runtime.CoroutineUnit;

import app.wallpaper.listeners.AdSession;

/**
 * One class serves two actions, chosen by switching_field. 0 adds a list item to the Epoxy
 * controller; any other value handles the ad result.
 */
public final class AutoChangerCallback implements ActionCallback {
  public final AutoChangerFragment fragment;
  public final int switching_field;

  public AutoChangerCallback(AutoChangerFragment fragment, int i) {
    this.switching_field = i;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    CoroutineUnit unit = CoroutineUnit.INSTANCE;
    int i = this.switching_field;
    AutoChangerFragment autoChangerFragment = this.fragment;
    switch (i) {
      case 0:
        com.airbnb.epoxy.x_2 epoxyController = (com.airbnb.epoxy.x_2) obj;
        int i2 = AutoChangerFragment.DEFAULT_POSITION;
        NullSafetyChecks.checkNotNullParameter(autoChangerFragment, "this$0");
        NullSafetyChecks.checkNotNullParameter(epoxyController, "<this>");
        String string = autoChangerFragment.getString(2132017346);
        NullSafetyChecks.checkNotNullExpressionValue(string, "getString(...)");
        epoxyController.add(new ListItemModel(string, Integer.valueOf(2131231168)));
        break;
      default:
        AdSession adSession = (AdSession) obj;
        try {
          // Navigation and the message happen only when at least one wallpaper is selected.
          // getOrNull gives null for an empty list, and then nothing is shown.
          if ((Wallpaper) ListOps.getOrNull(0, (List) autoChangerFragment.getViewModel().selectedWallpapers.getValue()) != null) {
            Navigator navigator = autoChangerFragment.getNavigator();
            if (navigator != null) {
              navigator.navigate(R.id.customizeWallpaperFragment, null, new NavigationOptions(true, false, R.id.wallpaperSelectionFragment, true, false, -1, -1, -1, -1));
            }
            MainActivity mainActivity = autoChangerFragment.getMainActivity();
            if (mainActivity != null) {
              MainActivity.showMessage(mainActivity, 2132017578, 2);
            }
          }
        } catch (Exception e) {
          MainActivity mainActivity2 = autoChangerFragment.getMainActivity();
          if (mainActivity2 != null) {
            MainActivity.showMessage(mainActivity2, 2132017574, 2);
            break;
          }
        }
        break;
      }
    return unit;
  }
}
