/*
 * Tests that FeedBackActivity refuses a text that is too short and sends a longer one to the
 * backend. The toast is read from its custom view, and the backend's problem list shows what
 * arrived.
 */
package com.zenvetia.dailystudy.usercenter.ui.feedback

import android.os.Looper
import android.widget.EditText
import app.resources.ViewIds
import backend.BackendRule
import backend.BackendServer
import backend.until
import com.zenvetia.module.core.databinding.ToastTextBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sending feedback (job 60): the typed text reaches the backend; too short a text does not. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun logIn() {
        backend.logIn(1001)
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
        // Idling the main looper runs anything still queued, so the toast for the short text is
        // shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("输入内容字数过少", toast())

        input.setText("直播回放偶尔卡顿，希望改进")
        submit.performClick()
        // The success toast depends on a backend reply, so it is polled for instead of being read
        // straight away.
        until("the toast 提交成功") { toast() == "提交成功" }
        // Only the long text is in the list, which shows that the short one was never sent.
        assertEquals(listOf("直播回放偶尔卡顿，希望改进"), BackendServer.store().problems.map { it.get("content").asString })
    }
}
