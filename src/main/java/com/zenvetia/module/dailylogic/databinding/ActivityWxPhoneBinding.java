/*
 * Binds the phone entry layout: inflate loads it and bind resolves eight required descendants into
 * final public fields. These are the back button, the abroad switch and its country row, the phone
 * input with its clear button, and the send-code button. A missing view makes bind throw with the
 * resource name of the first one not found in lookup order.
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
 * Views of the bind-phone screen after WeChat login: the abroad switch and country code, the
 * phone input and the send-code button.
 */
public final class ActivityWxPhoneBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CheckBox checkSwitchAbroad;

  @NonNull
  public final LinearLayout layoutAbroad;

  @NonNull
  public final TextView tvCountryShort;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ibClear;

  @NonNull
  public final TextView btnSmsCode;

  /**
   * Private and only called from bind, after all eight views were found, so no field is null.
   */
  private ActivityWxPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CheckBox checkSwitchAbroad, @NonNull LinearLayout layoutAbroad,
      @NonNull TextView tvCountryShort, @NonNull TextView tvCountryCode, @NonNull EditText etPhone,
      @NonNull ImageView ibClear, @NonNull TextView btnSmsCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.checkSwitchAbroad = checkSwitchAbroad;
    this.layoutAbroad = layoutAbroad;
    this.tvCountryShort = tvCountryShort;
    this.tvCountryCode = tvCountryCode;
    this.etPhone = etPhone;
    this.ibClear = ibClear;
    this.btnSmsCode = btnSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because inflation is unattached. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_wx_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPhoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is set before its lookup. For example, if both rl_country and et_phone are missing,
    // bind reports rl_country, which is looked up earlier.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.check_switch_abroad;
      // Cast to CheckBox on assignment, so another widget under check_switch_abroad throws
      // ClassCastException before the null check.
      CheckBox checkSwitchAbroad = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitchAbroad == null) {
        break missingId;
      }

      id = ViewIds.rl_country;
      // layoutAbroad is looked up under rl_country and must be a LinearLayout or a subclass.
      LinearLayout layoutAbroad = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbroad == null) {
        break missingId;
      }

      id = ViewIds.tv_country_short;
      TextView tvCountryShort = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryShort == null) {
        break missingId;
      }

      id = ViewIds.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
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

      return new ActivityWxPhoneBinding((LinearLayout) rootView, ivBack, checkSwitchAbroad,
          layoutAbroad, tvCountryShort, tvCountryCode, etPhone, ibClear, btnSmsCode);
    }
    // The message carries the missing id as package:type/name. getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
