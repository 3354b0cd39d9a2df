/*
 * Shows a bottom dialog that confirms leaving a station. newInstance stores an optional callback
 * in the dialog. The view binding is inflated and both buttons are wired once the view exists.
 * Confirm dismisses the dialog and then runs the callback, while cancel only dismisses it.
 */
package com.zenvetia.applogic.home.stationsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.applogic.databinding.StationSettingExitBinding
import com.zenvetia.calligraphy.base.BaseBottomDialog

/**
 * function:工站退出提示
 */
class ExitStationDialog : BaseBottomDialog() {
    lateinit var binding: StationSettingExitBinding

    /**
     * Kept in a plain field, so it is set only when the dialog is built through newInstance; a
     * null value makes confirm act like cancel.
     */
    private var confirmAction: (() -> Unit)? = null

    companion object {
        fun newInstance(action: (() -> Unit)?): ExitStationDialog {
            val dialog = ExitStationDialog()
            dialog.confirmAction = action
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false for attachToParent leaves adding the root view to the fragment machinery.
        binding = StationSettingExitBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.exitConfirm.setOnClickListener(this::onConfirmClick)
        binding.exitCancel.setOnClickListener(this::onCancelClick)
    }


    private fun onConfirmClick(v: View) {
        // The dialog is dismissed before the callback runs, and dismissAllowingStateLoss lets this
        // work even after the host has saved its state.
        dismissAllowingStateLoss()
        confirmAction?.invoke()
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }
}
