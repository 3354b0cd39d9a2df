package com.zenvetia.dailystudy.usercenter.order.adapter

import android.text.Editable
import android.text.TextWatcher
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean

/**
 * Keeps the buyer's note typed on the order confirmation page in the order tail it belongs to.
 */
class NoteTextWatcher(private val tail: MultiOrderBean.OrderTail) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        tail.orderMem = s?.toString()
    }
}
