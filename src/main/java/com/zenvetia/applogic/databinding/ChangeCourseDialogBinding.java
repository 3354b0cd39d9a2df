/*
 * Binds the change-course dialog layout: a ConstraintLayout root holding a close ImageView, a
 * divider, a RecyclerView and a title TextView. bind finds these four children in order and
 * constructs the holder only when each is present; inflate creates the layout from
 * LayoutIds.change_course_dialog and then delegates to bind. The first missing child stops the
 * search and raises an exception carrying its resource name, so the fields are never null.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ChangeCourseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Any view class satisfies this field, so only the id of the line view has to match.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView couponTitleText;

  private ChangeCourseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull TextView couponTitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.couponTitleText = couponTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCourseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.change_course_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCourseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; a break leaves the missing one in id for the message
    // built below.
    missingId: {
      id = ViewIds.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_coupon_title;
      TextView couponTitleText = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ChangeCourseDialogBinding((ConstraintLayout) rootView, closeButton, divider,
          recyclerView, couponTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
