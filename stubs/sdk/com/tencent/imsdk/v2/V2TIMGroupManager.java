// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): group member lists, from the in-process IMCloud, answered on the main thread.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();
    private static final int PAGE = 100;

    /** Pages of up to 100 members in join order; nextSeq 0 in the result means the last page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.post(() -> callback.onError(IMCloud.ERR_NOT_LOGGED_IN, V2TIMManager.describe(IMCloud.ERR_NOT_LOGGED_IN)));
            return;
        }
        List<V2TIMGroupMemberFullInfo> all = groupID == null ? null : IMCloud.members(groupID);
        if (all == null) {
            V2TIMManager.post(() -> callback.onError(IMCloud.ERR_GROUP_NOT_FOUND, V2TIMManager.describe(IMCloud.ERR_GROUP_NOT_FOUND)));
            return;
        }
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + PAGE, all.size());
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult(to >= all.size() ? 0 : to, all.subList(from, to));
        V2TIMManager.post(() -> callback.onSuccess(result));
    }
}
