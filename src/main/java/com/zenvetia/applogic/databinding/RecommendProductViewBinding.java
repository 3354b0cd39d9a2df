/*
 * Holds typed references to the RelativeLayout root of recommend_product_view and to nine
 * children: a close image, a Fresco SimpleDraweeView cover, the nested rl_card ConstraintLayout
 * and six AppCompatTextViews. Both inflate overloads build the tree and pass it to bind, which
 * finds each child by id and creates the holder only when all nine are present. bind also accepts
 * a tree that already exists, such as one inflated elsewhere.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class RecommendProductViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvSymbol;

  /**
   * Private and reached only from bind after every lookup is non-null, so all nine fields hold
   * views once the holder exists.
   */
  private RecommendProductViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull SimpleDraweeView ivCover,
      @NonNull ConstraintLayout rlCard, @NonNull AppCompatTextView tvBuyNow,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvOldPrice,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvSymbol) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.rlCard = rlCard;
    this.tvBuyNow = tvBuyNow;
    this.tvNumber = tvNumber;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the root is added only on request, and in
    // that case parent must be non-null.
    View root = inflater.inflate(LayoutIds.recommend_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendProductViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The nine lookups run in declaration order and stop at the first gap; for example, if the
    // first five resolve but tv_old_price is absent, id still holds tv_old_price, that id is
    // reported, and tv_price, tv_product_name and tv_symbol are never searched.
    missingId: {
      id = ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The lookup searches everything below rootView, so rl_card is found even though its type is
      // a ConstraintLayout under a RelativeLayout root; a view with this id of another type fails
      // the assignment with ClassCastException.
      id = ViewIds.rl_card;
      ConstraintLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = ViewIds.tv_buy_now;
      AppCompatTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_old_price;
      AppCompatTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Text views held inside rl_card are searched from rootView too, so they resolve no matter
      // how deep they sit.
      id = ViewIds.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = ViewIds.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException at this
      // cast.
      return new RecommendProductViewBinding((RelativeLayout) rootView, ivClose, ivCover, rlCard,
          tvBuyNow, tvNumber, tvOldPrice, tvPrice, tvProductName, tvSymbol);
    }
    // The failing numeric id is turned into its resource name for the message, and the error is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
