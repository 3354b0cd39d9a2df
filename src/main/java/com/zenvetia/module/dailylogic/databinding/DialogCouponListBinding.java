/*
 * Binds the coupon dialog's views: the close image and the coupon list. inflate builds the layout
 * and hands its root to bind. bind finds coupon_close and then coupon_list by id, and throws an
 * exception naming the first one missing. Otherwise it returns a binding that holds both views and
 * the root.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the product coupon dialog: title, close and the coupon list.
 */
public final class DialogCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCouponListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the dialog's LinearLayout root.
    return rootView;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_ attributes of the dialog root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; root stays the dialog's LinearLayout, and
    // addView attaches it if asked.
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // id is written before each lookup so that the exception after the block names the missing
      // view.
      id = ViewIds.coupon_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.coupon_list;
      // The list must be a RecyclerView; a view of another class under coupon_list fails the cast
      // at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only once both views are found; the root cast requires a LinearLayout.
      return new DialogCouponListBinding((LinearLayout) rootView, closeButton, recyclerView);
    }
    // If coupon_close is found but coupon_list is not, id holds coupon_list's value and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
