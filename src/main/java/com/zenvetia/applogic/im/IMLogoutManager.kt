package com.zenvetia.applogic.im

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * Logs this device in to and out of Tencent IM with the IM user id and signature the backend
 * issued (CommonConfigManager.getImInfo).
 */
object IMLogoutManager {

    fun login(imUserId: String, imUserSig: String, callback: V2TIMCallback?) {
        V2TIMManager.getInstance().login(imUserId, imUserSig, callback)
    }

    fun logout(callback: V2TIMCallback?) {
        V2TIMManager.getInstance().logout(callback)
    }
}
