/*
 * Declares typed handles for the views of the on-air live overlay and its two view-model
 * variables. Applying the variables to the views is left to a concrete subclass. Callers get an
 * instance from inflate, which inflates the layout with no parent, or from bind, which wraps a
 * view that is already inflated. Both paths go through ViewDataBinding with the layout id, so the
 * data-binding mapper builds the concrete class for that layout. The subclass passes every view
 * into the constructor and implements both setters.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.PushLiveLinkViewModel;
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;

public abstract class IncludePushLiveOnliveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutLinkMic;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView cameraReverseButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView shopButton;

  @NonNull
  public final ImageView userListButton;

  @NonNull
  public final RoundCornerLayout avatarLayout;

  @NonNull
  public final FrameLayout imLayout;

  @NonNull
  public final FrameLayout rankContainer;

  @NonNull
  public final ConstraintLayout teacherLayout;

  @NonNull
  public final TextView liveStatusText;

  @NonNull
  public final TextView linkCountText;

  @NonNull
  public final TextView onlineCountText;

  @Bindable
  protected TeacherPushLiveViewModel teacherViewModel;

  @Bindable
  protected PushLiveLinkViewModel pushLiveLinkViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed LiveData slots. The view arguments
   * arrive already looked up and cast from the subclass's bindings array.
   */
  protected IncludePushLiveOnliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutLinkMic, ImageView avatarImage, ImageView cameraReverseButton,
      ImageView closeButton, ImageView moreButton, ImageView shareButton, ImageView shopButton,
      ImageView userListButton, RoundCornerLayout avatarLayout, FrameLayout imLayout,
      FrameLayout rankContainer, ConstraintLayout teacherLayout, TextView liveStatusText,
      TextView linkCountText, TextView onlineCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLinkMic = layoutLinkMic;
    this.avatarImage = avatarImage;
    this.cameraReverseButton = cameraReverseButton;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.shopButton = shopButton;
    this.userListButton = userListButton;
    this.avatarLayout = avatarLayout;
    this.imLayout = imLayout;
    this.rankContainer = rankContainer;
    this.teacherLayout = teacherLayout;
    this.liveStatusText = liveStatusText;
    this.linkCountText = linkCountText;
    this.onlineCountText = onlineCountText;
  }

  /**
   * The implementation stores the model, marks its inputs dirty and requests a rebind. Null is
   * accepted, and the bound views then fall back to default values.
   */
  public abstract void setTeacherViewModel(@Nullable TeacherPushLiveViewModel teacherViewModel);

  public abstract void setPushLiveLinkViewModel(
      @Nullable PushLiveLinkViewModel pushLiveLinkViewModel);

  @NonNull
  public static IncludePushLiveOnliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally set default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePushLiveOnliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is not attached to anything.
    // The caller must add it to a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.include_push_live_onlive, null, false, component);
  }

  public static IncludePushLiveOnliveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePushLiveOnliveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout so that the mapper returns this binding
    // type.
    return (IncludePushLiveOnliveBinding) ViewDataBinding.bind(component, view, LayoutIds.include_push_live_onlive);
  }
}
