/*
 * Wraps the visible children into rows. onMeasure packs them left to right into Line records kept
 * in lines, and onLayout then places each row from that list, so a layout pass always uses the
 * rows from the latest measure pass. A row's width counts the gaps between its children, and each
 * child's measured width is saved per row so that the isFull stretch can add to it.
 */
package com.zenvetia.applogic.im.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.res3.AttrIds

/**
 * 自动换行的线性布局：子 view 从左到右排，一行放不下就换到下一行。
 * grivate 是每行的对齐（0 左，1 右，2 居中）；isFull 为 true 时每行剩余的宽度平分给这一行的子 view。
 * horizontal_Space / vertical_Space 是子 view 之间的横向、纵向间距。
 */
class WarpLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var grivate = GRAVITY_LEFT
    var horizontalSpace = 0
    var verticalSpace = 0
    var isFull = false

    /** 每一行：它的子 view 和行高 */
    private class Line(val views: MutableList<View> = mutableListOf(), var height: Int = 0, var width: Int = 0, val widths: MutableList<Int> = mutableListOf())

    /**
     * onMeasure rebuilds this list on every pass, and onLayout only reads it.
     */
    private val lines = mutableListOf<Line>()

    init {
        val a = context.obtainStyledAttributes(attrs, AttrIds.WarpLinearLayout)
        grivate = a.getInt(AttrIds.WarpLinearLayout_grivate, GRAVITY_LEFT)
        horizontalSpace = a.getDimensionPixelSize(AttrIds.WarpLinearLayout_horizontal_Space, 0)
        verticalSpace = a.getDimensionPixelSize(AttrIds.WarpLinearLayout_vertical_Space, 0)
        isFull = a.getBoolean(AttrIds.WarpLinearLayout_isFull, false)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an unspecified width nothing ever wraps, because no row can exceed Int.MAX_VALUE.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        lines.clear()
        var line = Line()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A gone child takes up no space and adds no gap.
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val needed = if (line.views.isEmpty()) w else line.width + horizontalSpace + w
            // A child that is wider than maxWidth on its own still gets a row to itself and is
            // never split. Example: with maxWidth 300, a gap of 10 and widths 100, 120 and 90, the
            // first row is 230 wide; 230 + 10 + 90 = 330 exceeds 300, so 90 starts a second row.
            if (line.views.isNotEmpty() && needed > maxWidth) {
                lines.add(line)
                line = Line()
            }
            line.width = if (line.views.isEmpty()) w else line.width + horizontalSpace + w
            line.height = maxOf(line.height, child.measuredHeight)
            line.views.add(child)
            line.widths.add(w)
        }
        if (line.views.isNotEmpty()) lines.add(line)
        val contentWidth = lines.maxOfOrNull { it.width } ?: 0
        // Gaps sit only between rows: three rows 40 high with verticalSpace 8 give 136.
        val contentHeight = lines.sumOf { it.height } + verticalSpace * maxOf(0, lines.size - 1)
        // An exact width is used as it is; otherwise the widest row plus padding is used, capped
        // by any AT_MOST limit.
        val width = if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
        else resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = measuredWidth - paddingLeft - paddingRight
        var top = paddingTop
        for (line in lines) {
            val spare = maxOf(0, available - line.width)
            // Each child gets an equal integer share of the leftover width: with 71 pixels spare
            // and two children each gets 35, leaving 1 pixel unused at the end.
            val extra = if (isFull) spare / line.views.size else 0
            // isFull takes precedence over grivate, so a stretched row always starts at the left
            // padding.
            var left = paddingLeft + when {
                isFull -> 0
                grivate == GRAVITY_RIGHT -> spare
                grivate == GRAVITY_CENTER -> spare / 2
                else -> 0
            }
            for ((index, child) in line.views.withIndex()) {
                val w = line.widths[index] + extra
                // A child is measured again at its stretched width only when extra is above zero,
                // and it keeps its measured height.
                if (extra > 0) {
                    child.measure(
                        MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
                    )
                }
                child.layout(left, top, left + w, top + child.measuredHeight)
                left += w + horizontalSpace
            }
            top += line.height + verticalSpace
        }
    }

    companion object {
        const val GRAVITY_LEFT = 0
        const val GRAVITY_RIGHT = 1
        const val GRAVITY_CENTER = 2
    }
}
