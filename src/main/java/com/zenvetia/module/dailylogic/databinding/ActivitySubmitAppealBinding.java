/*
 * Binds the appeal layout: inflate loads it and bind resolves ten required descendant views, in
 * order, into final public fields. The front and back photo slots each have a container, an image,
 * an add label and an upload-again button, bound in the same order for both sides. If any view is
 * missing, bind throws with the resource name of the first one not found.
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
 * Views of the appeal screen: the masked card message, the front and back card photo slots
 * with their upload-again buttons, and submit.
 */
public final class ActivitySubmitAppealBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final FrameLayout flPositive;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final TextView tvAddPositive;

  @NonNull
  public final TextView btnUploadAgainPositive;

  @NonNull
  public final FrameLayout flNegative;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final TextView tvAddNegative;

  @NonNull
  public final TextView btnUploadAgainNegative;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Private and reached only from bind, after every lookup returned a view, so none of these
   * fields is null.
   */
  private ActivitySubmitAppealBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull FrameLayout flPositive, @NonNull ImageView ivPositive,
      @NonNull TextView tvAddPositive, @NonNull TextView btnUploadAgainPositive,
      @NonNull FrameLayout flNegative, @NonNull ImageView ivNegative,
      @NonNull TextView tvAddNegative, @NonNull TextView btnUploadAgainNegative,
      @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.flPositive = flPositive;
    this.ivPositive = ivPositive;
    this.tvAddPositive = tvAddPositive;
    this.btnUploadAgainPositive = btnUploadAgainPositive;
    this.flNegative = flNegative;
    this.ivNegative = ivNegative;
    this.tvAddNegative = tvAddNegative;
    this.btnUploadAgainNegative = btnUploadAgainNegative;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only for the root's layout params, then adds it
    // when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_submit_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitAppealBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go message, front slot, back slot, submit. A break leaves id on the failed lookup,
    // so with several views missing the earliest in this order is reported.
    missingId: {
      // tv_message comes from R.id and the rest from ViewIds. Each is searched among the root's
      // descendants only.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.rl_add_positive;
      // Cast to FrameLayout on assignment, so the view under rl_add_positive must be a FrameLayout
      // or a subclass, or ClassCastException is thrown instead of the missing-view error.
      FrameLayout flPositive = ViewBindings.findChildViewById(rootView, id);
      if (flPositive == null) {
        break missingId;
      }

      id = ViewIds.sd_card_positive;
      ImageView ivPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_add_positive;
      TextView tvAddPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPositive == null) {
        break missingId;
      }

      id = ViewIds.btn_upload_again_positive;
      TextView btnUploadAgainPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAgainPositive == null) {
        break missingId;
      }

      id = ViewIds.rl_add_negative;
      // The back slot's lookups mirror the front's four, one for one.
      FrameLayout flNegative = ViewBindings.findChildViewById(rootView, id);
      if (flNegative == null) {
        break missingId;
      }

      id = ViewIds.sd_card_negative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_add_negative;
      TextView tvAddNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNegative == null) {
        break missingId;
      }

      id = ViewIds.btn_upload_again_negative;
      TextView btnUploadAgainNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAgainNegative == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivitySubmitAppealBinding((LinearLayout) rootView, tvMessage, flPositive,
          ivPositive, tvAddPositive, btnUploadAgainPositive, flNegative, ivNegative, tvAddNegative,
          btnUploadAgainNegative, btnSubmit);
    }
    // Only reached after a break. getResourceName turns the stored id into package:type/name, and
    // throws Resources.NotFoundException if the id does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
