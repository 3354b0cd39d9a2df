package com.zenvetia.dailystudy.usercenter.order

import android.content.Context
import android.widget.Toast

/**
 * Shows a message as a long toast.
 */
fun Context.toastLong(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
