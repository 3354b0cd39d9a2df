// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the logged-in user's conversation list, from the in-process IMCloud,
// answered on the main thread.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    /** Pages through the conversations, most recent first: nextSeq is the index the page starts at. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.post(() -> callback.onError(IMCloud.ERR_NOT_LOGGED_IN, V2TIMManager.describe(IMCloud.ERR_NOT_LOGGED_IN)));
            return;
        }
        if (nextSeq < 0 || count <= 0) {
            V2TIMManager.post(() -> callback.onError(IMCloud.ERR_INVALID_PARAMETERS, V2TIMManager.describe(IMCloud.ERR_INVALID_PARAMETERS)));
            return;
        }
        List<V2TIMConversation> all = IMCloud.conversationList(user);
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        boolean finished = to >= all.size();
        V2TIMConversationResult result = new V2TIMConversationResult(finished ? 0 : to, finished, all.subList(from, to));
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!V2TIMManager.getInstance().conversationListeners.contains(listener)) {
            V2TIMManager.getInstance().conversationListeners.add(listener);
        }
    }
}
