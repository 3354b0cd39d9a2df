/*
 * Robolectric tests cover the order confirmation screen, launched the way buy now launches it and
 * rebuilt from the intent that the launch started. rowWith finds a view by id among the rows
 * already bound in the screen's list. The first test checks the settlement total, picks the first
 * coupon and submits the order, then reads the new order and the spent coupon from the backend
 * store. The second test empties the user's addresses and creates one through the address screen.
 * It hands that screen's result back by hand and checks that the order shows the address and that
 * the row then opens the address list.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.google.gson.JsonArray
import com.zenvetia.mall.address.AddressEditActivity
import com.zenvetia.mall.address.AddressListActivity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 49: the order confirmation, opened as buy now opens it. */
/* a tall screen, so the goods, amounts and address rows are all laid out */
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {

    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Sets the backend login and the cached mall user id to the same user, 1001.
     */
    @Before
    fun logIn() {
        backend.logIn(1001)
        UserCache.mallUserId.set(1001)
    }

    /**
     * Only rows that have a view holder are searched, so this returns null until the row is bound;
     * with several matches, the one at the lowest adapter position wins.
     */
    private fun RecyclerView.rowWith(id: Int): View? =
        (0 until (adapter?.itemCount ?: 0)).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(id) }.firstOrNull()

    /** The total is goods plus freight less the chosen coupon; submitting creates the order, which stays unpaid. */
    @Test
    fun chooseACouponThenSubmitTheOrder() {
        // The launch goes through the application context, so on the next line the started intent
        // is taken from the application's shadow.
        OrderDetailActivity.launchWithOrders(app, arrayListOf(GoodsItemEntity(productId = 2011, productNum = 1)), "ITEM_PAGE")
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = screen.binding.recyclerView
        // one at 39.00 and 8.00 freight, to the default address
        await("settlement") { screen.binding.priceText.text.contains("47") }
        assertEquals("林小书 13800000001", (rows.rowWith(R.id.tv_buyer_name) as TextView).text.toString())
        // the goods row lists the product
        val goods = rows.rowWith(R.id.rv_list) as RecyclerView
        // The nested goods list is measured and laid out by hand, because it has no children until
        // a layout pass; one product gives a childCount of 1.
        goods.measure(0, 0)
        goods.layout(0, 0, 1080, 1920)
        assertEquals(1, goods.childCount)

        rows.rowWith(R.id.tv_coupons)!!.performClick()
        // The cast fails the test if the coupon row opened any other kind of dialog.
        val dialog = ShadowDialog.getLatestDialog() as CouponsChoiceDialog
        await("coupon 1") { dialog.binding.recyclerCoupon.findViewHolderForAdapterPosition(0) != null }
        dialog.binding.recyclerCoupon.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.cb_score).performClick()
        dialog.binding.tvConfirm.performClick()
        // 47 falling to 42 means the first coupon takes 5.00 off the total.
        await("coupon taken off") { screen.binding.priceText.text.contains("42") }

        // The store already holds orders, so the count before the submit is what the wait compares
        // against.
        val seeded = BackendServer.store().orders.size
        screen.binding.submitButton.performClick()
        await("order") { BackendServer.store().orders.size > seeded }
        // Takes the last value as the new order, which holds while the store's order map keeps
        // insertion order.
        val order = BackendServer.store().orders.values.last()
        assertEquals("UNPAID", order["orderStatus"].asString)
        assertEquals(42.0, order["receivableAmount"].asDouble, 0.001)
        // the coupon is spent on it
        assertEquals(1, BackendServer.store().users[1001]!!.getAsJsonArray("coupons")[0].asJsonObject["used"].asInt)
    }

    /** With no address yet, the address row opens the create screen; the address saved there is the order's. */
    @Test
    fun theAddressCreatedFromTheOrderIsTheOrders() {
        // Gson's add replaces the existing "addresses" member, so the settlement finds no address
        // and shows the no-address row.
        BackendServer.store().users[1001]!!.add("addresses", JsonArray())
        OrderDetailActivity.launchWithOrders(app, arrayListOf(GoodsItemEntity(productId = 2011, productNum = 1)), "ITEM_PAGE")
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = screen.binding.recyclerView
        await("no address") { rows.rowWith(R.id.tv_no_address)?.takeIf { it.visibility == View.VISIBLE } }
        // tv_no_address is only located and not checked for visibility, and its parent is the tap
        // target both before and after an address exists.
        fun tapAddress() = (rows.rowWith(R.id.tv_no_address)!!.parent as View).performClick()

        tapAddress()
        // The create screen is opened for a result, so its intent is read from
        // nextStartedActivityForResult and reused for receiveResult.
        val create = shadowOf(screen).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(AddressEditActivity::class.java, create).setup().get()
        edit.requireViewById<TextView>(R.id.tv_area).text = "浙江省 杭州市 西湖区"
        edit.requireViewById<EditText>(R.id.et_address).setText("文三路 2 号")
        edit.requireViewById<EditText>(R.id.et_name).setText("林小书")
        edit.requireViewById<EditText>(R.id.et_phone).setText("13800000001")
        edit.requireViewById<View>(R.id.btn_save).performClick()
        await("saved") { edit.isFinishing }
        // Robolectric does not deliver results between the activities it builds, so the edit
        // screen's result code and intent are passed back to the order screen here.
        shadowOf(screen).receiveResult(create, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)

        await("the new address on the order") { (rows.rowWith(R.id.tv_address) as TextView).takeIf { it.visibility == View.VISIBLE && it.text.contains("文三路 2 号") } }
        tapAddress()
        // Once the order has an address, the same tap opens the address list instead of the create
        // screen.
        assertEquals(AddressListActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }
}
