package com.zenvetia.dailystudy.usercenter.launching.account

import android.os.Looper
import android.widget.EditText
import app.resources.ViewIds
import app.storage.AppInfoCache
import backend.BackendRule
import backend.BackendServer
import backend.until
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Finding an account whose old phone is lost (job 7): a code to the new phone, the owner's name
 * and ID number; the backend moves the account, or the screen offers the appeal.
 */
@RunWith(RobolectricTestRunner::class)
class FindAccountActivityTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun loggedOut() {
        AppInfoCache.loginStatus.set(false)
    }

    /** Fills the form as the user does, asks for the code, types it and submits. */
    private fun submit(name: String, idNumber: String): FindAccountActivity {
        val screen = Robolectric.buildActivity(FindAccountActivity::class.java).setup().get()
        fun type(id: Int, text: String) = screen.requireViewById<EditText>(id).setText(text)
        type(ViewIds.et_old_phone_num, "13800000001")
        type(ViewIds.et_user_name, name)
        type(ViewIds.et_id_number, idNumber)
        type(ViewIds.et_new_phone_num, "13900000009")
        screen.requireViewById<android.view.View>(ViewIds.btn_sendVerifyCode).performClick()
        until("the code") { BackendServer.store().smsCodes["13900000009"] != null }
        // the answer (which hands the screen the code) reaches the main thread just after
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        type(ViewIds.et_verification_code, BackendServer.store().smsCodes.getValue("13900000009"))
        ShadowDialog.reset()
        screen.requireViewById<android.view.View>(ViewIds.btn_find_account).performClick()
        until("the answer") { ShadowDialog.getLatestDialog() != null }
        return screen
    }

    @Test
    fun aMatchingIdentityMovesTheAccountToTheNewPhone() {
        submit("林小书", "330106199001011234")

        assertEquals("13900000009", BackendServer.store().users.getValue(1001).get("phone").asString)
    }

    @Test
    fun anUnverifiedIdentityLeadsToTheAppeal() {
        val screen = submit("林小书", "330106199001019999")

        val dialog = ShadowDialog.getLatestDialog() as FindAccountDialog
        dialog.mViewBinding.btnTop.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SubmitAppealActivity::class.java.name, next.component!!.className)
        assertEquals("13800000001", next.getStringExtra("oldMobile"))
        assertEquals("13800000001", BackendServer.store().users.getValue(1001).get("phone").asString)
    }
}
