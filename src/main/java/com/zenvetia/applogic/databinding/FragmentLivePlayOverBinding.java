/*
 * Binds the live-play-over layout, whose seven required children include one image view, two
 * RecyclerViews and four text views. inflate creates the tree and delegates to bind, which
 * resolves each child in declaration order. bind stops at the first one absent and reports its
 * resource name. A returned instance therefore always has every field non-null, and getRoot
 * exposes the ConstraintLayout that was bound.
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

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentLivePlayOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final RecyclerView rvRecommendVideo;

  @NonNull
  public final AppCompatTextView tvPreviewTitle;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  @NonNull
  public final AppCompatTextView tvStation;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentLivePlayOverBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvPreview, @NonNull RecyclerView rvRecommendVideo,
      @NonNull AppCompatTextView tvPreviewTitle, @NonNull
      AppCompatTextView tvRecommendTitle, @NonNull AppCompatTextView tvStation, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvPreview = rvPreview;
    this.rvRecommendVideo = rvRecommendVideo;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvStation = tvStation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose so bind gets the layout root rather than the parent. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(LayoutIds.fragment_live_play_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayOverBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it still holds the failing id. If
    // iv_back through rv_recommend_video resolve but tv_preview_title does not, the message names
    // tv_preview_title.
    missingId: {
      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.rv_preview;
      RecyclerView rvPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      id = ViewIds.rv_recommend_video;
      RecyclerView rvRecommendVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_preview_title;
      AppCompatTextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_recommend_title;
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_station;
      AppCompatTextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; casting the root requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentLivePlayOverBinding((ConstraintLayout) rootView, ivBack, rvPreview,
          rvRecommendVideo, tvPreviewTitle, tvRecommendTitle, tvStation, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
