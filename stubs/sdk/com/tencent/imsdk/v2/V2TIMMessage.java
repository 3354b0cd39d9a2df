// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one message, filled in by the in-process IM cloud when sent.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID;
    String sender;
    String nickName;
    String nameCard;
    String faceUrl;
    String groupID;
    String userID;
    long timestamp;
    boolean self;
    final V2TIMCustomElem customElem;
    final V2TIMTextElem textElem;

    V2TIMMessage(V2TIMCustomElem customElem, V2TIMTextElem textElem) {
        this.customElem = customElem;
        this.textElem = textElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getUserID() {
        return userID;
    }

    /** Seconds since the epoch at which the cloud took the message. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** The copy that one receiver gets: isSelf tells whether that receiver sent it. */
    V2TIMMessage copyFor(String receiver) {
        V2TIMMessage copy = new V2TIMMessage(customElem, textElem);
        copy.msgID = msgID;
        copy.sender = sender;
        copy.nickName = nickName;
        copy.nameCard = nameCard;
        copy.faceUrl = faceUrl;
        copy.groupID = groupID;
        copy.userID = userID;
        copy.timestamp = timestamp;
        copy.self = sender != null && sender.equals(receiver);
        return copy;
    }
}
