/*
 * Holds typed references to the set-password screen's views, built from an inflated
 * activity_set_pwd tree. inflate creates the tree and calls bind. bind looks up eleven views in a
 * fixed order and passes them to the private constructor. The first view that is missing ends
 * binding with a NullPointerException naming its id, so a built instance has all eleven views.
 * getRoot returns the LinearLayout root.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Views of the set-password screen: two password inputs with clear buttons and underlines, the
 * rule and mismatch tips, and submit.
 */
public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClearPassword;

  /**
   * Typed as plain View, so any view type under line_password satisfies the lookup; the same holds
   * for lineConfirmPassword.
   */
  @NonNull
  public final View linePassword;

  /**
   * Found under et_confirm_password. The lookup result is cast to EditText, so a different widget
   * type under that id fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final ImageView ivClearConfirmPassword;

  @NonNull
  public final View lineConfirmPassword;

  @NonNull
  public final TextView tvPasswordRuleTip;

  @NonNull
  public final TextView tvMismatchTip;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Private, so the only way to get an instance is through bind, once every view has been found.
   */
  private ActivitySetPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull EditText etPassword, @NonNull ImageView ivClearPassword,
      @NonNull View linePassword, @NonNull EditText etConfirmPassword,
      @NonNull ImageView ivClearConfirmPassword, @NonNull View lineConfirmPassword,
      @NonNull TextView tvPasswordRuleTip, @NonNull TextView tvMismatchTip,
      @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.etPassword = etPassword;
    this.ivClearPassword = ivClearPassword;
    this.linePassword = linePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.ivClearConfirmPassword = ivClearConfirmPassword;
    this.lineConfirmPassword = lineConfirmPassword;
    this.tvPasswordRuleTip = tvPasswordRuleTip;
    this.tvMismatchTip = tvMismatchTip;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional for layout params, but must be non-null whenever attachToParent is true,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing this layout's views; any other root type fails the
   * cast only after all lookups have succeeded.
   */
  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view; only a
    // full pass reaches the return inside it.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The password lookups run in order: input, clear button, underline, then the same three for
      // the confirmation field. For example, if only iv_clear_confirm_password is missing, the
      // first five lookups succeed and the message names that id.
      id = ViewIds.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear_password;
      ImageView ivClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPassword == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear_confirm_password;
      ImageView ivClearConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivClearConfirmPassword == null) {
        break missingId;
      }

      id = R.id.line_confirm_password;
      View lineConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (lineConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_rule_tip;
      TextView tvPasswordRuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRuleTip == null) {
        break missingId;
      }

      id = R.id.tv_mismatch_tip;
      TextView tvMismatchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMismatchTip == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (ImageView, View,
      // TextView), so a swap would compile but bind the wrong view to a field.
      return new ActivitySetPwdBinding((LinearLayout) rootView, ivBack, tvTitle, etPassword,
          ivClearPassword, linePassword, etConfirmPassword, ivClearConfirmPassword,
          lineConfirmPassword, tvPasswordRuleTip, tvMismatchTip, btnSubmit);
    }
    // getResourceName converts id to its package:type/entry name for the message; it throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
