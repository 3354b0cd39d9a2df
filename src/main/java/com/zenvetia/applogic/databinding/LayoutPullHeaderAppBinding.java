/*
 * Wraps the pull header layout and its single required child, a Lottie animation view. inflate
 * builds the view tree and can add it to a parent, then hands the root to bind, which looks up the
 * child by id. If the child is absent, bind fails at once. Callers then use the public field
 * instead of searching by id again.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class LayoutPullHeaderAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout pullHeaderRoot;

  @NonNull
  public final LottieAnimationView pullToRefreshImage;

  private LayoutPullHeaderAppBinding(@NonNull LinearLayout pullHeaderRoot,
      @NonNull LottieAnimationView pullToRefreshImage) {
    this.pullHeaderRoot = pullHeaderRoot;
    this.pullToRefreshImage = pullToRefreshImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return pullHeaderRoot;
  }

  @NonNull
  public static LayoutPullHeaderAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPullHeaderAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. With true the inflater would return
    // the parent, and bind would then cast the wrong view. The parent is still passed so that the
    // root gets layout params built for it.
    View root = inflater.inflate(LayoutIds.layout_pull_header_app, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPullHeaderAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = ViewIds.pull_to_refresh_image;
      LottieAnimationView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new LayoutPullHeaderAppBinding((LinearLayout) rootView, pullToRefreshImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
