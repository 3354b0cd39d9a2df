/*
 * Decides whether a custom IM message bean should be ignored by message handling.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean

/**
 * 描述： 忽略不需要处理的自定义消息实体类
 */
object IMHandleMsg {

    /**
     * 根据条件是否忽略处理该自定义消息实体类
     */
    fun skipHandleMsg(bean: MsgCustomBean?): Boolean {
        // && binds tighter than ||, so a liveRoom message is skipped only when its code is "push".
        return bean == null ||
                bean.type == "skip" ||
                bean.type == "liveRoom" && bean.code == "push"
    }
}
