/*
 * Holds the change-phone layout's views. inflate builds the tree without attaching and hands it to
 * bind, which looks up eight required children by id in a fixed order and returns a binding
 * holding them with the root. A missing child aborts binding with an exception naming its
 * resource, so callers get either every view or none.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the change-phone screen: the abroad switch and country code, the new number, the
 * SMS code with its send button, and submit.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkSwitchAbroad;

  /**
   * Bound to the view with id rl_country, which therefore must be a LinearLayout; any other type
   * fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountryShort;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView btnSubmit;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkSwitchAbroad, @NonNull LinearLayout llCountry,
      @NonNull TextView tvCountryShort, @NonNull TextView tvCountryCode, @NonNull EditText etPhone,
      @NonNull EditText etCode, @NonNull TextView tvSendCode, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.checkSwitchAbroad = checkSwitchAbroad;
    this.llCountry = llCountry;
    this.tvCountryShort = tvCountryShort;
    this.tvCountryCode = tvCountryCode;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind can
    // cast. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and id is set before each one. When several views are missing,
    // the exception reports only the first: a layout lacking both et_phone and et_code names
    // et_phone.
    missingId: {
      id = ViewIds.check_switch_abroad;
      CheckBox checkSwitchAbroad = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitchAbroad == null) {
        break missingId;
      }

      id = ViewIds.rl_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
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

      id = ViewIds.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = ViewIds.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast requires the layout's top
      // view to be a LinearLayout.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, checkSwitchAbroad, llCountry,
          tvCountryShort, tvCountryCode, etPhone, etCode, tvSendCode, btnSubmit);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
