package com.zenvetia.dailystudy.usercenter.ui.feedback

import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.module.core.databinding.ToastTextBinding
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sending feedback (job 60): the typed text reaches the backend; too short a text does not. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    @Before
    fun startBackend() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        AppContextHolder.init(ApplicationProvider.getApplicationContext())
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        UserCache.userId.set(1001)
        UserCache.extUserId.set(5001)
        AppInfoCache.loginStatus.set(true)
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { ToastTextBinding.bind(it).tvTips.text.toString() }

    @Test
    fun feedbackIsSentOnlyWhenLongEnough() {
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val input = screen.requireViewById<EditText>(ViewIds.et_content)
        val submit = screen.requireViewById<android.view.View>(ViewIds.user_submit)

        input.setText("太短")
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("输入内容字数过少", toast())

        input.setText("直播回放偶尔卡顿，希望改进")
        submit.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (toast() != "提交成功") {
            check(System.currentTimeMillis() < deadline) { "no answer, toast ${toast()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("直播回放偶尔卡顿，希望改进"), BackendServer.store().problems.map { it.get("content").asString })
    }
}
