/*
 * Inflates the forgot-password layout and looks up its fifteen named child views once, so callers
 * reach them through final fields instead of repeated searches. Both inflate overloads end in
 * bind, which does every lookup. bind can also be called directly on a view already inflated from
 * the same layout. An instance is built only after every view is found, so each field of a
 * returned binding is non-null; otherwise bind throws and names the first id it could not find.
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
 * Views of the forgot-password screen: phone and SMS code inputs with their clear buttons and
 * underlines, the abroad switch, next step and the find-account link.
 */
public final class ActivityForgetPassWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox checkSwitchAbroad;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountryShort;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final EditText etUserNum;

  @NonNull
  public final ImageView ivClearUser;

  @NonNull
  public final View lineUserNum;

  @NonNull
  public final EditText etIdentityCode;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final TextView tvGetIdentityCode;

  @NonNull
  public final View lineIdentityCode;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final TextView tvFindAccount;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null. It
   * does nothing but store the references.
   */
  private ActivityForgetPassWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull CheckBox checkSwitchAbroad,
      @NonNull LinearLayout llCountry, @NonNull TextView tvCountryShort,
      @NonNull TextView tvCountryCode, @NonNull EditText etUserNum, @NonNull ImageView ivClearUser,
      @NonNull View lineUserNum, @NonNull EditText etIdentityCode, @NonNull ImageView ivClearCode,
      @NonNull TextView tvGetIdentityCode, @NonNull View lineIdentityCode,
      @NonNull TextView btnNextStep, @NonNull TextView tvFindAccount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.checkSwitchAbroad = checkSwitchAbroad;
    this.llCountry = llCountry;
    this.tvCountryShort = tvCountryShort;
    this.tvCountryCode = tvCountryCode;
    this.etUserNum = etUserNum;
    this.ivClearUser = ivClearUser;
    this.lineUserNum = lineUserNum;
    this.etIdentityCode = etIdentityCode;
    this.ivClearCode = ivClearCode;
    this.tvGetIdentityCode = tvGetIdentityCode;
    this.lineIdentityCode = lineIdentityCode;
    this.btnNextStep = btnNextStep;
    this.tvFindAccount = tvFindAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no layout parameters
    // from a container until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Passing parent still lets the root's layout parameters be made for that container.
    // When attachToParent is true the root is added by hand on the next line, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.activity_forget_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up only after the root is added, so with attachToParent true a missing view
    // throws from bind while the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassWordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id at the
    // view that was not found. Checks run in field order, so a layout missing several views
    // reports only the first of them.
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

      id = ViewIds.check_switch_abroad;
      CheckBox checkSwitchAbroad = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitchAbroad == null) {
        break missingId;
      }

      // Ids come from both R.id and ViewIds. Each lookup needs only the integer to equal the
      // view's id in the inflated tree.
      id = R.id.ll_country;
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

      id = ViewIds.et_user_num;
      EditText etUserNum = ViewBindings.findChildViewById(rootView, id);
      if (etUserNum == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_user;
      ImageView ivClearUser = ViewBindings.findChildViewById(rootView, id);
      if (ivClearUser == null) {
        break missingId;
      }

      id = R.id.line_user_num;
      View lineUserNum = ViewBindings.findChildViewById(rootView, id);
      if (lineUserNum == null) {
        break missingId;
      }

      id = R.id.et_identity_code;
      EditText etIdentityCode = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityCode == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = ViewIds.tv_get_identity_code;
      TextView tvGetIdentityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIdentityCode == null) {
        break missingId;
      }

      id = R.id.line_identity_code;
      View lineIdentityCode = ViewBindings.findChildViewById(rootView, id);
      if (lineIdentityCode == null) {
        break missingId;
      }

      id = ViewIds.btn_next_step;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = ViewIds.tv_find_account;
      TextView tvFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFindAccount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityForgetPassWordBinding((LinearLayout) rootView, ivBack, tvTitle,
          checkSwitchAbroad, llCountry, tvCountryShort, tvCountryCode, etUserNum, ivClearUser,
          lineUserNum, etIdentityCode, ivClearCode, tvGetIdentityCode, lineIdentityCode,
          btnNextStep, tvFindAccount);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
