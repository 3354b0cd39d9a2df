/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates its layout into itself. Its only
 * behaviour is a looping image animation driven by refresh state. The animation starts on
 * pull-down or while refreshing, and it is cancelled when the layout reports that the refresh has
 * finished. The drag, move, release and colour callbacks do nothing.
 */
package com.zenvetia.applogic.base

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenvetia.applogic.databinding.LayoutPullHeaderAppBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * With attachToRoot set to true, the inflated views are added straight into this LinearLayout,
     * which getView returns to the refresh layout.
     */
    private var binding = LayoutPullHeaderAppBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun onHorizontalDrag(offset: Float, height: Int, extendHeight: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move along with the content as it is pulled, instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        extendHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
    }

    /**
     * Cancels the image's animation only while it is animating. The return value is always 0.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (binding.pullToRefreshImage.isAnimating) {
            binding.pullToRefreshImage.cancelAnimation()
        }
        // SmartRefreshLayout reads this value as the delay in milliseconds before the header
        // closes, so 0 closes it right away.
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        StringBuilder().append("oldState：").append(oldState)
        StringBuilder().append("newState：").append(newState)
        when (newState) {
            RefreshState.PullDownToRefresh, RefreshState.Refreshing -> {
                // The isAnimating check stops playAnimation() from being called again when both states arrive in a
                // row.
                if (binding.pullToRefreshImage.isAnimating) return
                // INFINITE keeps the animation looping until onFinish cancels it.
                binding.pullToRefreshImage.setRepeatCount(ValueAnimator.INFINITE)
                binding.pullToRefreshImage.playAnimation()
            }
            else -> {}
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
    }
}
