package com.zenvetia.calligraphy.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.res2.StyleableIds

/**
 * The empty state of a list: a note and, once a click action is set, a button under it (for
 * example a retry). The texts come from the no_data_text and action_text attributes.
 */
class NoDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val noDataText = TextView(context)
    private val actionText = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val array = context.obtainStyledAttributes(attrs, StyleableIds.NoDataView)
        noDataText.text = array.getString(StyleableIds.NoDataView_no_data_text) ?: "暂无数据"
        actionText.text = array.getString(StyleableIds.NoDataView_action_text) ?: "重新加载"
        array.recycle()
        actionText.visibility = GONE
        addView(noDataText)
        addView(actionText)
    }

    fun setNoDataText(text: CharSequence?) {
        noDataText.text = text
    }

    /**
     * Shows the button; a tap runs the action.
     */
    fun setClickAction(action: () -> Unit) {
        actionText.visibility = VISIBLE
        actionText.setOnClickListener { action() }
    }
}
