/*
 * Holds the coupon list layout's views. inflate builds it unattached and hands it to bind, which
 * requires the list and all three empty-state views by id and returns them with the LinearLayout
 * root. Missing any of the four stops binding with an exception naming the first absent id, so any
 * view tree passed to bind must contain all of them.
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
 * Views of the coupon list, used by the coupon screen and the order coupon tab: the list and two
 * forms of its empty state.
 */
public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to id empty, separate from the image and text pair below. bind requires both forms to
   * exist, whichever one the screen shows.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView emptyPlaceholder;

  @NonNull
  public final TextView emptyHint;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyView, @NonNull ImageView emptyPlaceholder, @NonNull TextView emptyHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.emptyHint = emptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts.
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order recycler_view, empty, iv_empty, tv_empty decides which id the exception
    // names when more than one view is missing.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.empty;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      ImageView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      return new ActivityCouponBinding((LinearLayout) rootView, recyclerView, emptyView,
          emptyPlaceholder, emptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
