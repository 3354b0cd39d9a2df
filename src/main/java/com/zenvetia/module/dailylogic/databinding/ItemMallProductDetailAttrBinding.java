/*
 * Declares the data-binding base for a product-detail attribute row: two TextViews plus a bindable
 * ProductAttrsDataObject. The variable is read through getAttr and written through the abstract
 * setAttr, which the Impl subclass implements and which copies the object's strings into the
 * views. The inflate and bind variants all resolve to the item_mall_product_detail_attr layout id.
 * The overloads without a component use the default one set through DataBindingUtil.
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

import com.zenvetia.mall.product.ProductAttrsDataObject;

import com.zenvetia.module.dailylogic.R;

/**
 * One attribute row of the product detail screen: its name and its description.
 */
public abstract class ItemMallProductDetailAttrBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAttrKey;

  @NonNull
  public final TextView tvAttrValue;

  /**
   * Holds the object most recently passed to setAttr; it stays null until then, and the subclass
   * reads it when bindings run.
   */
  @Bindable
  protected ProductAttrsDataObject mAttr;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected ItemMallProductDetailAttrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAttrKey, TextView tvAttrValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAttrKey = tvAttrKey;
    this.tvAttrValue = tvAttrValue;
  }

  /**
   * Implementations must store attr in mAttr and schedule a rebind; null is accepted and clears
   * the row.
   */
  public abstract void setAttr(@Nullable ProductAttrsDataObject attr);

  @Nullable
  public ProductAttrsDataObject getAttr() {
    return mAttr;
  }

  @NonNull
  public static ItemMallProductDetailAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMallProductDetailAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; the view is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMallProductDetailAttrBinding>inflateInternal(inflater, R.layout.item_mall_product_detail_attr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMallProductDetailAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMallProductDetailAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the result is never attached and the root's layout attributes are
    // not applied.
    return ViewDataBinding.<ItemMallProductDetailAttrBinding>inflateInternal(inflater, R.layout.item_mall_product_detail_attr, null, false, component);
  }

  public static ItemMallProductDetailAttrBinding bind(@NonNull View view) {
    // Falls back to the default component; the returned binding may be null, as this overload is
    // not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMallProductDetailAttrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (ItemMallProductDetailAttrBinding) bind(component, view, R.layout.item_mall_product_detail_attr);
  }
}
