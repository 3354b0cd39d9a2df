/*
 * Declares the data-binding base for the product detail layout: it holds the thirty-two views the
 * layout names by id and two bindable variables, product and vm, while a subclass does the
 * observing and the text updates. Instances come from the inflate and bind factories, which go
 * through ViewDataBinding with a DataBindingComponent, the default one unless another is passed.
 * Callers set product and vm through the abstract setters. The getters return whatever was last
 * set, and null before any call.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.calligraphy.base.banner.BannerV;
import com.zenvetia.mall.product.MallProductDetailViewModel;
import com.zenvetia.mall.product.ProductDetailDataObject;

import com.zenvetia.module.dailylogic.R;

/**
 * The mall product detail screen: the sticky tabs, the banner, name and prices, labels, coupons,
 * specs, services, attributes and detail pictures, and the cart / add / buy bar. product and vm
 * fill the name, the prices and the cart count.
 */
public abstract class ActivityMallProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDistributionButton;

  @NonNull
  public final BannerV banner;

  @NonNull
  public final LinearLayout bottomCartAddGroup;

  @NonNull
  public final LinearLayout bottomDistributionGroup;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final LinearLayout layoutAttrs;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutServiceInfo;

  @NonNull
  public final LinearLayout layoutSpecs;

  @NonNull
  public final LinearLayout layoutStickyTab;

  @NonNull
  public final LinearLayout llAttrContainer;

  @NonNull
  public final LinearLayout llDescImages;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView noStartDistributionButton;

  @NonNull
  public final TextView productPreIncome;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startDistributionButton;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvServiceInfo;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTabDetail;

  @NonNull
  public final TextView tvTabGoods;

  @Bindable
  protected ProductDetailDataObject mProduct;

  /**
   * The last value given to setVm. The subclass reads its LiveData from here on each rebind.
   */
  @Bindable
  protected MallProductDetailViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass uses. The
   * parameters come in a different order from the field declarations and are matched by name, so a
   * subclass must pass views in this parameter order.
   */
  protected ActivityMallProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerV banner, ImageView ivBackTop, LinearLayout layoutAttrs, LinearLayout layoutCart,
      LinearLayout layoutCoupon, LinearLayout layoutDetail, LinearLayout layoutService,
      LinearLayout layoutServiceInfo, LinearLayout layoutSpecs, LinearLayout layoutStickyTab,
      LinearLayout llAttrContainer, LinearLayout llDescImages, RecyclerView rvCoupons,
      RecyclerView rvLabels, NestedScrollView scrollView, TextView tvAddCart, TextView tvBuyNow,
      TextView tvCartCount, TextView tvOriginalPrice, TextView tvPrice, TextView tvProductName,
      TextView tvServiceInfo, TextView tvServiceTitle, TextView tvTabDetail, TextView tvTabGoods,
      TextView addDistributionButton, LinearLayout bottomCartAddGroup, LinearLayout bottomDistributionGroup,
      TextView noStartDistributionButton, TextView productPreIncome, TextView productPriceText,
      TextView startDistributionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBackTop = ivBackTop;
    this.layoutAttrs = layoutAttrs;
    this.layoutCart = layoutCart;
    this.layoutCoupon = layoutCoupon;
    this.layoutDetail = layoutDetail;
    this.layoutService = layoutService;
    this.layoutServiceInfo = layoutServiceInfo;
    this.layoutSpecs = layoutSpecs;
    this.layoutStickyTab = layoutStickyTab;
    this.llAttrContainer = llAttrContainer;
    this.llDescImages = llDescImages;
    this.rvCoupons = rvCoupons;
    this.rvLabels = rvLabels;
    this.scrollView = scrollView;
    this.tvAddCart = tvAddCart;
    this.tvBuyNow = tvBuyNow;
    this.tvCartCount = tvCartCount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvServiceInfo = tvServiceInfo;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTabDetail = tvTabDetail;
    this.tvTabGoods = tvTabGoods;
    this.addDistributionButton = addDistributionButton;
    this.bottomCartAddGroup = bottomCartAddGroup;
    this.bottomDistributionGroup = bottomDistributionGroup;
    this.noStartDistributionButton = noStartDistributionButton;
    this.productPreIncome = productPreIncome;
    this.productPriceText = productPriceText;
    this.startDistributionButton = startDistributionButton;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views change on a
   * later pass rather than inside this call. null is accepted.
   */
  public abstract void setProduct(@Nullable ProductDetailDataObject product);

  @Nullable
  public ProductDetailDataObject getProduct() {
    return mProduct;
  }

  /**
   * Same contract as setProduct. A new vm also makes the subclass observe that model's LiveData in
   * place of the old one.
   */
  public abstract void setVm(@Nullable MallProductDetailViewModel vm);

  @Nullable
  public MallProductDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. root and attachToRoot go straight through to the inflater,
    // so attaching needs a non-null root.
    return ViewDataBinding.<ActivityMallProductDetailBinding>inflateInternal(inflater, R.layout.activity_mall_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the inflate above, with no parent and no attaching.
    return ViewDataBinding.<ActivityMallProductDetailBinding>inflateInternal(inflater, R.layout.activity_mall_product_detail, null, false, component);
  }

  public static ActivityMallProductDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (ActivityMallProductDetailBinding) bind(component, view, R.layout.activity_mall_product_detail);
  }
}
