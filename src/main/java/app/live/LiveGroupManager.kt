/*
 * Binds one live-room chat to a single group and turns that group's incoming messages into room
 * events. init stores the group id, name, type and VIP flag, pushes them to the presenter
 * inherited from LiveChatRoom, and hands a new GroupChatListener to the chat service. That
 * listener drops messages from other groups or while paused. It sends custom "liveRoom" payloads
 * to dispatchLiveEvent, which fans them out to chatListeners, and passes other messages to
 * messageObservers. joinGroup uses the stored groupId, so init must run before it.
 */
package app.live

import android.os.Bundle

import app.storage.UserCache
import util.JsonUtils

import com.google.gson.reflect.TypeToken

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.tencent.qcloud.tuicore.util.ToastUtil

import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.interfaces.GroupChatEventListener

import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupUtils

import org.json.JSONArray
import org.json.JSONObject

object LiveGroupManager : LiveChatRoom() {
    private var groupId: String? = null
    private var groupName: String? = null
    private var groupType: String? = null
    private var hideVipMessages: Boolean = false
    /**
     * Returns the object itself, so instance and LiveGroupManager share the same state.
     */
    val instance: LiveGroupManager get() = this

    /** While paused, new messages of the group are not handed to the room's observers. */
    private var paused = false

    /**
     * Messages that arrive between pause and resume are discarded, not buffered, so resume does
     * not replay them.
     */
    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    /**
     * Builds a fresh GroupInfo from the current fields each time; the presenter sees field changes
     * only when this runs.
     */
    fun updateGroupInfo() {
        presenter.setGroupInfo(GroupInfo().apply {
            this.groupType = LiveGroupManager.groupType
            this.groupName = LiveGroupManager.groupName
            this.id = LiveGroupManager.groupId
        })
    }

    /**
     * Fields are assigned before updateGroupInfo so the presenter receives the new values. Each
     * call creates a new listener that copies hideVipMessages at construction.
     */
    fun init(groupId: String?, hideVipMessages: Boolean, groupName: String? = null, groupType: String? = "Meeting") {
        this.groupId = groupId
        this.groupName = groupName
        this.groupType = groupType
        this.hideVipMessages = hideVipMessages
        updateGroupInfo()
        val listener = GroupChatListener(hideVipMessages)
        TUIChatService.getInstance().setGroupChatEventListener(listener)
    }

    fun getGroupId(): String? {
        return groupId
    }

    /**
     * Only starts the chat screen through a Bundle and leaves the stored fields untouched. The
     * siteId key is written only when siteId is non-null, so the screen sees no such key
     * otherwise.
     */
    fun openGroupChat(
        siteId: Int? = null,
        groupId: String,
        groupName: String,
        groupType: String? = "Meeting",
        faceUrl: String? = "https://img0.baidu.com/it/u=416902847,2583016670&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=500https://img0.baidu.com/it/u=416902847,2583016670&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=500"
    ) {
        val bundle = Bundle()
        bundle.putInt("chatType", 2)
        bundle.putString("chatId", groupId)
        if (siteId != null) {
            bundle.putInt("siteId", siteId)
        }
        bundle.putString("chatName", groupName)
        bundle.putString("faceUrl", faceUrl)
        bundle.putString("groupType", groupType)
        TUICore.startActivity("TUIGroupChatActivity", bundle)
    }

    /**
     * Joins the groupId stored by init, which is null if init has not run. Errors are turned into
     * a message by JoinGroupCallback.
     */
    fun joinGroup(hello: String? = null, callback: IUIKitCallback<Void?>? = null) {
        V2TIMManager.getInstance().joinGroup(groupId, hello, JoinGroupCallback(callback))
    }

    /**
     * The target id is a parameter and the stored groupId is kept, so the listener still filters
     * on it after quitting.
     */
    fun quitGroup(groupId: String, callback: IUIKitCallback<Void?>? = null) {
        V2TIMManager.getInstance().quitGroup(groupId, QuitGroupCallback(callback))
    }

    /**
     * JSONObject throws JSONException on malformed text. optString yields an empty string for a
     * missing "code" or "data", so such messages match no branch or forward empty data. Unknown
     * codes are ignored.
     */
    fun dispatchLiveEvent(msg: String) {
        val root = JSONObject(msg)
        val data = root.optString("data")
        val scope = root.optJSONArray("scope")
        // Listeners are notified from last to first
        when (root.optString("code")) {
            "liveOver" -> {
                for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onLiveOver(data)
            }
            "firstTopUpStatusUpdate" -> {
                for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onFirstTopUpStatusUpdate(data)
            }
            "enableMic" -> {
                for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onEnableMic(data)
            }
            "disableMic" -> {
                for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onDisableMic(data)
            }
            "agreeMic" -> {
                // Mic events reach listeners only when checkIncludeList accepts the current user;
                // a missing scope array means no listener is notified.
                if (checkIncludeList(scope)) {
                    for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onAgreeMic(data)
                }
            }
            "disAgreeMic" -> {
                if (checkIncludeList(scope)) {
                    for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onDisAgreeMic(data)
                }
            }
            "connectMic" -> {
                if (checkIncludeList(scope)) {
                    for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onConnectMic(data)
                }
            }
            "disconnectMic" -> {
                if (checkIncludeList(scope)) {
                    for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onDisconnectMic(data)
                }
            }
            "disconnectMicException" -> {
                if (checkIncludeList(scope)) {
                    for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onDisconnectMicException(data)
                }
            }
            "rankingUpdate" -> {
                for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onRankingUpdate(data)
            }
            "pushProduct" -> {
                for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onPushProduct(data)
            }
            "downProduct" -> {
                for (i in chatListeners.size - 1 downTo 0) chatListeners[i].onDownProduct(data)
            }
        }
    }

