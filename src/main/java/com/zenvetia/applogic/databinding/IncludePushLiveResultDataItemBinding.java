/*
 * Base binding for a row that shows a label and a value. It holds the two text views and two
 * bindable strings. It creates instances through ViewDataBinding, so the concrete class for the
 * layout writes the strings to the views.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res3.LayoutIds;

public abstract class IncludePushLiveResultDataItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  /**
   * These are plain strings rather than LiveData, so a new value reaches the row only through its
   * setter.
   */
  @Bindable
  protected String dataLabel;

  @Bindable
  protected String dataValue;

  /**
   * The concrete class passes in both views already looked up and cast.
   */
  protected IncludePushLiveResultDataItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
  }

  public abstract void setDataLabel(@Nullable String dataLabel);

  public abstract void setDataValue(@Nullable String dataValue);

  @NonNull
  public static IncludePushLiveResultDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePushLiveResultDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes are not turned into layout params, and the
    // view is not attached to anything.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.include_push_live_result_data_item, null, false, component);
  }

  public static IncludePushLiveResultDataItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePushLiveResultDataItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludePushLiveResultDataItemBinding) ViewDataBinding.bind(component, view, LayoutIds.include_push_live_result_data_item);
  }
}
