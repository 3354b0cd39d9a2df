/*
 * Caps a text field's input at max characters using the platform length filter.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.text.InputFilter

internal class MaxLengthFilter(max: Int) : InputFilter.LengthFilter(max)
