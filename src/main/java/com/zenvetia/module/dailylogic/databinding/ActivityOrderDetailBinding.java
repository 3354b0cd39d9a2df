/*
 * Base type of the data-bound order detail screen: it holds the five order TextViews, the three
 * included bar bindings and the two bindable variables, entity and viewModel. Instances come from
 * the inflate and bind factories, which go through ViewDataBinding with this layout's id and
 * return the concrete subclass. The setters are abstract: the subclass stores the value, flags it
 * dirty and schedules a rebind that copies entity data into the text views.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.dailystudy.usercenter.ui.order.MyOrderDetailEntity;
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailViewModel;

import com.zenvetia.module.dailylogic.R;

/**
 * The paid order detail screen: the title bar, the order texts that entity fills in, the actions
 * block and the bottom bar.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOrderDetailBottomBinding bottomLayout;

  @NonNull
  public final LayoutOrderDetailInfoBinding orderInfoLayout;

  @NonNull
  public final LayoutOrderDetailTitleBinding titleLayout;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPaidTime;

  /**
   * Holds the entity last passed to setEntity; the subclass writes it, and getEntity returns it
   * unchanged, possibly null.
   */
  @Bindable
  protected MyOrderDetailEntity mEntity;

  /**
   * Holds the view model last passed to setViewModel; null until one is set.
   */
  @Bindable
  protected OrderDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the included
   * bindings arrive already bound to their sub-views.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderDetailBottomBinding bottomLayout, LayoutOrderDetailInfoBinding orderInfoLayout,
      LayoutOrderDetailTitleBinding titleLayout, TextView tvItemName, TextView tvOrderNo,
      TextView tvOrderStatus, TextView tvPaidAmount, TextView tvPaidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.titleLayout = titleLayout;
    this.tvItemName = tvItemName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaidTime = tvPaidTime;
  }

  /**
   * Implementations store the entity and schedule a rebind, so the views update on the next frame
   * rather than inside this call.
   */
  public abstract void setEntity(@Nullable MyOrderDetailEntity entity);

  @Nullable
  public MyOrderDetailEntity getEntity() {
    return mEntity;
  }

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the data-binding mapper creates
    // for it; with attachToRoot true the root is added to the given parent.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated activity_order_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (ActivityOrderDetailBinding) bind(component, view, R.layout.activity_order_detail);
  }
}
