/*
 * Wraps the start-time dialog layout, whose root is a FrameLayout, without holding any child
 * views. inflate builds LayoutIds.dialog_select_start_time, optionally adds it to a parent, and
 * bind only checks the root for null and casts it.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutIds;

public final class DialogSelectStartTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private DialogSelectStartTimeBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_select_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStartTimeBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation; a root of another type fails at
    // the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSelectStartTimeBinding((FrameLayout) rootView);
  }
}
