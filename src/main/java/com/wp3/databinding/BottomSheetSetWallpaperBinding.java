/*
 * Binds the bottom_sheet_set_wallpaper layout: four LinearLayouts, three AppCompatRadioButtons and
 * two TextViews under a ConstraintLayout root. inflate creates the layout from resources and
 * passes its root to bind. bind resolves all nine children by id one after another and builds the
 * binding only when every one is present; otherwise it stops at the first absent child and throws.
 */
package com.wp3.databinding;

import app.scheduler.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class BottomSheetSetWallpaperBinding implements ViewBinding {

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout llHomeScreen;

    @NonNull
    public final LinearLayout llLockHomeScreen;

    @NonNull
    public final LinearLayout llLockScreen;

    @NonNull
    public final AppCompatRadioButton rbHomeScreen;

    @NonNull
    public final AppCompatRadioButton rbLockHomeScreen;

    @NonNull
    public final AppCompatRadioButton rbLockScreen;

    /**
     * The same view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSetAs;

    @NonNull
    public final TextView tvSetWallpaper;

    private BottomSheetSetWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llButton, @NonNull LinearLayout llHomeScreen, @NonNull LinearLayout llLockHomeScreen, @NonNull LinearLayout llLockScreen, @NonNull AppCompatRadioButton rbHomeScreen, @NonNull AppCompatRadioButton rbLockHomeScreen, @NonNull AppCompatRadioButton rbLockScreen, @NonNull TextView tvSetAs, @NonNull TextView tvSetWallpaper) {
        this.rootView = rootView;
        this.llButton = llButton;
        this.llHomeScreen = llHomeScreen;
        this.llLockHomeScreen = llLockHomeScreen;
        this.llLockScreen = llLockScreen;
        this.rbHomeScreen = rbHomeScreen;
        this.rbLockHomeScreen = rbLockHomeScreen;
        this.rbLockScreen = rbLockScreen;
        this.tvSetAs = tvSetAs;
        this.tvSetWallpaper = tvSetWallpaper;
    }

    /**
     * The lookups run in a fixed order, so a layout missing several views reports only the first
     * one in that order, and the views after it are never looked up.
     */
    @NonNull
    public static BottomSheetSetWallpaperBinding bind(@NonNull View rootView) {
        // Worked case: if ll_button through rb_lock_screen are found but tv_set_as is null, id was
        // last set to R.id.tv_set_as, so that name appears in the exception.
        int id = R.id.ll_button;
        LinearLayout llButton = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_button, rootView);

        if (llButton != null) {
            id = R.id.ll_home_screen;
            LinearLayout llHomeScreen = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_home_screen, rootView);

            if (llHomeScreen != null) {
                id = R.id.ll_lock_home_screen;
                LinearLayout llLockHomeScreen = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_lock_home_screen, rootView);

                if (llLockHomeScreen != null) {
                    id = R.id.ll_lock_screen;
                    LinearLayout llLockScreen = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_lock_screen, rootView);

                    if (llLockScreen != null) {
                        id = R.id.rb_home_screen;
                        AppCompatRadioButton rbHomeScreen = (AppCompatRadioButton) ViewBindings.findChildViewById(R.id.rb_home_screen, rootView);

                        if (rbHomeScreen != null) {
                            id = R.id.rb_lock_home_screen;
                            AppCompatRadioButton rbLockHomeScreen = (AppCompatRadioButton) ViewBindings.findChildViewById(R.id.rb_lock_home_screen, rootView);

                            if (rbLockHomeScreen != null) {
                                id = R.id.rb_lock_screen;
                                AppCompatRadioButton rbLockScreen = (AppCompatRadioButton) ViewBindings.findChildViewById(R.id.rb_lock_screen, rootView);

                                if (rbLockScreen != null) {
                                    id = R.id.tv_set_as;
                                    TextView tvSetAs = (TextView) ViewBindings.findChildViewById(R.id.tv_set_as, rootView);

                                    if (tvSetAs != null) {
                                        id = R.id.tv_set_wallpaper;
                                        TextView tvSetWallpaper = (TextView) ViewBindings.findChildViewById(R.id.tv_set_wallpaper, rootView);

                                        if (tvSetWallpaper != null) {
                                            // Casting rootView here means a root of another type
                                            // fails with ClassCastException, but only after all
                                            // nine children were found.
                                            return new BottomSheetSetWallpaperBinding((ConstraintLayout) rootView, llButton, llHomeScreen, llLockHomeScreen, llLockScreen, rbHomeScreen, rbLockHomeScreen, rbLockScreen, tvSetAs, tvSetWallpaper);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any null lookup lands here; the message is the fixed prefix joined with the resource
        // name of the id current at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the root has no parent until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSetWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the view; the explicit addView below does
        // that, so attaching happens at most once.
        View root = inflater.inflate(R.layout.bottom_sheet_set_wallpaper, parent, false);

        if (attachToParent) {
            // Requires a non-null parent when true; a null one throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
