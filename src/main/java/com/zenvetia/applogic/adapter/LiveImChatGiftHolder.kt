/*
 * Renders a gift row: an optional VIP icon, the coloured nickname, then a line built from the gift
 * JSON carried in the message text. The extra function view is shown only when the row is not in
 * live mode.
 */
package com.zenvetia.applogic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.MsgItemChatGiftLayoutBinding
import com.zenvetia.applogic.player.entity.GiftMessageEntity
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import util.JsonUtils

open class LiveImChatGiftHolder(
    private var parent: ViewGroup,
    private val binding:
    MsgItemChatGiftLayoutBinding = MsgItemChatGiftLayoutBinding.inflate(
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
            binding.imFunc.visibility = if (!isLive) View.VISIBLE else View.GONE
            binding.imContent.append(
                buildNicknameSpan(
                    entity.vip, "${if (entity.vip) "  " else ""}${
                    if (entity.nickName.isNullOrEmpty()) entity.sender else entity.nickName
                    }:  "
                )
            )

            // The message text is parsed as GiftMessageEntity, and the non-null assertion throws
            // if JsonUtils returns null.
            val data = JsonUtils.fromJson(entity.text, GiftMessageEntity::class.java)!!
            // For giftCount 3 and giftName X, the appended text reads 赠送老师3个X.
            binding.imContent.append(
                buildContentSpan(
                    "赠送老师${data.giftCount}个${data.giftName}"
                )
            )
        }
    }
}
