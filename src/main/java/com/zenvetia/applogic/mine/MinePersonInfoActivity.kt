/*
 * Opens the person-info screen through a subclass of PersonInfoActivity whose initViews adds
 * nothing, and createIntent builds the explicit Intent that MineFragment uses.
 */
package com.zenvetia.applogic.mine

import android.content.Context
import android.content.Intent
import com.zenvetia.dailystudy.usercenter.ui.userinfo.PersonInfoActivity

class MinePersonInfoActivity : PersonInfoActivity() {
    override fun initViews() {
        super.initViews()
    }

    companion object {

        fun createIntent(mContext: Context): Intent {
            val hIntent = Intent(mContext, MinePersonInfoActivity::class.java)
            return hIntent
        }
    }
}
