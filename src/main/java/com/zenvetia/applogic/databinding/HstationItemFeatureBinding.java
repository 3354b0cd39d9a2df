/*
 * Binds a small feature item layout, an ImageView and a TextView under a ConstraintLayout root.
 * Instances are created only through inflate or bind, and bind will not build the object unless
 * both views are found by id.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class HstationItemFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemText;

  private HstationItemFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HstationItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HstationItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIds.hstation_item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HstationItemFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the block can name the missing view; reaching
    // the return means both lookups succeeded.
    missingId: {
      id = ViewIds.item_img;
      ImageView itemImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = ViewIds.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; findChildViewById only searches its
      // descendants, so the root's own id plays no part.
      return new HstationItemFeatureBinding((ConstraintLayout) rootView, itemImg, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
