/*
 * Wraps one order row: a LinearLayout root with a SimpleDraweeView picture and eight TextViews for
 * the name, the coupon price, the status, the pay label, the paid amount, the cancel action, the
 * countdown and the pay button. The inflate methods inflate the item_my_order_list layout and pass
 * its root to bind. bind resolves the nine views in a fixed order and returns a binding only when
 * all of them are present. Otherwise it throws an exception naming the first missing id. The
 * unpaid-only controls are always bound, so showing or hiding them for each order is left to the
 * caller.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One order of the order list: picture, name, coupon, status, the paid amount, and for unpaid
 * orders the countdown with cancel and pay.
 */
public final class ItemMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView picture;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView payLabel;

  @NonNull
  public final TextView paidAmount;

  @NonNull
  public final TextView cancelPay;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView payButton;

  private ItemMyOrderListBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView picture,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView statusName,
      @NonNull TextView payLabel, @NonNull TextView paidAmount, @NonNull TextView cancelPay,
      @NonNull TextView countdown, @NonNull TextView payButton) {
    this.rootView = rootView;
    this.picture = picture;
    this.name = name;
    this.price = price;
    this.statusName = statusName;
    this.payLabel = payLabel;
    this.paidAmount = paidAmount;
    this.cancelPay = cancelPay;
    this.countdown = countdown;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the XML root are lost; adapters
    // normally call the parent-taking overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the order row itself, which bind needs as its
    // starting point.
    View root = inflater.inflate(R.layout.item_my_order_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so on a break the exception names the view that failed. For
    // example, a layout lacking order_remaining_time reports that id, even though the pay button
    // after it is never checked.
    missingId: {
      // The picture must be a SimpleDraweeView; a plain ImageView under this id would fail the
      // assignment with ClassCastException.
      id = ViewIds.order_image;
      SimpleDraweeView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = ViewIds.order_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The field named price is the order_coupon_price view, not the paid amount, which comes
      // from order_pay_price below.
      id = ViewIds.order_coupon_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.tv_order_status;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = ViewIds.order_pay_text;
      TextView payLabel = ViewBindings.findChildViewById(rootView, id);
      if (payLabel == null) {
        break missingId;
      }

      id = ViewIds.order_pay_price;
      TextView paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      // Cancel, countdown and pay button are required here like every other view, even for orders
      // that never show them.
      id = ViewIds.cancel_pay;
      TextView cancelPay = ViewBindings.findChildViewById(rootView, id);
      if (cancelPay == null) {
        break missingId;
      }

      // The countdown text is the order_remaining_time view; nothing here updates it over time.
      id = ViewIds.order_remaining_time;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = ViewIds.order_pay_submit;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // All nine views were found; the root must still be a LinearLayout, or this cast throws.
      return new ItemMyOrderListBinding((LinearLayout) rootView, picture, name, price, statusName,
          payLabel, paidAmount, cancelPay, countdown, payButton);
    }
    // getResourceName gives the id's readable name and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
