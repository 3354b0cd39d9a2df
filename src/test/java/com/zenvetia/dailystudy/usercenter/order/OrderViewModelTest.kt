/*
 * Tests OrderViewModel against the mall test backend. Two orders are placed through the order API.
 * One is marked paid and then set to WAIT_RECEIVING directly in the store. The test lists the
 * unpaid orders, cancels the unpaid one and confirms receipt of the other, checking the store
 * after each callback.
 */
package com.zenvetia.dailystudy.usercenter.order

import backend.BackendServer
import backend.paymentNotified
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.mall.MallTestBackend
import com.zenvetia.mall.MallTestBackend.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import orderapi.OrderApi
import app.retrofit.RetrofitManager
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class OrderViewModelTest {

    @Before
    fun setUp() = MallTestBackend.start()

    /**
     * Posts a single line of quantity 1 to address 8001 and blocks until the order number comes
     * back; a null value fails the test through !!.
     */
    private fun placeOrder(skuId: Int): String = runBlocking {
        val body = JsonObject().apply {
            add("productList", JsonArray().apply { add(JsonObject().apply { addProperty("productId", skuId); addProperty("productNum", 1) }) })
            addProperty("addressId", 8001)
        }
        RetrofitManager.createService(OrderApi::class.java).createOrder(body).value!!
    }

    @Test
    fun listMyUnpaidOrdersCancelOneAndConfirmTheShippedOne() {
        val unpaid = placeOrder(2011)
        val shipped = placeOrder(2031)
        // The paid order has to leave the unpaid list, so only the other order is expected there.
        BackendServer.store().paymentNotified(shipped)
        // the seller ships it (backend side)
        BackendServer.store().orders[shipped]!!.addProperty("orderStatus", "WAIT_RECEIVING")

        val viewModel = OrderViewModel()
        viewModel.loadOrderList("UNPAID")
        // Exactly one order is expected, so any order seeded as unpaid for this user would make
        // the list differ.
        assertEquals(listOf(unpaid), await("unpaid list") { viewModel.orderList.value }.map { it.orderNo })

        var cancelled = false
        viewModel.cancelOrder(unpaid) { cancelled = true }
        // takeIf turns false into null, which keeps await polling until the callback has set the
        // flag.
        await("cancel") { cancelled.takeIf { it } }
        assertEquals("CLOSED", BackendServer.store().orders[unpaid]!!["orderStatus"].asString)

        var confirmed = false
        viewModel.confirmGoods(shipped) { confirmed = true }
        await("confirm") { confirmed.takeIf { it } }
        // Confirming moves the order from WAIT_RECEIVING to COMPLETE in the store.
        assertEquals("COMPLETE", BackendServer.store().orders[shipped]!!["orderStatus"].asString)
    }
}
