package com.zenvetia.calligraphy.ui.customview.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    /**
     * Sets the state; with animate false the thumb jumps to its place.
     */
    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
        if (!animate) jumpDrawablesToCurrentState()
    }
}
