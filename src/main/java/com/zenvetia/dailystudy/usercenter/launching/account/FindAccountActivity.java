/*
 * Screen for recovering an account by entering the old phone number, real name, ID number, a new
 * phone number, a code sent to that new number, and an optional remark. Input checks happen here,
 * while sending codes and submitting go through a FindAccountPresenter, which reports back through
 * showToast, showErrorDialog and setErrorCode. Five parallel arrays, indexed 0 to 4 in field
 * order, let focus changes swap icons and clear buttons. A text watcher on each field re-derives
 * every button state from all fields. SMS and voice codes each run their own 60-second
 * CodeCountdownTimer, gated by the phoneCodeCounting and voiceCodeCounting flags.
 */
package com.zenvetia.dailystudy.usercenter.launching.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvetia.calligraphy.base.AlertDialogBuilder;
import com.zenvetia.calligraphy.base.BaseActivity;
import com.zenvetia.calligraphy.utils.AndroidUtils;
import com.zenvetia.calligraphy.utils.LoginChecker2;
import com.zenvetia.calligraphy.utils.PhoneUtils;
import com.zenvetia.calligraphy.utils.ToastUtils2;
import com.zenvetia.module.dailylogic.databinding.ActivityFindAccountBinding;

import java.util.regex.Pattern;

import app.res2.StyleIds;
import app.resources.ColorRes;
import app.resources.DrawableRes2;
import app.resources.StringRes;
import app.resources.ViewIds;
import findaccount.FindAccountPresenter;
import findaccount.FindAccountPresenterImpl;
import findaccount.FindAccountView;

public class FindAccountActivity extends BaseActivity implements FindAccountView, View.OnClickListener {

