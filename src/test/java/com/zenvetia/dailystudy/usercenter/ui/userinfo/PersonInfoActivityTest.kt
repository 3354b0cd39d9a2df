package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.tencent.mmkv.MMKV
import com.zenvetia.applogic.mine.MinePersonInfoActivity
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity
import com.zenvetia.module.dailylogic.R
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile as the Mine tab opens it, against the backend stand-in: editing it (job 38) and switching account (job 11). */
@RunWith(RobolectricTestRunner::class)
class PersonInfoActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        MMKV.initialize(app)
        AppContextHolder.init(app)
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        // what the login of user 1001 stored
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.set(1001)
        UserCache.extUserId.set(5001)
        UserCache.nickName.set("书友小林")
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun <V : View> View.find(type: Class<V>): V? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun theGenderPickedInTheProfileIsSaved() {
        val screen = Robolectric.buildActivity(MinePersonInfoActivity::class.java).setup().get()
        val gender = screen.findViewById<View>(R.id.gender)!!
        gender.performClick()
        val options = ShadowDialog.getLatestDialog().window!!.decorView.find(ListView::class.java)!!
        options.performItemClick(options.adapter.getView(1, null, options), 1, 1)

        val woman = screen.getString(R.string.option_menu_woman_text)
        assertEquals(woman, gender.findViewById<TextView>(R.id.value)!!.text.toString())
        await { BackendServer.store().users.getValue(1001).get("gender")?.asInt?.takeIf { it == 2 } }
    }

    @Test
    fun switchingAccountLogsOutAndOpensTheLogin() {
        AppInfoCache.pushRegId.set("reg-1")
        UserCache.visitId.set("7")
        val screen = Robolectric.buildActivity(MinePersonInfoActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.change_account)!!.performClick()

        assertFalse(AppInfoCache.loginStatus.get())
        assertEquals("", UserCache.nickName.get())
        assertEquals("7", UserCache.visitId.get())
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(FreeLoginActivity::class.java.name, login.component!!.className)
        // the device's push binding is dropped for the user who left
        await { BackendServer.store().devices["tpns:reg-1"]?.takeIf { !it.get("bound").asBoolean } }
        assertEquals(1001, BackendServer.store().devices.getValue("tpns:reg-1").get("userId").asInt)
    }
}
