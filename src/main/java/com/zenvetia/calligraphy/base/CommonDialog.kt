/*
 * Turns an AlertDialogBuilder's settings into an AlertDialog. The title, message, cancelable flag
 * and buttons are copied at construction. Message gravity is applied in onCreate, once the message
 * view exists. Each click handler keeps the builder's ButtonSpec and reads its listeners only when
 * clicked.
 */
package com.zenvetia.calligraphy.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * 通用提示框 (see AlertDialogBuilder). A button left without a word shows "确定" or "取消".
 */
class CommonDialog(context: Context, private val builder: AlertDialogBuilder) : AlertDialog(context) {

    class Builder(context: Context?) : AlertDialogBuilder(context)

    init {
        setTitle(builder.title)
        setMessage(builder.message)
        setCancelable(builder.cancelable)
        addButton(DialogInterface.BUTTON_POSITIVE, builder.positive, "确定")
        addButton(DialogInterface.BUTTON_NEGATIVE, builder.negative, "取消")
    }

    private fun addButton(which: Int, spec: AlertDialogBuilder.ButtonSpec, defaultText: String) {
        if (!spec.shown) return
        // Blank text, such as spaces only, also falls back to the default word.
        val text = if (spec.text.isNullOrBlank()) defaultText else spec.text
        setButton(which, text) { _, _ ->
            spec.onView?.onClick(getButton(which))
            spec.onDialog?.invoke(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        builder.messageGravity?.let { findViewById<TextView>(android.R.id.message)?.gravity = it }
    }
}
