/*
 * Holds typed references to the ConstraintLayout root of my_course_bottom_layout and to its seven
 * children: a close ImageView, a Fresco SimpleDraweeView, a Lottie LottieAnimationView and four
 * TextViews. Both inflate overloads build the tree and hand it to bind, which finds each child by
 * id and builds the holder. Because bind checks every lookup before calling the private
 * constructor, a holder either has all seven views or is never created.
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MyCourseBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final LottieAnimationView liveAnim;

  @NonNull
  public final TextView liveBtn;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this constructor, after all seven lookups passed their null checks.
   */
  private MyCourseBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SimpleDraweeView ivImg,
      @NonNull LottieAnimationView liveAnim, @NonNull TextView liveBtn, @NonNull TextView tvInfo,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.liveAnim = liveAnim;
    this.liveBtn = liveBtn;
    this.tvInfo = tvInfo;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCourseBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCourseBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies its layout params without attaching; the root
    // joins parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.my_course_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCourseBottomLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The seven lookups run in declaration order and stop at the first gap; for example, if
    // iv_close, iv_img and live_anim exist but live_btn does not, id still holds live_btn and the
    // message names it, and later views are never searched.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_img;
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.live_anim;
      // findChildViewById is generic, so a view with this id that is not a LottieAnimationView
      // fails the assignment with ClassCastException rather than returning null.
      LottieAnimationView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = ViewIds.live_btn;
      TextView liveBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new MyCourseBottomLayoutBinding((ConstraintLayout) rootView, ivClose, ivImg, liveAnim,
          liveBtn, tvInfo, tvLiveStatus, tvTitle);
    }
    // The failing id is converted to its resource name for the message, and the error surfaces as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
