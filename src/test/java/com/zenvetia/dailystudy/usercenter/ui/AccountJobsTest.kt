package com.zenvetia.dailystudy.usercenter.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.module.core.databinding.ToastTextBinding
import com.tencent.mmkv.MMKV
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderListViewModel
import com.zenvetia.dailystudy.usercenter.ui.setting.ChangePassWordActivity
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderWrapBean
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AccountInfoViewModel
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The signed-in user's account jobs against the backend stand-in: the order list, changing the
 * password and deleting the account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Before
    fun startBackend() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }

    /** What the login tail stores for a user of the seed. */
    private fun signIn(userId: Int, extUserId: Int) {
        UserCache.userId.set(userId)
        UserCache.extUserId.set(extUserId)
        AppInfoCache.loginStatus.set(true)
    }

    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun myOrdersListTheUsersUnpaidCourseOrder() {
        signIn(1001, 5001)
        val viewModel = MyOrderListViewModel()
        var orders: MyOrderWrapBean? = null
        viewModel.getOrderLiveData().observeForever { orders = it }

        viewModel.fetchMyOrderList()

        await("the order list") { orders != null }
        assertEquals(listOf("J7001"), orders!!.unPaidList!!.map { it.orderNumber })
        assertEquals(0, orders!!.paidList!!.size)
    }

    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.let { ToastTextBinding.bind(it).tvTips.text.toString() }

    @Test
    fun changingThePasswordNeedsTheOldOne() {
        signIn(1001, 5001)
        UserCache.phone.set("13800000001") // as the user info of the login (job 6) stores it
        val screen = Robolectric.buildActivity(ChangePassWordActivity::class.java).setup().get()
        fun submit(old: String, new: String) {
            screen.findViewById<EditText>(ViewIds.activity_change_old_password)!!.setText(old)
            screen.findViewById<EditText>(ViewIds.activity_change_new_password)!!.setText(new)
            screen.findViewById<EditText>(ViewIds.activity_change_new_password_again)!!.setText(new)
            screen.findViewById<View>(ViewIds.tv_save)!!.performClick()
        }

        submit("wrong1", "newpass1")
        await("the refusal") { toastText() == "原密码错误" }
        assertEquals("abc123", BackendServer.store().users.getValue(1001).get("password").asString)

        submit("abc123", "newpass1")
        await("the change") { screen.isFinishing }
        assertEquals("newpass1", BackendServer.store().users.getValue(1001).get("password").asString)
    }

    @Test
    fun loggingOffDeletesTheAccount() {
        signIn(1004, 5004)
        val viewModel = AccountInfoViewModel(ApplicationProvider.getApplicationContext<Application>())
        var result: Boolean? = null
        viewModel.logOffResult.observeForever { result = it }

        viewModel.userLogOff()

        await("the log-off") { result != null }
        assertEquals(true, result)
        assertNull(BackendServer.store().users[1004])
    }
}
