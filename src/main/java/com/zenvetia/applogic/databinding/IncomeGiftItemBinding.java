/*
 * Binds the income_gift_item layout to typed fields: a ConstraintLayout root, an avatar image, a
 * divider and five text views. Both inflate overloads funnel into bind, which resolves every child
 * by id in a fixed order and either builds the binding or throws naming the first id that was
 * absent. The private constructor and final fields mean bind is the only way to obtain an
 * instance, and each field is set exactly once.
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

public final class IncomeGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  /**
   * Bound to item_gmoney, a view distinct from money, which is bound to item_money.
   */
  @NonNull
  public final TextView gMoney;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  private IncomeGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView date, @NonNull View divider, @NonNull TextView gMoney,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.divider = divider;
    this.gMoney = gMoney;
    this.money = money;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even with a parent: the parent still supplies layout params,
    // but inflate then returns the layout root itself instead of the parent, and bind needs that
    // root.
    View root = inflater.inflate(LayoutIds.income_gift_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeGiftItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order and stop at the first miss, so if both item_date and item_name are
    // absent the message names item_date.
    missingId: {
      id = ViewIds.item_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.item_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.item_division;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.item_gmoney;
      TextView gMoney = ViewBindings.findChildViewById(rootView, id);
      if (gMoney == null) {
        break missingId;
      }

      id = ViewIds.item_money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = ViewIds.item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncomeGiftItemBinding((ConstraintLayout) rootView, avatar, date, divider, gMoney,
          money, name, title);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a name like package:id/item_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
