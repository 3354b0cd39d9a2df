/*
 * Binds the item_first_top_up layout to a ConstraintLayout root, a gift icon image and three gift
 * text views. Either inflate overload produces the view tree and passes its root to bind, which
 * resolves iv_gift_icon, tv_gift_gold, tv_gift_name and tv_gift_num in that order. A missing child
 * stops the sequence and raises a NullPointerException carrying its resource name; otherwise the
 * private constructor fills the final fields.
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

public final class ItemFirstTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView giftIcon;

  @NonNull
  public final TextView giftGold;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  private ItemFirstTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView giftIcon, @NonNull TextView giftGold, @NonNull TextView giftName,
      @NonNull TextView giftNum) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftGold = giftGold;
    this.giftName = giftName;
    this.giftNum = giftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root; the optional addView below then honours
    // attachToParent.
    View root = inflater.inflate(LayoutIds.item_first_top_up, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstTopUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if tv_gift_gold and tv_gift_num are both absent, tv_gift_gold is checked first and
    // is the one named.
    missingId: {
      id = ViewIds.iv_gift_icon;
      SimpleDraweeView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_gift_gold;
      TextView giftGold = ViewBindings.findChildViewById(rootView, id);
      if (giftGold == null) {
        break missingId;
      }

      id = ViewIds.tv_gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = ViewIds.tv_gift_num;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      return new ItemFirstTopUpBinding((ConstraintLayout) rootView, giftIcon, giftGold, giftName,
          giftNum);
    }
    // Turns the failed id into a resource name such as package:id/tv_gift_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
