/*
 * Binds a gift-sending list item rooted at a ConstraintLayout: a SimpleDraweeView avatar, date,
 * gmoney, name and title TextViews, and a divider View. inflate creates the item detached,
 * optionally adds it to parent, then calls bind. bind resolves the six children by id in order and
 * constructs the binding only when all of them exist.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class WalletSendGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SimpleDraweeView, not an ImageView, so images are set through its drawee API, such as
   * setImageURI.
   */
  @NonNull
  public final SimpleDraweeView itemAvatar;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final View itemDivision;

  @NonNull
  public final TextView itemGmoney;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTitle;

  private WalletSendGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView itemAvatar, @NonNull TextView itemDate, @NonNull View itemDivision,
      @NonNull TextView itemGmoney, @NonNull TextView itemName, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemDate = itemDate;
    this.itemDivision = itemDivision;
    this.itemGmoney = itemGmoney;
    this.itemName = itemName;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSendGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSendGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so inflate returns this item's root. A parent passed with
    // attachToParent false is used only for layout params, and the item stays detached.
    View root = inflater.inflate(LayoutIds.wallet_send_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSendGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one exit: break skips the return and falls
    // through to the throw, with id set to the absent view. So with item_avatar present but
    // item_date absent, the message names item_date.
    missingId: {
      id = ViewIds.item_avatar;
      SimpleDraweeView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = ViewIds.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = ViewIds.item_division;
      View itemDivision = ViewBindings.findChildViewById(rootView, id);
      if (itemDivision == null) {
        break missingId;
      }

      id = ViewIds.item_gmoney;
      TextView itemGmoney = ViewBindings.findChildViewById(rootView, id);
      if (itemGmoney == null) {
        break missingId;
      }

      id = ViewIds.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = ViewIds.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new WalletSendGiftItemBinding((ConstraintLayout) rootView, itemAvatar, itemDate,
          itemDivision, itemGmoney, itemName, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
