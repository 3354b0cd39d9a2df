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
import com.hi.dhl.binding.viewbind.DialogViewBinding as ViewBindingDelegate

/**
 * 积分使用选择
 */
class OrderScoreChoiceDialog(
    mContext: Context,
    private var builder: BottomDialog.Builder,
    private var onResult: (Boolean) -> Unit,
) : BottomDialog(mContext, builder) {
    private var context = mContext

    val binding by ViewBindingDelegate(DialogOrderScoreBinding::class.java)

    companion object Factory {

        fun create(context: Context, onResult: (Boolean) -> Unit): OrderScoreChoiceDialog {
            val builder = BottomDialog.Builder()
            builder.setLayoutRes(LayoutIds.dialog_order_score)
            return OrderScoreChoiceDialog(context, builder, onResult)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogUtils.setRadius(binding.h, 20)

        binding.o.setOnClickListener {
            // Slides c in from the right while d leaves to the left. The h click reverses this.
            animateSwap(binding.c, binding.d, true)
        }
        DialogUtils.setRadius(binding.h, 20)
        binding.h.setOnClickListener {
            animateSwap(binding.d, binding.c, false)
        }

        binding.q.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the result is delivered.
            onResult(false)
        }

        binding.r.setOnClickListener {
            dismiss()
            onResult(true)
        }

        binding.n.setOnClickListener {
            // 跳积分首页
            (context as OrderDetailActivity).pendingRefresh = true
            ARouter.getInstance().build("/integral/home").navigation(context)
            dismiss()
        }

        DialogUtils.setRadius(binding.i, 20)

        binding.i.setOnClickListener {
            dismiss()
        }
    }

    private fun resetRulerPosition() {
        // Parks c one width to the right so that the first swap starts from off-screen.
        binding.c.translationX = binding.c.width.toFloat()
    }

    /**
     * For example, with width 300 and ltr, show goes from 300 to 0 and hide from 0 to -300, both
     * over 400 ms. Without ltr the signs flip.
     */
    private fun animateSwap(show: View, hide: View, ltr: Boolean) {
        val width = show.width.toFloat()
        val offset = if (ltr) width else -width

        show.translationX = offset

        val s1 = ObjectAnimator.ofFloat(
            show,
            "translationX",
            offset,
            0f
        ).apply { duration = 400 }
        s1.start()

        val h1 = ObjectAnimator.ofFloat(
            hide,
            "translationX",
            0f,
            -offset
        ).apply { duration = 400 }
        h1.start()
    }

    fun bindCredit(bean: OrderDetailBean?) {
        binding.p.setText("使用 ${bean?.creditNum} 学分，抵扣 ¥${bean?.creditDeductionAmount}")

        // Posted so c has been measured and its width is not 0.
        binding.c.post {
            resetRulerPosition()
        }

        // When credit can be used but creditNum is 0, e replaces f and the button reads "确定".
        if (bean?.canUseCredit == true && bean?.creditNum == 0) {
            binding.e.visibility = View.VISIBLE
            binding.f.visibility = View.GONE
            binding.r.text = "确定"
        } else {
            binding.e.visibility = View.GONE
            binding.f.visibility = View.VISIBLE
            binding.r.text = "确定使用"
        }
    }
}
