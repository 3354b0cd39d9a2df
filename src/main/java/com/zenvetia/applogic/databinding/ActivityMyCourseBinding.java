/*
 * Holds direct references to the views of the my-course screen, including three included
 * sub-layouts that are wrapped in their own binding classes. inflate inflates
 * LayoutIds.activity_my_course and passes the root to bind. bind looks up sixteen ids in a fixed
 * order; for each included layout it first finds the include's view by id and then calls that
 * layout's own bind on it before continuing. If every lookup succeeds it builds the binding; if a
 * lookup here returns null it throws an exception naming that id, and a failure inside a nested
 * bind leaves this method from that nested call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ActivityMyCourseBinding implements ViewBinding {
  /**
   * The rootView given to bind, cast to ConstraintLayout and exposed only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView allCourseRv;

  @NonNull
  public final TextView allCourseTv;

  @NonNull
  public final ImageView backBtn;

  /**
   * A binding object rather than a view: it wraps the view found under ViewIds.bottom_layout, and
   * its own fields reach into that subtree.
   */
  @NonNull
  public final MyCourseBottomLayoutBinding bottomLayout;

  @NonNull
  public final TextView courseChange;

  /**
   * courseEmptyLayout and coursePackageEmptyLayout are two separate LayoutEmptyBinding instances
   * over different included views, so each field controls its own subtree even though they share a
   * class.
   */
  @NonNull
  public final LayoutEmptyBinding courseEmptyLayout;

  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final LayoutEmptyBinding coursePackageEmptyLayout;

  /**
   * Read from ViewIds.course_totle, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextView courseTotal;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView todayCourseRv;

  @NonNull
  public final TextView todayCourseTv;

  @NonNull
  public final SimpleDraweeView userAvatar;

  /**
   * Private and reached only from bind, after all lookups and nested binds have succeeded; each
   * field is assigned once here.
   */
  private ActivityMyCourseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView allCourseRv, @NonNull TextView allCourseTv,
      @NonNull ImageView backBtn, @NonNull MyCourseBottomLayoutBinding bottomLayout,
      @NonNull TextView courseChange, @NonNull LayoutEmptyBinding courseEmptyLayout,
      @NonNull TextView courseInfo, @NonNull TextView courseName,
      @NonNull LayoutEmptyBinding coursePackageEmptyLayout, @NonNull TextView courseTotal,
      @NonNull ImageView ivImgBg, @NonNull View line, @NonNull View line2,
      @NonNull RecyclerView todayCourseRv, @NonNull TextView todayCourseTv,
      @NonNull SimpleDraweeView userAvatar) {
    this.rootLayout = rootLayout;
    this.allCourseRv = allCourseRv;
    this.allCourseTv = allCourseTv;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.courseChange = courseChange;
    this.courseEmptyLayout = courseEmptyLayout;
    this.courseInfo = courseInfo;
    this.courseName = courseName;
    this.coursePackageEmptyLayout = coursePackageEmptyLayout;
    this.courseTotal = courseTotal;
    this.ivImgBg = ivImgBg;
    this.line = line;
    this.line2 = line2;
    this.todayCourseRv = todayCourseRv;
    this.todayCourseTv = todayCourseTv;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The view is not attached during inflation; when attachToParent is true it is added with
   * parent.addView, so parent must then be non-null.
   */
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCourseBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that produced null; nested
    // bind calls do not change it.
    int id;
    // Any break jumps past the return to the throw. The order below decides what is reported: if
    // both back_btn and user_avatar are missing, the message names back_btn, since it is looked up
    // first.
    missingId: {
      id = ViewIds.all_course_rv;
      RecyclerView allCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (allCourseRv == null) {
        break missingId;
      }

      id = ViewIds.all_course_tv;
      TextView allCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (allCourseTv == null) {
        break missingId;
      }

      id = ViewIds.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.bottom_layout;
      // Found as a plain View because only its id is checked here; the nested bind below gives
      // typed access to its children.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Runs immediately, before course_change is looked up, so if this nested bind throws, no
      // later lookup in this method happens.
      MyCourseBottomLayoutBinding binding_bottomLayout = MyCourseBottomLayoutBinding.bind(bottomLayout);

      id = ViewIds.course_change;
      TextView courseChange = ViewBindings.findChildViewById(rootView, id);
      if (courseChange == null) {
        break missingId;
      }

      id = ViewIds.course_empty_layout;
      View courseEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseEmptyLayout == null) {
        break missingId;
      }
      // Binds the first of the two empty-state includes; coursePackageEmptyLayout below gets a
      // separate LayoutEmptyBinding for its own view.
      LayoutEmptyBinding binding_courseEmptyLayout = LayoutEmptyBinding.bind(courseEmptyLayout);

      id = ViewIds.course_info;
      TextView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = ViewIds.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = ViewIds.course_package_empty_layout;
      View coursePackageEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursePackageEmptyLayout == null) {
        break missingId;
      }
      // Same class as binding_courseEmptyLayout but rooted at a different view, so each binding
      // sees only the children of its own include.
      LayoutEmptyBinding binding_coursePackageEmptyLayout = LayoutEmptyBinding.bind(coursePackageEmptyLayout);

      id = ViewIds.course_totle;
      TextView courseTotal = ViewBindings.findChildViewById(rootView, id);
      if (courseTotal == null) {
        break missingId;
      }

      id = ViewIds.iv_img_bg;
      ImageView ivImgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ViewIds.today_course_rv;
      RecyclerView todayCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (todayCourseRv == null) {
        break missingId;
      }

      id = ViewIds.today_course_tv;
      TextView todayCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (todayCourseTv == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Passes the nested binding objects in place of the raw views found for bottom_layout,
      // course_empty_layout and course_package_empty_layout.
      return new ActivityMyCourseBinding((ConstraintLayout) rootView, allCourseRv, allCourseTv,
          backBtn, binding_bottomLayout, courseChange, binding_courseEmptyLayout, courseInfo,
          courseName, binding_coursePackageEmptyLayout, courseTotal, ivImgBg, line, line2,
          todayCourseRv, todayCourseTv, userAvatar);
    }
    // Reached only from a break in this method; the message gives the package:type/entry name of
    // the id, and getResourceName throws Resources.NotFoundException if these resources do not
    // know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time so that a layout missing a required view is caught at once, rather than
    // when a field would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
