/*
 * Runs the wallet view model directly against the backend rule's data. It loads the balance and
 * recharge items and creates an order for the first item. A second, fresh view model shows that
 * the balance stays at 30 while the order is unpaid. After the store marks the order paid, a
 * refresh must show 90.
 */
package com.zenvetia.applogic.wallet

import backend.BackendRule
import backend.BackendServer
import backend.await
import backend.paymentNotified
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet screen's view model against the backend stand-in: petals balance and a top-up. */
@RunWith(RobolectricTestRunner::class)
class MyWalletViewModelTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    @Test
    fun aTopUpStaysUnpaidUntilWeChatPayNotifiesTheBackend() {
        val vm = MyWalletViewModel()
        vm.refreshAll()
        assertEquals(30, await { vm.getBalanceFlow().value })
        val sixty = await { vm.getRechargeItemsFlow().value }.first()
        assertEquals(60.0, sixty.giftAmount!!, 0.0)

        // createChargeOrder suspends, so it runs in runBlocking with the first item's brand and
        // SKU ids. The !! fail if the item lacks them.
        val order = runBlocking { vm.createChargeOrder(sixty.subBrandId!!, sixty.productSkuId!!) }
        assertTrue(order.isSuccessDataNotNull())
        val orderNo = order.data!!.orderNo!!

        // nothing pays it here: the balance stays
        val unpaid = MyWalletViewModel()
        unpaid.fetchWalletBalance()
        assertEquals(30, await { unpaid.getBalanceFlow().value })

        BackendServer.store().paymentNotified(orderNo)
        vm.refreshAll()
        // 30 plus the item's gift amount of 60 gives 90. takeIf ignores the stale 30 while the
        // refresh is in flight.
        assertEquals(90, await { vm.getBalanceFlow().value?.takeIf { it != 30 } })
    }
}
