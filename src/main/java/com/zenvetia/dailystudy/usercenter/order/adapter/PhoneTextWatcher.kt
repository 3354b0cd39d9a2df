package com.zenvetia.dailystudy.usercenter.order.adapter

import android.text.Editable
import android.text.TextWatcher
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean

/**
 * Writes the phone number edited on the order confirmation page back into its address.
 */
class PhoneTextWatcher(private val address: OrderStatusBean.AddressBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        address.telNumber = s?.toString()
    }
}
