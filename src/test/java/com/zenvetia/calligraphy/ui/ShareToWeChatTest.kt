package com.zenvetia.calligraphy.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.res2.StringIds
import app.resources.StringRes
import app.resources.ViewIds
import backend.BackendRule
import backend.await
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.zenvetia.dailystudy.wxapi.WXEntryActivity
import com.zenvetia.module.core.databinding.ToastTextBinding
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Sharing to WeChat through the share dialog (job 56): this device has no WeChat, so the dialog
 * asks to install it and sends nothing; WeChat's answer to a share is shown once the app is back.
 */
@RunWith(RobolectricTestRunner::class)
class ShareToWeChatTest {

    @get:Rule val backend = BackendRule()

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { ToastTextBinding.bind(it).tvTips.text.toString() }

    @Test
    fun withoutWeChatTheShareAsksToInstallItAndWeChatsAnswerIsShown() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = screen.get()
        val dialog = CommonShareDialog.create("楷书入门", "一起来学", pageUrl = "https://share.example/#/app?appId=1")
        dialog.show(host.supportFragmentManager, "share")
        await("the share dialog") { dialog.view }.requireViewById<View>(ViewIds.tv_wx).performClick()

        await("the install tip") { toast() == host.getString(StringIds.core_please_install) + "微信" }
        await("the dialog closed") { !dialog.isAdded }

        // WeChat's answer reaches the app while WeChat is in front; it is shown once the app is back
        screen.pause()
        WXEntryActivity.handleResponse(host, SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        screen.resume()
        await("the share result") { toast() == host.getString(StringRes.usercenter_share_sucess) }
    }
}
