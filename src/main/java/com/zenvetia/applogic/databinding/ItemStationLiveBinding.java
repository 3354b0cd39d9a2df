/*
 * Holds the views of the item_station_live layout: the root ConstraintLayout, a SimpleDraweeView
 * and four TextViews. inflate builds the layout detached and attaches it only on request. bind
 * finds the five children in order and throws NullPointerException naming the first one missing.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ItemStationLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvShare;

  private ItemStationLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView courseImage, @NonNull TextView courseName,
      @NonNull TextView startTime, @NonNull TextView tvLabel, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.startTime = startTime;
    this.tvLabel = tvLabel;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the inflated view is returned and bound rather than the parent, while
    // the parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.item_station_live, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child, with id still holding its id. So if course_img and
    // course_name exist but start_time does not, the exception names start_time.
    missingId: {
      id = ViewIds.course_img;
      SimpleDraweeView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = ViewIds.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = ViewIds.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemStationLiveBinding((ConstraintLayout) rootView, courseImage, courseName,
          startTime, tvLabel, tvShare);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
