package com.zenvetia.dailystudy.usercenter.ui.vip

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.until
import backend.paymentNotified
import com.zenvetia.calligraphy.utils.pay.BasePayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Buying a membership (job 36): the page of the sku, an order WeChat Pay is started with, and the
 * membership once the backend has been told the order is paid.
 */
@RunWith(RobolectricTestRunner::class)
class BuyVipActivityTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    @Test
    fun aPaidOrderMakesTheUserAMember() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val screen = Robolectric.buildActivity(BuyVipActivity::class.java, BuyVipActivity.createIntent(context, 1)).setup().get()
        until("the membership page") { screen.viewModel.vipInfo.value != null }
        assertEquals(listOf(3001, 3002), screen.viewModel.vipInfo.value!!.vipList!!.map { it.productSkuId })
        // the membership coupons show in their grid
        val coupons = screen.binding.layoutCoupon.rvCoupon
        until("the coupon rows") { coupons.measure(0, 0); coupons.layout(0, 0, 1080, 1920); coupons.childCount > 0 }

        screen.binding.btnPay.performClick()
        until("the order") { screen.viewModel.orderCommitResult.value != null }
        val orderNo = screen.viewModel.orderCommitResult.value!!.orderNo!!
        // WeChat Pay is not there: nothing is paid and the user is no member yet
        assertFalse(screen.viewModel.paySuccess.value == true)
        assertFalse(UserCache.isVipActive(1))

        // what WeChat Pay's notification does at the backend, then its callback in the app
        BackendServer.store().paymentNotified(orderNo)
        context.sendBroadcast(Intent(BasePayActivity.ACTION_PAY_RESULT).setPackage(context.packageName)
            .putExtra("bundleData", true).putExtra("bundleDataExt1", orderNo))

        until("the membership") { UserCache.isVipActive(1) }
        assertEquals(true, screen.viewModel.paySuccess.value)
    }
}
