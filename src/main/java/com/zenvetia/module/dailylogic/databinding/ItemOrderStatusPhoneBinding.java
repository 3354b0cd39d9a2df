/*
 * Binds the item_order_status_phone layout's ConstraintLayout root and its single TextView,
 * tvBuyerName, resolving the view in bind after either inflate overload inflates the layout.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemOrderStatusPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBuyerName;

  private ItemOrderStatusPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBuyerName) {
    this.rootView = rootView;
    this.tvBuyerName = tvBuyerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root is returned; addView below does any attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_order_status_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusPhoneBinding bind(@NonNull View rootView) {
    // With one view, the check and throw are inline instead of using a labeled block; a missing
    // tv_buyer_name throws NullPointerException with its resource name.
    int id = ViewIds.tv_buyer_name;
    TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
    if (tvBuyerName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemOrderStatusPhoneBinding((ConstraintLayout) rootView, tvBuyerName);
  }
}
