/*
 * Tests the order flow through the view models alone, against the mall test backend that is
 * started before each test. OrderDetailViewModel settles two units of product 2011 and creates the
 * order. OrderStatusViewModel then reloads the order to show that it stays UNPAID until the store
 * records a payment, after which it reads WAIT_DELIVER.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.app.Activity
import backend.BackendServer
import backend.paymentNotified
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.mall.MallTestBackend
import com.zenvetia.mall.MallTestBackend.await
import com.zenvetia.mall.entity.GoodsItemEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailViewModelTest {

    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun settleCreateAndPayAnOrderThatStaysUnpaidUntilWeChatNotifies() {
        val viewModel = OrderDetailViewModel()
        // The two empty strings and the secChannelCode are passed through as given; only the goods
        // list and the channel matter to the checks that follow.
        viewModel.getCourseDetail(arrayListOf(GoodsItemEntity(productId = 2011, productNum = 2)), "", "", secChannelCode = "ITEM_PAGE")
        val detail = await("settlement") { viewModel.getOrderDetail().value }
        // two at 39.00 plus 8.00 freight, shipped to the default address
        assertEquals(86.0, detail.receivableAmount, 0.001)
        assertEquals(8001, detail.address?.id)

        val order = JsonObject().apply {
            add("productList", JsonArray().apply { add(JsonObject().apply { addProperty("productId", 2011); addProperty("productNum", 2) }) })
            addProperty("addressId", 8001)
        }
        // addOrder takes an Activity, so a bare one built by Robolectric is passed in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var orderNo: String? = null
        // The callback receives the new order number; await polls until it is set.
        viewModel.addOrder(activity, order, detail.receivableAmount) { orderNo = it }
        val created = await("order") { orderNo }
        // WeChat is not installed here: the order exists and waits for its payment
        val status = OrderStatusViewModel()
        status.loadOrderDetail(created)
        assertEquals("UNPAID", await("status") { status.orderDetailLiveData.value }.orderStatus)
        // Creating the order takes the two units off the stock of product 2011, which leaves 48.
        assertEquals(48, BackendServer.store().sku(2011).second["stockNum"].asInt)

        // paymentNotified marks the order paid in the store only; the status view model sees it
        // only after loadOrderDetail runs again.
        BackendServer.store().paymentNotified(created)
        status.loadOrderDetail(created)
        await("paid") { status.orderDetailLiveData.value?.takeIf { it.orderStatus == "WAIT_DELIVER" } }
    }
}
