/*
 * Fragment base that caches the user id from the user cache at creation. On each start it calls
 * onLoginStateChanged if the id differs.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import app.storage.UserCache

open class BaseNeedLoginFragment : com.zenvetia.calligraphy.base.BaseFragment() {

    private var cachedUserId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.cachedUserId = UserCache.getUserId().getValue()
    }

    /**
     * The id is cached in onCreate, so the first start after creation does not trigger the
     * callback unless the id changed in between.
     */
    override fun onStart() {
        super.onStart()
        val currentUserId = UserCache.getUserId().getValue()
        if (!(currentUserId == cachedUserId)) {
            this.cachedUserId = currentUserId
            onLoginStateChanged()
        }
    }

    open fun onLoginStateChanged() {
    }
}
