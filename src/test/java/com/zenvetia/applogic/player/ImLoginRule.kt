package com.zenvetia.applogic.player

import app.storage.UserCache
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.rules.ExternalResource

/** The viewer's IM session for the live room tests (inside backend.BackendRule): user 1001 logged in to IM, logged out after. */
class ImLoginRule : ExternalResource() {
    override fun before() {
        UserCache.imUserId.set("im_1001")
        V2TIMManager.getInstance().login("im_1001", "sig", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String) = throw AssertionError(desc)
        })
    }

    override fun after() {
        V2TIMManager.getInstance().logout(null)
    }
}
