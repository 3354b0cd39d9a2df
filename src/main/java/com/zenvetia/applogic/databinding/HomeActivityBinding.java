/*
 * Holds typed references to the home screen layout: a tab strip, a pager, a divider, and a bottom
 * section wrapped in its own MyCourseBottomLayoutBinding. bind checks each child id below the root
 * in a fixed order and throws NullPointerException naming the first missing one. The nested
 * binding is built as soon as its view is found, so its own checks run before the later lookups.
 * inflate and inflateWithAttach load the layout and delegate to bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.calligraphy.base.view.NonScrollViewPager;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class HomeActivityBinding implements ViewBinding {

    @NonNull
    public final MyCourseBottomLayoutBinding myCourseBottomLayout;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final View mainDivision;

    @NonNull
    public final TabLayout mainTabLayout;

    @NonNull
    public final NonScrollViewPager mainViewPager;

    @NonNull
    private final ConstraintLayout rootLayout;

    private HomeActivityBinding(
            @NonNull ConstraintLayout rootLayout

            , @NonNull MyCourseBottomLayoutBinding myCourseBottomLayout

            , @NonNull ConstraintLayout mainLayout

            , @NonNull View mainDivision

            , @NonNull TabLayout mainTabLayout

            , @NonNull NonScrollViewPager mainViewPager
    ) {
        this.rootLayout = rootLayout;

        this.myCourseBottomLayout = myCourseBottomLayout;

        this.mainLayout = mainLayout;

        this.mainDivision = mainDivision;

        this.mainTabLayout = mainTabLayout;

        this.mainViewPager = mainViewPager;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    @NonNull
    public static HomeActivityBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final int resId = LayoutIds.home_activity;
        // Inflated unattached, then added by hand; a null parent with attachToParent true throws
        // at addView.
        View rootView = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static HomeActivityBinding bind(@NonNull View rootView) {

        int viewId = ViewIds.bottom_layout;
        View myCourseBottomLayoutView = ViewBindings.findChildViewById(rootView, viewId);
        if (myCourseBottomLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // A missing view inside the bottom section throws from this nested bind before
        // main_division is checked.
        MyCourseBottomLayoutBinding myCourseBottomLayout = MyCourseBottomLayoutBinding.bind(myCourseBottomLayoutView);

        // The root itself serves as mainLayout with no id lookup. The cast throws
        // ClassCastException if the root is not a ConstraintLayout, before the remaining lookups
        // run.
        ConstraintLayout mainLayout = (ConstraintLayout) rootView;

        viewId = ViewIds.main_division;
        View mainDivision = ViewBindings.findChildViewById(rootView, viewId);
        if (mainDivision == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.main_tablayout;
        TabLayout mainTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (mainTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.main_viewpager;
        // The cast throws if main_viewpager is a different view type.
        NonScrollViewPager mainViewPager = (NonScrollViewPager) ViewBindings.findChildViewById(rootView, viewId);
        if (mainViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        // mainLayout fills both the root and the mainLayout slots, so getRoot() and the mainLayout
        // field return the same view.
        return new HomeActivityBinding(mainLayout

                , myCourseBottomLayout

                , mainLayout

                , mainDivision

                , mainTabLayout

                , mainViewPager

        );
    }

}
