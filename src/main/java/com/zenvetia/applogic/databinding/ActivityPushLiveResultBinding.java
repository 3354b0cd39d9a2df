/*
 * Typed handles for the views of the push-live result layout, each set once by the subclass's
 * constructor, plus static factories that inflate the layout or bind an existing view and return
 * that subclass. The five data items share one binding type, one instance per included copy, so
 * code filling them reaches each copy's views through its own field.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res3.LayoutIds;

/**
 * Push-live result screen: the five included data items, the back and station buttons and the
 * live duration. It declares no variables.
 */
public abstract class ActivityPushLiveResultBinding extends ViewDataBinding {
  /**
   * Each item field is a nested binding, not a view; its root view comes from getRoot().
   */
  @NonNull
  public final IncludePushLiveResultDataItemBinding audienceItem;

  @NonNull
  public final IncludePushLiveResultDataItemBinding peakOnlineItem;

  @NonNull
  public final IncludePushLiveResultDataItemBinding likeItem;

  @NonNull
  public final IncludePushLiveResultDataItemBinding newFollowItem;

  @NonNull
  public final IncludePushLiveResultDataItemBinding shareItem;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout layoutAverageDuration;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView homeButton;

  /**
   * Only the subclass calls this, passing views in this order; swapping two of one type, such as
   * tvNote and tvNumber, would compile and point the fields at the wrong views. _localFieldCount
   * sizes the base class's slots for observed fields.
   */
  protected ActivityPushLiveResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludePushLiveResultDataItemBinding audienceItem,
      IncludePushLiveResultDataItemBinding peakOnlineItem,
      IncludePushLiveResultDataItemBinding likeItem,
      IncludePushLiveResultDataItemBinding newFollowItem,
      IncludePushLiveResultDataItemBinding shareItem, ImageView backButton,
      ConstraintLayout layoutAverageDuration, ConstraintLayout dataContainer,
      ConstraintLayout layoutTool, TextView durationText, TextView tvLiveEnd, TextView tvNote,
      TextView tvNumber, TextView homeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audienceItem = audienceItem;
    this.peakOnlineItem = peakOnlineItem;
    this.likeItem = likeItem;
    this.newFollowItem = newFollowItem;
    this.shareItem = shareItem;
    this.backButton = backButton;
    this.layoutAverageDuration = layoutAverageDuration;
    this.dataContainer = dataContainer;
    this.layoutTool = layoutTool;
    this.durationText = durationText;
    this.tvLiveEnd = tvLiveEnd;
    this.tvNote = tvNote;
    this.tvNumber = tvNumber;
    this.homeButton = homeButton;
  }

  @NonNull
  public static ActivityPushLiveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent stored, null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushLiveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and asks the mapper for that layout's binding; when
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityPushLiveResultBinding>inflateInternal(inflater, LayoutIds.activity_push_live_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushLiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushLiveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root stays unattached and without parent layout params, for the
    // caller to add, such as with setContentView.
    return ViewDataBinding.<ActivityPushLiveResultBinding>inflateInternal(inflater, LayoutIds.activity_push_live_result, null, false, component);
  }

  public static ActivityPushLiveResultBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one passed to setContentView earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushLiveResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, tagged for it; the mapper picks the binding by the
    // layout id.
    return (ActivityPushLiveResultBinding) bind(component, view, LayoutIds.activity_push_live_result);
  }
}
