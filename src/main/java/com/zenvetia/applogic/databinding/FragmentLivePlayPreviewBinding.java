/*
 * Binds the live-play-preview layout's ten required views to final fields: a time container, a
 * back image, a RecyclerView, six text views and a LiveCountDownView. bind resolves them one by
 * one in declaration order. It aborts at the first absent id and throws a NullPointerException
 * carrying that id's resource name, so a returned binding never holds a null view. inflate only
 * builds the tree and, if asked, attaches it before delegating to bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.applogic.player.LiveCountDownView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentLivePlayPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvRecommendVideo;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvPlayback;

  @NonNull
  public final AppCompatTextView tvReserve;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LiveCountDownView viewCountDown;

  /**
   * Private so that every instance passes bind's checks; the order of arguments must match the
   * call in bind.
   */
  private FragmentLivePlayPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTime,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvRecommendVideo,
      @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvPlayback, @NonNull AppCompatTextView tvReserve,
      @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull LiveCountDownView viewCountDown) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.ivBack = ivBack;
    this.rvRecommendVideo = rvRecommendVideo;
    this.tvCountDown = tvCountDown;
    this.tvPlayback = tvPlayback;
    this.tvReserve = tvReserve;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewCountDown = viewCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs for its
    // cast. Attaching is done separately, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_live_play_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any break skips the constructor call and falls
    // through to the exception. Because id is set before each lookup, it names the first missing
    // view.
    missingId: {
      id = ViewIds.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.rv_recommend_video;
      RecyclerView rvRecommendVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = ViewIds.tv_playback;
      AppCompatTextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = ViewIds.tv_reserve;
      AppCompatTextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_count_down;
      // findChildViewById is generic, so a view with this id but of a different class fails here
      // with ClassCastException rather than returning null.
      LiveCountDownView viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new FragmentLivePlayPreviewBinding((ConstraintLayout) rootView, clTime, ivBack,
          rvRecommendVideo, tvCountDown, tvPlayback, tvReserve, tvShare,
          tvTime, tvTitle, viewCountDown);
    }
    // The resource name is the full package:type/entry string for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
