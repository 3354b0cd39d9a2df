// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one member of a group.
package com.tencent.imsdk.v2;

/**
 * Member record whose getNickName and getFaceUrl always return an empty string, unlike the SDK,
 * which gives the member's profile nickname and avatar URL.
 */
public class V2TIMGroupMemberFullInfo {
    private final String userID;
    private final String nameCard;
    private final long joinTime;

    V2TIMGroupMemberFullInfo(String userID, String nameCard, long joinTime) {
        this.userID = userID;
        this.nameCard = nameCard;
        this.joinTime = joinTime;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return "";
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFaceUrl() {
        return "";
    }

    public long getJoinTime() {
        return joinTime;
    }
}
