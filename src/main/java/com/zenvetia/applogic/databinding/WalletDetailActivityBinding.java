/*
 * Binds a wallet detail screen rooted at a ConstraintLayout: time and type rows, each a
 * LinearLayout with a TextView; a toolbar; a RecyclerView list; charge and used money TextViews;
 * and a background View. inflate creates the tree, and bind resolves nine children by id in
 * declaration order. bind wraps the toolbar view in its own ToolbarBinding, then passes everything
 * to the private constructor. A missing child stops the lookups at that point and surfaces as a
 * NullPointerException naming its resource.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class WalletDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cateTime;

  @NonNull
  public final LinearLayout cateTimeLlyt;

  @NonNull
  public final TextView cateType;

  @NonNull
  public final LinearLayout cateTypeLlyt;

  /**
   * Holds the ToolbarBinding that bind builds from the view found under the toolbar id, not the
   * raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView usedList;

  @NonNull
  public final TextView walletChargeMoney;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View walletTopBg;

  @NonNull
  public final TextView walletUsedMoney;

  private WalletDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cateTime, @NonNull LinearLayout cateTimeLlyt, @NonNull TextView cateType,
      @NonNull LinearLayout cateTypeLlyt, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView usedList, @NonNull TextView walletChargeMoney,
      @NonNull View walletTopBg, @NonNull TextView walletUsedMoney) {
    this.rootView = rootView;
    this.cateTime = cateTime;
    this.cateTimeLlyt = cateTimeLlyt;
    this.cateType = cateType;
    this.cateTypeLlyt = cateTypeLlyt;
    this.toolbar = toolbar;
    this.usedList = usedList;
    this.walletChargeMoney = walletChargeMoney;
    this.walletTopBg = walletTopBg;
    this.walletUsedMoney = walletUsedMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the result is this layout's root. Adding it to parent
    // afterwards gives the same attachment while bind still gets the right view. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.wallet_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cate_time;
      TextView cateTime = ViewBindings.findChildViewById(rootView, id);
      if (cateTime == null) {
        break missingId;
      }

      id = ViewIds.cate_time_llyt;
      LinearLayout cateTimeLlyt = ViewBindings.findChildViewById(rootView, id);
      if (cateTimeLlyt == null) {
        break missingId;
      }

      id = ViewIds.cate_type;
      TextView cateType = ViewBindings.findChildViewById(rootView, id);
      if (cateType == null) {
        break missingId;
      }

      id = ViewIds.cate_type_llyt;
      LinearLayout cateTypeLlyt = ViewBindings.findChildViewById(rootView, id);
      if (cateTypeLlyt == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Looked up as a plain View because it is only handed to ToolbarBinding.bind, and the result
      // of that call is what gets stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before used_list and the later views are looked up, so anything it
      // throws surfaces ahead of a missing-view error for those views.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.used_list;
      RecyclerView usedList = ViewBindings.findChildViewById(rootView, id);
      if (usedList == null) {
        break missingId;
      }

      id = ViewIds.wallet_charge_money;
      TextView walletChargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (walletChargeMoney == null) {
        break missingId;
      }

      id = ViewIds.wallet_top_bg;
      View walletTopBg = ViewBindings.findChildViewById(rootView, id);
      if (walletTopBg == null) {
        break missingId;
      }

      id = ViewIds.wallet_used_money;
      TextView walletUsedMoney = ViewBindings.findChildViewById(rootView, id);
      if (walletUsedMoney == null) {
        break missingId;
      }

      // The cast comes after all nine lookups; a root other than a ConstraintLayout throws
      // ClassCastException here.
      return new WalletDetailActivityBinding((ConstraintLayout) rootView, cateTime, cateTimeLlyt,
          cateType, cateTypeLlyt, binding_toolbar, usedList, walletChargeMoney, walletTopBg,
          walletUsedMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
