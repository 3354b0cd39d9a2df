/*
 * Binds the no_network_wrap layout, which needs the same three children as the plain no-network
 * screen: a refresh button, a picture and a tips text. The inflate overloads create the view tree,
 * optionally add it to a parent, then hand it to bind. bind resolves the children or throws a
 * NullPointerException that names the resource that was not found.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutIds;

public final class NoNetworkWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID inside the root; it is never the root itself.
   */
  @NonNull
  public final Button btnNoNetworkRefresh;

  @NonNull
  public final ImageView ivNoNetworkPicture;

  /**
   * Holds the same object as rootView, typed and exposed publicly.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvNoNetworkTips;

  private NoNetworkWrapBinding(@NonNull LinearLayout rootView, @NonNull Button btnNoNetworkRefresh,
      @NonNull ImageView ivNoNetworkPicture, @NonNull LinearLayout llView,
      @NonNull TextView tvNoNetworkTips) {
    this.rootView = rootView;
    this.btnNoNetworkRefresh = btnNoNetworkRefresh;
    this.ivNoNetworkPicture = ivNoNetworkPicture;
    this.llView = llView;
    this.tvNoNetworkTips = tvNoNetworkTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent shapes layout params but never receives
    // the view from the inflater. Adding it happens only through addView when the caller asks.
    View root = inflater.inflate(LayoutIds.no_network_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkWrapBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a single throw site serve all lookups: each failing check jumps past
    // the return, and id tells which resource was absent.
    missingId: {
      id = IdRes.btn_no_network_refresh;
      Button btnNoNetworkRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnNoNetworkRefresh == null) {
        break missingId;
      }

      id = IdRes.iv_no_network_picture;
      ImageView ivNoNetworkPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetworkPicture == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means an llView ID inside the layout is not
      // needed. The root must be a LinearLayout or the cast throws.
      LinearLayout llView = (LinearLayout) rootView;

      id = IdRes.tv_no_network_tips;
      TextView tvNoNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkTips == null) {
        break missingId;
      }

      return new NoNetworkWrapBinding((LinearLayout) rootView, btnNoNetworkRefresh,
          ivNoNetworkPicture, llView, tvNoNetworkTips);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
