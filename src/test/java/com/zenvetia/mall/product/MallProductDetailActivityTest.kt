/*
 * Opens the product page the way the app does, from station 2's goods tab, and checks buying now,
 * a spec that sells out while its sheet is open, and claiming a coupon. One more test opens
 * product 201 straight from createIntent to list its service guarantees. Each screen is built from
 * the Intent the one before it started, since Robolectric only records those Intents. Dialogs are
 * found by tag through the fragment manager, and the backend's store is read or changed directly
 * to check or alter server state.
 */
package com.zenvetia.mall.product

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import app.res3.ViewIds as StationIds
import com.zenvetia.applogic.station.StationHomeActivity
import com.zenvetia.applogic.station.StationHomeGoodsFragment
import com.zenvetia.dailystudy.usercenter.order.OrderDetailActivity
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 46 and 47 on the product page, opened from a station's goods tab as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class MallProductDetailActivityTest {

    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun logIn() {
        backend.logIn(1001)
        // The mall id is set to the same id as the login, for user 1001.
        UserCache.mallUserId.set(1001)
    }

    /** Station 2's goods tab, its product (203, one spec at 68.00, 20 in stock) tapped: the product page as it opens. */
    private fun openProductFromStation(): MallProductDetailActivity {
        val station = Robolectric.buildActivity(StationHomeActivity::class.java, StationHomeActivity.createIntent(app, 2, 1)).setup().get()
        // The row is set inside the wait's lambda, once the first station product has a view
        // holder.
        lateinit var row: View
        await("station goods") {
            val tab = station.supportFragmentManager.fragments.filterIsInstance<StationHomeGoodsFragment>().firstOrNull()
            val list = tab?.view?.findViewById<RecyclerView>(StationIds.live_rv)
            list?.findViewHolderForAdapterPosition(0)?.itemView?.also { row = it } != null
        }
        row.performClick()
        // The product page is built from the Intent the station row started, so it gets the
        // station extras.
        val product = Robolectric.buildActivity(MallProductDetailActivity::class.java, shadowOf(station).nextStartedActivity).setup().get()
        // Buy now and the spec sheet both need the product and its specs loaded, so the wait
        // covers both.
        await("product 203 and its specs") { product.binding.product?.productSpuId == 203 && product.binding.vm!!.specsDetail.value != null }
        return product
    }

    private fun MallProductDetailActivity.dialog(tag: String): DialogFragment? =
        supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun MallProductDetailActivity.orderPage(): Intent? = shadowOf(this).nextStartedActivity

    /** Job 46: from a station there is no cart; buy now checks the stock and opens the order confirmation for the station. */
    @Test
    fun buyAStationProductNow() {
        // From a station, the cart row and the add-to-cart button stay hidden.
        val product = openProductFromStation()
        assertEquals(View.GONE, product.binding.layoutCart.visibility)
        assertEquals(View.GONE, product.binding.tvAddCart.visibility)
        var next: Intent? = null
        product.binding.tvBuyNow.performClick()
        // nextStartedActivity takes the Intent off Robolectric's queue, so it is kept in next and
        // read only once.
        await("order page") { product.orderPage()?.also { next = it } != null }
        assertEquals(OrderDetailActivity::class.java.name, next!!.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val goods = next!!.getSerializableExtra("orderList") as ArrayList<GoodsItemEntity>
        // The station product's only spec is SKU 2031, bought one at a time.
        assertEquals(listOf(2031 to 1), goods.map { it.productId to it.productNum })
        assertEquals(5, next!!.getIntExtra("orderType", 0))
        @Suppress("DEPRECATION")
        assertEquals(2, next!!.getParcelableExtra<OrderExtBean>("extBean")!!.siteWrapper!!.siteId)
    }

    /** The spec sheet: a quantity is picked for the spec, and buying is refused once the server has none left. */
    @Test
    fun aSpecSoldOutMeanwhileIsNotBought() {
        val product = openProductFromStation()
        product.binding.layoutSpecs.performClick()
        await("spec sheet") { product.dialog("SpecsDialogFragment")?.view != null }
        val specs = product.dialog("SpecsDialogFragment")!!.requireView()
        val skus = specs.requireViewById<RecyclerView>(R.id.speification_list)
        await("spec row") { skus.findViewHolderForAdapterPosition(0) != null }
        skus.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The plus button raises the picked quantity from 1 to 2.
        specs.requireViewById<View>(R.id.iv_add).performClick()
        assertEquals("2", specs.requireViewById<TextView>(R.id.goods_number).text.toString())

        // the last ones are sold elsewhere while the sheet is open
        BackendServer.store().sku(2031).second.addProperty("stockNum", 1)
        // The toast count is taken first, so only a new toast counts as the refusal.
        val toasts = ShadowToast.shownToastCount()
        specs.requireViewById<View>(R.id.tv_confirm).performClick()
        await("refused") { ShadowToast.shownToastCount() > toasts }
        // No order page was started.
        assertNull(product.orderPage())
    }

    /** Job 47: the coupon row lists the product's coupons; one is claimed from its row. */
    @Test
    fun claimAProductCoupon() {
        val product = openProductFromStation()
        // The coupon sheet is opened only after the product's coupons have loaded.
        await("coupons") { product.binding.vm!!.coupons.isNotEmpty() }
        product.binding.layoutCoupon.performClick()
        await("coupon sheet") { product.dialog("CouponListDialog")?.view != null }
        val list = product.dialog("CouponListDialog")!!.requireView().requireViewById<RecyclerView>(R.id.coupon_list)
        lateinit var row: View
        await("coupon 2") {
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { it.requireViewById<TextView>(R.id.tv_coupon_name).text.contains("满 100 减 20") }?.also { row = it } != null
        }
        row.requireViewById<View>(R.id.btn_receive).performClick()
        // The claim swaps the receive button for the already-claimed mark.
        await("claimed") { row.requireViewById<View>(R.id.btn_already_receive).visibility == View.VISIBLE }
        val held = BackendServer.store().users[1001]!!.getAsJsonArray("coupons").map { it.asJsonObject["couponId"].asInt }
        // Coupon 1 was already held, so the claim adds coupon 2 after it.
        assertEquals(listOf(1, 2), held)
    }

    /** The service row of product 201 opens the sheet of its two guarantees, as the cart opens the product. */
    @Test
    fun theServiceSheetListsTheGuarantees() {
        val product = Robolectric.buildActivity(MallProductDetailActivity::class.java, MallProductDetailActivity.createIntent(app, 201)).setup().get()
        await("product 201") { product.binding.product?.productSpuId == 201 }
        product.binding.layoutServiceInfo.performClick()
        val rows = await("service sheet") { product.dialog("GoodServiceInfoDialog")?.view }.requireViewById<RecyclerView>(R.id.service_info_recycler)
        // The sheet is not laid out by a real window, so it is measured and laid out by hand
        // before its children are counted.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // One child row for each of product 201's two guarantees.
        assertEquals(2, rows.childCount)
    }
}
