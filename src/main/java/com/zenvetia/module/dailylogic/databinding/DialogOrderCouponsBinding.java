/*
 * Binds the order coupon sheet layout, making its close icon, empty-state container, coupon
 * RecyclerView and the do-not-use and confirm texts public final fields. inflate creates the view
 * tree and calls bind. bind resolves five children in a fixed order and throws for the first one
 * absent, so a returned binding never holds a null view.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the order coupon sheet: close, the empty state or the coupon list, and the do-not-use
 * and confirm buttons.
 */
public final class DialogOrderCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both the empty container and the list below are required children; bind sets no visibility, so
   * showing one or the other is left to the caller.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerCoupon;

  @NonNull
  public final TextView tvUnUse;

  @NonNull
  public final TextView tvConfirm;

  private DialogOrderCouponsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerCoupon,
      @NonNull TextView tvUnUse, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEmpty = llEmpty;
    this.recyclerCoupon = recyclerCoupon;
    this.tvUnUse = tvUnUse;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root gets no layout params from a
    // container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCouponsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any lookup skips the constructor and leaves id on the failed lookup; e.g. if
    // only recycler_coupon is missing, iv_close and ll_empty are found first and the message names
    // recycler_coupon's resource.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = ViewIds.recycler_coupon;
      RecyclerView recyclerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCoupon == null) {
        break missingId;
      }

      id = ViewIds.tv_un_use;
      TextView tvUnUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUnUse == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogOrderCouponsBinding((LinearLayout) rootView, ivClose, llEmpty,
          recyclerCoupon, tvUnUse, tvConfirm);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
