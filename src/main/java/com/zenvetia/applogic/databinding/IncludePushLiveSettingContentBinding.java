/*
 * Binds the views of the include_push_live_setting_content layout to one PushLiveSettingViewModel
 * held in mViewModel. The constructor stores each view once in a final field, so callers reach the
 * barrier, the cover, SKU, schedule and start-time views, and the title input with its error text
 * directly. setViewModel is abstract and gets its body from a concrete subclass, while
 * getViewModel only reads the field. The inflate and bind overloads all reach ViewDataBinding with
 * the id LayoutIds.include_push_live_setting_content and use the default component unless one is
 * passed.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;

/**
 * The push-live settings form (start time, title, cover, category, replay and schedule), shown
 * inside the setting dialog and bound to its PushLiveSettingViewModel.
 */
public abstract class IncludePushLiveSettingContentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView skuArrow;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverPreview;

  @NonNull
  public final ImageView descText;

  @NonNull
  public final ImageView ivStartTimeArrow;

  @NonNull
  public final ConstraintLayout skuView;

  @NonNull
  public final RoundCornerLayout coverPlaceholder;

  @NonNull
  public final ConstraintLayout layoutExpire;

  @NonNull
  public final LinearLayoutCompat scheduleTimeView;

  @NonNull
  public final LinearLayoutCompat cancelScheduleView;

  @NonNull
  public final ConstraintLayout startTimeView;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvReplayTitle;

  @NonNull
  public final AppCompatEditText liveTitleInput;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView liveTitleError;

  @NonNull
  public final TextView tvSkuTitle;

  @NonNull
  public final TextView skuText;

  @NonNull
  public final TextView tvStartTimeTitle;

  /**
   * Stays null until setViewModel runs, so getViewModel returns null on a fresh binding.
   */
  @Bindable
  protected PushLiveSettingViewModel mViewModel;

  /**
   * Takes the root and then the twenty-two views in the order the fields are declared; the
   * arguments are positional and several share a type, for example coverImage, coverPreview and
   * descText are all ImageView, so a swapped argument would silently land in the wrong field.
   */
  protected IncludePushLiveSettingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View divider, ImageView skuArrow, ImageView coverImage,
      ImageView coverPreview, ImageView descText, ImageView ivStartTimeArrow,
      ConstraintLayout skuView, RoundCornerLayout coverPlaceholder, ConstraintLayout layoutExpire,
      LinearLayoutCompat scheduleTimeView, LinearLayoutCompat cancelScheduleView,
      ConstraintLayout startTimeView, TextView tvCoverTitle, TextView tvExpireTitle,
      TextView tvReplayTitle, AppCompatEditText liveTitleInput, TextView tvRoomTitle,
      TextView liveTitleError, TextView tvSkuTitle, TextView skuText, TextView tvStartTimeTitle) {
    // ViewDataBinding keeps the component and root, and it uses _localFieldCount to track the
    // fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.divider = divider;
    this.skuArrow = skuArrow;
    this.coverImage = coverImage;
    this.coverPreview = coverPreview;
    this.descText = descText;
    this.ivStartTimeArrow = ivStartTimeArrow;
    this.skuView = skuView;
    this.coverPlaceholder = coverPlaceholder;
    this.layoutExpire = layoutExpire;
    this.scheduleTimeView = scheduleTimeView;
    this.cancelScheduleView = cancelScheduleView;
    this.startTimeView = startTimeView;
    this.tvCoverTitle = tvCoverTitle;
    this.tvExpireTitle = tvExpireTitle;
    this.tvReplayTitle = tvReplayTitle;
    this.liveTitleInput = liveTitleInput;
    this.tvRoomTitle = tvRoomTitle;
    this.liveTitleError = liveTitleError;
    this.tvSkuTitle = tvSkuTitle;
    this.skuText = skuText;
    this.tvStartTimeTitle = tvStartTimeTitle;
  }

  /**
   * A concrete subclass supplies the body that stores the model in mViewModel; the annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable PushLiveSettingViewModel viewModel);

  @Nullable
  public PushLiveSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; when attachToRoot is true the inflated views are added
   * to root.
   */
  @NonNull
  public static IncludePushLiveSettingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is kept for callers who pass an explicit component, and a null component is
   * handed on as it is.
   */
  @NonNull
  @Deprecated
  public static IncludePushLiveSettingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless form below, and both use this layout's
    // id.
    return ViewDataBinding.<IncludePushLiveSettingContentBinding>inflateInternal(inflater, LayoutIds.include_push_live_setting_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static IncludePushLiveSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePushLiveSettingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludePushLiveSettingContentBinding>inflateInternal(inflater, LayoutIds.include_push_live_setting_content, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static IncludePushLiveSettingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePushLiveSettingContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (IncludePushLiveSettingContentBinding) bind(component, view, LayoutIds.include_push_live_setting_content);
  }
}
