// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): creates messages and sends them through the in-process IMCloud;
// the send callback runs on the main thread.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(null, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(new V2TIMCustomElem(data, description, extension), null);
    }

    /** Sends to a group (receiver is for one-to-one chats, which nothing here uses). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        int code = user == null ? IMCloud.ERR_NOT_LOGGED_IN : IMCloud.send(user, groupID, message, true);
        if (code != 0) {
            V2TIMManager.post(() -> callback.onError(code, V2TIMManager.describe(code)));
            return null;
        }
        V2TIMManager.post(() -> callback.onSuccess(message));
        return message.getMsgID();
    }

    /** Up to count of the group's messages before lastMsg (from the newest when null), newest first; members only. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        List<V2TIMMessage> list = user == null ? null
                : IMCloud.history(user, groupID, lastMsg == null ? null : lastMsg.getMsgID(), count);
        int code = user == null ? IMCloud.ERR_NOT_LOGGED_IN : IMCloud.ERR_NO_PERMISSION;
        V2TIMManager.post(() -> {
            if (list != null) {
                callback.onSuccess(list);
            } else {
                callback.onError(code, V2TIMManager.describe(code));
            }
        });
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!V2TIMManager.getInstance().msgListeners.contains(listener)) {
            V2TIMManager.getInstance().msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }
}
