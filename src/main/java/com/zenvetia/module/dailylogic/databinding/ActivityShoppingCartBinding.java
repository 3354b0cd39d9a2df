/*
 * Binds the shopping cart layout: inflate loads it and bind resolves fourteen required descendant
 * views in a fixed order into final public fields. If any view is absent, bind stops at that one
 * and throws with its resource name. Callers switch between the empty and the valid/invalid
 * sections themselves through these fields; the binding holds no state beyond the references.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the shopping cart: the title bar, the valid and invalid goods lists or the empty
 * state, and the bottom bar with select-all, totals and the bill button.
 */
public final class ActivityShoppingCartBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout must have a LinearLayout, or a
   * subclass of it, as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView gotoSee;

  @NonNull
  public final LinearLayout llValid;

  @NonNull
  public final RecyclerView rvValid;

  @NonNull
  public final RecyclerView rvInvalid;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvBill;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvEdit,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout llEmpty,
      @NonNull TextView gotoSee, @NonNull LinearLayout llValid, @NonNull RecyclerView rvValid,
      @NonNull RecyclerView rvInvalid, @NonNull LinearLayout llBottom,
      @NonNull CheckBox cbSelectAll, @NonNull TextView tvTotalMoney, @NonNull TextView tvDiscount,
      @NonNull TextView tvBill) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvEdit = tvEdit;
    this.nestedScrollView = nestedScrollView;
    this.llEmpty = llEmpty;
    this.gotoSee = gotoSee;
    this.llValid = llValid;
    this.rvValid = rvValid;
    this.rvInvalid = rvInvalid;
    this.llBottom = llBottom;
    this.cbSelectAll = cbSelectAll;
    this.tvTotalMoney = tvTotalMoney;
    this.tvDiscount = tvDiscount;
    this.tvBill = tvBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to place getRoot in
    // a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, because inflation is always
    // unattached. Adding happens just below when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup first stores its id, so a break reports exactly the view that was missing. For
    // example, if both ll_empty and rv_valid are absent, ll_empty is named, because it is looked
    // up earlier. Moving a lookup changes which view is reported, not whether bind fails.
    missingId: {
      id = ViewIds.title_bar;
      // The result is cast to LinearLayout on assignment, so a different widget under title_bar
      // throws ClassCastException instead of breaking out.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // tv_edit is taken from this module's R.id while its neighbours come from ViewIds. Both are
      // plain int ids handed to the same lookup, so both must be present in the inflated
      // hierarchy.
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = ViewIds.goto_see;
      TextView gotoSee = ViewBindings.findChildViewById(rootView, id);
      if (gotoSee == null) {
        break missingId;
      }

      id = ViewIds.ll_valid;
      LinearLayout llValid = ViewBindings.findChildViewById(rootView, id);
      if (llValid == null) {
        break missingId;
      }

      id = ViewIds.rv_valid;
      RecyclerView rvValid = ViewBindings.findChildViewById(rootView, id);
      if (rvValid == null) {
        break missingId;
      }

      id = ViewIds.rv_invalid;
      RecyclerView rvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (rvInvalid == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.cb_select_all;
      // Must be a CheckBox or a subclass of it, or the assignment's cast throws before the null
      // check runs.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIds.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = ViewIds.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      return new ActivityShoppingCartBinding((LinearLayout) rootView, titleBar, ivBack, tvEdit,
          nestedScrollView, llEmpty, gotoSee, llValid, rvValid, rvInvalid, llBottom, cbSelectAll,
          tvTotalMoney, tvDiscount, tvBill);
    }
    // Runs only after a break. getResourceName gives the package:type/name form of the missing id
    // and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
