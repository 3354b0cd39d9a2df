/*
 * Holds typed references to the views of one gift animation entry: sender avatar and nickname,
 * plus gift image, name and count. bind finds six children by id below the root in a fixed order
 * and throws NullPointerException naming the first missing id; only after that does it cast the
 * root to ConstraintLayout. inflate and inflateWithAttach load the layout and delegate to bind, so
 * every entry point goes through the same checks.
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

public final class GiftAnimationItemBinding implements ViewBinding {

    @NonNull
    public  final ConstraintLayout giftItem;
    @NonNull
    public  final SimpleDraweeView ivAvatar;
    @NonNull
    public  final SimpleDraweeView ivGift;
    @NonNull
    public  final AppCompatTextView tvGiftCount;
    @NonNull
    public  final AppCompatTextView tvGiftName;
    @NonNull
    public  final AppCompatTextView tvNickname;
    @NonNull
    private final ConstraintLayout rootLayout;

    private GiftAnimationItemBinding(ConstraintLayout rootLayout,
                                     ConstraintLayout giftItem,
                                     SimpleDraweeView ivAvatar,SimpleDraweeView ivGift,
                                     AppCompatTextView tvGiftCount, AppCompatTextView tvGiftName,
                                     AppCompatTextView tvNickname) {
        this.rootLayout = rootLayout;
        this.giftItem = giftItem;
        this.ivAvatar = ivAvatar;
        this.ivGift = ivGift;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftName = tvGiftName;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GiftAnimationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithAttach(inflater, null, false);
    }
    @NonNull
    public static GiftAnimationItemBinding inflateWithAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final int resId = LayoutIds.gift_animation_item;
        // Attaching is done by hand below; with attachToParent true, parent must be non-null or
        // addView throws.
        View rootView = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static GiftAnimationItemBinding bind(@NonNull View rootView) {
        // Lookups run in this order, so when several views are absent only the first, gift_item,
        // is reported.
        int viewId = ViewIds.gift_item;
        // findChildViewById searches the root's descendants, not the root itself, so the root
        // cannot supply gift_item.
        ConstraintLayout giftItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (giftItem == null) {
            // The message carries the resource name of the id, resolved through the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.iv_avatar;
        // The cast throws ClassCastException if the view with this id is of another type.
        SimpleDraweeView ivAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, viewId);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.iv_gift;
        SimpleDraweeView ivGift = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, viewId);
        if (ivGift == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_gift_count;
        AppCompatTextView tvGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvGiftCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_gift_name;
        AppCompatTextView tvGiftName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvGiftName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        viewId = ViewIds.tv_nickname;
        AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvNickname == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }

        // The root must be a ConstraintLayout or this cast throws.
        return new GiftAnimationItemBinding((ConstraintLayout) rootView, giftItem, ivAvatar, ivGift,
                tvGiftCount, tvGiftName, tvNickname);
    }
}
