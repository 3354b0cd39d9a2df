// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one conversation of the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String groupID;
    private final String showName;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String groupID, String showName, int unreadCount, V2TIMMessage lastMessage) {
        this.groupID = groupID;
        this.showName = showName;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return "group_" + groupID;
    }

    /**
     * Always a group here; Tencent's SDK also answers V2TIM_C2C for one-to-one chats.
     */
    public int getType() {
        return V2TIM_GROUP;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getUserID() {
        return null;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * Null in this stub, where Tencent's SDK gives the conversation's avatar URL.
     */
    public String getFaceUrl() {
        return null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
