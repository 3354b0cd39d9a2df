/*
 * Wraps the empty-list layout, whose root is a LinearLayoutCompat. Both inflate overloads inflate
 * the layout detached, add it to the parent when asked, and hand the root to bind. bind casts the
 * root and stores it.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutIds;

public final class IncludeEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  private IncludeEmptyListBinding(@NonNull LinearLayoutCompat root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static IncludeEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added afterwards. The parent
    // still supplies layout params, and one code path covers both cases.
    View root = inflater.inflate(LayoutIds.include_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a LinearLayoutCompat.
    return new IncludeEmptyListBinding((LinearLayoutCompat) rootView);
  }
}
