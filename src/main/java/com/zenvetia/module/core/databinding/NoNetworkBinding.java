/*
 * Inflates or wraps the no_network layout and keeps typed references to its refresh button,
 * picture, tips text and root row. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order and builds the binding only when every lookup succeeds. Otherwise
 * it throws, naming the first missing ID.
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

public final class NoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNoNetworkRefresh;

  @NonNull
  public final ImageView ivNoNetworkPicture;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvNoNetworkTips;

  private NoNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button btnNoNetworkRefresh,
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

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params and the view is added by hand below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the ID that failed, so the code
    // after the block can report it. Only the first missing view is named.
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

      // llView is the root itself, not a child, because findChildViewById searches only below the
      // root. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llView = (LinearLayout) rootView;

      id = IdRes.tv_no_network_tips;
      TextView tvNoNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetworkTips == null) {
        break missingId;
      }

      return new NoNetworkBinding((LinearLayout) rootView, btnNoNetworkRefresh, ivNoNetworkPicture,
          llView, tvNoNetworkTips);
    }
    // Reached only through a break, after one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
