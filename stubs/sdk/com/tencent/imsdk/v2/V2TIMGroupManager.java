// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): group members, from the in-process IMCloud, answered on the main thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    /** The members among userIDs, in join order; an unknown group answers with an error. */
    public void getGroupMembersInfo(String groupID, List<String> userIDs,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.post(() -> callback.onError(IMCloud.ERR_NOT_LOGGED_IN, V2TIMManager.describe(IMCloud.ERR_NOT_LOGGED_IN)));
            return;
        }
        List<V2TIMGroupMemberFullInfo> all = groupID == null ? null : IMCloud.members(groupID);
        if (all == null) {
            V2TIMManager.post(() -> callback.onError(IMCloud.ERR_GROUP_NOT_FOUND, V2TIMManager.describe(IMCloud.ERR_GROUP_NOT_FOUND)));
            return;
        }
        List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo member : all) {
            if (userIDs.contains(member.getUserID())) found.add(member);
        }
        V2TIMManager.post(() -> callback.onSuccess(found));
    }
}
