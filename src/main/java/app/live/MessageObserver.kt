/*
 * Base for chat message observers; every callback defaults to doing nothing.
 */
package app.live

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

abstract class MessageObserver {

    open fun onMessageAdded(msg: TUIMessageBean) {}
    open fun onMessageSent(msg: TUIMessageBean) {}
    open fun onMessageReceived(msg: TUIMessageBean) {}
}
