/*
 * Builds the login activities under Robolectric and walks three flows as a user would. The first
 * goes from one-click login, through the SMS login screen, to the code screen. The second is
 * WeChat login when WeChat is absent. The third picks a country for an abroad number. Toasts are
 * read by searching the latest toast's view for its first TextView. Asynchronous steps are awaited
 * with a 10 ms tick, and the outcomes are read from started intents, AppInfoCache, UserCache and
 * the SMS codes in the BackendServer store.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zenvetia.dailystudy.wxapi.WXEntryActivity
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The login screens as a user meets them, against the backend stand-in: one-click login (never
 * available here), WeChat login (WeChat not installed) and the country code of an abroad number.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun loggedOut() {
        AppInfoCache.loginStatus.set(false)
    }

    private fun toastText(): String? {
        // A depth-first search: it returns v if v is a TextView, otherwise the first TextView
        // found among a group's children in order. The result is null when the toast has no view
        // or no text view.
        fun find(v: View): TextView? = v as? TextView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return ShadowToast.getLatestToast()?.view?.let { find(it) }?.text?.toString()
    }

    @Test
    fun oneClickLoginHandsOverToTheSmsLogin() {
        val oneClick = Robolectric.buildActivity(OneClickLoginActivity::class.java).setup().get()
        // Reading nextStartedActivity takes it off the queue, so await keeps asking until the
        // forward to the SMS login screen has happened.
        val freeLogin = await(tick = Duration.ofMillis(10)) { shadowOf(oneClick).nextStartedActivity }
        assertEquals(FreeLoginActivity::class.java.name, freeLogin.component!!.className)
        assertTrue(oneClick.isFinishing)

        val login = Robolectric.buildActivity(FreeLoginActivity::class.java, freeLogin).setup().get()
        // A number the screen rejects, confirmed by its error toast, before a valid one is typed.
        login.findViewById<EditText>(R.id.et_phone)!!.setText("12800000001")
        login.findViewById<View>(R.id.btn_sms_code)!!.performClick()
        assertEquals("请输入正确的手机号", toastText())
        login.findViewById<EditText>(R.id.et_phone)!!.setText("13800000001")
        login.findViewById<View>(R.id.btn_sms_code)!!.performClick()
        val codeScreen = shadowOf(login).nextStartedActivity
        assertEquals(VerificationCodeActivity::class.java.name, codeScreen.component!!.className)
        // Starting the code screen is what makes the SMS code reach the store; the wait below is
        // for that code.
        Robolectric.buildActivity(VerificationCodeActivity::class.java, codeScreen).setup()
        await(tick = Duration.ofMillis(10)) { BackendServer.store().smsCodes["13800000001"] }
    }

    @Test
    fun weChatLoginOnlySaysWeChatIsMissingAndItsCodeIsRefused() {
        val login = Robolectric.buildActivity(FreeLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_wx_login)!!.performClick()
        // The tip is kept so that the later wait can skip this toast and catch the next one.
        val tip = login.getString(R.string.wx_app_not_installed_tips)
        assertEquals(tip, await(tick = Duration.ofMillis(10)) { toastText() })

        // what WeChat would hand back after an authorisation
        WXEntryActivity.handleResponse(login, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code" })

        // takeIf filters out the earlier tip, so the await only returns once a different toast
        // text is showing.
        assertEquals("微信授权失败", await(tick = Duration.ofMillis(10)) { toastText()?.takeIf { it != tip } })
        // The code WeChat handed back is stored even though the login itself fails.
        assertEquals("wx-code", UserCache.loginWxCode().get())
        assertFalse(AppInfoCache.loginStatus.get())
    }

    @Test
    fun theCountryPickedForAnAbroadNumberIsKept() {
        val login = Robolectric.buildActivity(FreeLoginActivity::class.java).setup().get()
        // The abroad switch is turned on before the country row is tapped.
        login.findViewById<CheckBox>(R.id.check_switch_abroad)!!.isChecked = true
        login.findViewById<View>(R.id.tv_country_short)!!.performClick()
        val pick = shadowOf(login).nextStartedActivityForResult

        val countries = Robolectric.buildActivity(CountryCodeActivity::class.java, pick.intent).setup().get()
        val list = countries.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits for more than four items so that adapter position 4 exists.
        await(tick = Duration.ofMillis(10)) { list.adapter?.itemCount?.takeIf { it > 4 } }
        // RecyclerView only creates view holders after measure and layout. A 1080 by 1920 layout
        // leaves room for position 4 to be bound.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertTrue(countries.isFinishing)

        // Results are not passed between separately built activities, so the picker's result code
        // and Intent are handed to the login screen by hand.
        shadowOf(login).receiveResult(pick.intent, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        assertEquals("US,1", AppInfoCache.loginCountryCode().get())
        // The picked country is both saved as "US,1" and shown on the login screen with its
        // dialling code.
        assertEquals("+001", login.findViewById<TextView>(R.id.tv_country_tel)!!.text.toString())
    }
}
