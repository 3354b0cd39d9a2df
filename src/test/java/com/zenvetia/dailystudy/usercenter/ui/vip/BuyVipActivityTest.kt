package com.zenvetia.dailystudy.usercenter.ui.vip

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import backend.paymentNotified
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.utils.pay.BasePayActivity
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Buying a membership (job 36): the page of the sku, an order WeChat Pay is started with, and the
 * membership once the backend has been told the order is paid.
 */
@RunWith(RobolectricTestRunner::class)
class BuyVipActivityTest {

    @Before
    fun startBackend() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        UserCache.userId.set(1001)
        UserCache.extUserId.set(5001)
        AppInfoCache.loginStatus.set(true)
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }

    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aPaidOrderMakesTheUserAMember() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val screen = Robolectric.buildActivity(BuyVipActivity::class.java, BuyVipActivity.createIntent(context, 1)).setup().get()
        await("the membership page") { screen.viewModel.vipInfo.value != null }
        assertEquals(listOf(3001, 3002), screen.viewModel.vipInfo.value!!.vipList!!.map { it.productSkuId })

        screen.binding.btnPay.performClick()
        await("the order") { screen.viewModel.orderCommitResult.value != null }
        val orderNo = screen.viewModel.orderCommitResult.value!!.orderNo!!
        // WeChat Pay is not there: nothing is paid and the user is no member yet
        assertFalse(screen.viewModel.paySuccess.value == true)
        assertFalse(UserCache.isVipActive(1))

        // what WeChat Pay's notification does at the backend, then its callback in the app
        BackendServer.store().paymentNotified(orderNo)
        context.sendBroadcast(Intent(BasePayActivity.ACTION_PAY_RESULT).setPackage(context.packageName)
            .putExtra("bundleData", true).putExtra("bundleDataExt1", orderNo))

        await("the membership") { UserCache.isVipActive(1) }
        assertEquals(true, screen.viewModel.paySuccess.value)
    }
}
