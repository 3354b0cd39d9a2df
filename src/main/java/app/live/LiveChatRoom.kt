/*
 * Wraps a group chat presenter to send custom live-room messages and to page the conversation
 * list. Each send method packs its text into a MsgCustomBean with a type tag, serializes it to
 * JSON, builds a custom message and hands it to sendMessage, which notifies the registered
 * observers once the presenter reports success. The welcome message skips the presenter and goes
 * straight to the observers. loadConversations asks the SDK's conversation manager for one page,
 * and ConversationListCallback converts the result and writes the paging state back into this room
 * before calling the caller's callback.
 */
package app.live

import app.storage.UserCache
import util.JsonUtils
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils

open class LiveChatRoom {

    val chatListeners: ArrayList<LiveMicListener> = ArrayList()
    /**
     * Notified newest first by sendMessage and sendWelcomeMsg; the same observer can be added
     * twice and is then called once per entry.
     */
    val messageObservers: ArrayList<MessageObserver> = ArrayList()
    private var isFinished = false
    private var nextSeq = 0L

    /*=======================↓    聊天室   ↓=================================================================================================*/
    val presenter = GroupChatPresenter()
    fun addChatListener(lis: LiveMicListener) {
        chatListeners.add(lis)
    }

    fun addMessageObserver(observer: MessageObserver) {
        messageObservers.add(observer)
    }

    fun clearChatListeners() {
        chatListeners.clear()
    }

    fun clearMessageObservers() {
        messageObservers.clear()
    }


    /**
     * Resets the paging state before the request, so after a failed call it stays at not finished
     * with sequence 0. seq is the starting point and count the page size passed to the SDK; a null
     * callback drops the results.
     */
    fun loadConversations(count: Int, seq: Long, callback: IUIKitCallback<List<ConversationInfo>>?) {
        isFinished = false
        nextSeq = 0
        V2TIMManager.getConversationManager().getConversationList(
            seq,
            count,
            ConversationListCallback(callback, this)
        )
    }

    fun sendEnterRoomMsg(msg: String) {
        val msgBean = MsgCustomBean().apply {
            this.text = msg
            this.type = "msg_type_enter_room"
            this.vip = UserCache.instance.isVipActive(-1)
        }
        val payload = JsonUtils.toJson(msgBean)
        // The JSON payload carries the type tag and vip flag; msg and its UTF-8 bytes are passed
        // alongside it.
        val message =
            ChatMessageBuilder.buildCustomMessage(payload, msg, msg.toByteArray())
        sendMessage(message)
    }

    fun sendGiftMsg(msg: String) {
        val msgBean = MsgCustomBean().apply {
            this.text = msg
            this.type = "msg_type_gift"
            this.vip = UserCache.instance.isVipActive(-1)
        }
        val payload = JsonUtils.toJson(msgBean)
        val message =
            ChatMessageBuilder.buildCustomMessage(payload, msg, msg.toByteArray())
        sendMessage(message)
    }

    fun sendMessage(msgBean: TUIMessageBean) {
        presenter.sendMessage(msgBean, false, object : IUIKitCallback<Any?> {
            override fun onError(module: String, errCode: Int, errMsg: String) {
            }

            override fun onProgress(data: Any) {
            }

            override fun onSuccess(o: Any?) {
                // Indexing from the end lets an observer remove itself during its callback without
                // a ConcurrentModificationException or skipping the next one; with three observers
                // the calls go to indices 2, 1, 0.
                for (i in (messageObservers.size - 1) downTo 0) {
                    messageObservers[i].onMessageReceived(o as TUIMessageBean)
                }
            }
        })
    }

    fun sendPraiseMsg(msg: String = "点赞了直播间") {
        val msgBean = MsgCustomBean().apply {
            this.text = msg
            this.type = "msg_type_praise"
            this.vip = UserCache.instance.isVipActive(-1)
        }
        val payload = JsonUtils.toJson(msgBean)
        val message =
            ChatMessageBuilder.buildCustomMessage(payload, msg, msg.toByteArray())
        sendMessage(message)
    }

    fun sendShareMsg(msg: String = "分享直播间给好友") {
        val msgBean = MsgCustomBean().apply {
            this.text = msg
            this.type = "msg_type_share"
            this.vip = UserCache.instance.isVipActive(-1)
        }
        val payload = JsonUtils.toJson(msgBean)
        val message =
            ChatMessageBuilder.buildCustomMessage(payload, msg, msg.toByteArray())
        sendMessage(message)
    }

    fun sendTextMsg(text: String?) {
        // A null text sends nothing; an empty string is still sent.
        text ?: return
        val msgBean = MsgCustomBean().apply {
            this.text = text
            this.type = "msg_type_text"
            this.vip = UserCache.instance.isVipActive(-1)
        }
        val payload = JsonUtils.toJson(msgBean)
        val message =
            ChatMessageBuilder.buildCustomMessage(payload, text, text.toByteArray())
        sendMessage(message)
    }

    fun sendWelcomeMsg(msg: String = "欢迎来到直播间！直播间内禁止未成年人进行直播，禁止主播诱导用户私下交易，" +
            "直播时禁止出现违法违规、色情低俗、诱导欺诈、抽烟酗酒等内容。请谨慎判断，理性消费，" +
            "避免财产及人身损失，发现违规请及时投诉。") {
        val msgBean = MsgCustomBean().apply {
            this.text = msg
            // Unlike the other builders, no vip flag is set here, so the bean keeps its default.
            this.type = "msg_type_welcome"
        }
        val payload = JsonUtils.toJson(msgBean)
        val message = ChatMessageBuilder.buildCustomMessage(payload, msg, msg.toByteArray())
        // shown locally only, not sent through the presenter
        for (i in (messageObservers.size - 1) downTo 0) {
            messageObservers[i].onMessageReceived(message)
        }
    }


    /*=======================↓    会话列表   ↓=================================================================================================*/


    fun addConversationListener(l: V2TIMConversationListener) {
        V2TIMManager.getConversationManager().addConversationListener(l)
    }


    /**
     * A nested class has no implicit outer reference, so the room is passed in; nesting still lets
     * it write the room's private paging fields.
     */
    private class ConversationListCallback constructor(
        private val callback: IUIKitCallback<List<ConversationInfo>>?,
        private val chatRoom: LiveChatRoom
    ) : V2TIMValueCallback<V2TIMConversationResult> {

        override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
            // Only the converted list reaches the caller; the finished flag and next sequence stay
            // inside the room.
            val convertList = ConversationUtils.convertV2TIMConversationList(
                v2TIMConversationResult.conversationList
            )
            chatRoom.isFinished = v2TIMConversationResult.isFinished
            chatRoom.nextSeq = v2TIMConversationResult.nextSeq
            callback?.onSuccess(convertList)
        }

        override fun onError(errorCode: Int, errorMessage: String) {
            // SDK errors are forwarded with a fixed module label plus the SDK's own code and
            // message.
            callback?.onError("加载会话消息异常", errorCode, errorMessage)
        }
    }

}
