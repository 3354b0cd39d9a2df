/*
 * Base of the schedule detail layout's binding: one final handle per view and the single bindable
 * value, with static factories that inflate or bind the layout and return the subclass the mapper
 * chooses by layout id. The value is set only through the abstract setScheduleData, so the
 * subclass can mark itself dirty and schedule a pass; the getter returns the stored reference,
 * null until the first set.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.LiveScheduleDataObject;

import app.res3.LayoutIds;

/**
 * Live schedule detail dialog. scheduleData is written into the texts by the implementation; the
 * countdown, cover and buttons are driven by the dialog.
 */
public abstract class DialogPushLivePlayDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayoutCompat layoutCountdown;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout onListLayout;

  @NonNull
  public final Space serviceInfoSpace;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ScrollView tvContent;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTime1;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStudyTitle;

  @NonNull
  public final TextView tvStudyTitle1;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvTeacherTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LiveScheduleDataObject mScheduleData;

  /**
   * The subclass passes views in exactly this order; swapping two of one type, such as tvHour and
   * tvMinute, compiles and silently points the fields at the wrong views.
   */
  protected DialogPushLivePlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivCover, LinearLayoutCompat layoutCountdown, View line1,
      ConstraintLayout onListLayout, Space serviceInfoSpace, TextView tv1, TextView tv4,
      TextView tv3, ScrollView tvContent, TextView tvCoverTitle, TextView tvDelete,
      TextView tvExpireTime, TextView tvExpireTime1, TextView tvHour, TextView tvMinute,
      TextView tvStatus, TextView tvStatus1, TextView tvStudyTitle, TextView tvStudyTitle1,
      TextView tvSecond, TextView tvShare, TextView tvStartLive, TextView tvTime,
      TextView tvStartTimeTitle, TextView tvTeacherTitle, TextView tvTitle) {
    // _localFieldCount, from the subclass, sizes the base class's slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivCover = ivCover;
    this.layoutCountdown = layoutCountdown;
    this.line1 = line1;
    this.onListLayout = onListLayout;
    this.serviceInfoSpace = serviceInfoSpace;
    this.tv1 = tv1;
    this.tv4 = tv4;
    this.tv3 = tv3;
    this.tvContent = tvContent;
    this.tvCoverTitle = tvCoverTitle;
    this.tvDelete = tvDelete;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTime1 = tvExpireTime1;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvStudyTitle = tvStudyTitle;
    this.tvStudyTitle1 = tvStudyTitle1;
    this.tvSecond = tvSecond;
    this.tvShare = tvShare;
    this.tvStartLive = tvStartLive;
    this.tvTime = tvTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTeacherTitle = tvTeacherTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted; since getScheduleData reads mScheduleData, the subclass's setter must store
   * the value there for the getter to see it.
   */
  public abstract void setScheduleData(@Nullable LiveScheduleDataObject scheduleData);

  @Nullable
  public LiveScheduleDataObject getScheduleData() {
    // Returns the reference as stored, null if setScheduleData has not run or was given null.
    return mScheduleData;
  }

  @NonNull
  public static DialogPushLivePlayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPushLivePlayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater hands back the parent, so the binding is taken from the
    // newly added child, not from that return value.
    return ViewDataBinding.<DialogPushLivePlayDetailBinding>inflateInternal(inflater, LayoutIds.dialog_push_live_play_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPushLivePlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPushLivePlayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached and no parent layout params are made, which suits a dialog that sets its
    // content view itself.
    return ViewDataBinding.<DialogPushLivePlayDetailBinding>inflateInternal(inflater, LayoutIds.dialog_push_live_play_detail, null, false, component);
  }

  public static DialogPushLivePlayDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPushLivePlayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (DialogPushLivePlayDetailBinding) bind(component, view, LayoutIds.dialog_push_live_play_detail);
  }
}
