/*
 * Declares the data-binding type for the gift course dialog layout: six views and the bindable
 * giftCourse variable. Instances come from the static inflate and bind methods, which route
 * through ViewDataBinding to this module's mapper. The mapper accepts the root only if its tag
 * matches this layout, and then builds DialogPaintingGiftCourseBindingImpl. setGiftCourse is
 * abstract, so the concrete class decides which views the data updates.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.ui.vip.PaintingGiftCourseDataObject;

import app.res2.LayoutIds;

/**
 * The gift course dialog: the title, the course cover, and the course name and sign-up count
 * that giftCourse fills in.
 */
public abstract class DialogPaintingGiftCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final ImageView cvCommonDialogImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSignUpCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getGiftCourse; it is null until setGiftCourse stores a value.
   */
  @Bindable
  protected PaintingGiftCourseDataObject mGiftCourse;

  /**
   * Parameter order is fixed by this signature, so a subclass passing views by position must match
   * it exactly. Swapping tvCourseName and tvSignUpCount would still compile but would bind the
   * wrong views.
   */
  protected DialogPaintingGiftCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDetail, ImageView cvCommonDialogImage, ImageView ivClose, TextView tvCourseName,
      TextView tvSignUpCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.cvCommonDialogImage = cvCommonDialogImage;
    this.ivClose = ivClose;
    this.tvCourseName = tvCourseName;
    this.tvSignUpCount = tvSignUpCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setGiftCourse(@Nullable PaintingGiftCourseDataObject giftCourse);

  @Nullable
  public PaintingGiftCourseDataObject getGiftCourse() {
    return mGiftCourse;
  }

  @NonNull
  public static DialogPaintingGiftCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaintingGiftCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaintingGiftCourseBinding>inflateInternal(inflater, LayoutIds.dialog_painting_gift_course, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaintingGiftCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaintingGiftCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() wherever the
    // dialog shows it.
    return ViewDataBinding.<DialogPaintingGiftCourseBinding>inflateInternal(inflater, LayoutIds.dialog_painting_gift_course, null, false, component);
  }

  public static DialogPaintingGiftCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaintingGiftCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (DialogPaintingGiftCourseBinding) bind(component, view, LayoutIds.dialog_painting_gift_course);
  }
}
