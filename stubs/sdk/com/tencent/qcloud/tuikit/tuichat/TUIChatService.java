// Stand-in for TUIKit's tuichat (not served): hands each new group message from IM to the group chat listener.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.interfaces.GroupChatEventListener;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

public class TUIChatService {
    private static final TUIChatService INSTANCE = new TUIChatService();
    private volatile GroupChatEventListener groupChatEventListener;

    private TUIChatService() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                GroupChatEventListener listener = groupChatEventListener;
                // Only messages with a group ID reach the listener; one without one is dropped,
                // where TUIKit's tuichat hands it to its one-to-one chat listener instead.
                if (listener != null && msg.getGroupID() != null) {
                    listener.onRecvNewMessage(ChatMessageParser.parseMessage(msg));
                }
            }
        });
    }

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    public void setGroupChatEventListener(GroupChatEventListener listener) {
        groupChatEventListener = listener;
    }
}
