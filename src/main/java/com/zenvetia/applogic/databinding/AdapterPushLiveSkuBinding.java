/*
 * Declares the bindable contract for the push-live SKU list item: two @Bindable fields, a settings
 * view model and a SKU object, whose abstract setters a subclass implements to turn new values
 * into view updates. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with LayoutIds.adapter_push_live_sku. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(), so callers normally supply only an inflater or a
 * view.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res3.LayoutIds;

import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel;
import com.zenvetia.applogic.pushlive.PushLiveSkuDataObject;

public abstract class AdapterPushLiveSkuBinding extends ViewDataBinding {
  @Bindable
  protected PushLiveSettingViewModel settingViewModel;

  @Bindable
  protected PushLiveSkuDataObject skuDataObject;

  protected AdapterPushLiveSkuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSettingViewModel(@Nullable PushLiveSettingViewModel settingViewModel);

  public abstract void setSkuDataObject(@Nullable PushLiveSkuDataObject skuDataObject);

  @NonNull
  public static AdapterPushLiveSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPushLiveSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast succeeds only if the layout resolves to this binding type; with a null parent no
    // parent layout params are applied to the root.
    return (AdapterPushLiveSkuBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.adapter_push_live_sku, null, false, component);
  }

  @NonNull
  public static AdapterPushLiveSkuBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateInto(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPushLiveSkuBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (AdapterPushLiveSkuBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.adapter_push_live_sku, parent, attachToParent, component);
  }

  public static AdapterPushLiveSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPushLiveSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of creating a new one; the view must come from
    // the same layout for the cast to hold.
    return (AdapterPushLiveSkuBinding) ViewDataBinding.bind(component, view, LayoutIds.adapter_push_live_sku);
  }
}
