/*
 * Binds the wallpaper group card layout, R.layout.item_card_wallpaper_group, to eight children:
 * four ShapeableImageView slots img1 to img4, a more-icon ImageView, a LinearLayout and two
 * TextViews. The inflate overloads produce the view tree and hand it to bind. bind looks up every
 * child by id and constructs the binding only when none is null. A missing child ends in a
 * NullPointerException naming its resource, and the result is an immutable set of references into
 * one tree.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.wp3.R;

public final class ItemCardWallpaperGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * img1 to img4 are separate fields rather than an array. Code that fills them by index has to
   * map each index to a field itself.
   */
  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final ShapeableImageView img3;

  @NonNull
  public final ShapeableImageView img4;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemCardWallpaperGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull ShapeableImageView img2,
      @NonNull ShapeableImageView img3, @NonNull ShapeableImageView img4,
      @NonNull ImageView ivMore, @NonNull LinearLayout llImg, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.ivMore = ivMore;
    this.llImg = llImg;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardWallpaperGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes stay unapplied until a container
    // such as a list adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardWallpaperGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only and attachment happens below. A list adapter
    // would normally pass its parent with attachToParent false, leaving the list to add the view.
    // A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_wallpaper_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardWallpaperGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and each sets id first. The first null breaks out, so if img3
      // is missing, the exception names img3 and ivMore, llImg and the TextViews are never
      // resolved.
      id = R.id.img1;
      // The cast happens before the null check, so a view of another class with this id throws
      // ClassCastException rather than the missing-view message.
      ShapeableImageView img1 = (ShapeableImageView) ViewLookup.findChild(id, rootView);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = (ShapeableImageView) ViewLookup.findChild(id, rootView);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShapeableImageView img3 = (ShapeableImageView) ViewLookup.findChild(id, rootView);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ShapeableImageView img4 = (ShapeableImageView) ViewLookup.findChild(id, rootView);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewLookup.findChild(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llImg;
      LinearLayout llImg = (LinearLayout) ViewLookup.findChild(id, rootView);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewLookup.findChild(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewLookup.findChild(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all eight children non-null. The root is cast to ConstraintLayout here,
      // so a root of another class still fails after every child lookup has succeeded.
      return new ItemCardWallpaperGroupBinding((ConstraintLayout) rootView, img1, img2, img3, img4,
          ivMore, llImg, tvSubtitle, tvTitle);
    }
    // Resolves the failed id to package:type/entry form for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
