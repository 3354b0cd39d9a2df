/*
 * Data-binding base for one coupon row: it holds six text views and a bindable coupon. A concrete
 * subclass implements setCoupon to push the coupon's values into those views. The inflate
 * overloads go through ViewDataBinding.inflateInternal with the coupon layout and the given
 * component, or the default one from DataBindingUtil. bind attaches to a view already inflated
 * from that layout.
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

import com.zenvetia.mall.product.CouponDataObject;

import com.zenvetia.module.dailylogic.R;

/**
 * One coupon of the product coupon dialog: amount, name and usage from coupon, and the receive,
 * received and unavailable states the adapter switches.
 */
public abstract class AdapterCouponListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponUsage;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvUnavailable;

  /**
   * Last coupon given to setCoupon, returned by getCoupon. It stays null until a coupon is set,
   * and may be set back to null.
   */
  @Bindable
  protected CouponDataObject mCoupon;

  /**
   * Called by the concrete subclass with views it found in the layout. _localFieldCount is passed
   * to ViewDataBinding to size its tracking of observable fields.
   */
  protected AdapterCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCouponName, TextView tvCouponPrice, TextView tvCouponUsage, TextView tvReceive,
      TextView tvReceived, TextView tvUnavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponUsage = tvCouponUsage;
    this.tvReceive = tvReceive;
    this.tvReceived = tvReceived;
    this.tvUnavailable = tvUnavailable;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the coupon in mCoupon and
   * schedule the views' update. Null is accepted.
   */
  public abstract void setCoupon(@Nullable CouponDataObject coupon);

  @Nullable
  public CouponDataObject getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the coupon layout into root, attaching when asked, and returns the
    // binding the data-binding mapper creates for that layout.
    return ViewDataBinding.<AdapterCouponListBinding>inflateInternal(inflater, R.layout.adapter_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the row's layout_ attributes get no parent to
    // build layout params against until an adapter adds it.
    return ViewDataBinding.<AdapterCouponListBinding>inflateInternal(inflater, R.layout.adapter_coupon_list, null, false, component);
  }

  public static AdapterCouponListBinding bind(@NonNull View view) {
    // Binds with the default component. The view must come from the coupon layout, or the mapper
    // finds no binding for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (AdapterCouponListBinding) bind(component, view, R.layout.adapter_coupon_list);
  }
}
