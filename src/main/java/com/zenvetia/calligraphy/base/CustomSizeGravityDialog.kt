/*
 * Dialog base whose window size, gravity, cancel behaviour and style all come from constructor
 * arguments. By default it fills the screen and is centred. The style is set at creation, and the
 * window layout is applied on each start.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvetia.module.core.R

abstract class CustomSizeGravityDialog(
    private val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val gravity: Int = Gravity.CENTER,
    private val cancelable: Boolean = true,
    private val style: Int = R.style.CustomSizeGravityDialogStyle
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, style)
    }

    /**
     * Window attributes are written in onStart, once the dialog window exists, and rewritten on
     * every start.
     */
    override fun onStart() {
        super.onStart()
        // Without a dialog or window, the null-safe chain leaves the layout unchanged.
        val params = dialog?.window?.attributes
        params?.width = width
        params?.height = height
        params?.gravity = gravity
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The one flag governs both the back press and taps outside the dialog.
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
    }

}
