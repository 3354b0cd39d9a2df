/*
 * Holds typed references to one gift list entry: a gift image plus count, name, tag and value
 * text. bind finds five children by id below the root in a fixed order and throws
 * NullPointerException naming the first missing id, then casts the root to ConstraintLayout.
 * inflate and inflateWithAttach load the layout and delegate to bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class GiftListItemBinding implements ViewBinding {

    @NonNull
    public final SimpleDraweeView ivGift;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvTag;

    @NonNull
    public final AppCompatTextView tvValue;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Four adjacent AppCompatTextView parameters mean a reordered call would compile and swap the
     * text views, so this order must match the call in bind.
     */
    private GiftListItemBinding(
            @NonNull ConstraintLayout rootLayout

            , @NonNull SimpleDraweeView ivGift

            , @NonNull AppCompatTextView tvCount

            , @NonNull AppCompatTextView tvName

            , @NonNull AppCompatTextView tvTag

            , @NonNull AppCompatTextView tvValue
    ) {
        this.rootLayout = rootLayout;

        this.ivGift = ivGift;

        this.tvCount = tvCount;

        this.tvName = tvName;

        this.tvTag = tvTag;

        this.tvValue = tvValue;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }

    @NonNull
    public static GiftListItemBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final int resId = LayoutIds.gift_list_item;
        // Never attached by inflate itself; with attachToParent true, the parent must be non-null
        // or addView throws.
        View rootView = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static GiftListItemBinding bind(@NonNull View rootView) {

        // Children are searched below the root only, and the lookup order decides which id the
        // first error names.
        int viewId = ViewIds.iv_gift;
        SimpleDraweeView ivGift = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, viewId);
        if (ivGift == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_count;
        AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvCount == null) {
            // With both tv_count and tv_tag absent, this check throws first, naming tv_count.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_name;
        AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_tag;
        AppCompatTextView tvTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_value;
        // The cast throws ClassCastException if tv_value is not an AppCompatTextView.
        AppCompatTextView tvValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        // The cast throws if the root is not a ConstraintLayout.
        return new GiftListItemBinding((ConstraintLayout) rootView

                , ivGift

                , tvCount

                , tvName

                , tvTag

                , tvValue

        );
    }

}
