/*
 * Binds the item_order_shop_status_item layout to typed fields: a Fresco SimpleDraweeView, five
 * TextViews and a plain View under a ConstraintLayout root. Its fields and ids match
 * ItemOrderShopItemBinding without the two ImageViews and the Group. Inflation routes through
 * bind, which checks the seven views in order and either builds the instance or throws, naming the
 * first id it cannot find.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemOrderShopStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivOrderPic;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final View viewLine;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private ItemOrderShopStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivOrderPic, @NonNull TextView tv1, @NonNull TextView tvOrderNo,
      @NonNull TextView tvShopCount, @NonNull TextView tvShopName, @NonNull TextView tvShopPrice,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOrderPic = ivOrderPic;
    this.tv1 = tv1;
    this.tvOrderNo = tvOrderNo;
    this.tvShopCount = tvShopCount;
    this.tvShopName = tvShopName;
    this.tvShopPrice = tvShopPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderShopStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderShopStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root; parent, if non-null, only supplies
    // layout params, and attaching happens in the addView call that follows.
    View root = inflater.inflate(LayoutIds.item_order_shop_status_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShopStatusItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewIds.iv_order_pic;
      SimpleDraweeView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPic == null) {
        break missingId;
      }

      id = ViewIds.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = ViewIds.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_price;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemOrderShopStatusItemBinding((ConstraintLayout) rootView, ivOrderPic, tv1,
          tvOrderNo, tvShopCount, tvShopName, tvShopPrice, viewLine);
    }
    // id still holds the lookup that broke out; for example, a layout lacking only view_line
    // passes the first six checks and the message names view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
