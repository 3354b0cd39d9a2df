/*
 * Holds direct references to the twelve views of the income-detail screen: a back button, a
 * divider and a set of TextViews. inflate inflates LayoutIds.activity_income_detail and passes its
 * root to bind, and bind can also be used on a tree inflated elsewhere. bind resolves each id in a
 * fixed order; when every view is found it builds an immutable binding, otherwise it throws an
 * exception naming the first id that had no view. Several field names differ from the id names
 * they are read from, so the two lists cannot be matched by spelling alone.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ActivityIncomeDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View line;

  /**
   * Read from ViewIds.tv_income_detail_bnt, not from an id spelled like this field.
   */
  @NonNull
  public final TextView tvIncomeDetailBtn;

  @NonNull
  public final TextView tvInvalidAmount;

  @NonNull
  public final TextView tvInvalidAmountValue;

  /**
   * tvTotal and tvTotalValue are read from ViewIds.tv_totle and ViewIds.tv_totle_value; renaming
   * those ids in the layout means editing bind as well.
   */
  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvValidAmount;

  @NonNull
  public final TextView tvValidAmountValue;

  @NonNull
  public final TextView tvWithdrawBtn;

  @NonNull
  public final TextView tvWithdrawInfo;

  @NonNull
  public final TextView tvWithdrawRule;

  /**
   * Private and reached only from bind, after all twelve lookups have succeeded; fields are
   * assigned once and never change afterwards.
   */
  private ActivityIncomeDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backBtn, @NonNull View line, @NonNull TextView tvIncomeDetailBtn,
      @NonNull TextView tvInvalidAmount, @NonNull TextView tvInvalidAmountValue,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalValue, @NonNull TextView tvValidAmount,
      @NonNull TextView tvValidAmountValue, @NonNull TextView tvWithdrawBtn,
      @NonNull TextView tvWithdrawInfo, @NonNull TextView tvWithdrawRule) {
    this.rootLayout = rootLayout;
    this.backBtn = backBtn;
    this.line = line;
    this.tvIncomeDetailBtn = tvIncomeDetailBtn;
    this.tvInvalidAmount = tvInvalidAmount;
    this.tvInvalidAmountValue = tvInvalidAmountValue;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.tvValidAmount = tvValidAmount;
    this.tvValidAmountValue = tvValidAmountValue;
    this.tvWithdrawBtn = tvWithdrawBtn;
    this.tvWithdrawInfo = tvWithdrawInfo;
    this.tvWithdrawRule = tvWithdrawRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflation never attaches the view itself; attachToParent true then calls parent.addView, which
   * needs a non-null parent. The result of bind is returned whether or not the view was attached.
   */
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the catch-all throw after the block reports the id that was
    // being resolved when the break happened.
    int id;
    // Each null result breaks straight to the throw; later ids are not looked up at all. With line
    // and tv_withdraw_rule both missing, the message names line, because it is checked earlier in
    // this sequence.
    missingId: {
      id = ViewIds.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.tv_income_detail_bnt;
      TextView tvIncomeDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDetailBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_amount;
      TextView tvInvalidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_amount_value;
      TextView tvInvalidAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidAmountValue == null) {
        break missingId;
      }

      id = ViewIds.tv_totle;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_totle_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = ViewIds.tv_valid_amount;
      TextView tvValidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValidAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_valid_amount_value;
      TextView tvValidAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValidAmountValue == null) {
        break missingId;
      }

      id = ViewIds.tv_withdraw_btn;
      TextView tvWithdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_withdraw_info;
      TextView tvWithdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_withdraw_rule;
      TextView tvWithdrawRule = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRule == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root is cast directly, so a
      // non-ConstraintLayout root throws ClassCastException here.
      return new ActivityIncomeDetailBinding((ConstraintLayout) rootView, backBtn, line,
          tvIncomeDetailBtn, tvInvalidAmount, tvInvalidAmountValue, tvTotal, tvTotalValue,
          tvValidAmount, tvValidAmountValue, tvWithdrawBtn, tvWithdrawInfo, tvWithdrawRule);
    }
    // getResourceName gives the package:type/entry form of the id for the message, or throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout and class mismatch as soon as bind runs, rather than leaving a field null
    // for later callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
