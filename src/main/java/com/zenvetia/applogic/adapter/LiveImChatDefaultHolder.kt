/*
 * Renders a plain chat row into one text view: an optional VIP icon, then the coloured nickname,
 * then the message text in white.
 */
package com.zenvetia.applogic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.ItemMsgChatLayoutBinding
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

class LiveImChatDefaultHolder(
    private var parent: ViewGroup,
    private val binding:
    ItemMsgChatLayoutBinding = ItemMsgChatLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : LiveImChatBaseHolder(binding) {

    override fun bind(isLive: Boolean, entity: TUIMessageBean, pos: Int) {
        // Only MsgCustomBean messages are drawn here.
        if (entity is MsgCustomBean) {
            // Clearing first keeps new pieces from being appended to the text a recycled row last
            // showed.
            binding.contentText.text = null
            if (entity.vip) {
                binding.contentText.append(buildVipIconSpan())
            }
            // Example: a VIP with an empty nickName and sender "u1" gets two spaces after the
            // icon, then "u1:  ". A non-VIP gets no leading spaces.
            binding.contentText.append(
                buildNicknameSpan(
                    entity.vip,
                    "${if (entity.vip) "  " else ""}${
                    if (entity.nickName.isNullOrEmpty()) entity.sender else entity.nickName
                    }:  "
                )
            )
            binding.contentText.append(buildContentSpan(entity.text))
        }
    }
}
