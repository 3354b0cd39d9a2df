/*
 * Binds the children of the live_play_float_layout resource to typed fields, so callers reach each
 * view without their own lookups. There are two ways in: inflate builds the layout and passes its
 * root to bind, or a caller passes an already inflated view straight to bind. bind checks every
 * required child by id in a fixed order and builds an instance only when all of them are found. If
 * any is missing, it throws and names the first absent id. An instance holds only these
 * references, and getRoot returns the same root that was bound.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.applogic.player.RecommendProductView;
import com.zenvetia.applogic.player.barrage.BarrageView;
import com.zenvetia.applogic.player.like.LiveLikeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

/**
 * The constructor is private and is called only from bind, so every stored reference has passed a
 * null check before the instance exists.
 */
public final class LivePlayFloatLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; getRoot
   * is the only accessor for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its lookup runs first in bind, so when several ids are absent from the layout, the exception
   * names barrage_view ahead of all the others.
   */
  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final ConstraintLayout clBottomFunction;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPlayback;

  @NonNull
  public final ConstraintLayout clTeacherInfo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivMiniClose;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivRecharge;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Unlike the other iv fields, this is a Fresco SimpleDraweeView, so the view declared at
   * iv_teacher_avatar must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivTeacherAvatar;

  @NonNull
  public final AppCompatImageView ivTeacherTitle;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LiveLikeView likeView;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Typed as plain FrameLayout, so bind checks only that a FrameLayout with the message id exists,
   * not what it contains.
   */
  @NonNull
  public final FrameLayout message;

  @NonNull
  public final ConstraintLayout miniVideo;

  @NonNull
  public final FrameLayout rank;

  /**
   * Bound to ViewIds.seekBar, whose spelling differs in case style from the snake_case ids of the
   * other fields; renaming the id in the layout must keep the two in step.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvExitClear;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvLiveName;

  @NonNull
  public final AppCompatTextView tvPlayback;

  @NonNull
  public final AppCompatTextView tvProductEntrance;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTeacherTitle;

  @NonNull
  public final AppCompatTextView tvWonderfulVideo;

  /**
   * A TXCloudVideoView from the Tencent RTMP library, found at tx_mini_video; the layout must
   * declare that class there for the lookup's assignment to succeed.
   */
  @NonNull
  public final TXCloudVideoView txMiniVideo;

  /**
   * Its lookup runs last, so its id is reported only when every other required view is present.
   */
  @NonNull
  public final RecommendProductView viewRecommendProduct;

  /**
   * Stores references that bind has already checked for null, without further checks. Many
   * parameters share a type, so swapping two AppCompatTextView arguments in the call from bind
   * would still compile but would silently bind the wrong views.
   */
  private LivePlayFloatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarrageView barrageView, @NonNull ConstraintLayout clBottomFunction,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPlayback,
      @NonNull ConstraintLayout clTeacherInfo, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivMiniClose, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivRecharge,
      @NonNull AppCompatImageView ivShare, @NonNull SimpleDraweeView ivTeacherAvatar,
      @NonNull AppCompatImageView ivTeacherTitle, @NonNull AppCompatImageView ivVip,
      @NonNull LiveLikeView likeView, @NonNull LottieAnimationView lottie,
      @NonNull FrameLayout message, @NonNull ConstraintLayout miniVideo,
      @NonNull FrameLayout rank, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvExitClear, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvLiveName, @NonNull AppCompatTextView tvPlayback,
      @NonNull AppCompatTextView tvProductEntrance, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvTeacherName, @NonNull AppCompatTextView tvTeacherTitle,
      @NonNull AppCompatTextView tvWonderfulVideo, @NonNull TXCloudVideoView txMiniVideo,
      @NonNull RecommendProductView viewRecommendProduct) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.clBottomFunction = clBottomFunction;
    this.clContent = clContent;
    this.clPlayback = clPlayback;
    this.clTeacherInfo = clTeacherInfo;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivMiniClose = ivMiniClose;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivRecharge = ivRecharge;
    this.ivShare = ivShare;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivTeacherTitle = ivTeacherTitle;
    this.ivVip = ivVip;
    this.likeView = likeView;
    this.lottie = lottie;
    this.message = message;
    this.miniVideo = miniVideo;
    this.rank = rank;
    this.seekBar = seekBar;
    this.tvChat = tvChat;
    this.tvDuration = tvDuration;
    this.tvExitClear = tvExitClear;
    this.tvFollow = tvFollow;
    this.tvLiveName = tvLiveName;
    this.tvPlayback = tvPlayback;
    this.tvProductEntrance = tvProductEntrance;
    this.tvProgress = tvProgress;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTitle = tvTeacherTitle;
    this.tvWonderfulVideo = tvWonderfulVideo;
    this.txMiniVideo = txMiniVideo;
    this.viewRecommendProduct = viewRecommendProduct;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LivePlayFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it generate the root's LayoutParams, while false keeps inflate returning
    // the inflated root; with true it would return parent, which bind could not use as this
    // layout's root.
    View root = inflater.inflate(LayoutIds.live_play_float_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, not only one produced by inflate.
   * The root itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static LivePlayFloatLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed check breaks out of this block to the throw below, with id still holding the id
    // that was not found; the return at the end of the block is the only normal exit.
    missingId: {
      id = ViewIds.barrage_view;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // this id. The generic result is cast to the declared type at this assignment.
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = ViewIds.cl_bottom_function;
      ConstraintLayout clBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomFunction == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.cl_playback;
      ConstraintLayout clPlayback = ViewBindings.findChildViewById(rootView, id);
      if (clPlayback == null) {
        break missingId;
      }

      id = ViewIds.cl_teacher_info;
      ConstraintLayout clTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTeacherInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ViewIds.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = ViewIds.iv_mini_close;
      AppCompatImageView ivMiniClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniClose == null) {
        break missingId;
      }

      id = ViewIds.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ViewIds.iv_recharge;
      AppCompatImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = ViewIds.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Here the assignment casts to SimpleDraweeView, so an ordinary ImageView declared at this
      // id fails with ClassCastException rather than taking the null branch.
      id = ViewIds.iv_teacher_avatar;
      SimpleDraweeView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_teacher_title;
      AppCompatImageView ivTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ViewIds.like_view;
      LiveLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ViewIds.message;
      FrameLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.mini_video;
      ConstraintLayout miniVideo = ViewBindings.findChildViewById(rootView, id);
      if (miniVideo == null) {
        break missingId;
      }

      id = ViewIds.rank;
      FrameLayout rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The id constant is camel case here, and it must match the name declared in the layout
      // resource.
      id = ViewIds.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // For example, if both tv_chat and tv_follow are absent, tv_chat is checked first, so it is
      // the id named in the exception.
      id = ViewIds.tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_exit_clear;
      AppCompatTextView tvExitClear = ViewBindings.findChildViewById(rootView, id);
      if (tvExitClear == null) {
        break missingId;
      }

      id = ViewIds.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tv_live_name;
      AppCompatTextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = ViewIds.tv_playback;
      AppCompatTextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = ViewIds.tv_product_entrance;
      AppCompatTextView tvProductEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvProductEntrance == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_name;
      AppCompatTextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_title;
      AppCompatTextView tvTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_wonderful_video;
      AppCompatTextView tvWonderfulVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWonderfulVideo == null) {
        break missingId;
      }

      // As with the other lookups, a view of a different class at tx_mini_video throws
      // ClassCastException on this assignment instead of being reported as missing.
      id = ViewIds.tx_mini_video;
      TXCloudVideoView txMiniVideo = ViewBindings.findChildViewById(rootView, id);
      if (txMiniVideo == null) {
        break missingId;
      }

      id = ViewIds.view_recommend_product;
      RecommendProductView viewRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendProduct == null) {
        break missingId;
      }

      // Reached only after all 35 lookups have returned non-null. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LivePlayFloatLayoutBinding((ConstraintLayout) rootView, barrageView,
          clBottomFunction, clContent, clPlayback, clTeacherInfo, ivClose, ivGift, ivLike,
          ivMiniClose, ivMore, ivPlay, ivRecharge, ivShare, ivTeacherAvatar, ivTeacherTitle, ivVip,
          likeView, lottie, message, miniVideo, rank, seekBar, tvChat, tvDuration, tvExitClear,
          tvFollow, tvLiveName, tvPlayback, tvProductEntrance, tvProgress, tvTeacherName,
          tvTeacherTitle, tvWonderfulVideo, txMiniVideo, viewRecommendProduct);
    }
    // Turns the numeric id back into its resource name, in package:type/entry form, so the message
    // shows which layout entry is absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
