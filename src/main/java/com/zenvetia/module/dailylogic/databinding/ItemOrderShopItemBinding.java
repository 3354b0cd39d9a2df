/*
 * Binds the item_order_shop_item layout to typed fields under a ConstraintLayout root: a Fresco
 * SimpleDraweeView, two ImageViews, a constraint Group, five TextViews and a plain View. The
 * inflate overloads inflate the layout and pass the root to bind, and bind can also wrap a root
 * inflated elsewhere. bind resolves the ten views in declaration order and returns an instance
 * only when every lookup succeeds; otherwise it throws with the resource name of the first one
 * missing.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemOrderShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivOrderPic;

  @NonNull
  public final ImageView ivShopAdd;

  @NonNull
  public final ImageView ivShopReduce;

  /**
   * A constraint Group: one visibility change on it shows or hides all the views it references
   * together.
   */
  @NonNull
  public final Group prodNums;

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
   * Private so instances come only from bind, which guarantees every field was found before
   * construction.
   */
  private ItemOrderShopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivOrderPic, @NonNull ImageView ivShopAdd,
      @NonNull ImageView ivShopReduce, @NonNull Group prodNums, @NonNull TextView tv1,
      @NonNull TextView tvOrderNo, @NonNull TextView tvShopCount, @NonNull TextView tvShopName,
      @NonNull TextView tvShopPrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOrderPic = ivOrderPic;
    this.ivShopAdd = ivShopAdd;
    this.ivShopReduce = ivShopReduce;
    this.prodNums = prodNums;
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
  public static ItemOrderShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds the root to a hierarchy, and no
    // container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root, not the parent;
    // parent is used only for layout params, and the optional addView below does the attaching.
    View root = inflater.inflate(LayoutIds.item_order_shop_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so a parent is
      // required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShopItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewIds.iv_order_pic;
      SimpleDraweeView ivOrderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPic == null) {
        break missingId;
      }

      id = ViewIds.iv_shop_add;
      ImageView ivShopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivShopAdd == null) {
        break missingId;
      }

      id = ViewIds.iv_shop_reduce;
      ImageView ivShopReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivShopReduce == null) {
        break missingId;
      }

      id = ViewIds.prod_nums;
      Group prodNums = ViewBindings.findChildViewById(rootView, id);
      if (prodNums == null) {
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

      // Casting requires a ConstraintLayout root; a different root type fails with
      // ClassCastException.
      return new ItemOrderShopItemBinding((ConstraintLayout) rootView, ivOrderPic, ivShopAdd,
          ivShopReduce, prodNums, tv1, tvOrderNo, tvShopCount, tvShopName, tvShopPrice, viewLine);
    }
    // Only a break reaches here, leaving id at the first null lookup; if iv_order_pic and
    // iv_shop_add are found but iv_shop_reduce is not, the message names iv_shop_reduce and the
    // remaining seven views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
