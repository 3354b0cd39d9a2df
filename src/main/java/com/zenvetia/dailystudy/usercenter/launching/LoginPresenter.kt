package com.zenvetia.dailystudy.usercenter.launching

/**
 * The login screens' presenter: password and WeChat logins under the names the screens call, on
 * top of the requests of LoginBasePresenter.
 */
open class LoginPresenter(view: LoginView?) : LoginBasePresenter(view) {

    fun loginByPassword(mobile: String, password: String) = passwordLogin(mobile, password)

    fun loginByWxCode(wxCode: String) = wxLogin(wxCode)
}
