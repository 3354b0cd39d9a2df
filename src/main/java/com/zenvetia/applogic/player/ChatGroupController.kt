/*
 * Wraps the shared LiveGroupManager singleton for one chat group. Sending, pausing and resuming go
 * through only while a group id is held. Leaving quits that group, clears the id, and then always
 * drops all chat listeners and message observers.
 */
package com.zenvetia.applogic.player

import app.live.LiveGroupManager

class ChatGroupController {
    private var groupId = ""

    /**
     * An empty id means no group, so after setGroupId("") or leaveGroup every guarded call does
     * nothing.
     */
    private fun hasGroup(): Boolean {
        return groupId.isNotEmpty()
    }

    fun leaveGroup() {
        if (hasGroup()) {
            LiveGroupManager.instance.quitGroup(groupId)
            groupId = ""
        }
        resetChannel()
    }

    fun setGroupId(groupId: String) {
        this.groupId = groupId
    }

    fun resetChannel() {
        val manager = LiveGroupManager.instance
        manager.clearChatListeners()
        manager.clearMessageObservers()
    }

    fun sendMessage(msg: String) {
        if (hasGroup()) {
            LiveGroupManager.instance.sendGiftMsg(msg)
        }
    }

    fun pauseChat() {
        if (hasGroup()) {
            LiveGroupManager.instance.pause()
        }
    }

    fun resumeChat() {
        if (hasGroup()) {
            LiveGroupManager.instance.resume()
        }
    }

    fun sendCustomMessage(content: String) {
        if (hasGroup()) {
            LiveGroupManager.instance.sendTextMsg(content)
        }
    }
}
