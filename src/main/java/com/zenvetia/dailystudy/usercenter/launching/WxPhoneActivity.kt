/*
 * Collects a phone number, either domestic or abroad, and starts the SMS verification screen with
 * it. onCreate binds the views, then initView restores the abroad switch and the stored country
 * code from AppInfoCache, and setupClickListeners wires the buttons, the phone text watcher and
 * the switch. The abroad flag drives three things together: the visibility of the country row, the
 * input length cap of 13 or 11, and the length test that enables the SMS button. A country picked
 * in CountryCodeActivity comes back through onActivityResult and is saved as "short,tel" for the
 * next launch.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.module.dailylogic.databinding.ActivityWxPhoneBinding
import app.resources.RawRes
import app.resources.StringRes
import app.resources.ViewIds
import app.storage.AppInfoCache

class WxPhoneActivity : BaseActivity(), View.OnClickListener {
    private var countryShort = "HK" //展示的区号 默认香港
    private var countryCode = "852"//国际电话code 默认香港
    val mViewBinding: ActivityWxPhoneBinding by ActivityViewBinding(ActivityWxPhoneBinding::class.java, this)
    /**
     * Must match the check in onActivityResult so that only the country picker's result is
     * handled.
     */
    private val REQUEST_CODE_COUNTRY_CODE = 9999

    @SuppressLint("SetTextI18n")
    private fun initView() {
        if (AppInfoCache.loginIsAbroad().get()) {
            // Reads the value written in onActivityResult; for example, "HK,852" shows HK and
            // +00852.
            val countryCodeAndTel = AppInfoCache.loginCountryCode().get().split(",")
            mViewBinding.tvCountryShort.text = countryCodeAndTel[0]
            mViewBinding.tvCountryCode.text = "+00${countryCodeAndTel[1]}"
        }
        setAbroadMode(AppInfoCache.loginIsAbroad().get())
        setHintSize()

    }

    private fun setAbroadMode(isAbroad: Boolean) {
        mViewBinding.layoutAbroad.visibility = if (isAbroad) View.VISIBLE else View.GONE
        mViewBinding.checkSwitchAbroad.isChecked = isAbroad
        // The filter caps typing at the upper limit, while isLengthValid sets the lower bound.
        mViewBinding.etPhone.filters = arrayOf<InputFilter>(LengthLimitFilter(if (isAbroad) 13 else 11))
    }
    
    class LengthLimitFilter(max: Int):InputFilter.LengthFilter(max)

    private fun createPhoneTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewBinding.ibClear.visibility =
                    if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                // When abroad, 6 digits leave the SMS button disabled and 7 to 13 digits enable
                // it; when domestic, only exactly 11 digits enable it.
                val isPhoneWrite = isLengthValid(s?.length ?: 0)
                mViewBinding.btnSmsCode.isEnabled = isPhoneWrite
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    private fun isLengthValid(length: Int): Boolean {
        // Reads the switch's current state, so after a toggle the next text change is judged by
        // the new rule.
        return if (mViewBinding.checkSwitchAbroad.isChecked) length in 7..13 else length == 11
    }


    private fun setupClickListeners() {
        mViewBinding.ivBack.setOnClickListener(this)
        mViewBinding.ibClear.setOnClickListener(this)
        mViewBinding.btnSmsCode.setOnClickListener(this)
        mViewBinding.tvCountryShort.setOnClickListener(this)
        mViewBinding.etPhone.addTextChangedListener(createPhoneTextWatcher())

        mViewBinding.etPhone.setOnFocusChangeListener { _, _ ->
        }

        mViewBinding.checkSwitchAbroad.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.id == ViewIds.check_switch_abroad) {
                AppInfoCache.loginIsAbroad().set(isChecked)
                // Clearing the number fires the watcher, which hides the clear button and disables
                // the SMS button before the new length cap is applied.
                mViewBinding.etPhone.text.clear()
                setAbroadMode(isChecked)
            }
        }
    }

    /**
     * 输入框占位提示字体大小
     */
    private fun setHintSize() {
        val ss = SpannableString(mViewBinding.etPhone.hint)
        // The true flag makes 14 a size in dip rather than pixels, and the span covers the whole
        // hint.
        val ass = AbsoluteSizeSpan(14, true)
        ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.etPhone.hint = ss
    }


    //处理选择区号回调的逻辑
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or a cancelled picker leave the country unchanged, and missing
        // extras fall back to HK and 852.
        if (requestCode == REQUEST_CODE_COUNTRY_CODE && resultCode == RESULT_OK) {
            countryShort = data?.getStringExtra("short") ?: "HK"
            countryCode = data?.getStringExtra("tel") ?: "852"
            // Saved in the comma-joined form that initView splits on the next launch.
            AppInfoCache.loginCountryCode().set(countryShort + "," + countryCode)
            mViewBinding.tvCountryShort.text = countryShort
            mViewBinding.tvCountryCode.text = "+00$countryCode"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iv_back -> finish()
            ViewIds.ib_clear -> mViewBinding.etPhone.text.clear()
            ViewIds.btn_sms_code -> {
                val mobile = mViewBinding.etPhone.text.toString().trim()
                // Only domestic numbers are checked by PhoneUtils.isValidPhone; abroad numbers
                // rely on the length rule that enabled the button.
                if (!mViewBinding.checkSwitchAbroad.isChecked && !PhoneUtils.isValidPhone(mobile)) {
                    ToastUtils2.show(
                        this, RawRes.json_warning, getString(
                            StringRes.login_phone_error_tips
                        )
                    )
                } else {
                    val intent = VerificationCodeActivity.createIntent(
                        this,
                        mobile,
                        "",
                        2, // 微信登录绑定手机号入口
                    )
                    LoginChecker2.copyActionExtra(this, intent)
                    startActivity(intent)
                }
            }

            ViewIds.tv_country_short -> {
                val intent = Intent(this, CountryCodeActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_COUNTRY_CODE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the property runs the ActivityViewBinding delegate before super.onCreate and
        // before initView uses the views.
        mViewBinding
        super.onCreate(savedInstanceState)
        initView()
        setupClickListeners()
    }

}
