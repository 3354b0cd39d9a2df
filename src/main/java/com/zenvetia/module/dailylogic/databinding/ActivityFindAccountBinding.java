/*
 * Holds the find-account layout's twenty required children and its LinearLayout root. inflate
 * builds the layout without attaching, adds it to a parent if asked, and passes it to bind. bind
 * looks each child up by id in form order: five rows of image, input and clear button, then the
 * send and voice code controls, the remark input, its tip and the submit button. The first null
 * lookup ends binding with an exception naming that id, so a returned binding has every field set.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Views of the find-account form: old phone, name, id number, new phone and SMS code, each with
 * its icon and clear button, the remark and the submit button.
 */
public final class ActivityFindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes the view with id iv_old_phone; the field name leaves out the word old, but this is the
   * ImageView of the old phone row.
   */
  @NonNull
  public final ImageView imgvPhone;

  @NonNull
  public final EditText etOldPhoneNum;

  @NonNull
  public final ImageButton ibOldClear;

  @NonNull
  public final ImageView imgvUserName;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageButton ibNameClear;

  @NonNull
  public final ImageView imgvIdNumber;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final ImageButton ibIdClear;

  @NonNull
  public final ImageView imgvNewPhone;

  @NonNull
  public final EditText etNewPhoneNum;

  @NonNull
  public final ImageButton ibNewClear;

  /**
   * Bound to iv_verification_code, the image for the SMS code input etVerificationCode.
   */
  @NonNull
  public final ImageView imgvCode;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageButton ibCodeClear;

  /**
   * Bound to btn_sendVerifyCode, the one id here in mixed case, so the layout's id must keep that
   * exact spelling to be found.
   */
  @NonNull
  public final TextView btnSendVerifyCode;

  @NonNull
  public final TextView tvVoiceVerifyCode;

  @NonNull
  public final EditText etRemark;

  /**
   * Bound to id tv_remark. etRemark is the input with id et_remark, and this field is the text
   * view with id tv_remark.
   */
  @NonNull
  public final TextView tvRemarkTip;

  @NonNull
  public final TextView btnFindAccount;

  /**
   * Parameters come in the same order as the lookups in bind. The constructor is private, so
   * instances come only from bind.
   */
  private ActivityFindAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvPhone,
      @NonNull EditText etOldPhoneNum, @NonNull ImageButton ibOldClear,
      @NonNull ImageView imgvUserName, @NonNull EditText etUserName,
      @NonNull ImageButton ibNameClear, @NonNull ImageView imgvIdNumber,
      @NonNull EditText etIdNumber, @NonNull ImageButton ibIdClear, @NonNull ImageView imgvNewPhone,
      @NonNull EditText etNewPhoneNum, @NonNull ImageButton ibNewClear, @NonNull ImageView imgvCode,
      @NonNull EditText etVerificationCode, @NonNull ImageButton ibCodeClear,
      @NonNull TextView btnSendVerifyCode, @NonNull TextView tvVoiceVerifyCode,
      @NonNull EditText etRemark, @NonNull TextView tvRemarkTip, @NonNull TextView btnFindAccount) {
    this.rootView = rootView;
    this.imgvPhone = imgvPhone;
    this.etOldPhoneNum = etOldPhoneNum;
    this.ibOldClear = ibOldClear;
    this.imgvUserName = imgvUserName;
    this.etUserName = etUserName;
    this.ibNameClear = ibNameClear;
    this.imgvIdNumber = imgvIdNumber;
    this.etIdNumber = etIdNumber;
    this.ibIdClear = ibIdClear;
    this.imgvNewPhone = imgvNewPhone;
    this.etNewPhoneNum = etNewPhoneNum;
    this.ibNewClear = ibNewClear;
    this.imgvCode = imgvCode;
    this.etVerificationCode = etVerificationCode;
    this.ibCodeClear = ibCodeClear;
    this.btnSendVerifyCode = btnSendVerifyCode;
    this.tvVoiceVerifyCode = tvVoiceVerifyCode;
    this.etRemark = etRemark;
    this.tvRemarkTip = tvRemarkTip;
    this.btnFindAccount = btnFindAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind casts.
    // The optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAccountBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each of the twenty steps sets id before its lookup, and the first null result breaks out
    // here. A layout missing both et_user_name and et_remark therefore reports et_user_name.
    missingId: {
      id = ViewIds.iv_old_phone;
      ImageView imgvPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgvPhone == null) {
        break missingId;
      }

      id = ViewIds.et_old_phone_num;
      EditText etOldPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etOldPhoneNum == null) {
        break missingId;
      }

      // The clear button must be an ImageButton; a plain ImageView with this id fails the
      // assignment with a ClassCastException, not the missing-view error.
      id = ViewIds.ib_old_clear;
      ImageButton ibOldClear = ViewBindings.findChildViewById(rootView, id);
      if (ibOldClear == null) {
        break missingId;
      }

      id = ViewIds.iv_user_name;
      ImageView imgvUserName = ViewBindings.findChildViewById(rootView, id);
      if (imgvUserName == null) {
        break missingId;
      }

      id = ViewIds.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = ViewIds.ib_name_clear;
      ImageButton ibNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ibNameClear == null) {
        break missingId;
      }

      id = ViewIds.iv_id_number;
      ImageView imgvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgvIdNumber == null) {
        break missingId;
      }

      id = ViewIds.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = ViewIds.ib_id_clear;
      ImageButton ibIdClear = ViewBindings.findChildViewById(rootView, id);
      if (ibIdClear == null) {
        break missingId;
      }

      id = ViewIds.iv_new_phone_num;
      ImageView imgvNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgvNewPhone == null) {
        break missingId;
      }

      id = ViewIds.et_new_phone_num;
      EditText etNewPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhoneNum == null) {
        break missingId;
      }

      id = ViewIds.ib_new_clear;
      ImageButton ibNewClear = ViewBindings.findChildViewById(rootView, id);
      if (ibNewClear == null) {
        break missingId;
      }

      id = ViewIds.iv_verification_code;
      ImageView imgvCode = ViewBindings.findChildViewById(rootView, id);
      if (imgvCode == null) {
        break missingId;
      }

      id = ViewIds.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.ib_code_clear;
      ImageButton ibCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ibCodeClear == null) {
        break missingId;
      }

      // After the five input rows come the two code-request controls, both typed as TextView.
      id = ViewIds.btn_sendVerifyCode;
      TextView btnSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerifyCode == null) {
        break missingId;
      }

      id = ViewIds.tv_voice_verify_code;
      TextView tvVoiceVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVerifyCode == null) {
        break missingId;
      }

      id = ViewIds.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark;
      TextView tvRemarkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTip == null) {
        break missingId;
      }

      id = ViewIds.btn_find_account;
      TextView btnFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnFindAccount == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The arguments must follow the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new ActivityFindAccountBinding((LinearLayout) rootView, imgvPhone, etOldPhoneNum,
          ibOldClear, imgvUserName, etUserName, ibNameClear, imgvIdNumber, etIdNumber, ibIdClear,
          imgvNewPhone, etNewPhoneNum, ibNewClear, imgvCode, etVerificationCode, ibCodeClear,
          btnSendVerifyCode, tvVoiceVerifyCode, etRemark, tvRemarkTip, btnFindAccount);
    }
    // id still holds the failed lookup's resource id, which getResourceName turns into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
