/*
 * Gives typed access to the views of the live-play layout, so callers do not repeat id lookups.
 * inflate builds the view tree and passes its root to bind. bind finds six required children in a
 * fixed order and wraps the float child in its own binding. It then returns a populated instance,
 * or throws an exception naming the first id it could not find. The private constructor sets every
 * field once, so instances come only from inflate or bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentLivePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSendMessage;

  @NonNull
  public final AppCompatEditText etSend;

  @NonNull
  public final LivePlayFloatLayoutBinding layoutFloat;

  @NonNull
  public final FrameLayout layoutLiveStatus;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final TXCloudVideoView txVideoView;

  private FragmentLivePlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSendMessage,
      @NonNull AppCompatEditText etSend, @NonNull LivePlayFloatLayoutBinding layoutFloat, @NonNull
      FrameLayout layoutLiveStatus, @NonNull AppCompatTextView tvSend, @NonNull TXCloudVideoView txVideoView) {
    this.rootView = rootView;
    this.clSendMessage = clSendMessage;
    this.etSend = etSend;
    this.layoutFloat = layoutFloat;
    this.layoutLiveStatus = layoutLiveStatus;
    this.tvSend = tvSend;
    this.txVideoView = txVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it, while attachToRoot stays false
    // so the returned view is the layout root itself; attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the missing view. For example,
    // if cl_send_message is found but et_send is not, the exception names et_send and no later
    // lookup runs.
    missingId: {
      id = ViewIds.cl_send_message;
      ConstraintLayout clSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (clSendMessage == null) {
        break missingId;
      }

      id = ViewIds.et_send;
      AppCompatEditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = ViewIds.layout_float;
      View layout_FloatView = ViewBindings.findChildViewById(rootView, id);
      if (layout_FloatView == null) {
        break missingId;
      }
      // The float child's binding checks that child's own required views and can throw from there.
      LivePlayFloatLayoutBinding layout_Float = LivePlayFloatLayoutBinding.bind(layout_FloatView);

      id = ViewIds.layout_live_status;
      FrameLayout layoutLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = ViewIds.tx_video_view;
      TXCloudVideoView txVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentLivePlayBinding((ConstraintLayout) rootView, clSendMessage, etSend, layout_Float,
          layoutLiveStatus, tvSend, txVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
