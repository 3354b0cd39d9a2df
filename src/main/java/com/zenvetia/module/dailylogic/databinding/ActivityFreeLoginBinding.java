/*
 * Inflates the SMS login layout and looks up its fourteen named child views once, keeping them in
 * final fields for the screen code. Both inflate overloads finish in bind, which also works on a
 * view inflated elsewhere from the same layout. A binding exists only when every lookup succeeded,
 * so no field of a returned instance is null. A missing view makes bind throw with that view's
 * resource name.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Views of the SMS login screen: the phone input with country code, the send-code button, the
 * password-login and visitor links and the WeChat login block.
 */
public final class ActivityFreeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final TextView tvPasswordTips;

  @NonNull
  public final CheckBox checkSwitchAbroad;

  @NonNull
  public final LinearLayout llyCountry;

  @NonNull
  public final TextView tvCountryShort;

  @NonNull
  public final TextView tvCountryTel;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ibClear;

  @NonNull
  public final TextView btnSmsCode;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvTourist;

  @NonNull
  public final LinearLayout llyRoot;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen views were
   * found. It just stores them.
   */
  private ActivityFreeLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llyContent, @NonNull TextView tvPasswordTips,
      @NonNull CheckBox checkSwitchAbroad, @NonNull LinearLayout llyCountry,
      @NonNull TextView tvCountryShort, @NonNull TextView tvCountryTel, @NonNull EditText etPhone,
      @NonNull ImageView ibClear, @NonNull TextView btnSmsCode, @NonNull TextView tvPasswordLogin,
      @NonNull TextView tvTourist, @NonNull LinearLayout llyRoot, @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llyContent = llyContent;
    this.tvPasswordTips = tvPasswordTips;
    this.checkSwitchAbroad = checkSwitchAbroad;
    this.llyCountry = llyCountry;
    this.tvCountryShort = tvCountryShort;
    this.tvCountryTel = tvCountryTel;
    this.etPhone = etPhone;
    this.ibClear = ibClear;
    this.btnSmsCode = btnSmsCode;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvTourist = tvTourist;
    this.llyRoot = llyRoot;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root carries no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root rather than parent. A
    // non-null parent still shapes the root's layout parameters. Adding the root by hand when
    // attachToParent is true needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_free_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeLoginBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before every search, so after a break it holds the id that was not found. The
    // order of the checks decides which missing view is reported when several are absent.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Mixed id sources (R.id and ViewIds) are fine as long as the integers match the ids in the
      // inflated tree.
      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      TextView tvPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      id = ViewIds.check_switch_abroad;
      CheckBox checkSwitchAbroad = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitchAbroad == null) {
        break missingId;
      }

      id = R.id.lly_country;
      LinearLayout llyCountry = ViewBindings.findChildViewById(rootView, id);
      if (llyCountry == null) {
        break missingId;
      }

      id = ViewIds.tv_country_short;
      TextView tvCountryShort = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryShort == null) {
        break missingId;
      }

      id = R.id.tv_country_tel;
      TextView tvCountryTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTel == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.ib_clear;
      ImageView ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = ViewIds.btn_sms_code;
      TextView btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = ViewIds.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_tourist;
      TextView tvTourist = ViewBindings.findChildViewById(rootView, id);
      if (tvTourist == null) {
        break missingId;
      }

      // Looked up like any other child. This is a view inside the layout, not the rootView passed
      // in.
      id = R.id.lly_root;
      LinearLayout llyRoot = ViewBindings.findChildViewById(rootView, id);
      if (llyRoot == null) {
        break missingId;
      }

      id = ViewIds.tv_wx_login;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // Only reached after all fourteen checks pass. The cast needs the given root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityFreeLoginBinding((LinearLayout) rootView, ivBack, llyContent,
          tvPasswordTips, checkSwitchAbroad, llyCountry, tvCountryShort, tvCountryTel, etPhone,
          ibClear, btnSmsCode, tvPasswordLogin, tvTourist, llyRoot, tvWxLogin);
    }
    // Turns the failing int id into its resource name for the exception message. An id these
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
