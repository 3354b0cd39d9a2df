/*
 * Binds a list-item layout rooted at a ConstraintLayout to its date, gmoney and title TextViews.
 * inflate creates the item and delegates to bind. bind checks each child in that order and throws
 * NullPointerException naming the first one it cannot find, so the private constructor is reached
 * only after all three checks pass.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class WalletChargeMoneyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemGmoney;

  @NonNull
  public final TextView itemTitle;

  private WalletChargeMoneyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDate, @NonNull TextView itemGmoney, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemGmoney = itemGmoney;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletChargeMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce layout params from,
    // so they do not apply until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletChargeMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached and added by hand only when asked, so bind always receives the
    // item root itself and not parent.
    View root = inflater.inflate(LayoutIds.wallet_charge_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletChargeMoneyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = ViewIds.item_gmoney;
      TextView itemGmoney = ViewBindings.findChildViewById(rootView, id);
      if (itemGmoney == null) {
        break missingId;
      }

      id = ViewIds.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new WalletChargeMoneyItemBinding((ConstraintLayout) rootView, itemDate, itemGmoney,
          itemTitle);
    }
    // Reached only through a break. id still holds the failed lookup's id, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
