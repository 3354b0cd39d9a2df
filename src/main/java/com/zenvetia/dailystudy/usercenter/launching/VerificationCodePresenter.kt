package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * The code-entry screens' presenter: the requests of LoginPresenter, with their answers told to a
 * VerificationView. A new user's phone reaches onPhoneVerified; a proven code (the phone a WeChat
 * login binds) reaches onResendRequested, where the screen binds the phone.
 */
open class VerificationCodePresenter(private val verificationView: VerificationView?) :
    LoginPresenter(verificationView?.let { LoginViewAdapter(it) }) {

    private class LoginViewAdapter(private val target: VerificationView) : LoginView {
        override fun getContext(): Context = target.getContext()

        override fun getLifecycleScope(): LifecycleCoroutineScope = target.getCoroutineScope()

        override fun showError(error: String?) = target.showError(error)

        override fun onSmsSent() = target.onCodeSent()

        override fun onVerifySuccess() = target.onResendRequested()

        override fun onLoginFinished() = target.onLoginSuccess()

        override fun onNewUserPhone(phone: String) = target.onPhoneVerified(phone)

        override fun onNeedBindPhone() = Unit
    }
}
