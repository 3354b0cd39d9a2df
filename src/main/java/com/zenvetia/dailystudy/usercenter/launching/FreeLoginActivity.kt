/*
 * Runs the phone-number login screen, in domestic or abroad mode, and sends the user on to
 * verification-code login, password login, tourist entry or a country-code picker. The abroad flag
 * and the saved "short,tel" country code live in AppInfoCache, so they survive between visits and
 * decide how the screen starts. A WeChat login code arrives through a broadcast receiver and goes
 * to LoginPresenter while a loading dialog shows. The presenter answers through the LoginView
 * callbacks at the end, and each one closes the dialog and opens the next screen. onCreate must
 * inflate the binding and build the views before listeners are bound.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseActions
import com.zenvetia.calligraphy.base.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityFreeLoginBinding
import app.storage.AppInfoCache
import app.storage.UserCache

/**
 * 快捷登录页面
 *
 */
@Route(path = "/dailylogic/freeloginactivity")
class FreeLoginActivity : BaseSkipLoginActivity(), View.OnClickListener,LoginView, FreeStudyBroadcastReceiver.OnWeChatLoginListener{


	private lateinit var binding: ActivityFreeLoginBinding

	private var smsPresenter: LoginPresenter? = null

	private var loadingDialog: LoadingDialog? = null
	/**
	 * Request code for the country picker, matched in onActivityResult so other results are
	 * ignored.
	 */
	private val requestCode = 9999
	/**
	 * Defaults used when the picker returns without a "short" or "tel" extra.
	 */
	private var countryShort = "HK"
	private var countryTel = "852"
	private var isTouristComing = false

	private fun isPhoneLengthValid(phoneLength: Int): Boolean {
		// && binds tighter than ||, so 11 digits pass in either mode, while abroad mode also
		// accepts 7 to 13. For example, abroad with 8 digits gives true, and domestic with 10
		// digits gives false.
		return binding.checkSwitchAbroad.isChecked && (phoneLength in 7..13) || phoneLength == 11
	}

	private fun bindListeners() {
		val filter = IntentFilter("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
		// The receiver is not exported, so only broadcasts from inside the app reach it. It is
		// released in onDestroy.
		registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
		binding.ivBack.setOnClickListener(this)
		binding.tvPasswordLogin.setOnClickListener(this)
		binding.ibClear.setOnClickListener(this)
		binding.btnSmsCode.setOnClickListener(this)
		binding.tvTourist.setOnClickListener(this)
		binding.tvWxLogin.setOnClickListener(this)
		binding.tvCountryShort.setOnClickListener(this)
		binding.etPhone.addTextChangedListener(createPhoneTextWatcher())
		binding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onInputFocusChanged(v, hasFocus) }
		binding.checkSwitchAbroad.setOnCheckedChangeListener { buttonView, isChecked -> onAbroadSwitchChanged(buttonView, isChecked) }
	}

	private fun onInputFocusChanged(v: View?, hasFocus: Boolean) {
	}