  private FindAccountPresenter presenter;
  private ActivityFindAccountBinding binding;
  private EditText[] inputFields;
  private ImageView[] statusIcons;
  private Integer[] focusedIcons;
  private Integer[] unfocusedIcons;
  private ImageButton[] clearButtons;
  /**
   * True while the SMS resend countdown runs; it keeps the text watcher from re-enabling the send
   * button and lets the timer update that button.
   */
  private boolean phoneCodeCounting;
  /**
   * Same role as phoneCodeCounting, but for the voice-code control.
   */
  private boolean voiceCodeCounting;
  private CodeCountdownTimer phoneTimer;
  /**
   * Timers are kept so that a new countdown or onDestroy can cancel the running one.
   */
  private CodeCountdownTimer voiceTimer;
  // 验证码发送类型: 1-短信验证码 2-语音验证码
  private int pendingCodeType;
  // 验证码
  private int errorCode = -9999;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    binding = ActivityFindAccountBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    // The content view is set before super.onCreate. initInputViews must run before
    // applyHintStyles and bindListeners, since both loop over inputFields, which is null until
    // then.
    super.onCreate(savedInstanceState);
    setToolbarTitle(getString(StringRes.find_account_title));
    initInputViews();
    presenter = new FindAccountPresenterImpl(this);
    applyHintStyles();
    bindListeners();
  }

    private void initInputViews() {
        // The arrays are parallel: index 0 is the old phone, 1 the name, 2 the ID number, 3 the
        // new phone, and 4 the code. The focus listener's index mapping relies on this order.
        inputFields = new EditText[]{
                binding.etOldPhoneNum,
                binding.etUserName,
                binding.etIdNumber,
                binding.etNewPhoneNum,
                binding.etVerificationCode};
        statusIcons = new ImageView[] {
          binding.imgvPhone,
          binding.imgvUserName,
          binding.imgvIdNumber,
          binding.imgvNewPhone,
          binding.imgvCode};
        focusedIcons = new Integer[] {
          DrawableRes2.icon_phone_click,
          DrawableRes2.icon_user_name_click,
          DrawableRes2.icon_id_number_click,
          DrawableRes2.icon_new_phone_click,
          DrawableRes2.icon_verifycode_click};
        unfocusedIcons = new Integer[] {
          DrawableRes2.icon_phone_unclick,
          DrawableRes2.icon_user_name_unclick,
          DrawableRes2.icon_id_number_unclick,
          DrawableRes2.icon_new_phone_unclick,
          DrawableRes2.icon_verifycode_unclick};
        clearButtons = new ImageButton[] {
          binding.ibOldClear,
          binding.ibNameClear,
          binding.ibIdClear,
          binding.ibNewClear,
          binding.ibCodeClear};
        // 动态设置旧手机号提示语
        binding.etOldPhoneNum.setHint(getString(StringRes.find_account_old_phone_hint, AndroidUtils.getPhoneNumber(this)));
    }

  /**
   * Accepts two or more characters. The first must be in the CJK range U+4E00 to U+9FA5, and later
   * ones may also be the middle dot U+00B7, so a single character or a leading dot fails. The
   * pattern is compiled on every call.
   */
  public static boolean isValidName(String name) {
    String pattern = "^[\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5]*(?!\\s)$";
    return Pattern.compile(pattern).matcher(name).matches();
  }

  private void bindListeners() {
    // Each field gets its own listener and watcher instance, but every watcher reads all five
    // fields, so editing any field refreshes all button states.
    for (int i = 0; i < inputFields.length; i++) {
      inputFields[i].setOnFocusChangeListener(createFocusListener());
      inputFields[i].addTextChangedListener(createTextWatcher());
    }
    binding.ibOldClear.setOnClickListener(this);
    binding.ibNameClear.setOnClickListener(this);
    binding.ibIdClear.setOnClickListener(this);
    binding.ibNewClear.setOnClickListener(this);
    binding.ibCodeClear.setOnClickListener(this);
    binding.btnSendVerifyCode.setOnClickListener(this);
    binding.tvVoiceVerifyCode.setOnClickListener(this);
    binding.btnFindAccount.setOnClickListener(this);
  }

  private void applyHintStyles() {
    for (int i = 0; i < inputFields.length; i++) {
      applyHintStyle(inputFields[i]);
    }
  }

  private void applyHintStyle(EditText number) {
    // This must run after initInputViews has set the formatted old-phone hint, because the span
    // wraps whatever hint text is current.
    SpannableString text = new SpannableString(number.getHint());
    // The true flag makes 13 a dip size, so hints render at 13dp regardless of the field's text
    // size.
    AbsoluteSizeSpan size = new AbsoluteSizeSpan(13, true);
    text.setSpan(size, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    number.setHint(text);
  }

  private void showVoiceCodeTips() {
    new AlertDialogBuilder(this)
            .setMessage(getString(StringRes.voice_dialog_tips))
            .setPositiveText(getString(StringRes.voice_dialog_button))
            .create()
            .show();
  }

  /**
   * One class serves both code types. codeType picks which control it updates and must be set
   * before start(), since onTick and onFinish read it.
   */
  class CodeCountdownTimer extends CountDownTimer {

    int codeType;

    public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // Only a timer of the active type whose counting flag is still set touches its control.
      // Finishing re-enables resend, restores the red send color and clears the flag.
      if (codeType == 1 && phoneCodeCounting) {
        binding.btnSendVerifyCode.setText(getString(StringRes.confirm_account_resend));
        binding.btnSendVerifyCode.setEnabled(true);
        binding.btnSendVerifyCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, ColorRes.color_value_ce0000));
        phoneCodeCounting = false;
      }
      if (codeType == 2 && voiceCodeCounting) {
        binding.tvVoiceVerifyCode.setText(getString(StringRes.confirm_account_resend));
        binding.tvVoiceVerifyCode.setEnabled(true);
        binding.tvVoiceVerifyCode.setTextColor(ContextCompat.getColor(FindAccountActivity.this, ColorRes.color_value_1f81d2));
        voiceCodeCounting = false;
      }
    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (codeType == 1 && phoneCodeCounting) {
        // Shows whole seconds left; for example, 59400 ms remaining gives "59" followed by the
        // resend-time text.
        binding.btnSendVerifyCode.setText(millisUntilFinished / 1000 + getString(StringRes.usercenter_resend_time));
      }
      if (codeType == 2 && voiceCodeCounting) {
        binding.tvVoiceVerifyCode.setText(millisUntilFinished / 1000 + getString(StringRes.usercenter_resend_time));
      }
    }
  }

  /**
   * Gives the field at focusIndex its focused icon and resets all others, hiding their clear
   * buttons. The focused field's clear button is shown only if it has non-blank text and is never
   * hidden here; the text watcher handles that.
   */
  private void updateFocusIcons(int focusIndex) {
      for (int i = 0; i < statusIcons.length; i++) {
          if (i == focusIndex) {
              statusIcons[i].setImageResource(focusedIcons[i]);
              if (!TextUtils.isEmpty(inputFields[i].getText().toString().trim())) {
                  clearButtons[i].setVisibility(View.VISIBLE);
              }
          } else {
              statusIcons[i].setImageResource(unfocusedIcons[i]);
              clearButtons[i].setVisibility(View.INVISIBLE);
          }
      }
  }

  private void submitForm() {
    String oldPhoneNum = binding.etOldPhoneNum.getText().toString().trim();
    String name = binding.etUserName.getText().toString().trim();
    String idNumber = binding.etIdNumber.getText().toString().trim();
    String newPhoneNum = binding.etNewPhoneNum.getText().toString().trim();
    String code = binding.etVerificationCode.getText().toString().trim();
    String remark = binding.etRemark.getText().toString().trim();
    // Checks run in a fixed order and stop at the first failure, so only one toast shows; both
    // phone numbers are validated before the name.
    if (!PhoneUtils.isValidPhone(oldPhoneNum)
            || !PhoneUtils.isValidPhone(newPhoneNum)) {
      ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_phone_error_tips);
      return;
    }
    if (TextUtils.isEmpty(name) || !isValidName(name)) {
      ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_name_error_tips);
      return;
    }
    // Only the length is checked: 15 or 18 characters after trimming.
    if (TextUtils.isEmpty(idNumber) || (idNumber.length() != 15 && idNumber.length() != 18)) {
      ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_id_error_tips);
      return;
    }
    if (newPhoneNum.equals(oldPhoneNum)) {
      ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_phone_diff_tips);
      return;
    }
    // The entered code must equal, as a decimal string, the value the presenter last passed
    // through setErrorCode.
    if (TextUtils.isEmpty(code) || !code.equals(String.valueOf(errorCode))) {
      ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_code_error_tips);
      return;
    }
    // The remark is optional and is screened for special characters only when it is non-empty.
    if (!TextUtils.isEmpty(remark) && PhoneUtils.containsSpecialChars(remark)) {
      ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_remark_error_tips);
      return;
    }
    presenter.submitAccount(oldPhoneNum, newPhoneNum, name, idNumber, code, remark);
  }

  @NonNull
  private View.OnFocusChangeListener createFocusListener() {
    return new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Focus loss is ignored. The field gaining focus resets all the others through
        // updateFocusIcons, so one call per change is enough.
        if (!hasFocus) {
          return;
        }
        int whichId = v.getId();
        // View ids map to the same indexes as the parallel arrays built in initInputViews.
        if (whichId == ViewIds.et_old_phone_num) {
          updateFocusIcons(0);
        } else if (whichId == ViewIds.et_user_name) {
          updateFocusIcons(1);
        } else if (whichId == ViewIds.et_id_number) {
          updateFocusIcons(2);
        } else if (whichId == ViewIds.et_new_phone_num) {
          updateFocusIcons(3);
        } else if (whichId == ViewIds.et_verification_code) {
          updateFocusIcons(4);
        }
      }
    };
  }

  @NonNull
  private TextWatcher createTextWatcher() {
     return new TextWatcher() {
       @Override
       public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

       @Override
       public void onTextChanged(CharSequence s, int start, int before, int count) { }

       @Override
       public void afterTextChanged(Editable s) {
         // Every state is recomputed from the current text of all fields rather than from s, so
         // the same watcher works on any field.
         String oldPhoneNum = binding.etOldPhoneNum.getText().toString().trim();
         String name = binding.etUserName.getText().toString().trim();
         String idNumber = binding.etIdNumber.getText().toString().trim();
         String newPhoneNum = binding.etNewPhoneNum.getText().toString().trim();
         String code = binding.etVerificationCode.getText().toString().trim();
         // 验证码按钮状态
         if (!TextUtils.isEmpty(oldPhoneNum) && !TextUtils.isEmpty(name)
             && !TextUtils.isEmpty(idNumber) && !TextUtils.isEmpty(newPhoneNum)
             && !phoneCodeCounting) {
           // Reached only when the four non-code fields are filled and no SMS countdown is
           // running; the voice control below follows the same rule with its own flag.
           binding.btnSendVerifyCode.setEnabled(true);
           binding.btnSendVerifyCode.setTextColor(
                   ContextCompat.getColor(FindAccountActivity.this, ColorRes.color_value_ce0000));
         } else {
           binding.btnSendVerifyCode.setTextColor(
                   ContextCompat.getColor(FindAccountActivity.this, ColorRes.color_value_999999));
           binding.btnSendVerifyCode.setEnabled(false);
         }
         if (!TextUtils.isEmpty(oldPhoneNum) && !TextUtils.isEmpty(name)
             && !TextUtils.isEmpty(idNumber) && !TextUtils.isEmpty(newPhoneNum)
             && !voiceCodeCounting) {
           binding.tvVoiceVerifyCode.setEnabled(true);
           binding.tvVoiceVerifyCode.setTextColor(
                   ContextCompat.getColor(FindAccountActivity.this, ColorRes.color_value_1f81d2));
         } else {
           binding.tvVoiceVerifyCode.setEnabled(false);
           binding.tvVoiceVerifyCode.setTextColor(
                   ContextCompat.getColor(FindAccountActivity.this, ColorRes.color_value_999999));
         }
         // 按钮状态
         if (!TextUtils.isEmpty(oldPhoneNum) && !TextUtils.isEmpty(name)
             && !TextUtils.isEmpty(idNumber) && !TextUtils.isEmpty(newPhoneNum)
             && !TextUtils.isEmpty(code)) {
           // Submitting also needs the code, but the remark is never required.
           binding.btnFindAccount.setEnabled(true);
         } else {
           binding.btnFindAccount.setEnabled(false);
         }
         // 清除按钮可见性
         if (!TextUtils.isEmpty(oldPhoneNum) && binding.etOldPhoneNum.hasFocus()) {
           // A clear button shows only for a non-empty field that currently holds focus, matching
           // updateFocusIcons.
           binding.ibOldClear.setVisibility(View.VISIBLE);
         } else {
           binding.ibOldClear.setVisibility(View.INVISIBLE);
         }
         if (!TextUtils.isEmpty(name) && binding.etUserName.hasFocus()) {
           binding.ibNameClear.setVisibility(View.VISIBLE);
         } else {
           binding.ibNameClear.setVisibility(View.INVISIBLE);
         }
         if (!TextUtils.isEmpty(idNumber) && binding.etIdNumber.hasFocus()) {
           binding.ibIdClear.setVisibility(View.VISIBLE);
         } else {
           binding.ibIdClear.setVisibility(View.INVISIBLE);
         }
         if (!TextUtils.isEmpty(newPhoneNum) && binding.etNewPhoneNum.hasFocus()) {
           binding.ibNewClear.setVisibility(View.VISIBLE);
         } else {
           binding.ibNewClear.setVisibility(View.INVISIBLE);
         }
         if (!TextUtils.isEmpty(code) && binding.etVerificationCode.hasFocus()) {
           binding.ibCodeClear.setVisibility(View.VISIBLE);
         } else {
           binding.ibCodeClear.setVisibility(View.INVISIBLE);
         }
       }
     };
  }

  @Override
  public void showErrorDialog(int dialogType, String msg) {
    // No dialog is shown once the activity is finishing or destroyed, since its window can no
    // longer host one.
    if (isFinishing() || isDestroyed()) {
      return;
    }
    // Type 0 shows a non-cancelable dialog whose only button opens login; types 1 and 2 use
    // FindAccountDialog; any other type shows nothing.
    if (dialogType == 0) {
      // 打开登录页面
      new AlertDialogBuilder(this)
              .setTitle(StringRes.find_account_dialog_title)
              .setMessage(msg)
              .setNegativeText(StringRes.find_account_back_login)
              .setNegativeListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The login intent is built by LoginChecker2 from an empty Intent with the value 3.
            Intent intent = LoginChecker2.INSTANCE.toLoginIntent(FindAccountActivity.this, new Intent(), 3);
            startActivity(intent);
          }
        })
      .setCancelable(false)
      .create()
      .show();
      return;
    }
    if (dialogType == 1 || dialogType == 2) {
      new FindAccountDialog(this, StyleIds.commonDialogTheme, dialogType, msg, new FindAccountDialog.ResultListener() {
        @Override
        public void onPrimaryClick() {
          // 跳转提交申诉页面
          String idNumber = binding.etIdNumber.getText().toString().trim();
          String oldPhone = binding.etOldPhoneNum.getText().toString().trim();
          // The appeal screen receives the ID number and old phone as currently entered, and
          // LoginChecker2 copies this screen's action extra onto the intent.
          Intent intent = SubmitAppealActivity.Companion.createIntent(FindAccountActivity.this, idNumber, oldPhone);
          LoginChecker2.INSTANCE.copyActionExtra(FindAccountActivity.this, intent);
          startActivity(intent);
        }
        @Override
        public void onSecondaryClick() {
          // The secondary choice stays on this screen and reveals the remark tip.
          binding.tvRemarkTip.setVisibility(View.VISIBLE);
        }
      }).show();
    }
  }

  @Override
  public void showToast(String msg) {
    ToastUtils2.showToast(this, msg);
  }

  @Override
  public void onClick(View v) {
    // Read once up front because both send branches validate it.
    String newPhoneNum = binding.etNewPhoneNum.getText().toString().trim();
    int whichRes = v.getId();
    if (whichRes == ViewIds.ib_old_clear) {
      binding.etOldPhoneNum.getText().clear();
    } else if (whichRes == ViewIds.ib_name_clear) {
      binding.etUserName.getText().clear();
    } else if (whichRes == ViewIds.ib_id_clear) {
      binding.etIdNumber.getText().clear();
    } else if (whichRes == ViewIds.ib_new_clear) {
      binding.etNewPhoneNum.getText().clear();
    } else if (whichRes == ViewIds.ib_code_clear) {
      binding.etVerificationCode.getText().clear();
    } else if (whichRes == ViewIds.btn_sendVerifyCode) {
      // The new number must be a valid phone number and must differ from the old one before any
      // code is requested.
      if (!PhoneUtils.isValidPhone(newPhoneNum)) {
        ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_phone_error_tips);
        return;
      }
      if (newPhoneNum.equals(binding.etOldPhoneNum.getText().toString().trim())) {
        ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_phone_diff_tips);
        return;
      }
      // pendingCodeType is set before startCodeCountdown, which uses it to pick the timer. The
      // countdown starts as soon as the request is made, not when the presenter reports back.
      pendingCodeType = 1;
      presenter.sendSmsCode(newPhoneNum);
      startCodeCountdown();
    } else if (whichRes == ViewIds.tv_voice_verify_code) {
      if (!PhoneUtils.isValidPhone(newPhoneNum)) {
        ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_phone_error_tips);
        return;
      }
      if (newPhoneNum.equals(binding.etOldPhoneNum.getText().toString().trim())) {
        ToastUtils2.showToast(FindAccountActivity.this, StringRes.find_account_phone_diff_tips);
        return;
      }
      pendingCodeType = 2;
      presenter.sendVoiceCode(newPhoneNum);
      startCodeCountdown();
    } else if (whichRes == ViewIds.btn_find_account) {
      submitForm();
    }
  }

    @Override
    public void setErrorCode(int code) {
        // Stores the value that submitForm compares the entered code against.
        this.errorCode = code;
    }

  /**
   * Does nothing when pendingCodeType is neither 1 nor 2.
   */
  public void startCodeCountdown() {
    if (pendingCodeType == 1) {
      // Cancelling the previous timer keeps two timers of the same type from ticking together.
      if (phoneTimer != null) {
        phoneTimer.cancel();
      }
      // 60000 ms in 1000 ms steps gives 60 seconds with one tick per second.
      phoneTimer = new CodeCountdownTimer(60000, 1000);
      phoneTimer.codeType = 1;
      phoneTimer.start();
      binding.btnSendVerifyCode.setEnabled(false);
      binding.btnSendVerifyCode.setTextColor(
              ContextCompat.getColor(FindAccountActivity.this, ColorRes.color_value_999999));
      ToastUtils2.showToast(FindAccountActivity.this, getString(StringRes.toast_send_verify_code));
      // The flag is set after start(), but CountDownTimer delivers its ticks through a Handler on
      // this thread, so the flag is already true by the first tick.
      phoneCodeCounting = true;
    } else if (pendingCodeType == 2) {
      if (voiceTimer != null) {
        voiceTimer.cancel();
      }
      voiceTimer = new CodeCountdownTimer(60000, 1000);
      voiceTimer.codeType = 2;
      voiceTimer.start();
      // Like the SMS path, the control is disabled and greyed, but the user is shown a dialog tip
      // instead of a toast.
      binding.tvVoiceVerifyCode.setEnabled(false);
      binding.tvVoiceVerifyCode.setTextColor(
              ContextCompat.getColor(FindAccountActivity.this, ColorRes.color_value_999999));
      // 提示语音验证码
      showVoiceCodeTips();
      voiceCodeCounting = true;
    }
  }

  @Override
  protected void onDestroy() {
    // Both timers are cancelled so that no tick or finish callback touches the binding after the
    // screen is gone.
    if (phoneTimer != null) {
      phoneTimer.cancel();
    }
    if (voiceTimer != null) {
      voiceTimer.cancel();
    }
    super.onDestroy();
  }
}
