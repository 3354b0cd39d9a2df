/*
 * Wraps the password login layout and exposes its sixteen child views as final fields for the
 * login screen. The inflate overloads inflate detached, add the root to the parent only when
 * asked, then call bind. bind looks the sixteen ids up in the order the fields are declared and
 * throws a NullPointerException naming the first one that is absent, so no field is ever null.
 * Some ids come from the module's R class and the rest from the shared ViewIds class.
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
 * Views of the password login screen: phone and password inputs with their underlines, the
 * abroad switch and country code, login, the forgot-password and SMS-login links and WeChat
 * login.
 */
public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreePasswordTips;

  /**
   * A CheckBox, so its checked state is what callers read to choose between the two phone input
   * modes.
   */
  @NonNull
  public final CheckBox checkSwitchAbroad;

  @NonNull
  public final LinearLayout llCountryCodePhone;

  @NonNull
  public final TextView tvCountryShort;

  @NonNull
  public final TextView tvTelCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ibClear;

  /**
   * A plain View, found under view_phone_line; the binding only holds it and never styles it.
   */
  @NonNull
  public final View viewPhoneLine;

  @NonNull
  public final EditText etPwd;

  /**
   * Despite the field name, this is found under the id cb_pwd_visible, and being a CheckBox its
   * checked state is what callers read.
   */
  @NonNull
  public final CheckBox icHidePwd;

  @NonNull
  public final View viewPasswordLine;

  /**
   * A TextView, not a Button, found under btn_start_learn; callers attach click handling
   * themselves.
   */
  @NonNull
  public final TextView btnStartLearn;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvFreePasswordLogin;

  /**
   * Found under the id ll_login rather than an id named after the field.
   */
  @NonNull
  public final LinearLayout llFourThWxLogin;

  @NonNull
  public final TextView tvWxLogin;

  private ActivityPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFreePasswordTips, @NonNull CheckBox checkSwitchAbroad,
      @NonNull LinearLayout llCountryCodePhone, @NonNull TextView tvCountryShort,
      @NonNull TextView tvTelCode, @NonNull EditText etPhone, @NonNull ImageView ibClear,
      @NonNull View viewPhoneLine, @NonNull EditText etPwd, @NonNull CheckBox icHidePwd,
      @NonNull View viewPasswordLine, @NonNull TextView btnStartLearn,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvFreePasswordLogin,
      @NonNull LinearLayout llFourThWxLogin, @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.tvFreePasswordTips = tvFreePasswordTips;
    this.checkSwitchAbroad = checkSwitchAbroad;
    this.llCountryCodePhone = llCountryCodePhone;
    this.tvCountryShort = tvCountryShort;
    this.tvTelCode = tvTelCode;
    this.etPhone = etPhone;
    this.ibClear = ibClear;
    this.viewPhoneLine = viewPhoneLine;
    this.etPwd = etPwd;
    this.icHidePwd = icHidePwd;
    this.viewPasswordLine = viewPasswordLine;
    this.btnStartLearn = btnStartLearn;
    this.tvForgetPassword = tvForgetPassword;
    this.tvFreePasswordLogin = tvFreePasswordLogin;
    this.llFourThWxLogin = llFourThWxLogin;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives all sixteen lookups one failure path: any break skips the
    // constructor call and reaches the throw with id holding the failed lookup.
    missingId: {
      // This id, like ll_country_code_phone, tv_tel_code and et_pwd below, comes from the module's
      // R class; the other twelve come from ViewIds.
      id = R.id.tv_free_password_tips;
      TextView tvFreePasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePasswordTips == null) {
        break missingId;
      }

      id = ViewIds.check_switch_abroad;
      CheckBox checkSwitchAbroad = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitchAbroad == null) {
        break missingId;
      }

      id = R.id.ll_country_code_phone;
      LinearLayout llCountryCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCodePhone == null) {
        break missingId;
      }

      id = ViewIds.tv_country_short;
      TextView tvCountryShort = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryShort == null) {
        break missingId;
      }

      id = R.id.tv_tel_code;
      TextView tvTelCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTelCode == null) {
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

      id = ViewIds.view_phone_line;
      // Found as a plain View, so any view type under this id satisfies the lookup.
      View viewPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneLine == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = ViewIds.cb_pwd_visible;
      // Looked up as a CheckBox under cb_pwd_visible and stored in icHidePwd.
      CheckBox icHidePwd = ViewBindings.findChildViewById(rootView, id);
      if (icHidePwd == null) {
        break missingId;
      }

      id = ViewIds.view_password_line;
      View viewPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordLine == null) {
        break missingId;
      }

      id = ViewIds.btn_start_learn;
      TextView btnStartLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLearn == null) {
        break missingId;
      }

      id = ViewIds.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_free_password_login;
      TextView tvFreePasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePasswordLogin == null) {
        break missingId;
      }

      id = ViewIds.ll_login;
      // Looked up under ll_login and stored in llFourThWxLogin.
      LinearLayout llFourThWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llFourThWxLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_wx_login;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException; the
      // arguments follow the constructor's parameter order.
      return new ActivityPasswordLoginBinding((LinearLayout) rootView, tvFreePasswordTips,
          checkSwitchAbroad, llCountryCodePhone, tvCountryShort, tvTelCode, etPhone, ibClear,
          viewPhoneLine, etPwd, icHidePwd, viewPasswordLine, btnStartLearn, tvForgetPassword,
          tvFreePasswordLogin, llFourThWxLogin, tvWxLogin);
    }
    // getResourceName gives the id's resource name for the message, and throws
    // Resources.NotFoundException instead for an id the resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
