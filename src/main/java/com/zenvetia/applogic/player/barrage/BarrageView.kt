/*
 * Inflates one row for each message into this vertical layout, then trims and expires rows as new
 * ones arrive.
 */
package com.zenvetia.applogic.player.barrage

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import barrage.ShareHelperMessage
import com.zenvetia.applogic.databinding.BarrageItemNormalBinding

/**
 * 弹幕区：每条弹幕一行（头像、昵称、内容），最多 maxLines 行，超出时移除最早的一行，每行展示 5 秒。
 */
class BarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var maxLines = 5

    init {
        orientation = VERTICAL
    }

    fun show(message: ShareHelperMessage, first: Boolean) {
        val item = BarrageItemNormalBinding.inflate(android.view.LayoutInflater.from(context), this, false)
        item.avatarView.setImageURI(message.avatar)
        item.nicknameText.text = message.nickName
        item.contentText.text = message.text
        addView(item.root, if (first) 0 else childCount)
        // Rows are trimmed from the end opposite the new row: with first true and maxLines 5, a
        // sixth row goes on top and the bottom row is removed.
        while (childCount > maxLines) removeViewAt(if (first) childCount - 1 else 0)
        postDelayed({ removeView(item.root) }, 5000)
    }
}
