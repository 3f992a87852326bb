/*
 * Binds a debug settings screen on a CoordinatorLayout root. bind verifies a fixed sequence of
 * child views (a cards container, a value input, an update-list switch, an input layout, a toolbar
 * and twenty-four numbered info text views) and keeps only the root, the container and the
 * toolbar. Every lookup assigns id, looks the view up and breaks out of the labeled block on null,
 * so the exception always names the first missing view in that order.
 */
package ui.binding2;

import common.AppUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wp3.R;

/**
 * The binding exposes three views; every other view bind looks at is only a presence check.
 */
public final class SettingsBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Holds the view under debug_cards_container.
   */
  public final LinearLayout content;

  /**
   * Holds the view under debug_toolbar, which is looked up after the switch and the input layout.
   */
  public final MaterialToolbar topAppBar;

  public SettingsBinding(CoordinatorLayout rootView, LinearLayout content,
      MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.content = content;
    this.topAppBar = topAppBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Because lookups stop at the first null, a layout missing several views reports only the
    // earliest one in this sequence.
    missingId: {
      id = R.id.debug_cards_container;
      LinearLayout content = AppUtils.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      // The value input is checked but not kept.
      id = R.id.et_debug_value;
      TextInputEditText contentTextView = AppUtils.findChildViewById(id, rootView);
      if (contentTextView == null) {
        break missingId;
      }

      // The cast sits between the second and third lookups; a root that is not a CoordinatorLayout
      // throws ClassCastException here, before the remaining views are checked.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      // The switch and the input layout below are presence checks only.
      id = R.id.switch_debug_update_list;
      SwitchMaterial updateListSwitch = AppUtils.findChildViewById(id, rootView);
      if (updateListSwitch == null) {
        break missingId;
      }

      id = R.id.til_debug_value;
      TextInputLayout inputTextLayout = AppUtils.findChildViewById(id, rootView);
      if (inputTextLayout == null) {
        break missingId;
      }

      // The toolbar is the last view kept; all lookups after it are for the info text views.
      id = R.id.debug_toolbar;
      MaterialToolbar topAppBar = AppUtils.findChildViewById(id, rootView);
      if (topAppBar == null) {
        break missingId;
      }

      // The info views are checked in numeric order from 1 to 24; if only tv_debug_info_7 is
      // absent, views 1 to 6 pass and the exception names tv_debug_info_7.
      id = R.id.tv_debug_info_1;
      TextView textView1 = AppUtils.findChildViewById(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_2;
      TextView textView2 = AppUtils.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_3;
      TextView textView3 = AppUtils.findChildViewById(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_4;
      TextView textView4 = AppUtils.findChildViewById(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_5;
      TextView textView5 = AppUtils.findChildViewById(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_6;
      TextView textView6 = AppUtils.findChildViewById(id, rootView);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_7;
      TextView textView7 = AppUtils.findChildViewById(id, rootView);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_8;
      TextView textView8 = AppUtils.findChildViewById(id, rootView);
      if (textView8 == null) {
        break missingId;
      }

      // Any id listed here that is absent from the inflated layout makes bind throw, even though
      // the view itself is never stored.
      id = R.id.tv_debug_info_9;
      TextView textView9 = AppUtils.findChildViewById(id, rootView);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_10;
      TextView textView10 = AppUtils.findChildViewById(id, rootView);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_11;
      TextView textView11 = AppUtils.findChildViewById(id, rootView);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_12;
      TextView textView12 = AppUtils.findChildViewById(id, rootView);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_13;
      TextView textView13 = AppUtils.findChildViewById(id, rootView);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_14;
      TextView textView14 = AppUtils.findChildViewById(id, rootView);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_15;
      TextView textView15 = AppUtils.findChildViewById(id, rootView);
      if (textView15 == null) {
        break missingId;
      }

      // None of the twenty-four info views is stored in the binding.
      id = R.id.tv_debug_info_16;
      TextView textView16 = AppUtils.findChildViewById(id, rootView);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_17;
      TextView textView17 = AppUtils.findChildViewById(id, rootView);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_18;
      TextView textView18 = AppUtils.findChildViewById(id, rootView);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_19;
      TextView textView19 = AppUtils.findChildViewById(id, rootView);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_20;
      TextView textView20 = AppUtils.findChildViewById(id, rootView);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_21;
      TextView textView21 = AppUtils.findChildViewById(id, rootView);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_22;
      TextView textView22 = AppUtils.findChildViewById(id, rootView);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_debug_info_23;
      TextView textView23 = AppUtils.findChildViewById(id, rootView);
      if (textView23 == null) {
        break missingId;
      }

      // tv_debug_info_24 is the final check; passing it means all twenty-nine lookups found their
      // views.
      id = R.id.tv_debug_info_24;
      TextView textView24 = AppUtils.findChildViewById(id, rootView);
      if (textView24 == null) {
        break missingId;
      }

      // Reached only when nothing was missing; the root cast earlier is reused here.
      return new SettingsBinding(layout, content, topAppBar);
    }
    // Only a missing view leads here; the resource name comes from the id assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
