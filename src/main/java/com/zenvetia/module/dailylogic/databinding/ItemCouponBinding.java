/*
 * Wraps one coupon row: a LinearLayout root holding TextViews for the value, the name and the
 * validity date, plus an ImageView for the invalid mark. The inflate methods inflate the layout
 * and hand its root to bind. bind finds the four views by id in a fixed order and builds the
 * binding only when all of them exist; otherwise it throws an exception naming the first missing
 * id.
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
 * One coupon of the coupon list: value, name, validity and the invalid mark.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponDate;

  @NonNull
  public final ImageView couponInvalid;

  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView couponValue,
      @NonNull TextView couponName, @NonNull TextView couponDate, @NonNull ImageView couponInvalid) {
    this.rootView = rootView;
    this.couponValue = couponValue;
    this.couponName = couponName;
    this.couponDate = couponDate;
    this.couponInvalid = couponInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_* attributes are discarded; pass the RecyclerView as
    // the parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always this row's own view, as bind
    // requires.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Value, name, date and invalid mark are looked up in that order. Each failure jumps past the
    // return with id still set, so the message names the first absent view.
    missingId: {
      id = ViewIds.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = ViewIds.coupon_date;
      TextView couponDate = ViewBindings.findChildViewById(rootView, id);
      if (couponDate == null) {
        break missingId;
      }

      // The ImageView kept as couponInvalid is found under the coupon_expried id.
      id = ViewIds.coupon_expried;
      ImageView couponInvalid = ViewBindings.findChildViewById(rootView, id);
      if (couponInvalid == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemCouponBinding((LinearLayout) rootView, couponValue, couponName, couponDate,
          couponInvalid);
    }
    // The message holds the resource name, e.g. package:id/coupon_date, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
