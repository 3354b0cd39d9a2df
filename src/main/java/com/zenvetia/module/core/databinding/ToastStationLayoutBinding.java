/*
 * Binds toast_station_layout, a LinearLayout root with an avatar image view from Fresco and two
 * text views for a title and a description. bind finds the three children in turn. It either
 * returns a complete binding or throws naming the first absent ID. The inflate overloads inflate
 * unattached and add the root to a parent only when asked.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.res2.IdRes;
import app.res2.LayoutIds;

public final class ToastStationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Fresco SimpleDraweeView looked up by ID; bind requires it like the text views.
   */
  @NonNull
  public final SimpleDraweeView toastAvatar;

  @NonNull
  public final TextView toastDesc;

  @NonNull
  public final TextView toastTitle;

  private ToastStationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView toastAvatar, @NonNull TextView toastDesc,
      @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.toastAvatar = toastAvatar;
    this.toastDesc = toastDesc;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // The following addView does the attaching.
    View root = inflater.inflate(LayoutIds.toast_station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastStationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run avatar, then description, then title; id is reassigned before each so the throw
    // after the block reports the right one.
    missingId: {
      id = IdRes.toast_avatar;
      SimpleDraweeView toastAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toastAvatar == null) {
        break missingId;
      }

      id = IdRes.toast_desc;
      TextView toastDesc = ViewBindings.findChildViewById(rootView, id);
      if (toastDesc == null) {
        break missingId;
      }

      id = IdRes.toast_title;
      TextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      // The cast on rootView is the only type check on the root; a non-LinearLayout root throws
      // here.
      return new ToastStationLayoutBinding((LinearLayout) rootView, toastAvatar, toastDesc,
          toastTitle);
    }
    // Reached only on a break, when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
