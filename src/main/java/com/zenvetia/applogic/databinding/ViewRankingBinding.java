/*
 * Holds typed references into an inflated ranking layout rooted at a LinearLayout: a gold row with
 * its icon, arrow and count text, and a RecyclerView. Both inflate methods build the view tree and
 * pass it to bind. bind looks up the five children by id in a fixed order and builds an instance
 * only once all of them are found.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ViewRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout goldLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGoldIcon;

  @NonNull
  public final RecyclerView rankingRv;

  @NonNull
  public final TextView tvGoldNum;

  private ViewRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout goldLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivGoldIcon, @NonNull RecyclerView rankingRv,
      @NonNull TextView tvGoldNum) {
    this.rootView = rootView;
    this.goldLayout = goldLayout;
    this.ivArrow = ivArrow;
    this.ivGoldIcon = ivGoldIcon;
    this.rankingRv = rankingRv;
    this.tvGoldNum = tvGoldNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout's own root, which bind
    // needs, and not parent; parent only supplies layout params. Passing attachToParent true with
    // a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.view_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the first absent view.
    // For example, with gold_layout present and iv_arrow absent, the second check breaks and the
    // message names iv_arrow.
    missingId: {
      id = ViewIds.gold_layout;
      ConstraintLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_gold_icon;
      ImageView ivGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldIcon == null) {
        break missingId;
      }

      id = ViewIds.ranking_rv;
      RecyclerView rankingRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingRv == null) {
        break missingId;
      }

      id = ViewIds.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ViewRankingBinding((LinearLayout) rootView, goldLayout, ivArrow, ivGoldIcon,
          rankingRv, tvGoldNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
