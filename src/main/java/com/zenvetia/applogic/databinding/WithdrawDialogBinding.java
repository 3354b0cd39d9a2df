/*
 * Binds a withdrawal dialog layout rooted at a ConstraintLayout. It holds a close ImageView, an
 * amount EditText, two plain Views named line and line1, and six TextViews: coupon title, error
 * tip, money label, tips, withdraw button and withdraw value. inflate creates the tree and
 * delegates to bind, which checks the ten children in a fixed order. bind reaches the private
 * constructor only if every child is found; otherwise it throws NullPointerException with the
 * first absent view's resource name.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class WithdrawDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * An EditText rather than a TextView, so the amount is editable input, read through getText.
   */
  @NonNull
  public final EditText editAmount;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as a TextView even though it is named as a button, so callers get only TextView methods
   * without a cast.
   */
  @NonNull
  public final TextView tvWithdrawBtn;

  @NonNull
  public final TextView tvWithdrawValue;

  private WithdrawDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull EditText editAmount, @NonNull View line, @NonNull View line1,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvErrorTip, @NonNull TextView tvMoneyLabel,
      @NonNull TextView tvTips, @NonNull TextView tvWithdrawBtn,
      @NonNull TextView tvWithdrawValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.editAmount = editAmount;
    this.line = line;
    this.line1 = line1;
    this.tvCouponTitle = tvCouponTitle;
    this.tvErrorTip = tvErrorTip;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvTips = tvTips;
    this.tvWithdrawBtn = tvWithdrawBtn;
    this.tvWithdrawValue = tvWithdrawValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce layout params from,
    // so they do not apply until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the dialog's root, which bind
    // needs, and not parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.withdraw_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. With btn_close and edit_amount
      // found but line absent, id is line when the break fires, and the message names it.
      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tv_money_label;
      TextView tvMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.tv_withdraw_btn;
      TextView tvWithdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_withdraw_value;
      TextView tvWithdrawValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawValue == null) {
        break missingId;
      }

      // The cast comes after all ten lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new WithdrawDialogBinding((ConstraintLayout) rootView, btnClose, editAmount, line,
          line1, tvCouponTitle, tvErrorTip, tvMoneyLabel, tvTips, tvWithdrawBtn, tvWithdrawValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
