/*
 * Binds one coupon tab's layout, exposing its RecyclerView and the empty-state image and text.
 * inflate builds the tree and calls bind, which requires all three children and throws naming the
 * first one absent.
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
 * Views of one coupon tab: the coupon list and its empty state.
 */
public final class FragmentMallCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from recycler_view; the list and both empty-state views are always bound together, and
   * bind does not set which of them are visible.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from iv_empty; emptyText comes from tv_empty.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView emptyText;

  private FragmentMallCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView emptyView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching;
    // the addView below does that and throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_mall_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null, leaving id set to it; e.g. with iv_empty missing,
    // recycler_view is found, the break skips tv_empty, and iv_empty is reported.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FragmentMallCouponBinding((LinearLayout) rootView, recyclerView, emptyView,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
