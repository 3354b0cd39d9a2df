/*
 * Binds the item_order_status_info layout's ConstraintLayout root and seven TextViews to typed
 * fields. Both inflate overloads end in bind, which can also wrap an already inflated root. bind
 * looks the views up in declaration order and constructs the binding only when all seven are
 * present; a missing one stops the search and raises an exception with its resource name.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemOrderStatusInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvInfoCopy;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvShopNo;

  /**
   * Private; bind is the only caller, so every field is non-null once constructed.
   */
  private ItemOrderStatusInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvCreateTime,
      @NonNull TextView tvInfoCopy, @NonNull TextView tvPayTime, @NonNull TextView tvShopNo) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCreateTime = tvCreateTime;
    this.tvInfoCopy = tvInfoCopy;
    this.tvPayTime = tvPayTime;
    this.tvShopNo = tvShopNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's root instead of parent; parent only shapes layout
    // params here, and addView below performs any attach, requiring a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_order_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewIds.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = ViewIds.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = ViewIds.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = ViewIds.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = ViewIds.tv_info_copy;
      TextView tvInfoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_no;
      TextView tvShopNo = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNo == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw ClassCastException.
      return new ItemOrderStatusInfoBinding((ConstraintLayout) rootView, tv1, tv2, tv3,
          tvCreateTime, tvInfoCopy, tvPayTime, tvShopNo);
    }
    // id names the lookup that broke out: a layout with tv_1 through tv_3 but no tv_createTime
    // reports tv_createTime and never checks the last three ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
