/*
 * Gives typed access to four child views of an inflated living remind layout under a
 * ConstraintLayout root: a close ImageView, a Fresco SimpleDraweeView and two TextViews. Both
 * inflate overloads hand the inflated root to bind, which finds each child by id in a fixed order
 * and calls the private constructor only after all four are found. A missing child raises
 * NullPointerException carrying its resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class LivingRemindLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private LivingRemindLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView ivImg, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LivingRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that parent's layout params; false returns the root itself,
    // and attaching happens in the next step.
    View root = inflater.inflate(LayoutIds.living_remind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingRemindLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Breaking out leaves id on the first child not found, which the exception below reports.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_img;
      // The generic lookup casts to SimpleDraweeView on assignment, so a view of another class
      // under this id throws ClassCastException.
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child is found and throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new LivingRemindLayoutBinding((ConstraintLayout) rootView, ivClose, ivImg, tvInfo,
          tvTitle);
    }
    // Resolves the numeric id to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
