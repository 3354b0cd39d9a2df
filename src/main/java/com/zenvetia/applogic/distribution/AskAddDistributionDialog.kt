/*
 * Shows a confirmation dialog whose title comes from its arguments and whose OK button runs a
 * callback supplied by the caller. Factory.create stores the title in the arguments under
 * "bundleDataExt" and keeps the callback in a field. onCreateView then inflates the binding, and
 * onViewCreated wires both buttons and reads the title, so the binding must exist before either of
 * those steps.
 */
package com.zenvetia.applogic.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zenvetia.applogic.databinding.DialogAskAddDistributionBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.DisplayUtils

/**
 * Width is 300 scaled by DisplayUtils.density and truncated to an Int, e.g. 300 × 2.75 = 825.
 */
class AskAddDistributionDialog : CustomSizeGravityDialog((300 * DisplayUtils.density).toInt(), -2) {

    private var positiveClickListener: (() -> Unit)? = null
    private lateinit var binding: DialogAskAddDistributionBinding

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvOk.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Dismisses the dialog before invoking the callback; if no callback was set, OK only closes
     * the dialog.
     */
    private fun onConfirmClick(view: View) {
        dismissAllowingStateLoss()
        positiveClickListener?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAskAddDistributionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        binding.tvTitle.text = requireArguments().getString("bundleDataExt")
    }

    companion object Factory {
        fun create(title: String, onPositiveClickListener: () -> Unit): AskAddDistributionDialog {
            val dialog = AskAddDistributionDialog()
            dialog.arguments = bundleOf(
                "bundleDataExt" to title
            )
            dialog.positiveClickListener = onPositiveClickListener
            return dialog
        }
    }
}
