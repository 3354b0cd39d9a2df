/*
 * Binds the item_change_course layout, a ConstraintLayout root holding four text views and an
 * avatar image. bind resolves the course_* children and then user_avatar in a fixed order,
 * stopping at the first absent one and throwing with its resource name. When all are present it
 * hands them to the private constructor. Both inflate overloads build the tree and then call bind.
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

public final class ItemChangeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Bound to the course_totle id, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextView total;

  @NonNull
  public final SimpleDraweeView avatar;

  private ItemChangeCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull TextView name, @NonNull TextView status, @NonNull TextView total,
      @NonNull SimpleDraweeView avatar) {
    this.rootView = rootView;
    this.info = info;
    this.name = name;
    this.status = status;
    this.total = total;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the layout root, not the parent, comes back; the parent only provides
    // layout params here.
    View root = inflater.inflate(LayoutIds.item_change_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // user_avatar is checked last, so if it and course_status are both missing the message names
    // course_status.
    missingId: {
      id = ViewIds.course_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds.course_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.course_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.course_totle;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // All five children were found; the cast requires the root view to be a ConstraintLayout.
      return new ItemChangeCourseBinding((ConstraintLayout) rootView, info, name, status, total,
          avatar);
    }
    // Only a break lands here, and id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
