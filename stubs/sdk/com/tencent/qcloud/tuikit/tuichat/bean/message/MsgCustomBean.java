// Stand-in for TUIKit's tuichat as this app extends it (not served): a custom message whose data is this bean as JSON.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class MsgCustomBean extends TUIMessageBean {
    public String text;
    public String type;
    public boolean vip;
    public String code;
}
