/*
 * Holds direct references to the background image, close image, list and button of the
 * dialog_first_top_up layout under a ConstraintLayout root. inflate creates the layout detached
 * and optionally adds it to a parent, then passes the layout's own root to bind. bind finds each
 * child by id in a fixed order and returns a holder only when all four exist. Otherwise it throws
 * an exception that names the first missing id.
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

public final class DialogFirstTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ViewIds.bg, so this field's name does not match its id.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView couponClose;

  /**
   * Only located here; the adapter and layout manager for this list are set up elsewhere.
   */
  @NonNull
  public final RecyclerView firstTopUpRv;

  @NonNull
  public final TextView topUpBtn;

  private DialogFirstTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView couponClose, @NonNull RecyclerView firstTopUpRv,
      @NonNull TextView topUpBtn) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.couponClose = couponClose;
    this.firstTopUpRv = firstTopUpRv;
    this.topUpBtn = topUpBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that root is the layout's top view and not the parent. The
    // optional add to the parent happens manually on the next lines.
    View root = inflater.inflate(LayoutIds.dialog_first_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTopUpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a break leaves the block it still holds the id of
    // the view that was not found. For example, if first_top_up_rv is absent, the message names it
    // and top_up_btn is never searched.
    missingId: {
      id = ViewIds.bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = ViewIds.coupon_close;
      ImageView couponClose = ViewBindings.findChildViewById(rootView, id);
      if (couponClose == null) {
        break missingId;
      }

      id = ViewIds.first_top_up_rv;
      RecyclerView firstTopUpRv = ViewBindings.findChildViewById(rootView, id);
      if (firstTopUpRv == null) {
        break missingId;
      }

      id = ViewIds.top_up_btn;
      TextView topUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (topUpBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new DialogFirstTopUpBinding((ConstraintLayout) rootView, bgImage, couponClose,
          firstTopUpRv, topUpBtn);
    }
    // Converts the numeric id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
