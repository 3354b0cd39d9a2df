/*
 * Each test logs in through the backend rule and drives either a view model or a screen, then
 * reads the result from the backend store. until polls a condition, and await polls until its
 * block yields a value, which it returns. Toasts are read through ToastTextBinding, because their
 * text sits in a custom view. The list tests find a tab's fragment by the MyOrderType in its
 * "bundleData" argument and read order numbers from the adapter's data. Because that data is read
 * rather than the views, a tab's contents can be checked before any layout.
 */
package com.zenvetia.dailystudy.usercenter.ui

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import backend.texts
import backend.until
import com.zenvetia.dailystudy.usercenter.order.OrderStatusActivity
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderListActivity
import org.robolectric.Shadows.shadowOf
import com.zenvetia.module.core.databinding.ToastTextBinding
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderListAdapter
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderListFragment
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderListViewModel
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderType
import com.zenvetia.module.dailylogic.databinding.FragmentMyOrderListBinding
import com.zenvetia.module.dailylogic.databinding.ItemMyOrderListBinding
import com.zenvetia.dailystudy.usercenter.ui.setting.ChangePassWordActivity
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderWrapBean
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AccountInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The signed-in user's account jobs against the backend stand-in: the order list, changing the
 * password and deleting the account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun myOrdersListTheUsersUnpaidCourseOrder() {
        backend.logIn(1001)
        val viewModel = MyOrderListViewModel()
        var orders: MyOrderWrapBean? = null
        // observeForever needs no lifecycle owner, which a bare view model test does not have; the
        // observer just keeps the latest value.
        viewModel.getOrderLiveData().observeForever { orders = it }

        viewModel.fetchMyOrderList()

        until("the order list") { orders != null }
        // the list holds deposits too (orderType 2)
        assertEquals(listOf("J7001", "D6001"), orders!!.unPaidList!!.map { it.orderNumber })
        assertEquals(listOf("D6002"), orders!!.paidList!!.map { it.orderNumber })
    }

    @Test
    fun aCourseOrderCancelledFromItsRowLeavesTheUnpaidTab() {
        backend.logIn(1001)
        val screen = Robolectric.buildActivity(MyOrderListActivity::class.java).setup().get()
        // The fragment is looked up again on each call, so polling in until reads whatever
        // fragment the manager holds at that moment.
        fun tab(type: MyOrderType) = screen.supportFragmentManager.fragments.filterIsInstance<MyOrderListFragment>()
            .first { it.arguments?.getParcelable<MyOrderType>("bundleData") == type }.let { FragmentMyOrderListBinding.bind(it.requireView()).recyclerView }
        fun RecyclerView.numbers() = (adapter as MyOrderListAdapter).getDataList().map { it.orderNumber }
        val unpaid = tab(MyOrderType.NEDDPAY)
        until("the unpaid course order") { "J7001" in unpaid.numbers() }
        // The view holder of J7001 exists only after a measure and layout pass; its position is
        // taken from the adapter data.
        unpaid.measure(0, 0)
        unpaid.layout(0, 0, 1080, 1920)
        ItemMyOrderListBinding.bind(unpaid.findViewHolderForAdapterPosition(unpaid.numbers().indexOf("J7001"))!!.itemView).cancelPay.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The ALPAY tab is checked on a 200 ms tick until the cancelled order shows there, after
        // which the unpaid tab should hold only D6001.
        until("the list reloaded", tick = Duration.ofMillis(200)) { "J7001" in tab(MyOrderType.ALPAY).numbers() }
        assertEquals(listOf("D6001"), unpaid.numbers())
    }

    /**
     * Returns null when no toast has been shown, or when the toast has no view.
     */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.let { ToastTextBinding.bind(it).tvTips.text.toString() }

    /** The older list's "去支付" opens the page that pays the order by its number; without WeChat it stays unpaid. */
    @Test
    fun payingTheUnpaidCourseOrderFromTheOlderList() {
        backend.logIn(1001)
        UserCache.mallUserId.set(1001)
        val list = Robolectric.buildActivity(MyOrderListActivity::class.java).setup().get()
        val rows = list.requireViewById<RecyclerView>(ViewIds.recycler_view)
        // The first row of the older list is the unpaid course order, and its pay button is
        // order_pay_submit.
        await("the unpaid row") { rows.findViewHolderForAdapterPosition(0) }.itemView.requireViewById<View>(ViewIds.order_pay_submit).performClick()

        // The pay page is started from the application context, so its intent comes from the
        // application's shadow rather than the list's.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val page = Robolectric.buildActivity(OrderStatusActivity::class.java, opened).setup().get()
        val pay = await("the pay bar") { page.findViewById<View>(ViewIds.tv_commit) }
        // the order's page shows each of its fields: the user's phone, its times and amounts
        page.binding.rvOrderList.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        val shown = page.window.decorView.texts(shownOnly = true)
        // The message is the list of shown texts, so a failure prints them; the check rejects any
        // text that shows null or the year 1970, as an unset field or a zero timestamp would
        // appear.
        assertTrue(shown.toString(), "收货手机号  13800000001" in shown && shown.none { "null" in it || "1970" in it })
        pay.performClick()
        // Without WeChat, paying shows this tip and the order stays UNPAID in the store.
        until("the WeChat tip") { toastText() == "微信未安装，请安装后重试。" }
        assertEquals("UNPAID", BackendServer.store().orders.getValue("J7001")["orderStatus"].asString)
    }

    @Test
    fun changingThePasswordNeedsTheOldOne() {
        backend.logIn(1001)
        UserCache.phone.set("13800000001") // as the user info of the login (job 6) stores it
        val screen = Robolectric.buildActivity(ChangePassWordActivity::class.java).setup().get()
        // Fills the old password and types the new one into both new-password fields, so the two
        // always match and only the old one can be wrong.
        fun submit(old: String, new: String) {
            screen.findViewById<EditText>(ViewIds.activity_change_old_password)!!.setText(old)
            screen.findViewById<EditText>(ViewIds.activity_change_new_password)!!.setText(new)
            screen.findViewById<EditText>(ViewIds.activity_change_new_password_again)!!.setText(new)
            screen.findViewById<View>(ViewIds.tv_save)!!.performClick()
        }

        submit("wrong1", "newpass1")
        until("the refusal") { toastText() == "原密码错误" }
        // After a wrong old password the stored password is still the seeded "abc123".
        assertEquals("abc123", BackendServer.store().users.getValue(1001).get("password").asString)

        submit("abc123", "newpass1")
        // The screen finishing is the sign that the change went through.
        until("the change") { screen.isFinishing }
        assertEquals("newpass1", BackendServer.store().users.getValue(1001).get("password").asString)
    }

    @Test
    fun loggingOffDeletesTheAccount() {
        backend.logIn(1004)
        // AccountInfoViewModel is built with the Application, so it can run outside any screen.
        val viewModel = AccountInfoViewModel(ApplicationProvider.getApplicationContext<Application>())
        var result: Boolean? = null
        viewModel.logOffResult.observeForever { result = it }

        viewModel.userLogOff()

        until("the log-off") { result != null }
        assertEquals(true, result)
        // User 1004 is used here, so deleting it leaves user 1001 for the other tests.
        assertNull(BackendServer.store().users[1004])
    }
}
