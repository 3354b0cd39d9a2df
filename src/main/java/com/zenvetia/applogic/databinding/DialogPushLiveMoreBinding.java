/*
 * Holds references to the close icon, the two frame containers, the four on/off text views and the
 * title of the dialog_push_live_more layout under a ConstraintLayout root. inflate builds the
 * layout without attaching it, adds it to the parent only on request, and passes its own root to
 * bind. bind searches for the eight children by id in the same order as the fields and returns a
 * holder only when all are found. The first absent one ends the search, and its resource name goes
 * into the thrown exception.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class DialogPushLiveMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutLink;

  @NonNull
  public final FrameLayout layoutMic;

  /**
   * The on and off texts for each control are separate required views, so the layout must contain
   * all four, and each lookup can fail on its own.
   */
  @NonNull
  public final TextView tvLinkMicOff;

  @NonNull
  public final TextView tvLinkMicOn;

  @NonNull
  public final TextView tvMicOff;

  @NonNull
  public final TextView tvMicOn;

  @NonNull
  public final TextView tvTitle;

  private DialogPushLiveMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutLink, @NonNull FrameLayout layoutMic,
      @NonNull TextView tvLinkMicOff, @NonNull TextView tvLinkMicOn, @NonNull TextView tvMicOff,
      @NonNull TextView tvMicOn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutLink = layoutLink;
    this.layoutMic = layoutMic;
    this.tvLinkMicOff = tvLinkMicOff;
    this.tvLinkMicOn = tvLinkMicOn;
    this.tvMicOff = tvMicOff;
    this.tvMicOn = tvMicOn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that root is the layout's top view; attaching would return the parent,
    // and bind would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(LayoutIds.dialog_push_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushLiveMoreBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. For example, if layout_mic is absent, ivClose and layoutLink
    // are found first, the break fires with id set to ViewIds.layout_mic, and the remaining five
    // are never searched.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.layout_link;
      FrameLayout layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }

      id = ViewIds.layout_mic;
      FrameLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = ViewIds.tv_link_mic_off;
      TextView tvLinkMicOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkMicOff == null) {
        break missingId;
      }

      id = ViewIds.tv_link_mic_on;
      TextView tvLinkMicOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkMicOn == null) {
        break missingId;
      }

      id = ViewIds.tv_mic_off;
      TextView tvMicOff = ViewBindings.findChildViewById(rootView, id);
      if (tvMicOff == null) {
        break missingId;
      }

      id = ViewIds.tv_mic_on;
      TextView tvMicOn = ViewBindings.findChildViewById(rootView, id);
      if (tvMicOn == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. All eight children have
      // been checked as non-null before this point.
      return new DialogPushLiveMoreBinding((ConstraintLayout) rootView, ivClose, layoutLink,
          layoutMic, tvLinkMicOff, tvLinkMicOn, tvMicOff, tvMicOn, tvTitle);
    }
    // Converts the numeric id of the first missing view to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
