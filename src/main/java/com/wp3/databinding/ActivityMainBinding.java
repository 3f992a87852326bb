/*
 * Typed holder for the views of the activity_main layout. inflate builds the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up each
 * required child by id in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id that was not found. Each field is final and set once by the private
 * constructor, so a binding keeps the views of the tree it was bound to.
 */
package com.wp3.databinding;

import app.scheduler.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wp3.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout appBar;

    @NonNull
    public final BottomNavigationView bottomBar;

    @NonNull
    public final HakiAdView bottomInlineContainer;

    @NonNull
    public final FrameLayout flFilter;

    @NonNull
    public final FrameLayout flMenu;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final FragmentContainerView mainFragmentContainer;

    /**
     * Backing value for getRoot; bind passes the same root view here and to rootLayout, so both
     * fields refer to one object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final HakiAdView topInlineContainer;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout appBar, @NonNull BottomNavigationView bottomBar, @NonNull HakiAdView bottomInlineContainer, @NonNull FrameLayout flFilter, @NonNull FrameLayout flMenu, @NonNull FrameLayout flSearch, @NonNull AppCompatImageView logo, @NonNull FragmentContainerView mainFragmentContainer, @NonNull FrameLayout rootLayout, @NonNull HakiAdView topInlineContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.bottomInlineContainer = bottomInlineContainer;
        this.flFilter = flFilter;
        this.flMenu = flMenu;
        this.flSearch = flSearch;
        this.logo = logo;
        this.mainFragmentContainer = mainFragmentContainer;
        this.rootLayout = rootLayout;
        this.topInlineContainer = topInlineContainer;
    }

    /**
     * Each lookup must return non-null before the next one runs; any null falls out of the nested
     * ifs to the throw below, while a child of a different view class fails with
     * ClassCastException instead.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that on failure it names the missing view; for
        // example, if app_bar and bottom_bar are found but bottom_inline_container is null, the
        // message reports bottom_inline_container.
        int id = R.id.app_bar;
        ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(R.id.app_bar, rootView);

        if (appBar != null) {
            id = R.id.bottom_bar;
            BottomNavigationView bottomBar = (BottomNavigationView) ViewBindings.findChildViewById(R.id.bottom_bar, rootView);

            if (bottomBar != null) {
                id = R.id.bottom_inline_container;
                HakiAdView bottomInlineContainer = (HakiAdView) ViewBindings.findChildViewById(R.id.bottom_inline_container, rootView);

                if (bottomInlineContainer != null) {
                    id = R.id.fl_filter;
                    FrameLayout flFilter = (FrameLayout) ViewBindings.findChildViewById(R.id.fl_filter, rootView);

                    if (flFilter != null) {
                        id = R.id.fl_menu;
                        FrameLayout flMenu = (FrameLayout) ViewBindings.findChildViewById(R.id.fl_menu, rootView);

                        if (flMenu != null) {
                            id = R.id.fl_search;
                            FrameLayout flSearch = (FrameLayout) ViewBindings.findChildViewById(R.id.fl_search, rootView);

                            if (flSearch != null) {
                                id = R.id.logo;
                                AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(R.id.logo, rootView);

                                if (logo != null) {
                                    id = R.id.main_fragment_container;
                                    FragmentContainerView mainFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(R.id.main_fragment_container, rootView);

                                    if (mainFragmentContainer != null) {
                                        // The root itself serves as rootLayout and is cast only
                                        // after every earlier child has been found; a root that is
                                        // not a FrameLayout throws ClassCastException here.
                                        FrameLayout rootLayout = (FrameLayout) rootView;
                                        id = R.id.top_inline_container;
                                        HakiAdView topInlineContainer = (HakiAdView) ViewBindings.findChildViewById(R.id.top_inline_container, rootView);

                                        if (topInlineContainer != null) {
                                            return new ActivityMainBinding((FrameLayout) rootView, appBar, bottomBar, bottomInlineContainer, flFilter, flMenu, flSearch, logo, mainFragmentContainer, rootLayout, topInlineContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the last recorded id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned binding's root is detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, but false keeps it
        // from attaching; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);

        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
