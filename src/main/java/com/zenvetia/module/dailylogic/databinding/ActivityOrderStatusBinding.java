/*
 * Wraps the order status layout: a status image, two title lines, the order RecyclerView and the
 * bottom container that the activity fills per status. The inflate overloads inflate detached, add
 * the root to the parent only when asked, and call bind. bind looks the five ids up in order and
 * throws a NullPointerException naming the first missing one, so the fields are never null.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the order status screen: the status header, the order sections and the bottom bar
 * that the activity fills per status.
 */
public final class ActivityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id iv_order_status, not an id named after the field.
   */
  @NonNull
  public final ImageView ivOrderDetailStatus;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Found under the id order_recyclerview; the binding sets no adapter or layout manager, so the
   * caller must set both before rows appear.
   */
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final LinearLayout llOrderCommit;

  private ActivityOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderDetailStatus, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull RecyclerView rvOrderList,
      @NonNull LinearLayout llOrderCommit) {
    this.rootView = rootView;
    this.ivOrderDetailStatus = ivOrderDetailStatus;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.rvOrderList = rvOrderList;
    this.llOrderCommit = llOrderCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so a break out of this block reaches the throw with the id that
    // failed.
    missingId: {
      id = ViewIds.iv_order_status;
      ImageView ivOrderDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ViewIds.order_recyclerview;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      // This id comes from the module's own R class, unlike the four shared ViewIds lookups before
      // it.
      id = R.id.ll_order_commit;
      LinearLayout llOrderCommit = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCommit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ActivityOrderStatusBinding((LinearLayout) rootView, ivOrderDetailStatus, tvTitle1,
          tvTitle2, rvOrderList, llOrderCommit);
    }
    // getResourceName throws Resources.NotFoundException instead for an id the resources don't
    // contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
