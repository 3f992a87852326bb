package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

/**
 * A view binding class for the layout view_item_double_wallpaper.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemDoubleWallpaperBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    private ViewItemDoubleWallpaperBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemDoubleWallpaperBinding bind(@NonNull View rootView) {
        // This layout has no child IDs; the null check is the only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the ImageView; a different root type throws ClassCastException.
        return new ViewItemDoubleWallpaperBinding((ImageView) rootView);
    }

    @NonNull
    public static ViewItemDoubleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemDoubleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned root is the one bound.
        View root = inflater.inflate(R.layout.view_item_double_wallpaper, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
