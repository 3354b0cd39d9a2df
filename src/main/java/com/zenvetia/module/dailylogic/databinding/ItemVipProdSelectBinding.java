/*
 * Binds the inflated item_vip_prod_select layout to typed fields. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by id and either builds
 * the binding or throws, naming the first id it could not find. Callers keep the returned object,
 * read the public fields, and add getRoot's FrameLayout to a list or parent.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One VIP package of the buy-VIP screen: name, sale price and the copy text or market price.
 */
public final class ItemVipProdSelectBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the passed view to FrameLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutProd;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvCopyWriting;

  @NonNull
  public final TextView tvMarketPrice;

  /**
   * Private, so bind is the only way an instance is made, and it passes each view only after
   * checking it is not null.
   */
  private ItemVipProdSelectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutProd,
      @NonNull TextView tvVipName, @NonNull TextView tvSalePrice, @NonNull TextView tvCopyWriting,
      @NonNull TextView tvMarketPrice) {
    this.rootView = rootView;
    this.layoutProd = layoutProd;
    this.tvVipName = tvVipName;
    this.tvSalePrice = tvSalePrice;
    this.tvCopyWriting = tvCopyWriting;
    this.tvMarketPrice = tvMarketPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // left false here and done by the explicit addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vip_prod_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProdSelectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out of this block at the first view that is null, leaving id set to that
    // view's id; the return runs only when all five are found, so the code after the block is
    // reached only on failure.
    missingId: {
      id = ViewIds.vip_prod_cylt;
      // Field and id names differ here: layoutProd is the view with id vip_prod_cylt, and further
      // down tvSalePrice is prod_money, tvCopyWriting is origin_money_text and tvMarketPrice is
      // origin_money.
      LinearLayout layoutProd = ViewBindings.findChildViewById(rootView, id);
      if (layoutProd == null) {
        break missingId;
      }

      id = ViewIds.vip_list_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = ViewIds.prod_money;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = ViewIds.origin_money_text;
      TextView tvCopyWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWriting == null) {
        break missingId;
      }

      id = ViewIds.origin_money;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      return new ItemVipProdSelectBinding((FrameLayout) rootView, layoutProd, tvVipName,
          tvSalePrice, tvCopyWriting, tvMarketPrice);
    }
    // Turns the failing id into its full resource name for the message; for example, if
    // vip_list_name is missing, the message names it and the three views after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
