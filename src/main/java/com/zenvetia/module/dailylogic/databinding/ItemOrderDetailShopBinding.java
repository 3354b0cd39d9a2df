/*
 * Binds the item_order_detail_shop layout to typed fields: a RecyclerView, a constraint Group and
 * four TextViews under a ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * its root to bind, which can also wrap a root inflated elsewhere. bind looks the six views up in
 * a fixed order and builds the instance only when all are found; otherwise it throws, naming the
 * first missing id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemOrderDetailShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Setting this Group's visibility applies to every view it references in the layout, so several
   * views can be shown or hidden together.
   */
  @NonNull
  public final Group shopDeliveryGroup;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvShopPrice;

  private ItemOrderDetailShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull Group shopDeliveryGroup, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvFreight, @NonNull TextView tvShopPrice) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.shopDeliveryGroup = shopDeliveryGroup;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvFreight = tvFreight;
    this.tvShopPrice = tvShopPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for layout params and returns the layout's
    // own root rather than the parent; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_order_detail_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.shop_delivery_group;
      Group shopDeliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (shopDeliveryGroup == null) {
        break missingId;
      }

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

      id = ViewIds.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_price;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemOrderDetailShopBinding((ConstraintLayout) rootView, rvList, shopDeliveryGroup,
          tv1, tv2, tvFreight, tvShopPrice);
    }
    // Reached only through a break, so id is the first failed lookup: if rv_list is found but
    // shop_delivery_group is not, the message names shop_delivery_group and the later views are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
