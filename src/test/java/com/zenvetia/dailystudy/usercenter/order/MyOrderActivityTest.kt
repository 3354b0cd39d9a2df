/*
 * Robolectric tests drive the shop order list against the test backend, with user 1001 logged in
 * before each test. The first test places an order through the order API directly. It reaches the
 * list the way a user would: it hosts MineFragment, taps a feature row and builds the activity
 * that tap started. It then cancels the order from the unpaid page and waits for the backend and
 * the empty view to agree. The second test opens the list directly and confirms receipt of order
 * M8001 from the awaiting-receipt page.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.retrofit.RetrofitManager
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import app.res3.ViewIds as MineIds
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.applogic.mine.MineFragment
import com.zenvetia.module.dailylogic.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 51: my orders, opened from the Mine tab's "商城订单". */
@RunWith(RobolectricTestRunner::class)
class MyOrderActivityTest {

    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The backend login and the cached mall user id are both set to 1001, so the screens and the
     * orders made by placeOrder belong to the same user.
     */
    @Before
    fun logIn() {
        backend.logIn(1001)
        UserCache.mallUserId.set(1001)
    }

    /**
     * Posts one line of quantity 1 to address 8001 and blocks in runBlocking until the call
     * returns; the order number is the call's value, and the !! fails the test if the value is
     * null.
     */
    private fun placeOrder(skuId: Int): String = runBlocking {
        val body = JsonObject().apply {
            add("productList", JsonArray().apply { add(JsonObject().apply { addProperty("productId", skuId); addProperty("productNum", 1) }) })
            addProperty("addressId", 8001)
        }
        RetrofitManager.createService(orderapi.OrderApi::class.java).createOrder(body).value!!
    }

    /** The unpaid tab lists an unpaid order; cancelling it from its row closes it and empties the tab. */
    @Test
    fun cancelAnUnpaidOrderFromItsRow() {
        val orderNo = placeOrder(2011)
        // A bare FragmentActivity hosts MineFragment; commitNow attaches it at once, so its view
        // can be looked up on the next line.
        val mine = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        mine.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        val features = mine.requireViewById<RecyclerView>(MineIds.mine_feature)
        // The row at adapter position 1 is the one tapped to open the orders; the wait covers the
        // feature list binding after the fragment starts.
        await("features") { features.findViewHolderForAdapterPosition(1) != null }
        features.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The activity the tap started is read from the host's shadow and built with that same
        // intent, so the screen gets the extras the Mine tab sent.
        val screen = Robolectric.buildActivity(MyOrderActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()

        // Selecting page 1 makes the pager create the unpaid page; the pages are then told apart
        // by their "orderStatus" argument, not by their position.
        screen.binding.viewPager.currentItem = 1
        val unpaid = screen.supportFragmentManager.fragments.filterIsInstance<OrderFragment>()
            .first { it.arguments?.getString("orderStatus") == "UNPAID" }
        val list = unpaid.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        lateinit var cancel: View
        // Checks every bound row and keeps the first visible cancel view, so rows without the
        // action or with it hidden are passed over.
        await("order row") {
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.tv_action_cancel) }
                .firstOrNull { it.visibility == View.VISIBLE }?.also { cancel = it } != null
        }
        cancel.performClick()
        await("confirm dialog") { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The backend status is checked first, then the UI, because the empty view can only show
        // after the list reloads from the backend.
        await("closed") { BackendServer.store().orders[orderNo]!!["orderStatus"].asString == "CLOSED" }
        await("tab emptied") { unpaid.requireView().requireViewById<View>(R.id.no_data_layout).visibility == View.VISIBLE }
    }

    /** The awaiting-receipt tab lists the shipped order (seeded); confirming its receipt completes it. */
    @Test
    fun confirmTheReceiptOfAShippedOrder() {
        val screen = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        // Page 2 is selected so that the WAIT_RECEIVING fragment exists before it is looked up.
        screen.binding.viewPager.currentItem = 2
        val receiving = screen.supportFragmentManager.fragments.filterIsInstance<OrderFragment>()
            .first { it.arguments?.getString("orderStatus") == "WAIT_RECEIVING" }
        val list = receiving.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // The button is also matched by its label, so a visible tv_action_pay showing any text
        // other than "确认收货" is not clicked; await hands back the TextView it found.
        val confirm = await("the shipped order") {
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_action_pay) }
                .firstOrNull { it.visibility == View.VISIBLE && it.text.toString() == "确认收货" }
        }
        confirm.performClick()
        await("received") { BackendServer.store().orders["M8001"]!!["orderStatus"].asString == "COMPLETE" }
    }
}
