/*
 * Binds the learn_taday_live_course_item_big layout. inflate builds it, optionally attaches it to
 * a parent, and passes the root to bind. bind resolves seven required children by id in the order
 * listed there and throws if any is absent. The binding keeps the ConstraintLayout root private
 * behind getRoot and exposes the children as public final fields. These include a Fresco
 * SimpleDraweeView and a Lottie animation view. bind can also be called directly on a view
 * inflated elsewhere, as long as its root is a ConstraintLayout holding all seven ids.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class LearnTadayLiveCourseItemBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout itemRoot;

  @NonNull
  public final LinearLayout btnLive;

  @NonNull
  public final ImageView courseStatusIcon;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final SimpleDraweeView ivTeacher;

  @NonNull
  public final LottieAnimationView liveAnim;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvLive;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private LearnTadayLiveCourseItemBigBinding(@NonNull ConstraintLayout itemRoot,
      @NonNull LinearLayout btnLive, @NonNull ImageView courseStatusIcon,
      @NonNull TextView courseTitle, @NonNull SimpleDraweeView ivTeacher,
      @NonNull LottieAnimationView liveAnim, @NonNull TextView startTime,
      @NonNull TextView tvLive) {
    this.itemRoot = itemRoot;
    this.btnLive = btnLive;
    this.courseStatusIcon = courseStatusIcon;
    this.courseTitle = courseTitle;
    this.ivTeacher = ivTeacher;
    this.liveAnim = liveAnim;
    this.startTime = startTime;
    this.tvLive = tvLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return itemRoot;
  }

  @NonNull
  public static LearnTadayLiveCourseItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnTadayLiveCourseItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root itself, which is what bind needs. The parent
    // only supplies layout params here.
    View root = inflater.inflate(LayoutIds.learn_taday_live_course_item_big, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnTadayLiveCourseItemBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block with id left at that lookup's
      // value. For example, if only start_time is missing, the first five lookups succeed and
      // start_time is reported.
      id = ViewIds.btn_live;
      LinearLayout btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = ViewIds.course_status_iv;
      ImageView courseStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_teacher;
      SimpleDraweeView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = ViewIds.live_anim;
      LottieAnimationView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = ViewIds.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = ViewIds.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after all seven children were found.
      return new LearnTadayLiveCourseItemBigBinding((ConstraintLayout) rootView, btnLive,
          courseStatusIcon, courseTitle, ivTeacher, liveAnim, startTime, tvLive);
    }
    // Turns the numeric id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
