/*
 * Bottom sheet base that opens fully expanded whenever it is shown, rather than in its peeked
 * state. A show listener finds the sheet view and forces the behaviour to the expanded state.
 */
package com.zenvetia.calligraphy.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BaseInputBottomDialog : BaseBottomDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after the view exists, so the listener runs each time the dialog is shown.
        dialog?.setOnShowListener { di ->
            expandBottomSheet(di)
        }
    }

    companion object {
        private fun expandBottomSheet(di: DialogInterface) {
            var d = (di as BottomSheetDialog)
            // The id comes from the Material library's resources, which own the sheet container
            // view.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Relayout of the sheet's grandparent so that the new state takes effect on
                // screen.
                it.parent.parent.requestLayout()
            }
        }

    }
}
