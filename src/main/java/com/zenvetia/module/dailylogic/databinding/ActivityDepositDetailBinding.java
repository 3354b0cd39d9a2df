/*
 * Declares the data-binding class for the deposit detail layout. Its fields expose the two
 * included layout bindings and seven text views, and mDeposit holds the bound entity. The static
 * inflate and bind methods go through ViewDataBinding with either the default or a given
 * component. setDeposit is left to the implementation, which stores the entity and schedules the
 * view update; getDeposit only reads the stored value.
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

import com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailEntity;

import com.zenvetia.module.dailylogic.R;

/**
 * The deposit detail screen: the title bar, the deposit texts that deposit fills in, and the order
 * number row with its copy button.
 */
public abstract class ActivityDepositDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDepositInfoBinding depositInfo;

  @NonNull
  public final LayoutDepositToolbarBinding toolbar;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositNo;

  @NonNull
  public final TextView tvDepositState;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvMchName;

  @NonNull
  public final TextView tvPaidTime;

  @NonNull
  public final TextView tvRemark;

  @Bindable
  protected DepositDetailEntity mDeposit;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already looked up and cast by the subclass constructor.
   */
  protected ActivityDepositDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDepositInfoBinding depositInfo, LayoutDepositToolbarBinding toolbar,
      TextView tvDepositAmount, TextView tvDepositNo, TextView tvDepositState, TextView tvItemName,
      TextView tvMchName, TextView tvPaidTime, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositInfo = depositInfo;
    this.toolbar = toolbar;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositNo = tvDepositNo;
    this.tvDepositState = tvDepositState;
    this.tvItemName = tvItemName;
    this.tvMchName = tvMchName;
    this.tvPaidTime = tvPaidTime;
    this.tvRemark = tvRemark;
  }

  public abstract void setDeposit(@Nullable DepositDetailEntity deposit);

  @Nullable
  public DepositDetailEntity getDeposit() {
    return mDeposit;
  }

  @NonNull
  public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds the binding through the data-binding
    // mapper, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDepositDetailBinding>inflateInternal(inflater, R.layout.activity_deposit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no root and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityDepositDetailBinding>inflateInternal(inflater, R.layout.activity_deposit_detail, null, false, component);
  }

  public static ActivityDepositDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (ActivityDepositDetailBinding) bind(component, view, R.layout.activity_deposit_detail);
  }
}
