/*
 * Wraps one inflated distribution list row whose root is a CardView, and hands its child views to
 * callers as typed final fields. Both inflate paths expand the same layout resource and then call
 * bind. bind looks up each child by id below the root and builds the instance only when every
 * lookup succeeds. The lookups stop at the first absent id in declaration order, and bind then
 * throws a NullPointerException naming that id. A layout edit that drops or renames one of these
 * ids therefore surfaces when a row is bound, not later when a field is read. Instances hold only
 * view references and are created solely through bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

/**
 * 分销列表
 */
public final class AdapterDistributionBinding implements ViewBinding {
    /**
     * The view returned by getRoot. bind casts the inflated view to CardView, so the layout's top
     * element must be a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView btnStartDistribute;

    @NonNull
    public final TextView btnStopDistribute;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final RoundCornerLayout layoutCover;

    @NonNull
    public final ConstraintLayout layoutDetail;

    @NonNull
    public final LinearLayoutCompat layoutIncome;

    @NonNull
    public final LinearLayoutCompat layoutPrice;

    @NonNull
    public final FrameLayout layoutWantDistribute;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvIncomeTitle;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSaleAmount;

    @NonNull
    public final TextView tvSiteName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnusual;

    @NonNull
    public final TextView tvUnusualCover;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private AdapterDistributionBinding(@NonNull CardView rootView, @NonNull TextView btnStartDistribute,
            @NonNull TextView btnStopDistribute, @NonNull View divider, @NonNull ImageView ivCover,
            @NonNull RoundCornerLayout layoutCover, @NonNull ConstraintLayout layoutDetail,
            @NonNull LinearLayoutCompat layoutIncome, @NonNull LinearLayoutCompat layoutPrice,
            @NonNull FrameLayout layoutWantDistribute, @NonNull TextView tvCourseName,
            @NonNull TextView tvIncome, @NonNull TextView tvIncomeTitle, @NonNull TextView tvPrice,
            @NonNull TextView tvSaleAmount, @NonNull TextView tvSiteName, @NonNull TextView tvTime,
            @NonNull TextView tvUnusual, @NonNull TextView tvUnusualCover) {
        this.rootView = rootView;
        this.btnStartDistribute = btnStartDistribute;
        this.btnStopDistribute = btnStopDistribute;
        this.divider = divider;
        this.ivCover = ivCover;
        this.layoutCover = layoutCover;
        this.layoutDetail = layoutDetail;
        this.layoutIncome = layoutIncome;
        this.layoutPrice = layoutPrice;
        this.layoutWantDistribute = layoutWantDistribute;
        this.tvCourseName = tvCourseName;
        this.tvIncome = tvIncome;
        this.tvIncomeTitle = tvIncomeTitle;
        this.tvPrice = tvPrice;
        this.tvSaleAmount = tvSaleAmount;
        this.tvSiteName = tvSiteName;
        this.tvTime = tvTime;
        this.tvUnusual = tvUnusual;
        this.tvUnusualCover = tvUnusualCover;
    }

    /**
     * Returns the same CardView that bind received, so callers can add it to a container or hand
     * it out as the row view.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the row comes back unattached, and LayoutInflater
        // builds no parent-derived layout params for its root.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AdapterDistributionBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params that fit it.
        // Attaching is always false here and done by hand below, so the call returns the row
        // itself rather than the parent.
        View root = inflater.inflate(LayoutIds.adapter_distribution, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDistributionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block lets every failed lookup jump to the single reporting code after it.
        // Reaching the return inside the block means all views were found.
        missingId: {
            // Lookups run in this fixed order, so if both tv_price and tv_time were absent, only
            // tv_price would be reported.
            id = ViewIds.btn_start_distribute;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id. The cast expects the layout to give this id to a TextView, otherwise a
            // ClassCastException is thrown here.
            TextView btnStartDistribute = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnStartDistribute == null) {
                break missingId;
            }

            id = ViewIds.btn_stop_distribute;
            TextView btnStopDistribute = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnStopDistribute == null) {
                break missingId;
            }

            id = ViewIds.divider;
            // Held as a plain View, so any widget type carrying this id is accepted without a
            // cast.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.iv_cover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = ViewIds.layout_cover;
            RoundCornerLayout layoutCover = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCover == null) {
                break missingId;
            }

            id = ViewIds.layout_detail;
            ConstraintLayout layoutDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = ViewIds.layout_income;
            LinearLayoutCompat layoutIncome = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (layoutIncome == null) {
                break missingId;
            }

            id = ViewIds.layout_price;
            LinearLayoutCompat layoutPrice = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = ViewIds.layout_want_distribute;
            FrameLayout layoutWantDistribute = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutWantDistribute == null) {
                break missingId;
            }

            id = ViewIds.tv_course_name;
            TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = ViewIds.tv_income;
            TextView tvIncome = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = ViewIds.tv_income_title;
            TextView tvIncomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = ViewIds.tv_sale_amount;
            TextView tvSaleAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSaleAmount == null) {
                break missingId;
            }

            id = ViewIds.tv_site_name;
            TextView tvSiteName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSiteName == null) {
                break missingId;
            }

            id = ViewIds.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = ViewIds.tv_unusual;
            TextView tvUnusual = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnusual == null) {
                break missingId;
            }

            id = ViewIds.tv_unusual_cover;
            TextView tvUnusualCover = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnusualCover == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. rootView itself is cast
            // unchecked, so a root that is not a CardView throws ClassCastException here.
            return new AdapterDistributionBinding((CardView) rootView, btnStartDistribute, btnStopDistribute,
                    divider, ivCover, layoutCover, layoutDetail, layoutIncome, layoutPrice,
                    layoutWantDistribute, tvCourseName, tvIncome, tvIncomeTitle, tvPrice,
                    tvSaleAmount, tvSiteName, tvTime, tvUnusual, tvUnusualCover);
        }
        // id still holds the id of the lookup that failed, and getResourceName turns it into a
        // package:type/entry name. For example, a missing price text gives a message ending in
        // id/tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
