/*
 * Binds the user_vips layout, whose root is a RecyclerView and which exposes no child views.
 * Inflation hands the root to bind, which only checks for null and casts.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res2.LayoutIds;

public final class UserVipsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds only the root; callers reach the list through getRoot.
   */
  private UserVipsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached; the parent, when given, supplies layout params only.
    View root = inflater.inflate(LayoutIds.user_vips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipsBinding bind(@NonNull View rootView) {
    // No child lookup exists, so this is the only null check on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    return new UserVipsBinding((RecyclerView) rootView);
  }
}
