/*
 * Exposes the two required child views of an inflated layout, a LinearLayout and a
 * SimpleDraweeView under a ConstraintLayout root, as final fields. Both inflate overloads end in
 * bind, which finds each child by id and only then calls the private constructor, so an instance
 * never holds a null view.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class HstationFocusItemNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout livestreamStatus;

  @NonNull
  public final SimpleDraweeView stationAvatar;

  private HstationFocusItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout livestreamStatus, @NonNull SimpleDraweeView stationAvatar) {
    this.rootView = rootView;
    this.livestreamStatus = livestreamStatus;
    this.stationAvatar = stationAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HstationFocusItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HstationFocusItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params from it while
    // still returning the inflated root; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.hstation_focus_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HstationFocusItemNormalBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so after a break it names the first view not found: if
    // livestream_status is present but station_avatar is absent, the exception reports
    // station_avatar.
    int id;
    missingId: {
      id = ViewIds.livestream_status;
      LinearLayout livestreamStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (livestreamStatus == null) {
        break missingId;
      }

      id = ViewIds.station_avatar;
      SimpleDraweeView stationAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (stationAvatar == null) {
        break missingId;
      }

      return new HstationFocusItemNormalBinding((ConstraintLayout) rootView, livestreamStatus,
          stationAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
