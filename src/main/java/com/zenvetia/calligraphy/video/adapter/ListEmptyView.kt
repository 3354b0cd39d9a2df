/*
 * A full-size placeholder view for empty lists, showing an icon, a text and a background taken
 * from a Builder. The Builder holds the defaults and an optional parent, and build() passes it to
 * the view's constructor. The constructor inflates the layout, sizes the view and then applies the
 * icon, the text and the background.
 */
package com.zenvetia.calligraphy.video.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.res2.DrawableRes2
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.core.databinding.ViewListEmptyBinding

class ListEmptyView(private val builder: Builder) : FrameLayout(builder.context) {
    /**
     * Inflated without attaching, then added in init, so that the root's layout params can be
     * replaced there.
     */
    private val binding = ViewListEmptyBinding.inflate(LayoutInflater.from(builder.context), this, false)

    init {
        addView(binding.root)
        // The width is the parent's width at the moment build() runs, or the screen width when
        // there is no parent. The height always matches its parent.
        layoutParams = builder.parent?.run {
            LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        } ?: LayoutParams(DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        applyIcon()
        applyText()
        applyBackground()
    }

    private fun applyBackground() {
        binding.root.setBackgroundColor(builder.backgroundColor)
    }

    private fun applyIcon() {
        binding.ivEmpty.setImageResource(builder.iconRes)
    }

    private fun applyText() {
        binding.tvEmpty.text = builder.text
        binding.tvEmpty.textSize = builder.textSize
        binding.tvEmpty.setTextColor(builder.textColor)
    }

    /**
     * Only parent can be changed through a setter method, and text is the only property with a
     * public setter. The other properties keep the defaults below.
     */
    class Builder(val context: Context) {

        //region props
        @ColorInt
        var backgroundColor: Int = 0
            private set
        @DrawableRes
        var iconRes: Int = DrawableRes2.icon_empty_list
            private set
        /**
         * The default placeholder text, shown when no other text is set.
         */
        var text: CharSequence = "暂无数据"
        var textSize: Float = 14f
            private set
        @ColorInt
        var textColor: Int = Color.parseColor("#999999")
            private set
        var parent: ViewGroup? = null
            private set
        //endregion

        fun setParent(parent: ViewGroup?): Builder = apply { this.parent = parent }


        fun build(): ListEmptyView = ListEmptyView(this)

    }
}
