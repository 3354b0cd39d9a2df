/*
 * Gives typed access to the views of the shop order layout. inflate loads the layout and passes
 * its root to bind. bind looks up six required descendants by id and builds the binding, or throws
 * naming the first view it cannot find. The binding only holds final view references, which
 * callers read as public fields, and getRoot returns the view to use as content.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.view.NoDataView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the shop order confirmation screen: the header background, the order sections, the
 * empty state and the bottom bar with the total and submit.
 */
public final class ActivityShopOrderDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to FrameLayout, so passing a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataView emptyView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView submitButton;

  /**
   * Private, so instances come only from bind, and only after all six lookups have returned
   * non-null views.
   */
  private ActivityShopOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull View headerBackground, @NonNull RecyclerView recyclerView,
      @NonNull NoDataView emptyView, @NonNull LinearLayout bottomBar, @NonNull TextView priceText,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.bottomBar = bottomBar;
    this.priceText = priceText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * against until it is added to a container.
   */
  @NonNull
  public static ActivityShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached lets the root's layout params be built for that
    // parent, while adding it stays a separate step. When attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.activity_shop_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopOrderDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every found view falls through to the next lookup. A null breaks out of the block with id
    // still holding the failed id, so the first missing view in this order is the one reported.
    missingId: {
      id = ViewIds.view_bg;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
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

      id = ViewIds.cl_bottom;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.tv_total_money;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.order_pay_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityShopOrderDetailBinding((FrameLayout) rootView, headerBackground,
          recyclerView, emptyView, bottomBar, priceText, submitButton);
    }
    // getResourceName gives the id in package:type/name form for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
