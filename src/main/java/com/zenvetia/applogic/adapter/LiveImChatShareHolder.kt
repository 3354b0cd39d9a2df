/*
 * Fills one text view of a live chat row by appending spans in order: an optional VIP icon, the
 * name with a colon, then the message text. The side button shows only when isLive is false, and
 * messages that are not MsgCustomBean leave the row unchanged.
 */
package com.zenvetia.applogic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.MsgItemChatShareLayoutBinding
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/**
 * A "shared the live room" row: the sender's name and the message text (LiveChatRoom.sendShareMsg).
 */
class LiveImChatShareHolder(
    private var parent: ViewGroup,
    private val binding:
    MsgItemChatShareLayoutBinding = MsgItemChatShareLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : LiveImChatBaseHolder(binding) {

    override fun bind(isLive: Boolean, entity: TUIMessageBean, pos: Int) {
        if (entity is MsgCustomBean) {
            // Rows are reused, so the old text is cleared before the appends below add to it.
            binding.imContent.text = null
            if (entity.vip) {
                binding.imContent.append(buildVipIconSpan())
            }
            binding.imFunc.visibility = if (!isLive) View.VISIBLE else View.GONE
            // A null or empty nickname falls back to sender, and VIP names get two leading spaces
            // after the icon, e.g. "  Lin:  ".
            binding.imContent.append(
                buildNicknameSpan(
                    entity.vip, "${if (entity.vip) "  " else ""}${
                    if (entity.nickName.isNullOrEmpty()) entity.sender else entity.nickName
                    }:  "
                )
            )
            binding.imContent.append(buildContentSpan(entity.text ?: ""))
        }
    }
}
