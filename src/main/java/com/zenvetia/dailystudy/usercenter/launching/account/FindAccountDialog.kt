/*
 * Shows a centered, wrap-sized dialog for the account lookup result. The constructor supplies a
 * message and a dealResult code. onCreate creates the binding, sizes the window, fills the text
 * and then wires the two buttons, in that order. dealResult picks the top button's label and which
 * ResultListener callback fires. Both buttons cancel the dialog first; only the top one reaches
 * the listener.
 */
package com.zenvetia.dailystudy.usercenter.launching.account

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.StyleRes
import com.zenvetia.module.dailylogic.databinding.DialogFindAccountBinding
import com.hi.dhl.binding.viewbind.DialogViewBinding
import app.resources.StringRes

/**
 * dealResult must be 1 or 2 for the top button to notify the listener; any other value only closes
 * the dialog. A null listener is allowed.
 */
class FindAccountDialog(
    context: Context,
    @StyleRes themeResId: Int,
    private val dealResult: Int,
    private val message: String?,
    private val listener: ResultListener?
) : Dialog(context, themeResId) {

    private val viewBindingDelegate =
        DialogViewBinding(DialogFindAccountBinding::class.java)

    val mViewBinding: DialogFindAccountBinding by viewBindingDelegate

    interface ResultListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the delegated property forces the binding to be created before the window and
        // views are touched below.
        mViewBinding
        this.applyWindowLayout()
        this.bindContent()
        this.bindListeners()
    }

    private fun applyWindowLayout() {
        val window = this.window ?: return
        window.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // Touching outside does not close the dialog, so the user has to choose one of the
        // buttons.
        setCanceledOnTouchOutside(false)
    }

    private fun bindContent() {
        mViewBinding.tvMessage?.text = message
        // A result of 1 uses the find_account_dialog_btn_top label; every other value uses
        // find_account_dialog_btn_top2.
        val primaryButtonText = if (dealResult == 1) {
            context.getText(StringRes.find_account_dialog_btn_top)
        } else {
            context.getString(StringRes.find_account_dialog_btn_top2)
        }
        mViewBinding.btnTop?.text = primaryButtonText
    }

    private fun bindListeners() {
        mViewBinding.btnTop.setOnClickListener { view -> handleConfirmClick(this@FindAccountDialog, view) }
        mViewBinding.btnBottom.setOnClickListener { view -> handleCancelClick(this@FindAccountDialog, view) }
    }

    /**
     * The dialog is cancelled before the callback runs. The mapping is crossed: 1 calls
     * onSecondaryClick and 2 calls onPrimaryClick.
     */
    private fun handleConfirmClick(dialog: FindAccountDialog, view: View) {
        dialog.cancel()
        when (dialog.dealResult) {
            1 -> dialog.listener?.onSecondaryClick()
            2 -> dialog.listener?.onPrimaryClick()
        }
    }

    /**
     * The bottom button only closes the dialog and never calls the listener.
     */
    private fun handleCancelClick(dialog: FindAccountDialog, view: View) {
        dialog.cancel()
    }
}
