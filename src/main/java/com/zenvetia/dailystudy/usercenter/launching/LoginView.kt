/*
 * Callbacks the login presenter drives: it reads the context and coroutine scope from here, checks
 * connectivity with the default isNetworkAvailable (an active ConnectivityManager network), and
 * reports results through the remaining methods.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.zenvetia.calligraphy.base.BaseView

interface LoginView : BaseView {
    fun getContext(): Context

    fun getLifecycleScope(): LifecycleCoroutineScope?

    fun isNetworkAvailable(): Boolean =
        (getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork != null

    fun showError(error: String?)

    fun onSmsSent()

    fun onVerifySuccess()

    fun onLoginFinished()

    fun onNewUserPhone(phone: String)

    fun onNeedBindPhone()
}
