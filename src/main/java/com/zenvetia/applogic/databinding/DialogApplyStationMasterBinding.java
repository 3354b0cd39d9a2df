/*
 * Declares the typed handle for the dialog_apply_station_master layout. It exposes seven views as
 * final fields and one bindable TeacherInfoBean variable, and leaves applying that variable to a
 * subclass. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and every bind overload ends in ViewDataBinding.bind with the same id. The shorter overloads
 * only add DataBindingUtil's default component. Callers get an instance from these factories and
 * then feed it data through setTeacherInfo.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.applogic.mine.bean.TeacherInfoBean;

import app.res3.LayoutIds;

public abstract class DialogApplyStationMasterBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageFilterView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final SimpleDraweeView ivTop;

  @NonNull
  public final FrameLayout layoutQr;

  @NonNull
  public final TextView wxCodeText;

  /**
   * Holds the last value passed to setTeacherInfo and stays null until a caller sets it. The
   * implementing subclass reads it during each rebind.
   */
  @Bindable
  protected TeacherInfoBean mTeacherInfo;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy. _localFieldCount tells
   * the base class how many observable fields it has to track for this binding.
   */
  protected DialogApplyStationMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageFilterView btnClose, TextView btnSave, ImageView ivQr,
      SimpleDraweeView ivTop, FrameLayout layoutQr, TextView wxCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.ivQr = ivQr;
    this.ivTop = ivTop;
    this.layoutQr = layoutQr;
    this.wxCodeText = wxCodeText;
  }

  /**
   * The subclass in this package stores the bean, marks it dirty and requests a rebind, so the
   * views change on the next binding pass rather than inside this call.
   */
  public abstract void setTeacherInfo(@Nullable TeacherInfoBean teacherInfo);

  @NonNull
  public static DialogApplyStationMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned binding's root is detached and not attached to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogApplyStationMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Only the component argument is added here; root and attachToRoot go through unchanged to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogApplyStationMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogApplyStationMasterBinding>inflateInternal(inflater, LayoutIds.dialog_apply_station_master, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogApplyStationMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogApplyStationMasterBinding>inflateInternal(inflater, LayoutIds.dialog_apply_station_master, null, false, component);
  }

  public static DialogApplyStationMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApplyStationMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view using this layout's id; the result is
    // cast to this type.
    return (DialogApplyStationMasterBinding)bind(component, view, LayoutIds.dialog_apply_station_master);
  }
}
