/*
 * Activity base that records the logged-in user id at creation and calls onLoginChanged when it
 * finds a different id on restart.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import app.storage.UserCache

abstract class BaseNeedLoginActivity : com.zenvetia.calligraphy.base.BaseActivity() {

    private var loginUserId: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.loginUserId = UserCache.getUserId().getValue()
    }

    /**
     * Only restarts are checked, so a login change while the activity stays in front is not
     * detected. A change from null to an id counts as a change.
     */
    override fun onRestart() {
        super.onRestart()
        val userId = UserCache.getUserId().getValue()
        if (!(userId == this.loginUserId)) {
            this.loginUserId = userId
            onLoginChanged()
        }
    }

    open fun onLoginChanged() {
    }
}
