/*
 * Builds a statistics entity from the current user, network and device. User, network, location
 * and app source fields are filled only when an application context is available. Device model, OS
 * version, app version, channel and OS name are always set. An empty province or city becomes
 * "-1".
 */
package com.zenvetia.calligraphy.utils

import android.os.Build
import android.text.TextUtils
import app.storage.UserCache
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContext

object StatisticsEntityFactory {

    fun createEntity(): StatisticsEntity {
        val context = AppContext.instanceOrNull.application

        val entity = StatisticsEntity()

        if (context != null) {
            entity.userId = UserCache.userId.get().toString()
            entity.userState = NetworkUtils.userState(context)
            entity.netType = NetworkUtils.netType(context)
            entity.province = if (TextUtils.isEmpty(UserCache.provinceName.get())) "-1"
            else UserCache.provinceName.get()
            entity.city =
                if (TextUtils.isEmpty(UserCache.cityName.get())) "-1" else UserCache.cityName.get()
            // Strips both ASCII and full-width commas from the city, so "a,b" becomes "ab".
            entity.city = entity.city?.replace(",", "")
            entity.city = entity.city?.replace("，", "")
            entity.appSource = PhoneUtils.getAppSource(context)
        }
        entity.deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        entity.osVersion = PhoneUtils.getOsVersion()
        entity.appVersion = PhoneUtils.getAppVersion()
        entity.channelCode = AppConfig.statisticsChannelCode
        entity.deviceOS = "Android"
        return entity
    }
}
