/*
 * Holds direct, final references to the ten views of the search-input screen, so callers reach
 * them without repeated id lookups. An instance comes from inflate, which inflates
 * LayoutIds.activity_distribution_search_input and passes its root to bind, or from bind alone
 * when the layout is already inflated. bind looks up each view by id in a fixed order and either
 * builds the binding or throws an exception naming the first id it could not find. getRoot hands
 * back the ConstraintLayout that the whole tree hangs from.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ActivityDistributionSearchInputBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; bind casts it to ConstraintLayout, so a
   * layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView actionbarButtonBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClearKey;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerKeys;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; each
   * field is set once here and never reassigned.
   */
  private ActivityDistributionSearchInputBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView actionbarButtonBack, @NonNull ImageView btnClear, @NonNull View divider,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivClearKey,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout layoutSearch,
      @NonNull ConstraintLayout layoutToolbar, @NonNull RecyclerView recyclerKeys,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.actionbarButtonBack = actionbarButtonBack;
    this.btnClear = btnClear;
    this.divider = divider;
    this.etSearch = etSearch;
    this.ivClearKey = ivClearKey;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = layoutToolbar;
    this.recyclerKeys = recyclerKeys;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, so parent, when given, only
   * supplies layout params during inflation; attachToParent true needs a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityDistributionSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_distribution_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionSearchInputBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the labeled block it still
    // holds the id of exactly the view that was not found.
    int id;
    // Any null lookup breaks out to the throw below; reaching the return means all ten views were
    // found. Because lookups run in this order, only the first missing view is reported, e.g. with
    // both et_search and tv_title absent the message names et_search.
    missingId: {
      id = ViewIds.actionbarButtonBack;
      ImageView actionbarButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarButtonBack == null) {
        break missingId;
      }

      id = ViewIds.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_key;
      ImageView ivClearKey = ViewBindings.findChildViewById(rootView, id);
      if (ivClearKey == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = ViewIds.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = ViewIds.recycler_keys;
      RecyclerView recyclerKeys = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKeys == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; every lookup above searches beneath it.
      return new ActivityDistributionSearchInputBinding((ConstraintLayout) rootView,
          actionbarButtonBack, btnClear, divider, etSearch, ivClearKey, ivSearch, layoutSearch,
          layoutToolbar, recyclerKeys, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name for the message; getResourceName
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time rather than later,
    // when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
