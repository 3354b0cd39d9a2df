/*
 * Builds SplashActivity under Robolectric, runs its countdown by moving the main looper forward
 * three seconds, and then reads the next started activity to see where it led. AppInfoCache flags
 * set before the build pick the path. Without privacy consent, a dialog tagged privacyAgree
 * appears and nothing starts until it is confirmed. With consent, a logged-in user goes to
 * HomeActivity and any other user to FreeLoginActivity. A shared link resolves to SplashActivity,
 * passes through HomeActivity and ends at LivePlayActivity with the link's course id.
 */
package com.zenvetia.applogic.splash

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.res3.ViewIds
import app.storage.AppInfoCache
import backend.BackendRule
import backend.await
import com.zenvetia.applogic.home.HomeActivity
import com.zenvetia.applogic.player.LivePlayActivity
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity
import com.zenvetia.module.dailylogic.databinding.DialogPrivacyAgreementBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the first launch asks for privacy consent and nothing starts before it; the countdown then leads to login, or home for a member (to the live a shared link names). */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val backend = BackendRule()

    /**
     * Moves the main looper's clock forward three seconds; the tests rely on that to carry the
     * countdown to its end.
     */
    private fun countDown() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun consentThenCountdownThenLogin() {
        AppInfoCache.canLoginFast.set(true) // an earlier operator check's answer: checked again after the consent
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = splash.supportFragmentManager.findFragmentByTag("privacyAgree") as DialogFragment
        countDown()
        // Before consent, even a full countdown starts nothing.
        assertNull(shadowOf(splash).nextStartedActivity)

        // Confirming stores the consent flag; the next countdown must then lead to
        // FreeLoginActivity, with canLoginFast now false.
        DialogPrivacyAgreementBinding.bind(dialog.requireView()).confirmButton.performClick()
        assertTrue(AppInfoCache.confirmUserPrivacy.get())
        countDown()
        assertFalse(AppInfoCache.canLoginFast.get())
        assertEquals(FreeLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMemberWhoAgreedBeforeGoesHome() {
        AppInfoCache.confirmUserPrivacy.set(true)
        backend.logIn(1001)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With consent given earlier, no privacy dialog is added.
        assertNull(splash.supportFragmentManager.findFragmentByTag("privacyAgree"))
        countDown()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSharedLiveLinkOpensTheAppAndThenTheLive() {
        AppInfoCache.confirmUserPrivacy.set(true)
        backend.logIn(1001)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the link as the live room shares it (LivePlayPreviewFragment), on the release host
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.zenvetia.example/h5/share?courseId=C11&shareUserId=1002&brandId=1&siteId=1&isPub=0"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity checks the manifest: the https share link must reach SplashActivity, and
        // the activity must be exported for a browser to open it.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        assertTrue(target.exported)

        // setClassName aims the intent at SplashActivity explicitly, while the link's data stays
        // on it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link.setClassName(app, target.name)).setup().get()
        countDown()
        val home = shadowOf(splash).nextStartedActivity
        // The intent SplashActivity started is used to build HomeActivity; await polls because
        // HomeActivity may start the live only later.
        val homeScreen = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val live = await { shadowOf(homeScreen).nextStartedActivity }
        assertEquals(LivePlayActivity::class.java.name, live.component!!.className)
        // The courseId extra must carry C11 from the link's query.
        assertEquals("C11", live.getStringExtra("courseId"))
    }

    /** Finishing does not destroy the screen here, so a countdown left running would open the next screen again. */
    @Test
    fun skipOpensTheNextScreenOnce() {
        AppInfoCache.confirmUserPrivacy.set(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Tapping the timer view skips the wait; the countdown run after it must not start a
        // second screen.
        splash.requireViewById<View>(ViewIds.tv_timer_launching_act).performClick()
        countDown()
        assertEquals(FreeLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // nextStartedActivity removes each start it returns, so null here means exactly one screen
        // was started.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
