/*
 * Binds one order tab's layout, exposing its RecyclerView and the NoDataView empty state. inflate
 * builds the tree and calls bind, which needs both children and throws naming the first one
 * absent.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.view.NoDataView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of one order tab: the order list and its empty state.
 */
public final class FragmentMyOrderListBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout; another root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from no_data_layout; a view of another class under that id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final NoDataView emptyView;

  private FragmentMyOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NoDataView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup; if recycler_view is missing the break skips the no_data_layout
    // lookup and recycler_view is named in the exception.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.no_data_layout;
      NoDataView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new FragmentMyOrderListBinding((FrameLayout) rootView, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
