/*
 * Copies each group's chat session data (icon, last message and unread count) from
 * stationViewModel onto the group beans. It then hands the whole list to groupsAdapter and redraws
 * every row.
 */
package com.zenvetia.applogic.home

import android.util.Log
import com.zenvetia.applogic.home.bean.StationInfoGroupBean

internal suspend fun StationInfoFragment.updateGroupListCoroutine(imDatas: List<StationInfoGroupBean>) {
    imDatas.forEach {
        val imGroupId = it.imGroupId
        // Groups with a null or empty imGroupId, or with no session found, keep their current
        // values.
        if (!imGroupId.isNullOrEmpty()) {
            val conversationInfo = stationViewModel.getSessionByGroupId(imGroupId)
            conversationInfo?.let { conversation ->
                it.groupPic = conversation.iconPath
                // Example: nickname "A" with text "hi" gives "A:hi", a nickname with no text gives
                // "A:", and no nickname gives an empty string.
                it.lastMsg = if (!conversation.lastMessage?.nickName.isNullOrEmpty()) {
                    val nick = conversation.lastMessage?.nickName
                    val text = conversation.lastMessage?.textElem?.text ?: ""
                    "$nick:$text"
                }else {
                    ""
                }
                it.unread = conversation.unRead
                Log.d("zxtest", "group update")
            }
        }

    }
    groupsAdapter.setItems(imDatas)
    groupsAdapter.notifyDataSetChanged()
}
