/*
 * Shows a bottom sheet asking whether to spend credits on an order and answers through onResult:
 * true for confirm, false for "not used". One layout holds two panes: the score pane and a ruler
 * pane that bindCredit parks one width to the right. tvRuler slides the ruler in while the score
 * pane leaves to the left, and ivRulerBack reverses it. The integral shortcut flags
 * OrderDetailActivity for refresh and navigates away without calling onResult.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.ui.BottomDialog
import com.zenvetia.calligraphy.utils.DialogUtils
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import com.zenvetia.module.dailylogic.databinding.DialogOrderScoreBinding
import com.hi.dhl.binding.viewbind.DialogViewBinding

/**
 * 积分使用选择
 */
class OrderScoreChoiceDialog(
    mContext: Context,
    private var builder: BottomDialog.Builder,
    private var onResult: (Boolean) -> Unit,
) : BottomDialog(mContext, builder) {
    /**
     * Kept for the OrderDetailActivity cast and for ARouter navigation.
     */
    private var context = mContext

    val binding by DialogViewBinding(DialogOrderScoreBinding::class.java)

    companion object factory {

        fun create(context: Context, onResult: (Boolean) -> Unit): OrderScoreChoiceDialog {
            val builder = BottomDialog.Builder()
            // The binding expects the dialog_order_score layout.
            builder.setLayoutRes(LayoutIds.dialog_order_score)
            return OrderScoreChoiceDialog(context, builder, onResult)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogUtils.setRadius(binding.ivRulerBack, 20)

        binding.tvRuler.setOnClickListener {
            animateSwap(binding.rulerLayout, binding.scoreLayout, true)
        }
        DialogUtils.setRadius(binding.ivRulerBack, 20)
        // Reverse swap: the score pane comes in from the left and the ruler moves back to the
        // right.
        binding.ivRulerBack.setOnClickListener {
            animateSwap(binding.scoreLayout, binding.rulerLayout, false)
        }

        // Dismisses first, then reports false.
        binding.tvUnUse.setOnClickListener {
            dismiss()
            onResult(false)
        }

        binding.tvConfirm.setOnClickListener {
            dismiss()
            onResult(true)
        }

        binding.tvGoIntegral.setOnClickListener {
            // 跳积分首页
            (context as OrderDetailActivity).pendingRefresh = true
            ARouter.getInstance().build("/integral/home").navigation(context)
            dismiss()
        }

        DialogUtils.setRadius(binding.ivClose, 20)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Moves the ruler one own width to the right of its laid-out position.
     */
    private fun resetRulerPosition() {
        binding.rulerLayout.translationX = binding.rulerLayout.width.toFloat()
    }

    /**
     * Both 400 ms animators run together; the offset comes from show's width. With width 360 and
     * ltr true, show goes 360→0 and hide 0→-360; with ltr false, show goes -360→0 and hide 0→360.
     */
    private fun animateSwap(show: View, hide: View, ltr: Boolean) {
        val width = show.width.toFloat()
        val offset = if (ltr) width else -width

        show.translationX = offset

        val showAnimator = ObjectAnimator.ofFloat(
            show,
            "translationX",
            offset,
            0f
        ).apply { duration = 400 }
        showAnimator.start()

        val hideAnimator = ObjectAnimator.ofFloat(
            hide,
            "translationX",
            0f,
            -offset
        ).apply { duration = 400 }
        hideAnimator.start()
    }

    fun bindCredit(bean: OrderDetailBean?) {
        binding.tvScoreText.setText("使用 ${bean?.creditNum} 学分，抵扣 ¥${bean?.creditDeductionAmount}")

        // Posted so the ruler has been measured; before layout its width is 0 and it would stay in
        // place.
        binding.rulerLayout.post {
            resetRulerPosition()
        }

        // The no-score pane appears only when credit is allowed and creditNum is exactly 0. For
        // example, canUseCredit true with creditNum 0 shows "确定", while creditNum 50, canUseCredit
        // false or a null bean shows the use-score pane with "确定使用".
        if (bean?.canUseCredit == true && bean?.creditNum == 0) {
            binding.layoutNoScore.visibility = View.VISIBLE
            binding.layoutUseScore.visibility = View.GONE
            binding.tvConfirm.text = "确定"
        } else {
            binding.layoutNoScore.visibility = View.GONE
            binding.layoutUseScore.visibility = View.VISIBLE
            binding.tvConfirm.text = "确定使用"
        }
    }
}
