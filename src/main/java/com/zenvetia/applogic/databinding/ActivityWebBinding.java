/*
 * Binds the web screen layout: a progress bar, a WebView and an included toolbar under a
 * RelativeLayout root. bind resolves each view by id and wraps the toolbar's root in its own
 * ToolbarBinding. The first missing view stops binding with an exception that names its id.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar activityWebProgressbar;

  @NonNull
  public final WebView activityWebWebview;

  /**
   * A nested binding rather than a view; its own children are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar activityWebProgressbar, @NonNull WebView activityWebWebview,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityWebProgressbar = activityWebProgressbar;
    this.activityWebWebview = activityWebWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the add is done manually below, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.activity_web_progressbar;
      ProgressBar activityWebProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityWebProgressbar == null) {
        break missingId;
      }

      id = ViewIds.activity_web_webview;
      WebView activityWebWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityWebWebview == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The included toolbar is found as a plain View because its root is passed to
      // ToolbarBinding.bind, not stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's own child views and may throw on its own if one
      // of them is missing.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new ActivityWebBinding((RelativeLayout) rootView, activityWebProgressbar,
          activityWebWebview, toolbarBinding);
    }
    // id still holds the last id tried, so the message names whichever of the three views was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
