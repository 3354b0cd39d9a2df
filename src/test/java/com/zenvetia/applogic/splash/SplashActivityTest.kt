package com.zenvetia.applogic.splash

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.storage.AppInfoCache
import backend.BackendRule
import com.zenvetia.applogic.home.HomeActivity
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity
import com.zenvetia.module.dailylogic.databinding.DialogPrivacyAgreementBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the first launch asks for privacy consent and nothing starts before it; the countdown then leads to login, or home for a member. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val backend = BackendRule()

    private fun countDown() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun consentThenCountdownThenLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = splash.supportFragmentManager.findFragmentByTag("privacyAgree") as DialogFragment
        countDown()
        assertNull(shadowOf(splash).nextStartedActivity)

        DialogPrivacyAgreementBinding.bind(dialog.requireView()).confirmButton.performClick()
        assertTrue(AppInfoCache.confirmUserPrivacy.get())
        countDown()
        assertEquals(FreeLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMemberWhoAgreedBeforeGoesHome() {
        AppInfoCache.confirmUserPrivacy.set(true)
        backend.logIn(1001)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(splash.supportFragmentManager.findFragmentByTag("privacyAgree"))
        countDown()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
