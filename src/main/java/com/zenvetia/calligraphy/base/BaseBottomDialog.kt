/*
 * Bottom sheet dialog base that applies the module's share dialog theme to every subclass.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvetia.module.core.R

open class BaseBottomDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.shareDialogTheme)
    }
}
