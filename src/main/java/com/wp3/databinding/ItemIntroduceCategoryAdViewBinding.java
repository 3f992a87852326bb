/*
 * Binds R.layout.item_introduce_category_ad_view to an ad container of type HakiAdView and a
 * TextView under a ConstraintLayout root. inflate loads the layout, attaches it only when asked,
 * and passes it to bind. bind looks up both children and returns a binding only if neither is
 * null. A missing child raises a NullPointerException carrying that child's resource name.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class ItemIntroduceCategoryAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainer;

  @NonNull
  public final TextView tvHomeScreen;

  private ItemIntroduceCategoryAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainer, @NonNull TextView tvHomeScreen) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.tvHomeScreen = tvHomeScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceCategoryAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceCategoryAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams, and addView below does the attaching. A true
    // flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_introduce_category_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceCategoryAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. If adsContainer is null, the block is left before
      // tvHomeScreen is searched, and the exception names adsContainer.
      id = R.id.adsContainer;
      // Cast before the null check, so a view of another class under this id throws
      // ClassCastException rather than the missing-view message.
      HakiAdView adsContainer = (HakiAdView) ViewLookup.findChild(id, rootView);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.tvHomeScreen;
      TextView tvHomeScreen = (TextView) ViewLookup.findChild(id, rootView);
      if (tvHomeScreen == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast still throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemIntroduceCategoryAdViewBinding((ConstraintLayout) rootView, adsContainer,
          tvHomeScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
