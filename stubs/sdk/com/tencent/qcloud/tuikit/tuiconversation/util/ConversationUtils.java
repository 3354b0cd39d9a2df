// Stand-in for TUIKit's tuiconversation (not served): turns IM conversations into list entries.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {
    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversationList) {
        List<ConversationInfo> list = new ArrayList<>();
        if (conversationList == null) {
            return list;
        }
        for (V2TIMConversation conversation : conversationList) {
            ConversationInfo info = new ConversationInfo();
            boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
            info.setConversationId(conversation.getConversationID());
            info.setGroup(group);
            info.setId(group ? conversation.getGroupID() : conversation.getUserID());
            info.setTitle(conversation.getShowName());
            info.setIconPath(conversation.getFaceUrl());
            info.setUnRead(conversation.getUnreadCount());
            info.setLastMessage(conversation.getLastMessage());
            // showDisturbIcon is never set here, so each entry keeps false; TUIKit's own converter
            // sets it from the conversation's receive option.
            list.add(info);
        }
        return list;
    }
}
