/*
 * Gives typed access to the nine child views of an inflated live recharge dialog layout: two image
 * views, a divider view, a RecyclerView and five text views. The inflate overloads and bind share
 * one path: the layout is inflated, optionally added to a parent, then bind finds each child by id
 * in a fixed order. Only when all nine are found is the private constructor called, so every
 * public field is non-null once an instance exists. A missing child instead raises
 * NullPointerException naming the first id that failed.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class LiveRechargeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvRechargeLink;

  @NonNull
  public final AppCompatTextView tvRechargeTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LiveRechargeDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivVip, @NonNull View line,
      @NonNull RecyclerView rvRecharge, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvRecharge, @NonNull AppCompatTextView tvRechargeLink,
      @NonNull AppCompatTextView tvRechargeTips, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.line = line;
    this.rvRecharge = rvRecharge;
    this.tvBalance = tvBalance;
    this.tvRecharge = tvRecharge;
    this.tvRechargeLink = tvRechargeLink;
    this.tvRechargeTips = tvRechargeTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it; false keeps the return value as the
    // layout root and defers attaching to the step below.
    View root = inflater.inflate(LayoutIds.live_recharge_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRechargeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order matters only for the error: id holds the most recent id looked up, so breaking out
    // reports exactly the first child not found.
    missingId: {
      id = ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById is generic, so the returned view is cast to RecyclerView on assignment;
      // a view of another class with this id throws ClassCastException rather than reaching the
      // null check.
      id = ViewIds.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = ViewIds.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = ViewIds.tv_recharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = ViewIds.tv_recharge_link;
      AppCompatTextView tvRechargeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeLink == null) {
        break missingId;
      }

      id = ViewIds.tv_recharge_tips;
      AppCompatTextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new LiveRechargeDialogBinding((ConstraintLayout) rootView, ivClose, ivVip, line,
          rvRecharge, tvBalance, tvRecharge, tvRechargeLink, tvRechargeTips, tvTitle);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
