/*
 * Holds typed references to the eleven views of a gift list dialog. These are the header and close
 * images, the title, the gift list, balance and recharge text, the give-gift controls, a bottom
 * panel, a line and a shadow. bind looks up every child by id below the root in a fixed order and
 * throws NullPointerException naming the first id not found. Only when all are present does it
 * cast the root to ConstraintLayout and build the binding. inflate and inflateWithAttach load the
 * layout and always finish through bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class GiftListDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivHead;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvGift;

    @NonNull
    public final View shadow;

    @NonNull
    public final AppCompatTextView tvBalance;

    @NonNull
    public final AppCompatTextView tvGiveGift;

    @NonNull
    public final AppCompatTextView tvGiveGiftCount;

    @NonNull
    public final AppCompatTextView tvRecharge;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Five AppCompatTextView parameters sit next to each other, so a swap in the call from bind
     * would still compile and bind the wrong views; keep both orders in step.
     */
    private GiftListDialogBinding(
            @NonNull ConstraintLayout rootLayout

            , @NonNull ConstraintLayout bottomLayout

            , @NonNull AppCompatImageView ivClose

            , @NonNull AppCompatImageView ivHead

            , @NonNull View line

            , @NonNull RecyclerView rvGift

            , @NonNull View shadow

            , @NonNull AppCompatTextView tvBalance

            , @NonNull AppCompatTextView tvGiveGift

            , @NonNull AppCompatTextView tvGiveGiftCount

            , @NonNull AppCompatTextView tvRecharge

            , @NonNull AppCompatTextView tvTitle
    ) {
        this.rootLayout = rootLayout;

        this.bottomLayout = bottomLayout;

        this.ivClose = ivClose;

        this.ivHead = ivHead;

        this.line = line;

        this.rvGift = rvGift;

        this.shadow = shadow;

        this.tvBalance = tvBalance;

        this.tvGiveGift = tvGiveGift;

        this.tvGiveGiftCount = tvGiveGiftCount;

        this.tvRecharge = tvRecharge;

        this.tvTitle = tvTitle;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GiftListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    @NonNull
    public static GiftListDialogBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final int resId = LayoutIds.gift_list_dialog;
        // Inflated unattached, then added by hand when attachToParent is true; a null parent in
        // that case throws at addView.
        View rootView = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static GiftListDialogBinding bind(@NonNull View rootView) {

        // viewId is reassigned before every lookup, so each failure message names the id just
        // searched.
        int viewId = ViewIds.bottom;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (bottomLayout == null) {
            // For example, if the layout lacks the id bottom, this throws before any other lookup
            // runs.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.iv_close;
        AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.iv_head;
        AppCompatImageView ivHead = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (ivHead == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.line;
        // No cast here; the View result of findChildViewById is kept as is.
        View line = ViewBindings.findChildViewById(rootView, viewId);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.rv_gift;
        // The cast throws ClassCastException if the view with id rv_gift is not a RecyclerView.
        RecyclerView rvGift = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (rvGift == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.shadow;
        View shadow = ViewBindings.findChildViewById(rootView, viewId);
        if (shadow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_balance;
        AppCompatTextView tvBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvBalance == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_give_gift;
        AppCompatTextView tvGiveGift = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvGiveGift == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_give_gift_count;
        // Looked up after tv_give_gift, so when both are missing the error names tv_give_gift.
        AppCompatTextView tvGiveGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvGiveGiftCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_recharge;
        AppCompatTextView tvRecharge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvRecharge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        // The root cast throws ClassCastException if the layout root is of another type.
        return new GiftListDialogBinding((ConstraintLayout) rootView

                , bottomLayout

                , ivClose

                , ivHead

                , line

                , rvGift

                , shadow

                , tvBalance

                , tvGiveGift

                , tvGiveGiftCount

                , tvRecharge

                , tvTitle

        );
    }

}
