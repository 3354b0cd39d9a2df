/*
 * Binds the specification sheet layout, turning its twelve required child views into public final
 * fields. inflate builds the tree and delegates to bind. bind looks the children up in declaration
 * order and either returns a complete binding or throws for the first id not found. The binding
 * only holds references; what the stepper and buttons do is set by whoever uses it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the specification sheet: picture, prices, credit deduction and stock, the sku list,
 * the quantity stepper and the add-to-cart and buy buttons.
 */
public final class DialogSpeificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from iv_good_cover; the type is Fresco's SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView price;

  /**
   * Bound from tv_price_del; price above comes from tv_price.
   */
  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView creditDeduction;

  @NonNull
  public final TextView stock;

  @NonNull
  public final ImageView close;

  /**
   * Bound from speification_list.
   */
  @NonNull
  public final RecyclerView skuRecycler;

  /**
   * decrease, goodsNumber and increase are bound from iv_minus, goods_number and iv_add; the
   * binding keeps no quantity of its own.
   */
  @NonNull
  public final ImageView decrease;

  @NonNull
  public final TextView goodsNumber;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView confirm;

  /**
   * Bound from buy_now; confirm comes from the tv_confirm id.
   */
  @NonNull
  public final TextView buyNow;

  private DialogSpeificationBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView image,
      @NonNull TextView price, @NonNull TextView marketPrice, @NonNull TextView creditDeduction,
      @NonNull TextView stock, @NonNull ImageView close, @NonNull RecyclerView skuRecycler,
      @NonNull ImageView decrease, @NonNull TextView goodsNumber, @NonNull ImageView increase,
      @NonNull TextView confirm, @NonNull TextView buyNow) {
    this.rootView = rootView;
    this.image = image;
    this.price = price;
    this.marketPrice = marketPrice;
    this.creditDeduction = creditDeduction;
    this.stock = stock;
    this.close = close;
    this.skuRecycler = skuRecycler;
    this.decrease = decrease;
    this.goodsNumber = goodsNumber;
    this.increase = increase;
    this.confirm = confirm;
    this.buyNow = buyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching; the explicit addView does it instead, and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_speification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeificationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Twelve lookups in field order; the first null breaks out with id still set to that lookup,
    // so if tv_credit and buy_now are both missing, only tv_credit is named. A returned binding
    // therefore has no null field. A view found under an id but of another class than its field
    // throws ClassCastException at the assignment.
    missingId: {
      id = ViewIds.iv_good_cover;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.tv_price_del;
      TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_credit;
      TextView creditDeduction = ViewBindings.findChildViewById(rootView, id);
      if (creditDeduction == null) {
        break missingId;
      }

      id = ViewIds.tv_stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.speification_list;
      RecyclerView skuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skuRecycler == null) {
        break missingId;
      }

      id = ViewIds.iv_minus;
      ImageView decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = ViewIds.goods_number;
      TextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = ViewIds.iv_add;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogSpeificationBinding((LinearLayout) rootView, image, price, marketPrice,
          creditDeduction, stock, close, skuRecycler, decrease, goodsNumber, increase, confirm,
          buyNow);
    }
    // getResourceName gives the id's full resource name for the message and itself throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
