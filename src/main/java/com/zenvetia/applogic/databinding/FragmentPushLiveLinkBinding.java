/*
 * Declares the data-binding class for the push-live link layout, exposing an image, a
 * RoundCornerLayout control area and a TXCloudVideoView preview as final fields. It also holds a
 * bindable PushLiveLinkViewModel slot. The class is abstract: the static inflate and bind methods
 * return whatever instance ViewDataBinding's internal machinery creates for this layout id, and
 * that instance implements setViewModel. The non-deprecated overloads fill in DataBindingUtil's
 * default component, and the deprecated ones take it explicitly.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.PushLiveLinkViewModel;
import com.zenvetia.calligraphy.base.RoundCornerLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.res3.LayoutIds;

public abstract class FragmentPushLiveLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLink;

  @NonNull
  public final RoundCornerLayout layoutControl;

  @NonNull
  public final TXCloudVideoView viewPreview;

  @Bindable
  protected PushLiveLinkViewModel mViewModel;

  /**
   * Called by the concrete binding with the component, the root and the count of observed local
   * fields, which ViewDataBinding uses to size its listener tracking.
   */
  protected FragmentPushLiveLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLink, RoundCornerLayout layoutControl, TXCloudVideoView viewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLink = imgLink;
    this.layoutControl = layoutControl;
    this.viewPreview = viewPreview;
  }

  /**
   * Accepts null, which clears the model the layout's expressions read.
   */
  public abstract void setViewModel(@Nullable PushLiveLinkViewModel viewModel);

  @NonNull
  public static FragmentPushLiveLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPushLiveLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPushLiveLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attaching is delegated to ViewDataBinding, which inflates
    // this layout and builds the binding for it.
    return ViewDataBinding.<FragmentPushLiveLinkBinding>inflateInternal(inflater, LayoutIds.fragment_push_live_link, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPushLiveLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPushLiveLinkBinding>inflateInternal(inflater, LayoutIds.fragment_push_live_link, null, false, component);
  }

  public static FragmentPushLiveLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushLiveLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data-binding mapper pick the binding type; the cast assumes the view
    // was inflated from this layout.
    return (FragmentPushLiveLinkBinding)bind(component, view, LayoutIds.fragment_push_live_link);
  }
}
