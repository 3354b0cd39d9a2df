/*
 * Binds the ad view layout to three fields under a ConstraintLayout root: the banner carousel and
 * two image views. inflate produces the tree and defers to bind. bind resolves the ids banner,
 * ad_one_pic and ad_two_pic_first in that order and throws, naming the first one not found.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import app.res2.IdRes;
import app.res2.LayoutIds;

/**
 * Views of ad_view_layout. ADView reads the ConstraintLayout parent of the banner and the two
 * picture views to set their margins, so all three sit directly in the root.
 */
public final class AdViewLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, and the cast in bind requires the layout root to
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView onePicView;

  /**
   * Looked up by the id ad_two_pic_first, not by an id matching the field name.
   */
  @NonNull
  public final ImageView twoPicView;

  private AdViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView onePicView, @NonNull ImageView twoPicView) {
    this.rootView = rootView;
    this.banner = banner;
    this.onePicView = onePicView;
    this.twoPicView = twoPicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.ad_view_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdViewLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = IdRes.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = IdRes.ad_one_pic;
      ImageView onePicView = ViewBindings.findChildViewById(rootView, id);
      if (onePicView == null) {
        break missingId;
      }

      id = IdRes.ad_two_pic_first;
      ImageView twoPicView = ViewBindings.findChildViewById(rootView, id);
      if (twoPicView == null) {
        break missingId;
      }

      return new AdViewLayoutBinding((ConstraintLayout) rootView, banner, onePicView, twoPicView);
    }
    // The message carries the resource name of the missing view, for instance one ending in
    // id/ad_one_pic when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
