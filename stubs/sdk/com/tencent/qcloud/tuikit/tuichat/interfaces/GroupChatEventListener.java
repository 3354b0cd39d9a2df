// Stand-in for TUIKit's tuichat (not served): told of group events and of each new group message.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public interface GroupChatEventListener {
    void onApplied(int status);

    void clearGroupMessage(String groupId);

    void exitGroupChat(String groupId);

    void handleRevoke(String groupId);

    void onGroupForceExit(String groupId);

    void onGroupNameChanged(String groupId, String groupName);

    void onRecvNewMessage(TUIMessageBean messageBean);
}
