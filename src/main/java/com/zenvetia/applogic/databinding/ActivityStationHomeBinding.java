/*
 * Holds direct references to the 23 child views of the station home layout plus its RelativeLayout
 * root, so callers need not look the views up again. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each required child by id, in a fixed order, inside a
 * labelled block. The first lookup that returns null breaks out of the block, and that lookup's id
 * becomes a resource name in the thrown exception. Only when every lookup succeeds does bind call
 * the private constructor, which stores the references.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvetia.calligraphy.customtab.MagicIndicator;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public final class ActivityStationHomeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView focusNum;

    @NonNull
    public final TextView focusNumValue;

    @NonNull
    public final TextView infoGone;

    @NonNull
    public final ImageView ivFocusBtn;

    @NonNull
    public final SimpleDraweeView ivImgBg;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView showAll;

    @NonNull
    public final TextView stationInfo;

    @NonNull
    public final MagicIndicator subTab;

    @NonNull
    public final ViewPager subVp;

    @NonNull
    public final TextView thanksReceived;

    @NonNull
    public final TextView thanksReceivedValue;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SimpleDraweeView userAvatar;

    @NonNull
    public final ImageView userLevelIcon;

    @NonNull
    public final TextView userLevelValue;

    @NonNull
    public final TextView userName;

    /**
     * The constructor is private, so instances come only from bind. Its argument order must match
     * the call in bind, since most parameters share a type and a swap would still compile.
     */
    private ActivityStationHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView backButton, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView focusNum, @NonNull TextView focusNumValue,
            @NonNull TextView infoGone, @NonNull ImageView ivFocusBtn,
            @NonNull SimpleDraweeView ivImgBg, @NonNull View line, @NonNull View line1,
            @NonNull TextView showAll, @NonNull TextView stationInfo,
            @NonNull MagicIndicator subTab, @NonNull ViewPager subVp,
            @NonNull TextView thanksReceived, @NonNull TextView thanksReceivedValue,
            @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull TextView tvTitle, @NonNull SimpleDraweeView userAvatar,
            @NonNull ImageView userLevelIcon, @NonNull TextView userLevelValue,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.coordinatorLayout = coordinatorLayout;
        this.focusNum = focusNum;
        this.focusNumValue = focusNumValue;
        this.infoGone = infoGone;
        this.ivFocusBtn = ivFocusBtn;
        this.ivImgBg = ivImgBg;
        this.line = line;
        this.line1 = line1;
        this.showAll = showAll;
        this.stationInfo = stationInfo;
        this.subTab = subTab;
        this.subVp = subVp;
        this.thanksReceived = thanksReceived;
        this.thanksReceivedValue = thanksReceivedValue;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvTitle = tvTitle;
        this.userAvatar = userAvatar;
        this.userLevelIcon = userLevelIcon;
        this.userLevelValue = userLevelValue;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStationHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStationHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and the add
        // happens below. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.activity_station_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStationHomeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // Breaking out of this labelled block skips the constructor call and falls through to the
        // exception below.
        missingId: {
            id = ViewIds.app_bar;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none matches. Its result is cast to the declared type, so a view of another
            // class under this id fails at the assignment.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.back_btn;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = ViewIds.focus_num;
            TextView focusNum = ViewBindings.findChildViewById(rootView, id);
            if (focusNum == null) {
                break missingId;
            }

            id = ViewIds.focus_num_value;
            TextView focusNumValue = ViewBindings.findChildViewById(rootView, id);
            if (focusNumValue == null) {
                break missingId;
            }

            id = ViewIds.info_gone;
            TextView infoGone = ViewBindings.findChildViewById(rootView, id);
            if (infoGone == null) {
                break missingId;
            }

            id = ViewIds.iv_focus_btn;
            ImageView ivFocusBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivFocusBtn == null) {
                break missingId;
            }

            id = ViewIds.iv_img_bg;
            SimpleDraweeView ivImgBg = ViewBindings.findChildViewById(rootView, id);
            if (ivImgBg == null) {
                break missingId;
            }

            // line and line1 are typed as plain View, so a view of any class with these ids
            // passes.
            id = ViewIds.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = ViewIds.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = ViewIds.show_all;
            TextView showAll = ViewBindings.findChildViewById(rootView, id);
            if (showAll == null) {
                break missingId;
            }

            id = ViewIds.station_info;
            TextView stationInfo = ViewBindings.findChildViewById(rootView, id);
            if (stationInfo == null) {
                break missingId;
            }

            id = ViewIds.sub_tab;
            // The view with id sub_tab must be a MagicIndicator for the cast to succeed.
            MagicIndicator subTab = ViewBindings.findChildViewById(rootView, id);
            if (subTab == null) {
                break missingId;
            }

            id = ViewIds.sub_vp;
            ViewPager subVp = ViewBindings.findChildViewById(rootView, id);
            if (subVp == null) {
                break missingId;
            }

            id = ViewIds.thanks_received;
            TextView thanksReceived = ViewBindings.findChildViewById(rootView, id);
            if (thanksReceived == null) {
                break missingId;
            }

            id = ViewIds.thanks_received_value;
            TextView thanksReceivedValue = ViewBindings.findChildViewById(rootView, id);
            if (thanksReceivedValue == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.user_avatar;
            SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = ViewIds.user_level_icon;
            ImageView userLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (userLevelIcon == null) {
                break missingId;
            }

            id = ViewIds.user_level_value;
            TextView userLevelValue = ViewBindings.findChildViewById(rootView, id);
            if (userLevelValue == null) {
                break missingId;
            }

            id = ViewIds.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all 23 lookups returned non-null.
            return new ActivityStationHomeBinding((RelativeLayout) rootView, appBar, backButton,
                    coordinatorLayout, focusNum, focusNumValue, infoGone, ivFocusBtn, ivImgBg,
                    line, line1, showAll, stationInfo, subTab, subVp, thanksReceived,
                    thanksReceivedValue, toolbar, toolbarLayout, tvTitle, userAvatar, userLevelIcon,
                    userLevelValue, userName);
        }
        // For example, if back_btn is absent, the block breaks with id equal to ViewIds.back_btn.
        // getResourceName then returns a name in package:type/entry form ending in id/back_btn,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object is created on failure; the exception names the first required view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
