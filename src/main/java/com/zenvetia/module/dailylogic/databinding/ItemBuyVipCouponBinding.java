/*
 * Wraps one buy-VIP coupon row, a LinearLayout root with three TextViews for the amount, the usage
 * text and the receive action. The inflate methods inflate the layout and pass its root to bind,
 * which finds the three views by id and either returns a binding holding all of them or throws,
 * naming the first view it could not find.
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

import com.zenvetia.module.dailylogic.R;

/**
 * One coupon of the buy-VIP coupon list: amount, usage and the receive button.
 */
public final class ItemBuyVipCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponUsage;

  @NonNull
  public final TextView tvReceive;

  private ItemBuyVipCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponUsage, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponUsage = tvCouponUsage;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are dropped; list adapters normally need the
    // parent-taking form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but never attaching here keeps the inflated row as the return
    // value, so bind gets the row root and not the parent.
    View root = inflater.inflate(R.layout.item_buy_vip_coupon, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyVipCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run amount, usage, receive; a break leaves id on the first one missing, so only that
    // one is reported even if later ones are absent too.
    missingId: {
      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_usage;
      TextView tvCouponUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUsage == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemBuyVipCouponBinding((LinearLayout) rootView, tvCouponAmount, tvCouponUsage,
          tvReceive);
    }
    // getResourceName itself throws if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
