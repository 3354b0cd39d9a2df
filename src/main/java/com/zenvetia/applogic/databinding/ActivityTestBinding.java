/*
 * Holds the button and the fragment container of the test layout. bind finds both by id under a
 * RelativeLayout root and throws, naming the missing id, if either is absent.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final FrameLayout mainFrag;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull FrameLayout mainFrag) {
    this.rootView = rootView;
    this.btn = btn;
    this.mainFrag = mainFrag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The add is done manually below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = ViewIds.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = ViewIds.main_frag;
      FrameLayout mainFrag = ViewBindings.findChildViewById(rootView, id);
      if (mainFrag == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityTestBinding((RelativeLayout) rootView, btn, mainFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
