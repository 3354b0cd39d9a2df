// Stand-in for TUIKit's tuichat (not served): the group a chat presenter talks to.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupInfo {
    private String id;
    private String groupName;
    private String groupType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
