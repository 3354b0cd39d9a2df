/*
 * Loads recharge products for the brand ID held in the app info cache by passing its value
 * directly to the service. Any exception raised by the cache read or by the request becomes an
 * error response.
 */
package com.zenvetia.applogic.player

import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import com.zenvetia.applogic.player.entity.RechargeItemEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError

suspend fun getRechargeListResultCoroutine(): RespDataJavaBean<List<RechargeItemEntity>> {
    return try {
        val jointMallBrandId = AppInfoCache.getJointMallBrandId();
        RetrofitManager.getInstance().createService(LivePlayApi::class.java).getRechargeProducts(jointMallBrandId.getValue())
    } catch (e: Exception) {
        RespDataJavaBeanError("获取充值列表失败")
    }
}
