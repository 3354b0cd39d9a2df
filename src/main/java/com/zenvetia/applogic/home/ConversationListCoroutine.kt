package com.zenvetia.applogic.home

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun conversationListCoroutine(
    dataList: List<ConversationInfo>,
    fragment: StationInfoFragment
) {
    val needUpdateIndex: MutableList<Int> = mutableListOf()
    // Items are changed on IO; notifications are sent only after this block returns, back on the
    // caller's dispatcher.
    withContext(Dispatchers.IO) {
        conversationUpdateCoroutine(dataList, fragment, needUpdateIndex)
    }
    needUpdateIndex.forEach {
        fragment.groupsAdapter.notifyItemChanged(it)
    }
}

private suspend fun conversationUpdateCoroutine(
    dataList: List<ConversationInfo>,
    fragment: StationInfoFragment,
    needUpdateIndex: MutableList<Int>
) {
    // If conversation ids repeat, associateBy keeps the last entry.
    val conversationInfoMap = dataList.associateBy { it.id }
    // Only items with lockStatus 1 and a matching conversation are updated and queued for refresh.
    fragment.groupsAdapter.getDataList().forEachIndexed { index, it ->
        if (it.lockStatus == 1 && conversationInfoMap.containsKey(it.imGroupId)) {
            conversationInfoMap[it.imGroupId]?.let { conversationInfo ->
                fragment.groupsAdapter.getItem(index).apply {
                    showDisturb = conversationInfo.isShowDisturbIcon
                    groupPic = conversationInfo.iconPath
                    // Prefer the sender's group name card, fall back to the nickname
                    val name =
                        if (!conversationInfo.lastMessage?.nameCard.isNullOrEmpty())
                            conversationInfo.lastMessage?.nameCard
                        else if (!conversationInfo.lastMessage?.nickName.isNullOrEmpty()) conversationInfo.lastMessage?.nickName
                        else ""
                    // With no name card or nickname the preview stays empty even if there is text.
                    // For example, name "A" with text "hi" gives "A:hi".
                    val lastMessage = if (name.isNullOrEmpty()) {
                        ""
                    } else {
                        "$name:${conversationInfo.lastMessage?.textElem?.text ?: ""}"
                    }
                    lastMsg = lastMessage
                    unread = conversationInfo.unRead
                }
            }
            needUpdateIndex.add(index)
        }
    }

    // The public group is shown separately and needs Main, because this runs inside the IO block.
    fragment.infoViewModel.getStationInfoDetailLiveData().value?.groupInfo?.publicImGroup?.let {
        conversationInfoMap[it.imGroupId]?.run {
            withContext(Dispatchers.Main) {
                fragment.showConversation(this@run)
            }
        }
    }
}
