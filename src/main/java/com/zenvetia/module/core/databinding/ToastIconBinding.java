/*
 * Binds the toast_icon layout: a LinearLayout root holding a Lottie animation view, an inner icon
 * background row and a tips text. bind checks all three children in a fixed order and throws for
 * the first one absent. The inflate overloads create the view tree and optionally attach it before
 * binding.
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

import com.airbnb.lottie.LottieAnimationView;

import app.res2.IdRes;
import app.res2.LayoutIds;

public final class ToastIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LottieAnimationView found by ID below the root; bind will not build the binding without it.
   */
  @NonNull
  public final LottieAnimationView lavToast;

  /**
   * A nested row found by ID, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llToastIconBg;

  @NonNull
  public final TextView tvTips;

  private ToastIconBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lavToast,
      @NonNull LinearLayout llToastIconBg, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.lavToast = lavToast;
    this.llToastIconBg = llToastIconBg;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching, when requested, happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.toast_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastIconBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is lav_toast, ll_toast_icon_bg, tv_tips; a break at any step skips the rest
    // and the constructor.
    missingId: {
      id = IdRes.lav_toast;
      LottieAnimationView lavToast = ViewBindings.findChildViewById(rootView, id);
      if (lavToast == null) {
        break missingId;
      }

      id = IdRes.ll_toast_icon_bg;
      LinearLayout llToastIconBg = ViewBindings.findChildViewById(rootView, id);
      if (llToastIconBg == null) {
        break missingId;
      }

      id = IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another root type throws ClassCastException
      // here, after all children were found.
      return new ToastIconBinding((LinearLayout) rootView, lavToast, llToastIconBg, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
