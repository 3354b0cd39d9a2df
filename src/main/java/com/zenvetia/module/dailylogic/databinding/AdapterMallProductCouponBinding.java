/*
 * Wraps the coupon chip layout. inflate builds the views and hands the layout root to bind. bind
 * looks up the one text view by id and returns a binding that holds both views, or throws an
 * exception that names the missing id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One coupon chip of the product detail screen.
 */
public final class AdapterMallProductCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView couponText;

  private AdapterMallProductCouponBinding(@NonNull FrameLayout rootView,
      @NonNull TextView couponText) {
    this.rootView = rootView;
    this.couponText = couponText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the layout inflates to, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static AdapterMallProductCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallProductCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply. Inflating without attaching keeps
    // root as the layout's own FrameLayout, which bind casts.
    View root = inflater.inflate(R.layout.adapter_mall_product_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallProductCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.coupon_content;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      return new AdapterMallProductCouponBinding((FrameLayout) rootView, couponText);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
