/*
 * Declares the data-binding type for the add-teacher dialog layout: five views plus the bindable
 * sign variable. The static inflate and bind methods go through ViewDataBinding, which asks this
 * module's mapper for the concrete subclass. setSign is left abstract so that subclass can mark
 * its state dirty and schedule a rebind.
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

import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject;

import app.res2.LayoutIds;

/**
 * The add-teacher dialog of an ad: the teacher QR code, the WeChat id that sign fills in, and the
 * close, copy and save buttons.
 */
public abstract class DialogAdvertiseAddTeacherWxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvWxid;

  /**
   * Written by the subclass's setSign; getSign only reads it. It stays null until a sign is set.
   */
  @Bindable
  protected SignExperienceCourseDataObject mSign;

  /**
   * The subclass passes 0 as _localFieldCount, which matches its onFieldChange that tracks no
   * observed fields.
   */
  protected DialogAdvertiseAddTeacherWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnCopy, TextView btnSave, ImageView ivQrCode, TextView tvWxid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnSave = btnSave;
    this.ivQrCode = ivQrCode;
    this.tvWxid = tvWxid;
  }

  public abstract void setSign(@Nullable SignExperienceCourseDataObject sign);

  @Nullable
  public SignExperienceCourseDataObject getSign() {
    return mSign;
  }

  @NonNull
  public static DialogAdvertiseAddTeacherWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvertiseAddTeacherWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and, through the mapper, obtains a
    // DialogAdvertiseAddTeacherWxBindingImpl. The type argument makes the result come back as this
    // abstract type.
    return ViewDataBinding.<DialogAdvertiseAddTeacherWxBinding>inflateInternal(inflater, LayoutIds.dialog_advertise_add_teacher_wx, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdvertiseAddTeacherWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdvertiseAddTeacherWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAdvertiseAddTeacherWxBinding>inflateInternal(inflater, LayoutIds.dialog_advertise_add_teacher_wx, null, false, component);
  }

  public static DialogAdvertiseAddTeacherWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdvertiseAddTeacherWxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (DialogAdvertiseAddTeacherWxBinding) bind(component, view, LayoutIds.dialog_advertise_add_teacher_wx);
  }
}
