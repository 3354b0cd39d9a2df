/*
 * Binds the loading_login_layout view tree to its root and a Lottie animation view: inflate builds
 * the tree and calls bind, which finds the animation by id or throws naming the missing id.
 * Starting, stopping and loading the animation are left to the caller, since the binding only
 * holds the references.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * The login loading dialog: one Lottie animation.
 */
public final class LoadingLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id lav_load though the field is named animationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  private LoadingLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does no attaching; addView does it when asked, so a null parent with
    // attachToParent true fails.
    View root = inflater.inflate(R.layout.loading_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLoginLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // On a failed lookup the break skips the return and the throw below names lav_load.
    missingId: {
      id = ViewIds.lav_load;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else the cast throws.
      return new LoadingLoginLayoutBinding((LinearLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
