/*
 * Abstract data-binding base for the activity_distribution_market layout. It exposes the layout's
 * views and its included refresh binding as final fields, and holds the
 * DistributionMarketViewModel variable. ActivityDistributionMarketBindingImpl does the updating,
 * and DataBinderMapperImpl creates it when a root view carries the matching tag. The static
 * inflate and bind methods fall back to the default DataBindingComponent.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.distribution.DistributionMarketViewModel;

import app.res3.LayoutIds;

public abstract class ActivityDistributionMarketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final IncludeRefreshBinding includeRefresh;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final ConstraintLayout toolLayout;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView saleText;

  /**
   * Written only through the subclass's setViewModel, which also marks the binding dirty and
   * schedules a rebind.
   */
  @Bindable
  protected DistributionMarketViewModel mViewModel;

  protected ActivityDistributionMarketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, IncludeRefreshBinding includeRefresh,
      ImageView searchIcon, ConstraintLayout switchLayout, ConstraintLayout toolLayout,
      TextView mineText, TextView allText, TextView incomeText, TextView saleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.includeRefresh = includeRefresh;
    this.searchIcon = searchIcon;
    this.switchLayout = switchLayout;
    this.toolLayout = toolLayout;
    this.mineText = mineText;
    this.allText = allText;
    this.incomeText = incomeText;
    this.saleText = saleText;
  }

  public abstract void setViewModel(@Nullable DistributionMarketViewModel viewModel);

  @NonNull
  public static ActivityDistributionMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDistributionMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the data-binding runtime then picks the
    // concrete class through the registered mappers.
    return ViewDataBinding.<ActivityDistributionMarketBinding>inflateInternal(inflater, LayoutIds.activity_distribution_market, null, false, component);
  }

  public static ActivityDistributionMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDistributionMarketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's tag must be "layout/activity_distribution_market_0", otherwise
    // DataBinderMapperImpl throws IllegalArgumentException.
    return (ActivityDistributionMarketBinding)bind(component, view, LayoutIds.activity_distribution_market);
  }
}