	private fun onAbroadSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
		if (buttonView.id == R.id.check_switch_abroad) {
			// Saves the choice and clears the input. The text watcher then hides the clear button
			// and disables the SMS button before the new length limit applies.
			AppInfoCache.loginIsAbroad().set(isChecked)
			binding.etPhone.text.clear()
			setAbroadMode(isChecked)
		}
	}

	private fun applyHintSize() {
		// Set custom size
		val hintHtmlString = SpannableString(binding.etPhone.hint)
		// The true flag makes 14 a dip value, so the hint scales with screen density.
		val customSizeHint = AbsoluteSizeSpan(14, true)
		hintHtmlString.setSpan(customSizeHint, 0, hintHtmlString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		binding.etPhone.hint = hintHtmlString
	}

	private fun updateBackButton() {
		// The back arrow shows only when the caller passes showBack=true. A missing extra or
		// missing intent hides it.
		val handleBackOperation = intent?.getBooleanExtra("showBack", false) ?: false
		val backViewVisible = if (handleBackOperation) View.VISIBLE else View.GONE
		binding.ivBack.visibility = backViewVisible
	}

	private fun showErrorToastFromIntent() {
		val errorMessage: String = try {
			// The !! throws when the intent has no extras. The catch turns that into an empty
			// message, so no toast is shown.
			intent.extras!!.getString("Toast", "")
		} catch (e: Exception) {
			Log.e("FreeLoginActivity", "get403ErrorMessage error")
			""
		}
		if (!TextUtils.isEmpty(errorMessage)) {
			ToastUtils2.showToast(applicationContext, errorMessage)
		}
	}

	private fun playEntranceAnimation() {
		val origin = binding.llyContent.translationY
		// Slides the content up from 37dp below its current offset back to that offset, fading in
		// at the same time over 500 ms.
		val animLogin = ObjectAnimator.ofFloat(binding.llyContent, "translationY", PhoneUtils.dpToPx(this, 37f) + origin, origin)

		val animLoginAlpha = ObjectAnimator.ofFloat(binding.llyContent, "alpha", 0f, 1f)
		val finalAnimations = AnimatorSet().apply {
			duration = 500
			play(animLogin).with(animLoginAlpha)
		}
		finalAnimations.start()
	}

	@SuppressLint("SetTextI18n")
	private fun initView() {
		val appName = AndroidUtils.getAppName(this)
		binding.tvPasswordTips.text = getString(R.string.free_password_tips, appName)
		if (AppInfoCache.loginIsAbroad().get()) {
			// Reads the value stored by onActivityResult, e.g. "HK,852", which shows as "HK" and
			// "+00852".
			val countryCodeShort = AppInfoCache.loginCountryCode().get().split(",")
			binding.tvCountryShort.text = countryCodeShort[0]
			binding.tvCountryTel.text = "+00${countryCodeShort[1]}"
		}
		val loginIsAbroad = AppInfoCache.loginIsAbroad().get()
		// The switch listener is not bound yet, so setting isChecked here does not clear the input
		// or write the flag back.
		setAbroadMode(loginIsAbroad)
		applyHintSize()
		//如果关闭了微信登录的开关，隐藏微信登录按钮
		if (!AppConfig.isWxLoginVisible()) {
			binding.llyRoot.visibility = View.GONE
			binding.tvWxLogin.visibility = View.GONE
		}
	}

	private fun setAbroadMode(isAbroadMode: Boolean) {
		binding.llyCountry.visibility = if (isAbroadMode) View.VISIBLE else View.GONE
		binding.checkSwitchAbroad.isChecked = isAbroadMode
		val maxLength = if (isAbroadMode) 13 else 11
		// Replaces every existing filter on the field with the single length limit, 13 characters
		// abroad or 11 at home.
		binding.etPhone.filters = arrayOf<InputFilter>(MaxLengthFilter(maxLength))
	}

	private fun createPhoneTextWatcher(): TextWatcher {
		return object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				binding.ibClear.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
				// The SMS button stays disabled until isPhoneLengthValid accepts the current
				// length.
				binding.btnSmsCode.isEnabled = isPhoneLengthValid(s?.length ?: 0)
			}

			override fun afterTextChanged(s: Editable?) {}
		}
	}

	private fun openMainPage() {
		this.startActivity(LoginChecker2.toLoginIntent(this))

	}

	private fun openSetPassword(phone: String) {
		loadingDialog?.dismiss()
		// Closes the loading dialog first so it does not stay open behind the password-setup
		// screen.
		val intent = SetPwdActivity.createIntent(this, phone, 1, 2)
		LoginChecker2.copyActionExtra(this, intent)
		startActivity(intent)
	}

	private fun showWxNotInstalledTip() {
		BaseActions.show(this, getString(R.string.wx_app_not_installed_tips))
	}

	/**
	 * Created with this activity as its listener, so received WeChat codes arrive in
	 * onWeChatLogin.
	 */
	val broadcastReceiver = FreeStudyBroadcastReceiver(this)


	private fun createLoadingDialog() {
		loadingDialog = LoadingDialog(this)
	}


	@SuppressLint("SetTextI18n")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			countryShort = data?.getStringExtra("short") ?: "HK"
			countryTel = data?.getStringExtra("tel") ?: "852"
			// Stored in the same "short,tel" form that initView splits.
			AppInfoCache.loginCountryCode().set("$countryShort,$countryTel")
			binding.tvCountryShort.text = countryShort
			binding.tvCountryTel.text = "+00$countryTel"
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.ib_clear -> binding.etPhone.text.clear()
			R.id.btn_sms_code -> {
				val phone = binding.etPhone.text.toString().trim()
				// Abroad numbers skip PhoneUtils.isValidPhone and rely only on the length check
				// that enabled the button.
				if (binding.checkSwitchAbroad.isChecked || PhoneUtils.isValidPhone(phone)) {
					val intent = VerificationCodeActivity.createIntent(this, phone, "", 1)
					LoginChecker2.copyActionExtra(this, intent)
					startActivity(intent)
				} else {
					ToastUtils2.showWarning(this, R.raw.json_warning, getString(R.string.login_phone_error_tips))
				}
			}
			R.id.tv_password_login -> {
				val targetIntent = Intent(this@FreeLoginActivity, PasswordLoginActivity::class.java)
					.also { LoginChecker2.copyActionExtra(this@FreeLoginActivity, it) }
				this.startActivity(targetIntent)
			}
			// The WeChat button only shows the not-installed tip here. Actual WeChat codes come in
			// through the broadcast.
			R.id.tv_wx_login -> showWxNotInstalledTip()
			R.id.iv_back -> this@FreeLoginActivity.finish()
			R.id.tv_tourist -> startActivity(LoginChecker2.toLoginIntent(this@FreeLoginActivity))
			// The picked country comes back through onActivityResult with this activity's
			// requestCode.
			R.id.tv_country_short -> startActivityForResult(Intent(this@FreeLoginActivity, CountryCodeActivity::class.java), this@FreeLoginActivity.requestCode)
		}
	}

	class MaxLengthFilter(max: Int) : InputFilter.LengthFilter(max)

	override fun onCreate(savedInstanceState: Bundle?) {
		/**
		 * The binding is set before anything else in onCreate so the lateinit field is ready for
		 * every later step.
		 */
		binding = ActivityFreeLoginBinding.inflate(layoutInflater)
		setContentView(binding.root)
		super.onCreate(savedInstanceState)
		smsPresenter = LoginPresenter(this)
		initView()
		bindListeners()
		/**
		 * The animation starts after initView, so the views it animates already have their final
		 * visibility.
		 */
		playEntranceAnimation()
		createLoadingDialog()
		showErrorToastFromIntent()
		updateBackButton()
		isTouristComing = intent?.getBooleanExtra("isTouristComing", false) ?: false
		/**
		 * Registers this screen as the login activity only if no other class has been set already.
		 */
		if (LoginChecker2.loginActivityClass == null) {
			LoginChecker2.loginActivityClass = FreeLoginActivity::class.java
		}

	}

	override fun onDestroy() {
		super.onDestroy()
		// runCatching swallows the error raised if the receiver was never registered.
		runCatching { unregisterReceiver(broadcastReceiver) }
	}

	override fun onStart() {
		super.onStart()
		StatisticsHelper.recordPage("captcha_loginpage","captcha_loginpage")
	}

	override fun onWeChatLogin(code: String?) {
		// Codes that arrive while the activity is finishing or destroyed are dropped.
		if (!isFinishing && !isDestroyed) {
			// A null code is stored and sent as an empty string.
			UserCache.loginWxCode().set(code ?: "")
			loadingDialog?.show()
			smsPresenter?.wxLogin(code ?: "")
		}
	}

	/**
	 * Called by the presenter on failure. It closes the loading dialog before showing the warning.
	 */
	override fun showError(error: String?) {
		loadingDialog?.dismiss()
		ToastUtils2.showWarning(this, R.raw.json_warning, error)
	}

	override fun onSmsSent() {
		//do nothing
	}

	override fun onVerifySuccess() {
		//do nothing
	}

	override fun getContext(): Context {
		return this
	}

	override fun getLifecycleScope(): LifecycleCoroutineScope {
		return lifecycleScope
	}


	/**
	 * Called after a successful login. It closes the loading dialog and opens the page from
	 * LoginChecker2.toLoginIntent.
	 */
	override fun onLoginFinished() {
		loadingDialog?.dismiss()
		openMainPage()
	}

	/**
	 * Called when the WeChat account has no phone number yet. It sends the user to WxPhoneActivity
	 * with the action extras copied over.
	 */
	override fun onNeedBindPhone() {
		loadingDialog?.dismiss()
		val intent = Intent(this, WxPhoneActivity::class.java)
		LoginChecker2.copyActionExtra(this, intent)
		startActivity(intent)
	}

	/**
	 * Called for a new user's phone number. The loading dialog is closed inside openSetPassword.
	 */
	override fun onNewUserPhone(phone: String) {
		openSetPassword(phone)


	}
}
