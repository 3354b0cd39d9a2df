package com.zenvetia.applogic.wallet

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import backend.paymentNotified
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppContextHolder
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallet screen's view model against the backend stand-in: petals balance and a top-up. */
@RunWith(RobolectricTestRunner::class)
class MyWalletViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        MMKV.initialize(app)
        AppContextHolder.init(app)
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.id = 1001
        UserCache.extUserId.id = 5001
    }

    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aTopUpStaysUnpaidUntilWeChatPayNotifiesTheBackend() {
        val vm = MyWalletViewModel()
        vm.refreshAll()
        assertEquals(30, await { vm.getBalanceFlow().value })
        val sixty = await { vm.getRechargeItemsFlow().value }.first()
        assertEquals(60.0, sixty.giftAmount!!, 0.0)

        val order = runBlocking { vm.createChargeOrder(sixty.subBrandId!!, sixty.productSkuId!!) }
        assertTrue(order.isSuccessDataNotNull())
        val orderNo = order.data!!.orderNo!!

        // nothing pays it here: the balance stays
        val unpaid = MyWalletViewModel()
        unpaid.fetchWalletBalance()
        assertEquals(30, await { unpaid.getBalanceFlow().value })

        BackendServer.store().paymentNotified(orderNo)
        vm.refreshAll()
        assertEquals(90, await { vm.getBalanceFlow().value?.takeIf { it != 30 } })
    }
}
