// Stand-in for the Tencent IM cloud, in-process (the real SDK is native and talks to Tencent's servers): it keeps the
// groups, their members and messages, and each user's group conversations, and hands every group message to the
// clients of the other members. V2TIMManager is the client of the one user logged in on this device; the backend
// (like Tencent's REST API) posts into a group with sendCustomMessage.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class IMCloud {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;

    private static final class Member {
        final String nameCard;
        final long joinTime;

        Member(String nameCard, long joinTime) {
            this.nameCard = nameCard;
            this.joinTime = joinTime;
        }
    }

    private static final class Conversation {
        int unread;
        V2TIMMessage lastMessage;
    }

    private static final class Group {
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    private static final Map<String, Group> groups = new LinkedHashMap<>();
    /** user id -> group id -> that user's conversation with the group, most recently active last. */
    private static final Map<String, LinkedHashMap<String, Conversation>> conversations = new LinkedHashMap<>();

    private IMCloud() {
    }

    /** Posts a custom message into a group as the given sender, the way the backend does through the IM REST API. */
    public static int sendCustomMessage(String sender, String groupID, byte[] data) {
        V2TIMMessage message = new V2TIMMessage(new V2TIMCustomElem(data, "", new byte[0]), null);
        return send(sender, groupID, message, false);
    }

    /** Adds the user to the group; an unknown group is opened by its first member (public, free to join). */
    static synchronized int join(String userID, String groupID) {
        if (groupID == null || groupID.isEmpty()) {
            return ERR_GROUP_NOT_FOUND;
        }
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group();
            groups.put(groupID, group);
        }
        if (group.members.containsKey(userID)) {
            return ERR_ALREADY_MEMBER;
        }
        group.members.put(userID, new Member("", System.currentTimeMillis() / 1000));
        conversationsOf(userID).put(groupID, new Conversation());
        return 0;
    }

    static synchronized int quit(String userID, String groupID) {
        Group group = groups.get(groupID);
        if (group == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        if (group.members.remove(userID) == null) {
            return ERR_NO_PERMISSION;
        }
        return 0;
    }

    /** Sends a message into a group; 0 on success, else the IM error code. */
    static int send(String sender, String groupID, V2TIMMessage message, boolean memberOnly) {
        List<String> receivers = new ArrayList<>();
        synchronized (IMCloud.class) {
            Group group = groupID == null ? null : groups.get(groupID);
            if (group == null) {
                return ERR_GROUP_NOT_FOUND;
            }
            Member member = group.members.get(sender);
            if (memberOnly && member == null) {
                return ERR_NO_PERMISSION;
            }
            message.msgID = UUID.randomUUID().toString();
            message.sender = sender;
            message.nickName = "";
            message.nameCard = member == null ? "" : member.nameCard;
            message.faceUrl = "";
            message.groupID = groupID;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.self = true;
            group.messages.add(message);
            for (String userID : group.members.keySet()) {
                LinkedHashMap<String, Conversation> own = conversationsOf(userID);
                Conversation conversation = own.remove(groupID);
                if (conversation == null) {
                    conversation = new Conversation();
                }
                conversation.lastMessage = message;
                if (!userID.equals(sender)) {
                    conversation.unread++;
                    receivers.add(userID);
                }
                own.put(groupID, conversation);
            }
        }
        V2TIMManager client = V2TIMManager.getInstance();
        String loginUser = client.getLoginUser();
        if (loginUser != null && (receivers.contains(loginUser) || loginUser.equals(sender))) {
            client.deliver(loginUser.equals(sender) ? null : message.copyFor(loginUser), groupID);
        }
        return 0;
    }

    /** The group's messages sent before the one with beforeID (all when null) as the member sees them, newest first. */
    static synchronized List<V2TIMMessage> history(String userID, String groupID, String beforeID, int count) {
        Group group = groupID == null ? null : groups.get(groupID);
        if (group == null || !group.members.containsKey(userID)) {
            return null;
        }
        List<V2TIMMessage> list = new ArrayList<>();
        boolean before = beforeID == null;
        for (int i = group.messages.size() - 1; i >= 0 && list.size() < count; i--) {
            V2TIMMessage message = group.messages.get(i);
            if (before) {
                list.add(message.copyFor(userID));
            }
            before = before || message.msgID.equals(beforeID);
        }
        return list;
    }

    /** The user's group conversations, most recently active first. */
    static synchronized List<V2TIMConversation> conversationList(String userID) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, Conversation> entry : conversationsOf(userID).entrySet()) {
            list.add(0, toConversation(userID, entry.getKey(), entry.getValue()));
        }
        return list;
    }

    static synchronized V2TIMConversation conversation(String userID, String groupID) {
        Conversation conversation = conversationsOf(userID).get(groupID);
        return conversation == null ? null : toConversation(userID, groupID, conversation);
    }

    /** Members of a group in join order, or null when there is no such group. */
    static synchronized List<V2TIMGroupMemberFullInfo> members(String groupID) {
        Group group = groups.get(groupID);
        if (group == null) {
            return null;
        }
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (Map.Entry<String, Member> entry : group.members.entrySet()) {
            list.add(new V2TIMGroupMemberFullInfo(entry.getKey(), entry.getValue().nameCard, entry.getValue().joinTime));
        }
        return list;
    }

    private static V2TIMConversation toConversation(String userID, String groupID, Conversation conversation) {
        V2TIMMessage last = conversation.lastMessage == null ? null : conversation.lastMessage.copyFor(userID);
        return new V2TIMConversation(groupID, groupID, conversation.unread, last);
    }

    private static LinkedHashMap<String, Conversation> conversationsOf(String userID) {
        LinkedHashMap<String, Conversation> own = conversations.get(userID);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(userID, own);
        }
        return own;
    }
}
