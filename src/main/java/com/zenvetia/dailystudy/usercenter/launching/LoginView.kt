package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.zenvetia.calligraphy.base.BaseView

/**
 * The callbacks the presenter drives. If `lifecycleScope` is null, a successful login never
 * reaches `onLoginFinished`.
 */
interface LoginView : BaseView {
    val context: Context

    val lifecycleScope: LifecycleCoroutineScope?

    fun showError(error: String?)

    fun onSmsSent()

    fun onVerifySuccess()

    fun onLoginFinished()

    fun onNewUserPhone(phone: String?)

    fun onNeedBindPhone()
}
