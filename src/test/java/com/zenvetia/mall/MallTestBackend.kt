package com.zenvetia.mall

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.zenvetia.calligraphy.base.AppContextHolder
import com.tencent.mmkv.MMKV
import config.ApiConfig
import org.robolectric.Shadows.shadowOf

/**
 * The mall tests' backend: a fresh stand-in with the seed user 1001 (cart, coupon 1, one address)
 * signed in, and a wait that lets the main looper run until a condition holds.
 */
object MallTestBackend {

    fun start(userId: Int = 1001, extUserId: Int = 5001) {
        val app: Application = ApplicationProvider.getApplicationContext()
        AppContextHolder.init(app)
        MMKV.initialize(app)
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.value = userId
        UserCache.extUserId.value = extUserId
        UserCache.mallUserId.value = userId
    }

    fun user(userId: Int = 1001) = BackendServer.store().users[userId]!!

    fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
