/*
 * Binds a live course list item. inflate builds the layout, optionally attaches it, and passes the
 * root to bind. bind resolves eight required child views by id in a fixed order and stops at the
 * first one missing. The result holds the ConstraintLayout root plus those children as public
 * final fields, so their text, icons and animation can be set without further lookups. The root is
 * exposed twice, through getRoot and through courseItemLayout.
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

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class LearnLiveCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout courseItemRoot;

  @NonNull
  public final LinearLayout btnLive;

  @NonNull
  public final ConstraintLayout courseItemLayout;

  @NonNull
  public final TextView courseDate;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final ImageView courseStatusIcon;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView lastStudy;

  @NonNull
  public final View line1;

  @NonNull
  public final LottieAnimationView liveAnim;

  private LearnLiveCourseItemBinding(@NonNull ConstraintLayout courseItemRoot,
      @NonNull LinearLayout btnLive, @NonNull ConstraintLayout courseItemLayout,
      @NonNull TextView courseDate, @NonNull TextView courseNum,
      @NonNull ImageView courseStatusIcon, @NonNull TextView courseTitle,
      @NonNull TextView lastStudy, @NonNull View line1, @NonNull LottieAnimationView liveAnim) {
    this.courseItemRoot = courseItemRoot;
    this.btnLive = btnLive;
    this.courseItemLayout = courseItemLayout;
    this.courseDate = courseDate;
    this.courseNum = courseNum;
    this.courseStatusIcon = courseStatusIcon;
    this.courseTitle = courseTitle;
    this.lastStudy = lastStudy;
    this.line1 = line1;
    this.liveAnim = liveAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return courseItemRoot;
  }

  @NonNull
  public static LearnLiveCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnLiveCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the item root rather than the parent. Attaching, when asked,
    // happens just below.
    View root = inflater.inflate(LayoutIds.learn_live_course_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnLiveCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = ViewIds.btn_live;
      LinearLayout btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      // No lookup happens here. The root itself is cast and reused, so this step never breaks out
      // of the block. A root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining ids are checked.
      ConstraintLayout courseItemLayout = (ConstraintLayout) rootView;

      id = ViewIds.course_date;
      TextView courseDate = ViewBindings.findChildViewById(rootView, id);
      if (courseDate == null) {
        break missingId;
      }

      id = ViewIds.course_num;
      TextView courseNum = ViewBindings.findChildViewById(rootView, id);
      if (courseNum == null) {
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

      id = ViewIds.last_study;
      TextView lastStudy = ViewBindings.findChildViewById(rootView, id);
      if (lastStudy == null) {
        break missingId;
      }

      id = ViewIds.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.live_anim;
      LottieAnimationView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      return new LearnLiveCourseItemBinding((ConstraintLayout) rootView, btnLive, courseItemLayout,
          courseDate, courseNum, courseStatusIcon, courseTitle, lastStudy, line1, liveAnim);
    }
    // id still holds the value assigned just before the break. For example, if course_date and
    // line1 are both missing, the block is left at course_date, so course_date is the one named.
    // getResourceName gives the name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
