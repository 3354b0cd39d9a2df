/*
 * Binds the toolbar_web layout, whose root is a RelativeLayout. The root holds back and share
 * ImageViews, a close control and a title. bind resolves the four IDs in order and throws a
 * NullPointerException naming the first one missing. Unlike the ConstraintLayout-rooted bindings,
 * getRoot here returns the RelativeLayout type.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ToolbarWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Although its name has the iv prefix of the image fields, ivClose is a TextView and is looked
   * up as one.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivShareButton;

  @NonNull
  public final TextView tvTitle;

  private ToolbarWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivClose, @NonNull ImageView ivShareButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivShareButton = ivShareButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the toolbar root gets that parent's layout params, and adds it to
    // parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.toolbar_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early on the first null lookup, with id holding the ID that was
    // searched.
    missingId: {
      id = ViewIds.toolbar_web_iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.toolbar_web_iv_close;
      // findChildViewById is generic, so the layout must declare a TextView, or a subclass of it,
      // under this ID. Otherwise the assignment throws a ClassCastException.
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.toolbar_web_iv_share_button;
      ImageView ivShareButton = ViewBindings.findChildViewById(rootView, id);
      if (ivShareButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar_web_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the declared field type; any other root in
      // the layout throws a ClassCastException here.
      return new ToolbarWebBinding((RelativeLayout) rootView, ivBack, ivClose, ivShareButton,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
