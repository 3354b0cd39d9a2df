package com.zenvetia.applogic.base

import android.app.Application
import app.net.RetrofitProvider
import app.storage.AppInfoCache
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.calligraphy.base.AppContext
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zhy.http.okhttp.OkHttpUtils

/**
 * The application. At start it sets up what every screen needs (the application holder, the MMKV
 * stores, ARouter, the shared OkHttp client); the third-party SDKs, which collect device data,
 * start only once the user has agreed to the privacy policy (SplashActivity calls
 * initThirdPartySdks() on consent; later starts do it here).
 */
class BaseApplication : Application() {

    private var thirdPartySdksStarted = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.init(this)
        MMKV.initialize(this)
        if (AppContext.instance.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        // The OkHttp request helpers send on the client Retrofit uses, with its interceptors.
        OkHttpUtils.initClient(RetrofitProvider.okHttpClient)
        if (AppInfoCache.getConfirmUserPrivacy().get()) {
            initThirdPartySdks()
        }
    }

    /** Starts the SDKs that need the privacy consent; runs once per process. */
    fun initThirdPartySdks() {
        if (thirdPartySdksStarted) return
        thirdPartySdksStarted = true
        // WeChat login, pay and share use the app id registered here.
        WXAPIFactory.createWXAPI(this, AppConstants.APP_ID, true).registerApp(AppConstants.APP_ID)
        // The splash offers one-click login only where the operator check allows it.
        AppInfoCache.canLoginFast.set(JVerificationInterface.checkVerifyEnable(this))
    }

    /** The app-wide repository the view model factories hand to their view models. */
    fun getRepository(): BaseRepository = RepositoryProvider.getRepository(this)

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun get(): BaseApplication = instance
    }
}
