/*
 * Tests the profile screen that the Mine tab opens, with user 1001 logged in and a nickname cached
 * before each test. The first test picks a gender from the list dialog and checks both the row and
 * the backend. The second taps switch account and checks the cleared cache and the login screen.
 * It also checks that the push device is unbound in the store while its user id is kept. The third
 * uploads a small PNG, which the backend refuses when the nickname is empty, and checks that the
 * cached avatar is unchanged.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.mine.MinePersonInfoActivity
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity
import com.zenvetia.module.core.databinding.ToastTextBinding
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile as the Mine tab opens it, against the backend stand-in: editing it (job 38) and switching account (job 11). */
@RunWith(RobolectricTestRunner::class)
class PersonInfoActivityTest {
    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun logIn() {
        // what the login of user 1001 stored
        backend.logIn(1001)
        UserCache.nickName.set("书友小林")
    }

    /**
     * Depth-first search that includes the view itself, returning the first view of the given type
     * in child order, or null.
     */
    private fun <V : View> View.find(type: Class<V>): V? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun theGenderPickedInTheProfileIsSaved() {
        val screen = Robolectric.buildActivity(MinePersonInfoActivity::class.java).setup().get()
        val gender = screen.findViewById<View>(R.id.gender)!!
        gender.performClick()
        val options = ShadowDialog.getLatestDialog().window!!.decorView.find(ListView::class.java)!!
        // performItemClick gets the view, the position and the id; the option at position 1 is the
        // one whose label is option_menu_woman_text.
        options.performItemClick(options.adapter.getView(1, null, options), 1, 1)

        val woman = screen.getString(R.string.option_menu_woman_text)
        assertEquals(woman, gender.findViewById<TextView>(R.id.value)!!.text.toString())
        // The backend stores that choice as gender 2.
        await { BackendServer.store().users.getValue(1001).get("gender")?.asInt?.takeIf { it == 2 } }
    }

    @Test
    fun switchingAccountLogsOutAndOpensTheLogin() {
        // The push registration id and the visit id are set first, so the test can check which
        // values survive the switch.
        AppInfoCache.pushRegId.set("reg-1")
        UserCache.visitId.set("7")
        val screen = Robolectric.buildActivity(MinePersonInfoActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.change_account)!!.performClick()

        // Switching clears the login status and the nickname but keeps visitId.
        assertFalse(AppInfoCache.loginStatus.get())
        assertEquals("", UserCache.nickName.get())
        assertEquals("7", UserCache.visitId.get())
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(FreeLoginActivity::class.java.name, login.component!!.className)
        // the device's push binding is dropped for the user who left
        await { BackendServer.store().devices["tpns:reg-1"]?.takeIf { !it.get("bound").asBoolean } }
        assertEquals(1001, BackendServer.store().devices.getValue("tpns:reg-1").get("userId").asInt)
    }

    @Test
    fun aRefusedProfileUpdateKeepsTheOldAvatar() {
        // with no nickname the stand-in refuses the profile update after the picture went up
        UserCache.nickName.set("")
        // The avatar cached before the upload is the one the test expects to remain.
        val before = UserCache.avatar.get()
        val png = File(app.cacheDir, "avatar.png")
        // A 4 by 4 bitmap is written to the cache directory as a PNG, so there is a real file to
        // upload.
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        PersonInfoModel(app).uploadAvatar(png.path)
        val toast = await("the toast") { ShadowToast.getLatestToast()?.view?.let { ToastTextBinding.bind(it).tvTips.text.toString() } }
        assertEquals("上传失败", toast)
        // After the refusal the cached avatar has not changed, even though the picture itself was
        // uploaded.
        assertEquals(before, UserCache.avatar.get())
    }
}
