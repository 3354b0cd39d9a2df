package com.zenvetia.calligraphy.base

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog

/**
 * A list of options and a cancel button. Choosing an option closes the dialog and reports its
 * index; any close reports onDismiss.
 */
class OptionDialog private constructor(context: Context, builder: OptionDialogBuilder) : AlertDialog(context) {

    interface OptionDialogListener {
        fun onItemClick(index: Int)
        fun onDismiss()
    }

    class OptionDialogBuilder(private val context: Context) {
        internal var cancelText: CharSequence? = null
        internal var items: Array<out CharSequence> = emptyArray()
        internal var checkable = false
        internal var listener: OptionDialogListener? = null

        fun setCancelText(text: CharSequence?) = apply { cancelText = text }

        fun setItems(vararg items: CharSequence) = apply { this.items = items }

        /**
         * Shows the options as a single choice, with a mark at the one being picked.
         */
        fun setCheckable(checkable: Boolean) = apply { this.checkable = checkable }

        fun setListener(listener: OptionDialogListener?) = apply { this.listener = listener }

        fun build() = OptionDialog(context, this)
    }

    init {
        val listener = builder.listener
        val layout = if (builder.checkable) android.R.layout.simple_list_item_single_choice else android.R.layout.simple_list_item_1
        val listView = ListView(context)
        listView.adapter = ArrayAdapter(context, layout, builder.items)
        if (builder.checkable) listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            listener?.onItemClick(position)
        }
        setView(listView)
        setButton(BUTTON_NEGATIVE, if (builder.cancelText.isNullOrBlank()) "取消" else builder.cancelText) { _, _ -> }
        setOnDismissListener { listener?.onDismiss() }
    }
}
