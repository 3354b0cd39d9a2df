/*
 * Base activity that, when a running instance gets a new intent, reads an integer action from its
 * extras and then closes itself, opens the home screen through ARouter, or does both.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Intent
import com.zenvetia.calligraphy.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseSkipLoginActivity : BaseActivity() {
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val bundle = intent.extras
        // An intent without extras is ignored. If extras exist but lack the key, getInt returns 0
        // and the activity closes. Values other than 0, 1 and 2 do nothing.
        bundle ?: return
        // 0: close, 1: open home, 2: open home and close
        when (bundle.getInt("transmit_action")) {
            0 -> finish()

            1 -> ARouter.getInstance().build("/app/HomeActivity")
                .navigation(this)

            2 -> {
                ARouter.getInstance().build("/app/HomeActivity")
                    .navigation(this)
                finish()
            }
        }
    }
}
