/*
 * Exposes the three text views of the share dialog layout. bind finds tv_wx, tv_timeline and
 * tv_cancel under the LinearLayout root, in that order. inflate is a shorthand that creates the
 * tree first. Any absent view ends binding with an exception, so a returned instance holds all
 * three.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutIds;

/**
 * Views of common_share_dialog: share to WeChat, share to Moments and cancel.
 */
public final class CommonShareDialogBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. A root of any other type fails with ClassCastException
   * before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvTimeline;

  @NonNull
  public final TextView tvCancel;

  private CommonShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWx,
      @NonNull TextView tvTimeline, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvWx = tvWx;
    this.tvTimeline = tvTimeline;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.common_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks out to the shared error
    // path. The return inside runs only after all three lookups succeed.
    missingId: {
      id = IdRes.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = IdRes.tv_timeline;
      TextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = IdRes.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new CommonShareDialogBinding((LinearLayout) rootView, tvWx, tvTimeline, tvCancel);
    }
    // For example, a layout lacking the cancel view reaches here with id equal to IdRes.tv_cancel,
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
