/*
 * Wraps one row of the my-coupons lists: a LinearLayout root with seven TextViews (amount unit,
 * amount, usage tag, name, validity time, description and the use button) and an ImageView for the
 * expired mark. The two inflate methods inflate the item_mall_coupon layout and pass its root to
 * bind, and bind can also take a root inflated elsewhere. bind looks up all eight views by id in a
 * fixed order. It returns a binding only when every view exists, so none of the public fields can
 * be null; otherwise it throws an exception naming the first missing id.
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
 * One coupon of the my-coupons lists: amount, usage tag, name, validity, description, the use
 * button and the expired mark.
 */
public final class ItemMallCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountUnit;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView usageTag;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView validTime;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView userSubmit;

  @NonNull
  public final ImageView couponExpried;

  private ItemMallCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView amountUnit,
      @NonNull TextView amount, @NonNull TextView usageTag, @NonNull TextView couponName,
      @NonNull TextView validTime, @NonNull TextView couponDesc, @NonNull TextView userSubmit,
      @NonNull ImageView couponExpried) {
    this.rootView = rootView;
    this.amountUnit = amountUnit;
    this.amount = amount;
    this.usageTag = usageTag;
    this.couponName = couponName;
    this.validTime = validTime;
    this.couponDesc = couponDesc;
    this.userSubmit = userSubmit;
    this.couponExpried = couponExpried;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the row's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding to it is left to the branch below, so
    // root is the row itself.
    View root = inflater.inflate(R.layout.item_mall_coupon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order of lookup: unit, value, label, name, time, description, submit, expired mark. A break
    // keeps id on the view just tried, so with both coupon_time and coupon_desc missing, only
    // coupon_time is reported.
    missingId: {
      id = ViewIds.coupon_value_unit;
      TextView amountUnit = ViewBindings.findChildViewById(rootView, id);
      if (amountUnit == null) {
        break missingId;
      }

      // The field named amount comes from the coupon_value id, and usageTag below comes from
      // coupon_label.
      id = ViewIds.coupon_value;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ViewIds.coupon_label;
      TextView usageTag = ViewBindings.findChildViewById(rootView, id);
      if (usageTag == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = ViewIds.coupon_time;
      TextView validTime = ViewBindings.findChildViewById(rootView, id);
      if (validTime == null) {
        break missingId;
      }

      id = ViewIds.coupon_desc;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      // The use button is a TextView, not a Button, so click handling is whatever the caller sets
      // on this view.
      id = ViewIds.user_submit;
      TextView userSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userSubmit == null) {
        break missingId;
      }

      // The expired mark is the only non-text view in this row.
      id = ViewIds.coupon_expried;
      ImageView couponExpried = ViewBindings.findChildViewById(rootView, id);
      if (couponExpried == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout fails
      // this cast.
      return new ItemMallCouponBinding((LinearLayout) rootView, amountUnit, amount, usageTag,
          couponName, validTime, couponDesc, userSubmit, couponExpried);
    }
    // getResourceName gives package:type/name for the message and throws if id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
