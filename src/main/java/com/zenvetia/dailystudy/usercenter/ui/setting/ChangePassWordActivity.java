/*
 * Screen for changing the signed-in user's password. It has three password fields, and each has a
 * show/hide checkbox and a clear button; there is also a save label in the action bar. onCreate
 * sets the layout, looks up the views and then wires the listeners. The text watchers show each
 * clear button only while its field holds text. Tapping save reads all three fields and checks
 * them in a fixed order; if they pass, it posts the old and new password with the cached phone
 * number, and the screen closes when the server answers with the success code.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvetia.calligraphy.base.BaseActivity;
import com.zenvetia.calligraphy.base.AppConfig;
import com.zenvetia.calligraphy.utils.ToastUtils2;
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase;

import okhttp3.Call;

import org.json.JSONObject;

import app.storage.UserCache;

import http.HttpApi;

import config.ApiConfig;
import network.ResponseCallback;

import app.resources.ViewIds;
import app.resources.StringRes;
import app.resources.LayoutIds;

/**
 * Acts as the single click listener for the save label and the three clear buttons, and onClick
 * tells them apart by view id.
 */
public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener{

    private TextView titleView;
    private TextView saveView;
    private ImageButton oldClearButton;
    private ImageButton newClearButton;
    private ImageButton confirmClearButton;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private CheckBox oldPwdVisibleBox;
    private CheckBox newPwdVisibleBox;
    private CheckBox confirmPwdVisibleBox;

    /**
     * Snapshots of the field text taken when save is tapped. submitPasswordChange sends these
     * values, not the live field text, so they must be assigned before it runs.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;



    @Override
    protected int getActionBarLayout() {
        return LayoutIds.custom_action_bar_my_setting_info;
    }


    @Override
    protected void initActionBar() {
        View actionBackButton=actionBarView.findViewById(ViewIds.actionbarButtonBack);
        titleView=actionBarView.findViewById(ViewIds.tv_title);
        // The save label is found with the activity's own findViewById rather than
        // actionBarView's, so it must be reachable from the activity's window when this runs.
        saveView=findViewById(ViewIds.tv_save);
        saveView.setText("完成");
        saveView.setOnClickListener(this);
        titleView.setText("修改密码");
        actionBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Needs initInputViews to have run first, because every view used here is one of the fields it
     * fills; a null field would throw on the first call.
     */
    private void bindListeners() {
        oldClearButton.setOnClickListener(this);
        newClearButton.setOnClickListener(this);
        confirmClearButton.setOnClickListener(this);
        oldPasswordInput.addTextChangedListener(oldPasswordWatcher);
        newPasswordInput.addTextChangedListener(newPasswordWatcher);
        confirmPasswordInput.addTextChangedListener(confirmPasswordWatcher);
        oldPwdVisibleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cursor position is read before the transformation is switched and restored
                // afterwards, so toggling visibility keeps the cursor where the user left it.
                int index = oldPasswordInput.getSelectionEnd();
                // Checked shows the characters as plain text; unchecked masks them again.
                if (isChecked) {
                    //显示密码
                    oldPasswordInput.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //隐藏密码
                    oldPasswordInput.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                oldPasswordInput.setSelection(index);
            }
        });
        newPwdVisibleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same cursor-preserving toggle as the old-password box, applied to the
                // new-password field.
                int index = newPasswordInput.getSelectionEnd();
                if (isChecked) {
                    //显示密码
                    newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //隐藏密码
                    newPasswordInput.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                newPasswordInput.setSelection(index);
            }
        });
        confirmPwdVisibleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same cursor-preserving toggle, applied to the confirmation field.
                int index = confirmPasswordInput.getSelectionEnd();
                if (isChecked) {
                    //显示密码
                    confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //隐藏密码
                    confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                confirmPasswordInput.setSelection(index);
            }
        });
    }

    /**
     * Fills the view fields from the content layout, so it is only valid after setContentView.
     */
    private void initInputViews() {
        oldPasswordInput = (EditText) findViewById(ViewIds.activity_change_old_password);
        newPasswordInput = (EditText) findViewById(ViewIds.activity_change_new_password);
        confirmPasswordInput = (EditText) findViewById(ViewIds.activity_change_new_password_again);
        oldPwdVisibleBox = (CheckBox) findViewById(ViewIds.iv_old_pwd_visible);
        newPwdVisibleBox = (CheckBox) findViewById(ViewIds.iv_new_pwd_visible);
        confirmPwdVisibleBox = (CheckBox) findViewById(ViewIds.iv_con_pwd_visible);
        oldClearButton = (ImageButton) findViewById(ViewIds.ib_old_pwd_clear_text);
        newClearButton = (ImageButton) findViewById(ViewIds.ib_new_pwd_clear_text);
        confirmClearButton = (ImageButton) findViewById(ViewIds.ib_con_pwd_clear_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, so anything the base class's onCreate looks up
        // can already find this layout's views. initInputViews must come before bindListeners
        // because bindListeners uses the fields it fills.
        setContentView(LayoutIds.activity_change_pass_word);
        super.onCreate(savedInstanceState);
        initInputViews();
        bindListeners();
    }

    /**
     * Chooses the path segment of the password endpoint from AppConfig.isSiteApp(). A site app
     * yields "uc" and any other app yields "api", which gives for example
     * /userApi/uc/bfUser/login/cipherModify.
     */
    private String getApiPrefix() {
        boolean isSiteApp = AppConfig.INSTANCE.isSiteApp();
        if (isSiteApp) {
            return "uc";
        } else {
            return "api";
        }
    }

    /**
     * 提交信息修改
     */
    private void submitPasswordChange() {
        // Sends the snapshot fields oldPassword and newPassword with the phone number held in
        // UserCache. The confirmation value is not sent, because onClick has already required it
        // to equal the new one.
        HttpApi.getInstance()
                .url(ApiConfig.getZenvetiaApi(), "/userApi/" + getApiPrefix() + "/bfUser/login/cipherModify")
                .addParam("oldPassWord", oldPassword)
                .addParam("newPassWord", newPassword)
                .addParam("phone", UserCache.getPhone().getValue())
                .build().create().execute(new ResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport failure shows the generic failure message and leaves the
                        // screen open.
                        ToastUtils2.showToast(ChangePassWordActivity.this, StringRes.usercenter_modify_faile);
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // A null body stops here with no message, and the screen stays open.
                        if (response == null) {
                            return;
                        }
                        int code = response.optInt("code");
                        // Only the server's success code closes the screen. Any other code shows
                        // the server's msg text, or the local failure string when the msg key is
                        // missing.
                        if (code == RespBase.USER_API_SUCCESS_CODE) {
                            ToastUtils2.showToast(ChangePassWordActivity.this, StringRes.usercenter_modify_sucess);
                            finish();
                        } else {
                            String reason = response.optString("msg", ChangePassWordActivity.this.getString(StringRes.usercenter_modify_faile));
                            ToastUtils2.showToastText(ChangePassWordActivity.this, reason);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click from any other view falls through with no effect.
        int vid = v.getId();
        if (vid == ViewIds.ib_old_pwd_clear_text) {
            // Clearing the text also fires the field's watcher, and the button is hidden here
            // directly as well.
            oldPasswordInput.getText().clear();
            oldClearButton.setVisibility(View.INVISIBLE);
        } else if (vid == ViewIds.ib_new_pwd_clear_text) {
            newPasswordInput.getText().clear();
            newClearButton.setVisibility(View.INVISIBLE);
        } else if (vid == ViewIds.ib_con_pwd_clear_text) {
            confirmPasswordInput.getText().clear();
            confirmClearButton.setVisibility(View.INVISIBLE);
        } else if (vid == ViewIds.tv_save) {
            // Each field is read fresh into the snapshot fields before validation, so a failed
            // check still leaves them holding the values from the latest tap.
            oldPassword = getOldPassword();
            newPassword = getNewPassword();
            confirmPassword = getConfirmPassword();
            // The checks run in this order and stop at the first failure with one toast: old
            // empty, old under 6 characters, new empty, new under 6, then new differing from
            // confirm. For example, old "abc" stops at the second check even if the new fields are
            // also wrong. Old "abcdef", new "123456" and confirm "12345" pass the length checks
            // and fail on the mismatch.
            if (oldPassword.length() == 0) {
                ToastUtils2.showToast(this, StringRes.usercenter_psw_empty_tips);
                return;
            }
            if (oldPassword.length() < 6) {
                ToastUtils2.showToast(this, StringRes.usercenter_psw_not_less_t);
                return;
            }
            if (newPassword.length() == 0) {
                ToastUtils2.showToast(this, StringRes.usercenter_psw_not_empty);
                return;
            }
            if (newPassword.length() < 6) {
                ToastUtils2.showToast(this, StringRes.usercenter_new_psw_not_less_6);
                return;
            }
            // The confirmation has no length check of its own, because being equal to a new
            // password that passed the checks above covers it.
            if (!newPassword.equals(confirmPassword)) {
                ToastUtils2.showToast(this, StringRes.usercenter_input_diff);
                return;
            }
            submitPasswordChange();
        }
    }

    /**
     * Returns an empty string instead of failing when the field has not been looked up yet, so the
     * length checks and watchers never get null from here.
     */
    public String getOldPassword() {
        return oldPasswordInput != null ?
                oldPasswordInput.getText().toString() : "";
    }

    public String getNewPassword() {
        return newPasswordInput != null ?
                newPasswordInput.getText().toString() : "";
    }

    public String getConfirmPassword() {
        return confirmPasswordInput != null ?
                confirmPasswordInput.getText().toString() : "";
    }

    /**
     * Watcher fields are initialised when the activity object is constructed, before onCreate, so
     * they already exist when bindListeners registers them. Only afterTextChanged does any work.
     */
    TextWatcher oldPasswordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the clear button while the field holds any text and hides it once the field is
            // empty; INVISIBLE keeps the button's layout space.
            if (getOldPassword().length() > 0) {
                oldClearButton.setVisibility(View.VISIBLE);
            } else {
                oldClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };
    TextWatcher newPasswordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule for the new-password clear button, driven by the current new-password
            // text.
            if (getNewPassword().length() > 0) {
                newClearButton.setVisibility(View.VISIBLE);
            } else {
                newClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };
    TextWatcher confirmPasswordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule for the confirmation clear button, driven by the current confirmation
            // text.
            if (getConfirmPassword().length() > 0) {
                confirmClearButton.setVisibility(View.VISIBLE);
            } else {
                confirmClearButton.setVisibility(View.INVISIBLE);
            }
        }
    };
}
