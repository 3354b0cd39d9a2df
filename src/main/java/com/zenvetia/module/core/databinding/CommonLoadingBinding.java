/*
 * Wraps the shared loading layout, a LinearLayout holding a Lottie animation and a text view. The
 * static inflate overloads inflate the layout and pass the root to bind. bind requires both
 * loading_anim and loading_text and throws a NullPointerException naming whichever is missing
 * first.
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

/**
 * Views of common_loading: the Lottie animation and the optional text under it.
 */
public final class CommonLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Always present once bound, because bind refuses a tree without it.
   */
  @NonNull
  public final TextView loadingText;

  private CommonLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand below rather than through the inflater's attach flag. This keeps
    // the returned binding wrapping the inflated layout root itself.
    View root = inflater.inflate(LayoutIds.common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // If loading_anim is absent, the search stops there and loading_text is never looked up.
    missingId: {
      id = IdRes.loading_anim;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = IdRes.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new CommonLoadingBinding((LinearLayout) rootView, lottieView, loadingText);
    }
    // Only reached after a break, so a binding is never built with a field left unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
