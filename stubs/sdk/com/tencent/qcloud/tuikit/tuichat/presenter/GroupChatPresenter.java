// Stand-in for TUIKit's tuichat (not served): sends messages to the group set on it.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class GroupChatPresenter {
    private static final String MODULE = "TUIChat";
    private GroupInfo groupInfo;

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /** Sends the message to the group; the callback gets the sent message bean, or the IM error. */
    public void sendMessage(final TUIMessageBean message, boolean onlineUserOnly, final IUIKitCallback<Object> callback) {
        if (groupInfo == null || groupInfo.getId() == null || message == null || message.getV2TIMMessage() == null) {
            if (callback != null) callback.onError(MODULE, 6017, "no group or message");
            return;
        }
        // The onlineUserOnly argument is ignored in this stub. TUIKit's presenter passes that flag
        // on to the IM send.
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), null, groupInfo.getId(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (callback != null) callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError(MODULE, code, desc);
                    }
                });
    }
}
