/*
 * A bottom-anchored, full-width dialog that shows the cached user's avatar and nickname and runs
 * an optional callback from one of its buttons. onViewCreated sets things up in a fixed order: it
 * sizes the window, binds the view, fills it from UserCache, then attaches the click handlers.
 */
package com.zenvetia.applogic.player

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.res3.LayoutIds
import app.res2.StyleIds
import app.storage.UserCache
import com.zenvetia.applogic.databinding.ApplyLinkDialogBinding

class ApplyLinkDialog : DialogFragment(LayoutIds.apply_link_dialog) {
    private var confirmListener: (() -> Unit)? = null
    private var binding: ApplyLinkDialogBinding? = null
    /**
     * Throws if read before onViewCreated has assigned binding, so initView and setClickListeners
     * must run after the bind call.
     */
    private val getBinding get() = binding!!

    /**
     * Returns this dialog for chaining. The listener exists only in this instance, so a dialog
     * recreated by the fragment manager starts with none.
     */
    fun setConfirmListener(listener: (() -> Unit)?) = apply {
        confirmListener = listener
    }

    /**
     * The style must be set in onCreate, before the dialog is built, for the theme to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置为底部弹窗样式
        setStyle(STYLE_NORMAL, StyleIds.NoDimBottomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        binding = ApplyLinkDialogBinding.bind(view)
        initView()
        setClickListeners()
    }

    /**
     * The window only exists once the dialog has been created, hence the null-safe access.
     */
    private fun setupWindow() {
        dialog?.window?.let { window ->
            // 设置弹窗位置和大小
            val params = window.attributes

            // 从底部弹出
            window.setGravity(Gravity.BOTTOM)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Assigning the attributes back is what applies the new width and height to the
            // window.
            window.attributes = params
        }
    }

    private fun initView() {
        // Both values are read once at view creation, so later changes in UserCache are not shown
        // while the dialog stays open.
        getBinding.avatarView.setImageURI(UserCache.getAvatar().getValue())
        getBinding.nameText.setText(UserCache.getNickName().getValue())
    }

    private fun setClickListeners() {
        getBinding.closeButton.setOnClickListener {
            onCancelClick(it)
        }
        getBinding.cancelText.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The callback runs before dismiss, while the dialog is still attached.
     */
    private fun onConfirmClick(view: View) {
        confirmListener?.invoke()
        dismiss()
    }
}
