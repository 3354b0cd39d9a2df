/*
 * Binds the shopping_cart_item view tree to fourteen child views plus its LinearLayout root. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up every child by id
 * in a fixed order, throwing with the resource name of the first one that is absent. Only once all
 * fourteen are found does it call the private constructor. The binding keeps only these
 * references, so filling in a row and wiring its check box, stepper and remove control is done by
 * the caller through the public fields.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
 * One goods row of the shopping cart: the check box, the picture with its invalid mark, title,
 * sku, stock, price and credit, the quantity stepper and remove.
 */
public final class ShoppingCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A Fresco SimpleDraweeView found under id iv_good_cover; loading an image into it is left to
   * the caller.
   */
  @NonNull
  public final SimpleDraweeView thumbnailImage;

  /**
   * Bound to id iv_invalid.
   */
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView skuText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView priceSymbolText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView creditText;

  /**
   * Bound to id layout_sku though the field is named quantityLayout; the decrease, count and
   * increase views are looked up on their own, not through this layout.
   */
  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final ImageView decreaseButton;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageView increaseButton;

  /**
   * Typed TextView although its id iv_remove carries the prefix of the image views, so the layout
   * element must be a TextView for bind to succeed.
   */
  @NonNull
  public final TextView removeButton;

  /**
   * Private and called only from bind, after each of the fourteen views has been checked against
   * null.
   */
  private ShoppingCartItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull SimpleDraweeView thumbnailImage, @NonNull ImageView statusImage,
      @NonNull TextView titleText, @NonNull TextView skuText, @NonNull TextView stockText,
      @NonNull TextView priceSymbolText, @NonNull TextView priceText, @NonNull TextView creditText,
      @NonNull LinearLayout quantityLayout, @NonNull ImageView decreaseButton,
      @NonNull TextView quantityText, @NonNull ImageView increaseButton,
      @NonNull TextView removeButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.thumbnailImage = thumbnailImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.skuText = skuText;
    this.stockText = stockText;
    this.priceSymbolText = priceSymbolText;
    this.priceText = priceText;
    this.creditText = creditText;
    this.quantityLayout = quantityLayout;
    this.decreaseButton = decreaseButton;
    this.quantityText = quantityText;
    this.increaseButton = increaseButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.shopping_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom and the first null breaks out with id set to that view's id; for
    // example, if tv_credit is missing, the eight views before it were found, the five after it
    // are never looked up, and the message names tv_credit.
    missingId: {
      id = ViewIds.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Each result is assigned to a typed local, so a view of a different type in the layout
      // throws ClassCastException here rather than the NullPointerException below.
      id = ViewIds.iv_good_cover;
      SimpleDraweeView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.iv_invalid;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ViewIds.tv_good;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tv_sku;
      TextView skuText = ViewBindings.findChildViewById(rootView, id);
      if (skuText == null) {
        break missingId;
      }

      id = ViewIds.tv_stock;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = ViewIds.tv_symbol;
      TextView priceSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (priceSymbolText == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.tv_credit;
      TextView creditText = ViewBindings.findChildViewById(rootView, id);
      if (creditText == null) {
        break missingId;
      }

      id = ViewIds.layout_sku;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      // Field names do not follow the ids: decreaseButton is iv_minus, quantityText is
      // tv_goods_number and increaseButton is iv_add.
      id = ViewIds.iv_minus;
      ImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_number;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ViewIds.iv_add;
      ImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = ViewIds.iv_remove;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ShoppingCartItemBinding((LinearLayout) rootView, checkBox, thumbnailImage,
          statusImage, titleText, skuText, stockText, priceSymbolText, priceText, creditText,
          quantityLayout, decreaseButton, quantityText, increaseButton, removeButton);
    }
    // Reached only on a failed lookup; getResourceName turns the int id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
