/*
 * Declares the data-binding holder for the item_push_live_goods layout: nine view references plus
 * two bindable variables, a TeacherPushLiveViewModel and a PushLiveGoodDataObject.
 * ItemPushLiveGoodsBindingImpl in this package supplies the abstract setters. Every inflate
 * overload goes to ViewDataBinding.inflateInternal and every bind overload to
 * ViewDataBinding.bind, each with this layout's id. When no component is given, DataBindingUtil's
 * default one is used.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.PushLiveGoodDataObject;
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;

public abstract class ItemPushLiveGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundCornerLayout coverLayout;

  @NonNull
  public final TextView delPriceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rmbText;

  @NonNull
  public final TextView badgeText;

  /**
   * Set only through setViewModel. The subclass reads it when it rebinds.
   */
  @Bindable
  protected TeacherPushLiveViewModel mViewModel;

  @Bindable
  protected PushLiveGoodDataObject mGoodData;

  /**
   * Receives views the subclass has already resolved. super records the root and how many
   * observable fields the binding may watch.
   */
  protected ItemPushLiveGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, RoundCornerLayout coverLayout, TextView delPriceText,
      TextView statusText, TextView sortText, TextView productNameText, TextView priceText,
      TextView rmbText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.delPriceText = delPriceText;
    this.statusText = statusText;
    this.sortText = sortText;
    this.productNameText = productNameText;
    this.priceText = priceText;
    this.rmbText = rmbText;
    this.badgeText = badgeText;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable TeacherPushLiveViewModel viewModel);

  public abstract void setGoodData(@Nullable PushLiveGoodDataObject goodData);

  @NonNull
  public static ItemPushLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPushLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. The overloads without a component pass the default one instead.
   */
  @Deprecated
  @NonNull
  public static ItemPushLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_push_live_goods into root, attaching it only when attachToRoot
    // is true, and returns the binding built for that layout.
    return ViewDataBinding.<ItemPushLiveGoodsBinding>inflateInternal(inflater, LayoutIds.item_push_live_goods, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPushLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPushLiveGoodsBinding>inflateInternal(inflater, LayoutIds.item_push_live_goods, null, false, component);
  }

  public static ItemPushLiveGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPushLiveGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_push_live_goods layout. The result of
    // ViewDataBinding.bind for that layout id is cast to this type.
    return (ItemPushLiveGoodsBinding)ViewDataBinding.bind(component, view, LayoutIds.item_push_live_goods);
  }
}
