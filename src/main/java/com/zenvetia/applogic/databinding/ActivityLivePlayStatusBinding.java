/*
 * Wraps the live-play status layout, whose root must be a ConstraintLayout, and holds its single
 * FrameLayout container; inflate inflates the layout and passes it to bind, which returns the
 * binding or throws an exception naming the container id if that view is missing.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ActivityLivePlayStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView from bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  private ActivityLivePlayStatusBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout container) {
    this.rootLayout = rootLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent may be null unless attachToParent is true, because the view is then added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityLivePlayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_live_play_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayStatusBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; if it returns null, the break skips the constructor and falls through to
    // the throw with id still set to the container id.
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityLivePlayStatusBinding((ConstraintLayout) rootView, container);
    }
    // Resolves the id to its package:type/entry name for the message; an unknown id makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
