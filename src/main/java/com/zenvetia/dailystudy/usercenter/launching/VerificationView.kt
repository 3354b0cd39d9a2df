package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.zenvetia.calligraphy.base.BaseView

/**
 * The callbacks of the code-entry and password screens (VerificationCodePresenter drives them).
 */
interface VerificationView : BaseView {
    fun getContext(): Context

    fun getCoroutineScope(): LifecycleCoroutineScope

    /** The code was sent. */
    fun onCodeSent()

    /** The code proved the phone, or a new user must set a password. */
    fun onPhoneVerified(phone: String)

    /** The login finished. */
    fun onLoginSuccess()

    fun onError(error: String?)

    fun onResendRequested()

    fun onDismissed()

    fun showError(error: String?) = onError(error)
}
