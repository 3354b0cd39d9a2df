/*
 * Reserves per-item offsets and can paint the gaps for a RecyclerView, configured through Builder.
 * build hands the Builder itself to the decoration, which reads its fields on every layout and
 * draw, so changing the Builder afterwards changes the decoration too. Only paint takes the colour
 * once, at construction. getItemOffsets and onDraw share hasGapAfter, so a gap is painted only
 * where an offset was reserved; edge gaps are reserved but never painted.
 */
package com.zenvetia.calligraphy.base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of size pixels after each item of a vertical or horizontal list, filled with color when
 * the colour is not transparent. The fill leaves marginStart and marginEnd free at its ends.
 * The last item gets the gap only with showLast; edgeSpacing (or includeEdge, one gap) puts a gap
 * before the first item and after the last.
 */
class SimpleItemDecoration private constructor(private val b: Builder) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = b.color }

    /**
     * Every setter returns the Builder, and the many aliases write the same few fields, so the
     * last call for a field wins.
     */
    class Builder {
        internal var orientation = RecyclerView.VERTICAL
        internal var size = 0
        /**
         * Colour 0 is fully transparent, so by default nothing is painted.
         */
        internal var color = 0
        internal var marginStart = 0
        internal var marginEnd = 0
        internal var showLast = false
        internal var includeEdge = false
        internal var edgeSpacing = 0
        internal var drawDivider = true

        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun orientation(orientation: Int) = setOrientation(orientation)

        fun setSpace(size: Int) = apply { this.size = size }
        fun setSpacing(size: Int) = setSpace(size)
        fun spacing(size: Int) = setSpace(size)
        fun size(size: Int) = setSpace(size)
        fun setHeight(size: Int) = setSpace(size)
        fun height(size: Int) = setSpace(size)
        fun setDividerHeight(size: Int) = setSpace(size)
        fun dividerHeight(size: Int) = setSpace(size)

        fun setColor(color: Int) = apply { this.color = color }
        fun color(color: Int) = setColor(color)
        fun setDividerColor(color: Int) = setColor(color)
        fun dividerColor(color: Int) = setColor(color)

        fun setMarginStart(margin: Int) = apply { marginStart = margin }
        fun marginLeft(margin: Int) = setMarginStart(margin)
        fun paddingStart(margin: Int) = setMarginStart(margin)
        fun setPaddingStart(margin: Int) = setMarginStart(margin)
        fun setPaddingLeft(margin: Int) = setMarginStart(margin)

        fun setMarginEnd(margin: Int) = apply { marginEnd = margin }
        fun marginRight(margin: Int) = setMarginEnd(margin)
        fun paddingEnd(margin: Int) = setMarginEnd(margin)
        fun setPaddingEnd(margin: Int) = setMarginEnd(margin)
        fun setPaddingRight(margin: Int) = setMarginEnd(margin)

        fun margin(margin: Int) = setMarginStart(margin).setMarginEnd(margin)
        fun setDividerPadding(margin: Int) = margin(margin)

        fun setShowLast(show: Boolean) = apply { showLast = show }
        fun setShowLastDivider(show: Boolean) = setShowLast(show)
        fun setNeedDrawLastDivider(show: Boolean) = setShowLast(show)
        fun includeLastItem(show: Boolean) = setShowLast(show)

        fun setIncludeEdge(include: Boolean) = apply { includeEdge = include }
        fun includeEdge(include: Boolean) = setIncludeEdge(include)
        fun setEdgeSpacing(spacing: Int) = apply { edgeSpacing = spacing }
        fun offset(spacing: Int) = setEdgeSpacing(spacing)

        fun setShowDivider(show: Boolean) = apply { drawDivider = show }
        fun showDivider(show: Boolean) = setShowDivider(show)
        fun setDividerFlag(show: Boolean) = setShowDivider(show)

        fun build() = SimpleItemDecoration(this)
    }

    /**
     * edgeSpacing wins whenever it is positive; otherwise includeEdge reuses size. Example: size
     * 8, includeEdge true, edgeSpacing 0 gives 8; edgeSpacing 12 gives 12.
     */
    private fun edge() = if (b.edgeSpacing > 0) b.edgeSpacing else if (b.includeEdge) b.size else 0

    /**
     * With count 5, positions 0 to 3 get a gap, and position 4 gets one only with showLast.
     */
    private fun hasGapAfter(position: Int, count: Int) = position < count - 1 || b.showLast

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no offsets from this decoration.
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val before = if (position == 0) edge() else 0
        // A single item (count 1) is both first and last: with size 8, includeEdge and no showLast
        // it gets before 8 and after 0 + 8 = 8.
        val after = (if (hasGapAfter(position, count)) b.size else 0) + if (position == count - 1) edge() else 0
        if (b.orientation == RecyclerView.VERTICAL) {
            outRect.set(0, before, 0, after)
        } else {
            outRect.set(before, 0, after, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The top byte of an ARGB colour is alpha, and ushr keeps it unsigned, so only a fully
        // transparent colour skips drawing.
        if (!b.drawDivider || b.size <= 0 || (b.color ushr 24) == 0) return
        val count = state.itemCount
        // Only attached children are visited, so gaps of rows off screen are not painted.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !hasGapAfter(position, count)) continue
            if (b.orientation == RecyclerView.VERTICAL) {
                // The fill starts at the child's bottom edge, where the after offset begins.
                val top = child.bottom.toFloat()
                c.drawRect(
                    (parent.paddingLeft + b.marginStart).toFloat(), top,
                    (parent.width - parent.paddingRight - b.marginEnd).toFloat(), top + b.size, paint
                )
            } else {
                // In horizontal lists, marginStart and marginEnd inset the fill from the top and
                // bottom instead.
                val left = child.right.toFloat()
                c.drawRect(
                    left, (parent.paddingTop + b.marginStart).toFloat(),
                    left + b.size, (parent.height - parent.paddingBottom - b.marginEnd).toFloat(), paint
                )
            }
        }
    }
}
