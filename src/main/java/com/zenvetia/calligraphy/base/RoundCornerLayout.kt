package com.zenvetia.calligraphy.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.res2.StyleableIds

/**
 * A FrameLayout whose children are clipped to rounded corners. The radius is cornerRadius (or
 * rlRadius); each corner can be turned off, by itself or per side (topEnabled, bottomEnabled).
 */
class RoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.RoundCornerLayout, defStyleAttr, 0)
        val radius = a.getDimension(
            StyleableIds.RoundCornerLayout_cornerRadius,
            a.getDimension(StyleableIds.RoundCornerLayout_rlRadius, 0f)
        )
        val top = a.getBoolean(StyleableIds.RoundCornerLayout_topEnabled, true)
        val bottom = a.getBoolean(StyleableIds.RoundCornerLayout_bottomEnabled, true)
        val corners = booleanArrayOf(
            top && a.getBoolean(StyleableIds.RoundCornerLayout_topLeftEnabled, true),
            top && a.getBoolean(StyleableIds.RoundCornerLayout_topRightEnabled, true),
            bottom && a.getBoolean(StyleableIds.RoundCornerLayout_bottomRightEnabled, true),
            bottom && a.getBoolean(StyleableIds.RoundCornerLayout_bottomLeftEnabled, true)
        )
        a.recycle()
        // radii holds an x and a y radius per corner, clockwise from the top left.
        corners.forEachIndexed { i, on ->
            radii[i * 2] = if (on) radius else 0f
            radii[i * 2 + 1] = if (on) radius else 0f
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
