/*
 * Runs three rows of the profile screen against the backend from BackendRule: changing the bound
 * phone, updating the app and deleting the account. Each test builds the profile activity, clicks
 * a row, takes the Intent the screen started with nextStarted and builds the next activity from it
 * by hand, since Robolectric only records started activities and never launches them. The test
 * reads the backend's store directly to check what the server now holds, and reads the caches to
 * check the login state. The login in signedIn must happen before any screen is built, because the
 * screens read the cached phone and login state.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.google.gson.JsonParser
import com.zenvetia.applogic.mine.MinePersonInfoActivity
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Rows of the profile as the Mine tab opens it, against the backend stand-in: changing the bound
 * phone (job 39c), deleting the account (job 39d) and updating the app (job 59).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRowsTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun signedIn() {
        // what the login of user 1001 stored
        backend.logIn(1001)
        // The first test reads the SMS code sent to this number when the current phone is
        // verified, so it must equal the number passed to code() there.
        UserCache.phone.set("13800000001")
        UserCache.loginPhone.set("13800000001")
    }

    /**
     * Returns the next Intent the activity asked to start, waiting until there is one; passing
     * that Intent to buildActivity gives the next screen the same extras the app would.
     */
    private fun nextStarted(activity: Activity): Intent = await("a screen started") { shadowOf(activity).nextStartedActivity }

    /**
     * The backend keeps the last code sent to each phone in smsCodes, so this waits until the send
     * click has reached it and returns that code.
     */
    private fun code(phone: String): String = await("the SMS code to $phone") { BackendServer.store().smsCodes[phone] }

    @Test
    fun theBoundPhoneIsChangedAfterBothPhonesAreVerified() {
        val profile = Robolectric.buildActivity(MinePersonInfoActivity::class.java).setup().get()
        profile.requireViewById<View>(R.id.user_phone).performClick()

        val verify = Robolectric.buildActivity(VerifyPhoneActivity::class.java, nextStarted(profile)).setup().get()
        verify.requireViewById<View>(R.id.tv_send_code).performClick()
        // The old phone is verified with the code the backend holds for it.
        verify.requireViewById<EditText>(R.id.et_code).setText(code("13800000001"))
        verify.requireViewById<View>(R.id.tv_next).performClick()

        val change = Robolectric.buildActivity(ChangePhoneActivity::class.java, nextStarted(verify)).setup().get()
        change.requireViewById<EditText>(R.id.et_phone).setText("13900000009")
        change.requireViewById<View>(R.id.tv_send_code).performClick()
        // The new phone gets its own code, which has to be looked up separately from the old
        // phone's code.
        change.requireViewById<EditText>(R.id.et_code).setText(code("13900000009"))
        change.requireViewById<View>(R.id.btn_submit).performClick()
        // Submitting shows a confirmation dialog, and the change goes through only after its
        // positive button is clicked.
        await("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // the account moves to the new phone; the user is logged out and sent to the login
        assertEquals(FreeLoginActivity::class.java.name, nextStarted(change).component!!.className)
        // The user record in the store is keyed by id, so this checks that the server moved user
        // 1001 itself and did not create a new account.
        assertEquals("13900000009", BackendServer.store().users.getValue(1001).get("phone").asString)
        assertFalse(AppInfoCache.loginStatus.get())
    }

    @Test
    fun aNewerVersionIsOfferedAndDownloaded() {
        // The version entry goes into the seed config before the profile is built, so the version
        // check the screen makes when it starts already sees versionCode 2.
        BackendServer.store().seed.getAsJsonObject("config").add("APP_VERSION", JsonParser.parseString(
            """{"versionName": "2.0.0", "versionCode": 2, "forceUpdate": 0, "content": "新功能", "downloadUrl": "https://download.example/app-2.0.0.apk"}"""))
        val profile = Robolectric.buildActivity(MinePersonInfoActivity::class.java).setup().get()
        val row = profile.requireViewById<View>(R.id.update)
        // The row's value is built from versionName: "2.0.0" is shown with a V prefix as V2.0.0,
        // and the wait ends once that label appears.
        await("the newer version shown") { row.requireViewById<TextView>(R.id.value).text.toString() == "新版本 V2.0.0" }

        // Clicking the row opens the update dialog, and its positive button starts the download.
        row.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Robolectric's shadow of DownloadManager counts the requests enqueued, so exactly one
        // request means the download started once.
        val downloads = shadowOf(profile.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        await("the download") { downloads.requestCount == 1 }
    }

    @Test
    fun deletingTheAccountNeedsTheConfirmationThenLogsOut() {
        val profile = Robolectric.buildActivity(MinePersonInfoActivity::class.java).setup().get()
        // The row opens the account deletion screen, which is then built from the Intent it
        // started.
        profile.requireViewById<View>(R.id.cancel_account).performClick()

        val cancel = Robolectric.buildActivity(CancelAccountActivity::class.java, nextStarted(profile)).setup().get()
        // Deletion needs both the button and the positive button of the dialog it opens.
        cancel.requireViewById<View>(R.id.btn_cancel_account).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertEquals(FreeLoginActivity::class.java.name, nextStarted(cancel).component!!.className)
        // The user record is gone from the store, not only logged out locally.
        assertNull(BackendServer.store().users[1001])
        assertFalse(AppInfoCache.loginStatus.get())
    }
}
