/*
 * Renders a praise row as an optional VIP icon, the coloured nickname and a fixed content text. It
 * uses the base holder's span builders in the same order as the gift holder.
 */
package com.zenvetia.applogic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.MsgItemChatPraiseLayoutBinding
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

open class LiveImChatPraiseHolder(
    private var parent: ViewGroup,
    private val binding:
    MsgItemChatPraiseLayoutBinding = MsgItemChatPraiseLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : LiveImChatBaseHolder(binding) {

    override fun bind(isLive: Boolean, entity: TUIMessageBean, pos: Int) {
        if (entity is MsgCustomBean) {
            binding.imContent.text = null
            if (entity.vip) {
                binding.imContent.append(buildVipIconSpan())
            }
            // The function view shows only outside live mode: isLive false gives VISIBLE, and true
            // gives GONE.
            binding.imFunc.visibility = if (!isLive) View.VISIBLE else View.GONE
            // The two leading spaces after a VIP icon separate it from the name. The sender is
            // used when nickName is null or empty.
            binding.imContent.append(
                buildNicknameSpan(
                    entity.vip, "${if (entity.vip) "  " else ""}${
                    if (entity.nickName.isNullOrEmpty()) entity.sender else entity.nickName
                    }:  "
                )
            )
            binding.imContent.append(
                buildContentSpan(
                    "点赞了直播间"
                )
            )
        }
    }
}
