/*
 * Shows a custom message's text as the room's welcome row; the holder inflates its own layout into
 * the parent without attaching it, leaving that to the list.
 */
package com.zenvetia.applogic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.MsgItemChatWelcomeLayoutBinding
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/**
 * The room's welcome notice, shown locally when the room opens (LiveChatRoom.sendWelcomeMsg).
 */
class LiveImChatWelcomeHolder(
    private var parent: ViewGroup,
    private val binding:
    MsgItemChatWelcomeLayoutBinding = MsgItemChatWelcomeLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : LiveImChatBaseHolder(binding) {

    override fun bind(isLive: Boolean, entity: TUIMessageBean, pos: Int) {
        // Other message types skip the write, so a reused row keeps its previous text.
        if (entity is MsgCustomBean) {
            binding.tvContent.text = entity.text
        }
    }
}
