/*
 * Wraps an inflated order-center tab whose root is a FrameLayout holding a SmartRefreshLayout, a
 * RecyclerView and a NoDataView, and exposes each child as a final field. Both inflate methods end
 * in bind, and bind can also be handed a root that was inflated elsewhere. bind looks up the
 * children in a fixed order and stops at the first one that is absent, so a binding it returns
 * never holds a null view.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.base.view.NoDataView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of one order-center tab: the refreshable order list and its empty state.
 */
public final class FragmentOrderCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataView emptyView;

  private FragmentOrderCenterBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull NoDataView emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the XML root are not applied; inside
    // a container, use the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for that container. Attaching
    // is always left false here and done by addView below, so bind always receives the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_center, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCenterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block while id still holds the view just searched for.
    // For example, a missing RecyclerView leaves id at ViewIds.recycler_view, and the message
    // names that resource.
    missingId: {
      id = ViewIds.smart_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the message below.
      return new FragmentOrderCenterBinding((FrameLayout) rootView, refreshLayout, recyclerView,
          emptyView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
