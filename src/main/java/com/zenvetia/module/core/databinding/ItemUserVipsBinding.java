/*
 * Wraps a layout whose only view is a SimpleDraweeView, so bind does no id lookups and just casts
 * the root. The inflate overloads build the layout and pass it to bind; attaching to a parent,
 * when requested, is done by addView after inflation.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res2.LayoutIds;

/**
 * One VIP icon of the user VIPs list. The layout is the icon alone, so the root is the view.
 */
public final class ItemUserVipsBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private ItemUserVipsBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the icon itself rather than the parent, which
    // bind then casts.
    View root = inflater.inflate(LayoutIds.item_user_vips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVipsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SimpleDraweeView makes this cast throw ClassCastException.
    return new ItemUserVipsBinding((SimpleDraweeView) rootView);
  }
}
