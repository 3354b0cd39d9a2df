/*
 * Holds the view references of a banner page whose LinearLayout root shows two SimpleDraweeView ad
 * pictures. The inflate overloads build the layout and delegate to bind, which looks up the first
 * picture and then the second, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res2.IdRes;
import app.res2.LayoutIds;

/**
 * One banner page with two ad pictures side by side.
 */
public final class ItemAdBannerTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdOne;

  @NonNull
  public final SimpleDraweeView ivAdTwo;

  private ItemAdBannerTwoBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivAdOne,
      @NonNull SimpleDraweeView ivAdTwo) {
    this.rootView = rootView;
    this.ivAdOne = ivAdOne;
    this.ivAdTwo = ivAdTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBannerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs; the parent is still used for layout params, and attaching
    // happens through addView.
    View root = inflater.inflate(LayoutIds.item_ad_banner_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBannerTwoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found.
    missingId: {
      id = IdRes.ad_two_pic_first;
      SimpleDraweeView ivAdOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAdOne == null) {
        break missingId;
      }

      // Reached only when the first picture exists, so if both pictures are missing the message
      // names only ad_two_pic_first.
      id = IdRes.ad_two_pic_second;
      SimpleDraweeView ivAdTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemAdBannerTwoBinding((LinearLayout) rootView, ivAdOne, ivAdTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
