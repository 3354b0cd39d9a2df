/*
 * Binds the layout_buy_vip_coupon view tree to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up five required children in a fixed order and
 * builds the binding, or throws naming the first id that is absent. Callers wire the RecyclerView
 * and the text views through the public fields.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The coupon block of the buy-VIP screen, included there as layoutCoupon.
 */
public final class LayoutBuyVipCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponValue;

  /**
   * Only found and held here; setting its adapter and layout manager is left to the code using the
   * binding.
   */
  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvGetAll;

  private LayoutBuyVipCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvCouponValue, @NonNull RecyclerView rvCoupon, @NonNull TextView tvMore,
      @NonNull TextView tvGetAll) {
    this.rootView = rootView;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponValue = tvCouponValue;
    this.rvCoupon = rvCoupon;
    this.tvMore = tvMore;
    this.tvGetAll = tvGetAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with parent.addView instead,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_buy_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyVipCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view jumps with break to the code after this block, with id holding the id that
    // failed; reaching the return means all five lookups succeeded.
    missingId: {
      id = ViewIds.vip_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = ViewIds.vip_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = ViewIds.vip_coupon_recyclerview;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      // tvMore is the view with id vip_coupon_more and tvGetAll the one with vip_coupon_take, so a
      // rename on either side must be matched here.
      id = ViewIds.vip_coupon_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = ViewIds.vip_coupon_take;
      TextView tvGetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutBuyVipCouponBinding((LinearLayout) rootView, tvCouponTitle, tvCouponValue,
          rvCoupon, tvMore, tvGetAll);
    }
    // getResourceName gives the full name of the failing id; if for example
    // vip_coupon_recyclerview is missing, the exception names it and the two later lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
