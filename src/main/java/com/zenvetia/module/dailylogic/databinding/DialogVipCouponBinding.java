/*
 * Binds the VIP coupon dialog, exposing its close icon, coupon amount text and member text as
 * fields. inflate creates the tree and calls bind, which returns a binding only when all three
 * children exist and otherwise throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the VIP coupon dialog: close, the coupon amount and the get-membership button.
 */
public final class DialogVipCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from coupon_close; amountView and memberView come from vip_coupon_value and
   * vip_coupon_take.
   */
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView memberView;

  private DialogVipCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull TextView amountView, @NonNull TextView memberView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.amountView = amountView;
    this.memberView = memberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; with attachToParent true a null parent
    // makes the addView below throw.
    View root = inflater.inflate(R.layout.dialog_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out leaves id on the failed lookup; with coupon_close missing, the two later
    // lookups never run and coupon_close is the one reported.
    missingId: {
      id = ViewIds.coupon_close;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = ViewIds.vip_coupon_value;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.vip_coupon_take;
      TextView memberView = ViewBindings.findChildViewById(rootView, id);
      if (memberView == null) {
        break missingId;
      }

      // Cast to LinearLayout; another root type throws ClassCastException.
      return new DialogVipCouponBinding((LinearLayout) rootView, closeView, amountView, memberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
