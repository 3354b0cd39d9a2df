/*
 * Follows a station: it asks the settings view model to turn focus on and, only if the response
 * succeeds with data, bumps the local member count, marks the item as followed and opens the
 * community chat.
 */
package com.zenvetia.applogic.home

import app.live.LiveGroupManager
import com.zenvetia.applogic.home.bean.StationInfoDetailBean
import com.zenvetia.applogic.home.bean.StationInfoGroupBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean

suspend fun followCoroutine(
    fragment: StationInfoFragment,
    detailItem: StationInfoDetailBean?,
    item: StationInfoGroupBean
) {
    val resp = fragment.settingViewModel.setStationFocus(checked = true, fragment.stationInfo!!.id)
    if (resp.isSuccessDataNotNull()) {
        detailItem!!.memberNum += 1
        detailItem.attentionType = 1
        // Opens the chat only for a non-empty group id, and a missing group name becomes an empty
        // string.
        item.imGroupId?.takeIf { it.isNotEmpty() }?.run {
            LiveGroupManager.openGroupChat(
                siteId = fragment.stationInfo!!.id,
                groupId = this,
                groupName = item.imGroupName ?: "",
                groupType = "Community"
            )
        }
    }
}
