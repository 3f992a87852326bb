/*
 * Dispatches MainActivity's clicks by action. Actions 0 and 1 record a named click event through
 * AppContextHolder and hand it a MainCallbackFunction that performs the navigation. Any other
 * value builds a FilterPopup whose selections go to callback action 1, and shows it below the
 * flFilter view.
 */
package app.di2;

import app.ads.AppContextHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.wp3.MainActivity;
import com.wp3.databinding.ActivityMainBinding;

import filter.FilterPopup;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                int i = MainActivity.STATE_MARKER;
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Callback action 0 is the one that navigates to the menu fragment.
                AppContextHolder.trackClick("scMain_Setting_CLICK", null, new MainCallbackFunction(this_, 0));
                break;
            }
            case 1: {
                int i2 = MainActivity.STATE_MARKER;
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Search uses callback action 2, which reaches MainCallbackFunction's default
                // branch.
                AppContextHolder.trackClick("scMain_Search_CLICK", null, new MainCallbackFunction(this_, 2));
                break;
            }
            default: {
                int i3 = MainActivity.STATE_MARKER;
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                FilterPopup popup = new FilterPopup(this_, this_, new MainCallbackFunction(this_, 1));
                FrameLayout flFilter = ((ActivityMainBinding)this_.getBinding()).flFilter;
                Intrinsics.checkNotNullExpressionValue(flFilter, "flFilter");
                PopupWindow popupWindow;
                // popupWindow is a Kotlin lateinit. If it is still unset, this throws
                // UninitializedPropertyAccessException, so the throw null that follows is never
                // reached.
                if ((popupWindow = popup.popupWindow) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
                    throw null;
                }
                popupWindow.showAsDropDown(flFilter);
            }
        }
    }
}
