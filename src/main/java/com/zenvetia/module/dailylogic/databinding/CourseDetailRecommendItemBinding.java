/*
 * Binds one recommended-course card: cover image, course type, title, price unit, price and
 * enrolment count. inflate builds the layout and passes its root to bind. bind finds the six views
 * by id in that order, stops at the first one missing and throws an exception that names it.
 * Otherwise it returns a binding whose fields are all set.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One recommended course: cover, type, title, price and enrolment count.
 */
public final class CourseDetailRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvEnrollCount;

  private CourseDetailRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvCourseType, @NonNull TextView tvTitle,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvPrice, @NonNull TextView tvEnrollCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseType = tvCourseType;
    this.tvTitle = tvTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPrice = tvPrice;
    this.tvEnrollCount = tvEnrollCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that holds the card.
    return rootView;
  }

  @NonNull
  public static CourseDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the card's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card's own root, which bind casts; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.course_detail_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailRecommendItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step writes its id before searching, so any break leaves id naming the missing view.
      id = ViewIds.iv_cover;
      // The cover must be a SimpleDraweeView; a view of another class under this id throws
      // ClassCastException on assignment.
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The ids come from two resource classes, R.id and ViewIds, and each lookup must use the one
      // that declares its id.
      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The price unit and the price are separate text views, found under two different ids.
      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_enroll_count;
      TextView tvEnrollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollCount == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new CourseDetailRecommendItemBinding((LinearLayout) rootView, ivCover, tvCourseType,
          tvTitle, tvPriceUnit, tvPrice, tvEnrollCount);
    }
    // If tv_price is missing, for example, the first four views are found, id holds tv_price's
    // value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
