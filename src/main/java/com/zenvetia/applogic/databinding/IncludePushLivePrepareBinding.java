/*
 * Binds the views of the include_push_live_prepare layout: each named view is kept in a final
 * field that the constructor sets once, and two bindable fields, a TeacherPushLiveViewModel and a
 * PushLiveSettingViewModel, back the layout's expressions. The setters are abstract, so a concrete
 * subclass stores the models and refreshes the bound views, while the getters here only read the
 * fields. All the static inflate and bind methods end in ViewDataBinding calls with this layout's
 * id, and they use the default binding component when the caller gives none.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel;
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;

/**
 * The preparation panel of the teacher push-live screen: station and master name inputs, the mute
 * icon and the camera, goods and playlist buttons.
 */
public abstract class IncludePushLivePrepareBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView descInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final RoundCornerLayout layoutAvatar;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final View viewMeasure;

  /**
   * Null until setTeacherViewModel stores a model; the getter below only reads this field and
   * never creates one.
   */
  @Bindable
  protected TeacherPushLiveViewModel teacherViewModel;

  /**
   * Null until setPushLiveSettingViewModel stores a model; it is held apart from the teacher model
   * and read through its own getter.
   */
  @Bindable
  protected PushLiveSettingViewModel pushLiveSettingViewModel;

  /**
   * Each view argument is stored as given, so the fields refer to views inside _root for the whole
   * life of the binding; _localFieldCount goes to ViewDataBinding, which uses it to track observed
   * fields.
   */
  protected IncludePushLivePrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStart, TextView descInput, AppCompatEditText nameInput, ImageView ivAvatar,
      ImageView ivClose, ImageView ivGoods, ImageView ivPlaylist, ImageView ivReverse,
      ImageView muteIcon, RoundCornerLayout layoutAvatar, TextView tvGoods, TextView tvPlaylist,
      TextView tvReverse, TextView tvSound, View viewMeasure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.descInput = descInput;
    this.nameInput = nameInput;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivGoods = ivGoods;
    this.ivPlaylist = ivPlaylist;
    this.ivReverse = ivReverse;
    this.muteIcon = muteIcon;
    this.layoutAvatar = layoutAvatar;
    this.tvGoods = tvGoods;
    this.tvPlaylist = tvPlaylist;
    this.tvReverse = tvReverse;
    this.tvSound = tvSound;
    this.viewMeasure = viewMeasure;
  }

  /**
   * Abstract: a concrete subclass supplies the body that stores the model in teacherViewModel, and
   * the annotation allows null.
   */
  public abstract void setTeacherViewModel(@Nullable TeacherPushLiveViewModel teacherViewModel);

  @Nullable
  public TeacherPushLiveViewModel getTeacherViewModel() {
    return teacherViewModel;
  }

  public abstract void setPushLiveSettingViewModel(@Nullable PushLiveSettingViewModel pushLiveSettingViewModel);

  @Nullable
  public PushLiveSettingViewModel getPushLiveSettingViewModel() {
    return pushLiveSettingViewModel;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the inflated views are added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IncludePushLivePrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePushLivePrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches ViewDataBinding.inflateInternal with this layout's id, so the
    // binding type always matches the layout.
    return ViewDataBinding.<IncludePushLivePrepareBinding>inflateInternal(inflater, LayoutIds.include_push_live_prepare, root, attachToRoot, component);
  }

  /**
   * With no parent the layout parameters are not resolved against any container, so the caller
   * must add the root view itself.
   */
  @NonNull
  public static IncludePushLivePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePushLivePrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludePushLivePrepareBinding>inflateInternal(inflater, LayoutIds.include_push_live_prepare, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static IncludePushLivePrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePushLivePrepareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (IncludePushLivePrepareBinding) bind(component, view, LayoutIds.include_push_live_prepare);
  }
}
