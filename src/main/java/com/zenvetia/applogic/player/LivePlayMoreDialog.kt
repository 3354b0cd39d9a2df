/*
 * Shows the live page's "more" panel as a bottom dialog. Callers build it with create, passing an
 * integer link status kept in the fragment arguments, and can chain setCallbacks to attach three
 * optional click handlers. When the view is created, the window is pinned to the bottom at full
 * width, the binding is attached, the apply entry is set up from the status, and the clicks are
 * wired. Close only dismisses; each other button runs its handler, if any, and then dismisses.
 */
package com.zenvetia.applogic.player

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.res2.StyleIds
import app.res3.LayoutIds
import com.zenvetia.applogic.databinding.LivePlayMoreDialogBinding

/**
 *
 *
 * - 直播页「更多」底部面板
 *
 */
class LivePlayMoreDialog : DialogFragment(LayoutIds.live_play_more_dialog) {
    private var binding: LivePlayMoreDialogBinding? = null

    private var onApplyClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null
    private var onOtherClick: (() -> Unit)? = null

    /**
     * Read lazily from the arguments; a missing bundle or key gives 0, which hides the apply
     * entry.
     */
    private val linkStatus by lazy { arguments?.getInt("linkStatus", 0) ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.NoDimBottomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        // Must come before initView and bindClickListeners, because both use binding with !!.
        binding = LivePlayMoreDialogBinding.bind(view)
        initView()
        bindClickListeners()
    }

    /** 配置 Dialog 窗口：底部对齐、宽度 MATCH_PARENT、高度 WRAP_CONTENT */
    private fun setupWindow() {
        // Without a dialog window, the bottom and width setup is skipped.
        val window = dialog?.window ?: return
        val params = window.attributes
        window.setGravity(Gravity.BOTTOM)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /** 根据连麦状态初始化 tvApplyConversation 文案与样式 */
    private fun initView() {
        // Status 1 or 4 shows the apply text unselected; 2 or 3 shows the in-progress text
        // selected. Any value outside 0–4 leaves the view as inflated.
        when (linkStatus) {
            0 -> binding!!.tvApplyConversation.isVisible = false
            1, 4 -> {
                binding!!.tvApplyConversation.isVisible = true
                binding!!.tvApplyConversation.isSelected = false
                binding!!.tvApplyConversation.text = "申请连麦"
            }
            2, 3 -> {
                binding!!.tvApplyConversation.isVisible = true
                binding!!.tvApplyConversation.isSelected = true
                binding!!.tvApplyConversation.text = "连麦中…"
            }
        }
    }

    /** 绑定所有点击事件 */
    private fun bindClickListeners() {
        binding!!.ivClose.setOnClickListener(::handleDismiss)
        binding!!.tvApplyConversation.setOnClickListener(::handleApply)
        binding!!.tvClear.setOnClickListener(::handleCancel)
        binding!!.tvComplaint.setOnClickListener(::handleOther)
    }

    private fun handleDismiss(v: View) = dismiss()

    private fun handleApply(v: View) {
        // The handler runs before dismiss; a null handler just closes the panel.
        onApplyClick?.invoke()
        dismiss()
    }

    private fun handleCancel(v: View) {
        onCancelClick?.invoke()
        dismiss()
    }

    private fun handleOther(v: View) {
        onOtherClick?.invoke()
        dismiss()
    }

    /** 设置点击回调 */
    fun setCallbacks(
        onApply: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        onOther: (() -> Unit)?,
    ) = apply {
        // The body runs inside apply, so the call returns the same dialog and can follow create.
        onApplyClick = onApply
        onCancelClick = onCancel
        onOtherClick = onOther
    }

    companion object {
        fun create(linkStatus: Int): LivePlayMoreDialog {
            return LivePlayMoreDialog().apply {
                arguments = bundleOf("linkStatus" to linkStatus)
            }
        }
    }
}
