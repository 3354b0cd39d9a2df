// Stand-in for TUIKit's tuichat (not served): turns an IM message into the bean the chat shows; a custom message
// whose data is a JSON object becomes a MsgCustomBean.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageParser {
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean = null;
        if (message.getCustomElem() != null && message.getCustomElem().getData() != null) {
            String data = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
            try {
                bean = data.trim().startsWith("{") ? new Gson().fromJson(data, MsgCustomBean.class) : null;
            } catch (JsonParseException e) {
                bean = null;
            }
        }
        if (bean == null) {
            bean = new TUIMessageBean();
        }
        bean.setV2TIMMessage(message);
        return bean;
    }
}
