/*
 * Declares the data-binding base for the push-live settings dialog. It holds public view fields, a
 * nested binding for the included content layout and a bindable view model, plus static factories.
 * Every inflate and bind overload resolves to ViewDataBinding with the dialog_push_live_setting
 * layout id. The default binding component is used unless one is passed in.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel;

import app.res3.LayoutIds;

public abstract class DialogPushLiveSettingBinding extends ViewDataBinding {
  @NonNull
  public final IncludePushLiveSettingContentBinding contentBinding;

  @NonNull
  public final TextView bookText;

  @NonNull
  public final TextView immediateText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PushLiveSettingViewModel mViewModel;

  protected DialogPushLiveSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludePushLiveSettingContentBinding contentBinding, TextView bookText,
      TextView immediateText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    this.bookText = bookText;
    this.immediateText = immediateText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. The views update later,
   * not during this call.
   */
  public abstract void setViewModel(@Nullable PushLiveSettingViewModel viewModel);

  @NonNull
  public static DialogPushLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and creates a binding with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPushLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, attached to parent only
    // when attachToParent is true.
    return ViewDataBinding.<DialogPushLiveSettingBinding>inflateInternal(inflater, LayoutIds.dialog_push_live_setting, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogPushLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPushLiveSettingBinding>inflateInternal(inflater, LayoutIds.dialog_push_live_setting, null, false, component);
  }

  public static DialogPushLiveSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPushLiveSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (DialogPushLiveSettingBinding)bind(component, view, LayoutIds.dialog_push_live_setting);
  }
}