    /**
     * 自定义消息发送给哪些人
     */
    private fun checkIncludeList(scope: JSONArray?): Boolean {
        if (scope == null) return false
        val count = scope.length()
        for (i in 0 until count) {
            val jsonObject = scope.getJSONObject(i)
            when (jsonObject.optString("type")) {
                "include" -> {
                    val includeList = jsonObject.optJSONArray("data") ?: return false
                    val findItem = JsonUtils.fromJson<List<String>>(
                        includeList.toString(),
                        object : TypeToken<List<String>>() {}
                    )
                    if (findItem.find { it == UserCache.instance.getImUserId().value } != null) {
                        return true
                    }
                }
                "exclude" -> {
                    val excludeList = jsonObject.optJSONArray("data") ?: return false
                    val findItem = JsonUtils.fromJson<List<String>>(
                        excludeList.toString(),
                        object : TypeToken<List<String>>() {}
                    )
                    if (findItem.find { it == UserCache.instance.getImUserId().value } != null) {
                        return false
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * hideVipMessages is fixed per instance. Group events other than new messages are received and
     * ignored.
     */
    internal class GroupChatListener(private val hideVipMessages: Boolean) : GroupChatEventListener {
        override fun onApplied(status: Int) {
        }

        override fun clearGroupMessage(groupId: String?) {
        }

        override fun exitGroupChat(groupId: String?) {
        }

        override fun handleRevoke(groupId: String?) {
        }

        override fun onGroupForceExit(groupId: String?) {
        }

        override fun onGroupNameChanged(groupId: String?, groupName: String?) {
        }

        override fun onRecvNewMessage(messageBean: TUIMessageBean?) {
            // A null bean or one without a v2TIMMessage compares as a null group id, so it passes
            // this check only when the stored groupId is also null.
            if ((if (messageBean != null) (if (messageBean.v2TIMMessage != null) messageBean.v2TIMMessage.groupID else null) else null) != getGroupId()) return
            if (paused) return
            if (messageBean is MsgCustomBean) {
                val bean = messageBean as MsgCustomBean
                if (bean.type == "liveRoom") {
                    // Kotlin's String(ByteArray) decodes as UTF-8; a payload that is not valid
                    // JSON makes dispatchLiveEvent throw here.
                    val data: ByteArray = bean.v2TIMMessage.customElem.data
                    val jsonStr = String(data)
                    dispatchLiveEvent(jsonStr)
                } else {
                    // Only a "msg_type_text" bean flagged vip, with hideVipMessages false, goes to
                    // onMessageAdded. All other custom beans go to onMessageReceived.
                    if (bean.type != "msg_type_text" || !bean.vip || hideVipMessages) {
                        for (i in messageObservers.size - 1 downTo 0) messageObservers[i].onMessageReceived(bean)
                    } else {
                        for (i in messageObservers.size - 1 downTo 0) messageObservers[i].onMessageAdded(messageBean)
                    }
                }
            } else {
                for (i in messageObservers.size - 1 downTo 0) {
                    // A null bean returns from the method on the first iteration; with no
                    // observers the loop body never runs.
                    messageObservers[i].onMessageReceived(messageBean ?: return)
                }
            }
        }
    }

    private class JoinGroupCallback(private val callback: IUIKitCallback<Void?>?) : V2TIMCallback {
        override fun onSuccess() {
            TUIGroupUtils.callbackOnSuccess(callback, null)
        }

        override fun onError(code: Int, desc: String) {
            // Five codes get fixed texts, and every other code goes through ErrorMessageConverter
            // with desc. The resulting text, not desc, is both toasted and handed to the callback.
            val message = when (code) {
                6014 -> {
                    "未登录，请退出重试"
                }
                10010 -> {
                    "群组不存在"
                }
                10013 -> {
                    "已经是群成员"
                }
                10014 -> {
                    "群已满员"
                }
                10007 -> {
                    "禁止加群"
                }
                else -> {
                    ErrorMessageConverter.convertIMError(code, desc)
                }
            }
            ToastUtil.toastLongMessage(message)
            TUIGroupUtils.callbackOnError(callback, code, message)
        }
    }

    private class QuitGroupCallback(private val callback: IUIKitCallback<Void?>?) : V2TIMCallback {
        override fun onSuccess() {
            TUIGroupUtils.callbackOnSuccess(callback, null)
        }

        /**
         * Unlike joining, no toast is shown and the raw desc goes to the callback unchanged.
         */
        override fun onError(code: Int, desc: String) {
            TUIGroupUtils.callbackOnError(callback, code, desc)
        }
    }
}
