/*
 * Screen for deleting the user's account. The button opens a confirmation dialog, and its positive
 * action asks AccountInfoViewModel to log off. The activity learns the outcome by observing
 * logOffResult: on false it shows a failure toast. On true it resets the test flags, clears
 * UserCache and routes to a login screen in a fresh task. AppInfoCache.getCanLoginFast() decides
 * which login screen is used.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.resources.StringRes
import app.storage.AppInfoCache
import app.storage.UserCache
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.module.dailylogic.databinding.ActivityCancelAccountBinding

/**
 * 注销账户界面
 */
class CancelAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityCancelAccountBinding
    private val accountInfoViewModel by viewModels<AccountInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCancelAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setPageTitle(getString(StringRes.cancel_account_title))

        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // the screen is active.
        accountInfoViewModel.logOffResult.observe(this) { onDeleteAccountResult(it) }

        binding.btnCancelAccount.setOnClickListener { showCancelConfirmDialog(it) }
    }

    private fun navigateToLogin() {
        // The one-click login route is used when fast login is available; otherwise the free-login
        // route is used.
        val path: String = if (AppInfoCache.getCanLoginFast().get()) {
            "/dailylogic/OneClickLoginActivity"
        } else {
            "/dailylogic/freeloginactivity"
        }
        // NEW_TASK with CLEAR_TASK drops every existing activity, so Back cannot return to this
        // deleted account's screens.
        ARouter.getInstance().build(path)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withInt("transmit_action", 2)
            .navigation(this)
    }

    private fun onDeleteAccountResult(success: Boolean) {
        if (!success) {
            ToastUtils2.showToast(this, "用户注销失败")
        } else {
            // Local user state is cleared before navigating, so the login screen starts without a
            // logged-in user.
            onAccountCancelled()
            navigateToLogin()
        }
    }

    private fun showCancelConfirmDialog(view: View) {
        AlertDialogBuilder(this)
            .setTitle(StringRes.cancel_confirm_dialog_title)
            .setMessage(StringRes.cancel_confirm_dialog_content)
            .setNegativeText(StringRes.cancel_confirm_dialog_left_text)
            .setPositiveText(StringRes.cancel_confirm_dialog_right_text)
            .setPositiveListener { v: View -> confirmCancelAccount(v) }
            .build().show()
    }

    /**
     * This only starts the request; the outcome arrives later through the logOffResult observer
     * set up in onCreate.
     */
    private fun confirmCancelAccount(view: View) {
        accountInfoViewModel.userLogOff()
    }

    private fun onAccountCancelled() {
        OnlyForTestActivity.resetFlags()
        UserCache.logout()
    }
}
