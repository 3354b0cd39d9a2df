/*
 * Binds the root ConstraintLayout of the splash_activity layout to two ImageViews and a TextView.
 * inflate creates the views and hands the root to bind. bind resolves the children one by one and
 * throws on the first it cannot find, so every public field is non-null once construction
 * succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView timerText;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomImg,
      @NonNull ImageView ivAd, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.ivAd = ivAd;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the error path, with id still holding the ID that
    // was searched.
    missingId: {
      id = ViewIds.bottom_img;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = ViewIds.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The timerText field is looked up under tv_timer_launching_act, so renaming that layout ID
      // requires changing this line.
      id = ViewIds.tv_timer_launching_act;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new SplashActivityBinding((ConstraintLayout) rootView, bottomImg, ivAd, timerText);
    }
    // getResourceName turns the integer ID into its full resource name, so the message says which
    // view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
