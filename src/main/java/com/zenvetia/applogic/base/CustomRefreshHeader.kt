package com.zenvetia.applogic.base

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenvetia.applogic.databinding.LayoutPullHeaderAppBinding
import r6.d_2
import r6.e_2
import r6.f_2
import s6.b_2
import s6.c

class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), d_2 {

    /**
     * Attaches the inflated layout as a child of this LinearLayout.
     */
    private var binding = LayoutPullHeaderAppBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun d(offset: Float, height: Int, extendHeight: Int) {
    }

    override fun a(kernel: e_2, height: Int, extendHeight: Int) {
    }

    override fun getSpinnerStyle(): c {
        return c.d
    }

    /**
     * The header is its own view, so no separate content view exists.
     */
    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun g(): Boolean {
        return false
    }

    override fun p(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        extendHeight: Int
    ) {
    }

    override fun k(refreshLayout: f_2, height: Int, extendHeight: Int) {
    }

    /**
     * Calls f() on the image only while its l() reports true. The return value is always 0.
     */
    override fun i(refreshLayout: f_2, success: Boolean): Int {
        if (binding.pullToRefreshImage.l()) {
            binding.pullToRefreshImage.f()
        }
        return 0
    }

    override fun e(refreshLayout: f_2, oldState: b_2, newState: b_2) {
        // These builders are discarded, so they have no effect.
        StringBuilder().append("oldState：").append(oldState)
        StringBuilder().append("newState：").append(newState)
        // Only PullDownToRefresh and Refreshing act here. Every other state is ignored.
        when (newState) {
            b_2.PullDownToRefresh, b_2.Refreshing -> {
                // The l() check stops n() from being called again when both states arrive in a
                // row.
                if (binding.pullToRefreshImage.l()) return
                // INFINITE makes the animation repeat until it is stopped.
                binding.pullToRefreshImage.setRepeatCount(ValueAnimator.INFINITE)
                binding.pullToRefreshImage.n()
            }
            else -> {}
        }
    }

    override fun l(refreshLayout: f_2, height: Int, extendHeight: Int) {
    }
}
