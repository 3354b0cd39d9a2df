/*
 * Binds the order credit sheet, whose FrameLayout root holds the credit page, with its use-credit
 * and no-credit sections, and the rules page. bind resolves eleven children, drawing some ids from
 * ViewIds and others from this module's R. It returns a binding only when all eleven are found and
 * otherwise throws naming the first missing id. Which page or section is visible is not set here.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the order credit sheet: the credit page (the deduction text, do not use, confirm, or
 * the earn-credits link when there is none) and the rules page that slides over it.
 */
public final class DialogOrderScoreBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout; a root of another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the cl_score id, so the field name and the id differ; rulerLayout likewise comes
   * from cl_ruler.
   */
  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvRuler;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both this and layoutNoScore are required children, whichever case the caller displays.
   */
  @NonNull
  public final LinearLayout layoutUseScore;

  @NonNull
  public final TextView tvScoreText;

  @NonNull
  public final TextView tvUnUse;

  @NonNull
  public final LinearLayout layoutNoScore;

  /**
   * Bound from the tv_go id.
   */
  @NonNull
  public final TextView tvGoIntegral;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final LinearLayout rulerLayout;

  @NonNull
  public final ImageView ivRulerBack;

  private DialogOrderScoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout scoreLayout,
      @NonNull TextView tvRuler, @NonNull ImageView ivClose, @NonNull LinearLayout layoutUseScore,
      @NonNull TextView tvScoreText, @NonNull TextView tvUnUse, @NonNull LinearLayout layoutNoScore,
      @NonNull TextView tvGoIntegral, @NonNull TextView tvConfirm,
      @NonNull LinearLayout rulerLayout, @NonNull ImageView ivRulerBack) {
    this.rootView = rootView;
    this.scoreLayout = scoreLayout;
    this.tvRuler = tvRuler;
    this.ivClose = ivClose;
    this.layoutUseScore = layoutUseScore;
    this.tvScoreText = tvScoreText;
    this.tvUnUse = tvUnUse;
    this.layoutNoScore = layoutNoScore;
    this.tvGoIntegral = tvGoIntegral;
    this.tvConfirm = tvConfirm;
    this.rulerLayout = rulerLayout;
    this.ivRulerBack = ivRulerBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderScoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go in field order and stop at the first miss, with id holding that lookup; if
    // layout_no_score and cl_ruler are both absent, the message names layout_no_score only.
    missingId: {
      id = ViewIds.cl_score;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_ruler;
      TextView tvRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvRuler == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This id comes from the module's own R rather than ViewIds, as do layout_no_score and
      // iv_ruler_back; the lookup works the same either way.
      id = R.id.layout_use_score;
      LinearLayout layoutUseScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseScore == null) {
        break missingId;
      }

      id = ViewIds.tv_score_text;
      TextView tvScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreText == null) {
        break missingId;
      }

      id = ViewIds.tv_un_use;
      TextView tvUnUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUnUse == null) {
        break missingId;
      }

      id = R.id.layout_no_score;
      LinearLayout layoutNoScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoScore == null) {
        break missingId;
      }

      id = ViewIds.tv_go;
      TextView tvGoIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoIntegral == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.cl_ruler;
      LinearLayout rulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulerLayout == null) {
        break missingId;
      }

      id = R.id.iv_ruler_back;
      ImageView ivRulerBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRulerBack == null) {
        break missingId;
      }

      return new DialogOrderScoreBinding((FrameLayout) rootView, scoreLayout, tvRuler, ivClose,
          layoutUseScore, tvScoreText, tvUnUse, layoutNoScore, tvGoIntegral, tvConfirm, rulerLayout,
          ivRulerBack);
    }
    // Reached only through a break, so id is always the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
