/*
 * Rotates a list of live-stream previews through one header row, showing each item's title, start
 * time and reserve button. setData resets the index, fills the views, binds the button and starts
 * a loop. In that loop upAnimator waits five seconds and lifts the row 70dp. Its end listener then
 * moves to the next item, slides the row up from below and restarts itself. The reserve button
 * passes unreserved items to the action callback, and markReserved flags an item as reserved.
 */
package com.zenvetia.applogic.station

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.res3.StringIds
import com.zenvetia.applogic.databinding.LivePreviewHeaderBinding
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils2

class LivePreviewHeader @JvmOverloads constructor(
    context: Context, atr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, atr, defStyleAttr) {

    private val binding = LivePreviewHeaderBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var action: ((entity:LivePreviewEntity)->Unit)? = null

    private var entities: List<LivePreviewEntity> = emptyList()
    /**
     * Advanced only by the slide-up end listener and wrapped by currentEntity.
     */
    private var mCurrentIndex: Int = 0

    // Wraps back to the first item once the index runs past the end of the list
    private val currentEntity:LivePreviewEntity get(){
        if(mCurrentIndex >= entities.size){
            mCurrentIndex = 0
        }
        // An empty list would throw here, so setData refuses empty input.
        return entities[mCurrentIndex]
    }

    private val upAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.layoutReserve,
            "translationY",
            0F,
            -PhoneUtils.dp2px(binding.root.context, 70F)
        ).apply {
            duration = 200
            interpolator = LinearInterpolator()
            // The delay is applied on every restart, so each item stays visible for five seconds
            // before it leaves.
            startDelay = 5_000
        }
    }

    private val downAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.layoutReserve,
            "translationY",
            PhoneUtils.dp2px(binding.root.context, 70F),
            0F
        ).apply {
            duration = 200
        }
    }

    private fun cancelAnimators() {
        if (upAnimator.isRunning) {
            upAnimator.cancel()
        }

        if (downAnimator.isRunning) {
            downAnimator.cancel()
        }

        // Only upAnimator gets a listener, so clearing it stops a new cycle from stacking
        // duplicate end handlers.
        upAnimator.removeAllListeners()
    }

    private fun bindClickListener() {
        binding.tvReserve.setOnClickListener { view ->
            val currentItem = currentEntity
            // A null flag or any value other than 1 counts as not reserved, and the callback
            // decides what happens next.
            if (currentItem.previewFlag == null || currentItem.previewFlag != 1) {
                this@LivePreviewHeader.action?.invoke(currentItem)
            } else {
                ToastUtils2.showMessage("预约成功")
            }
        }
    }

    // After each slide-up the next item is shown and slid back in, then the cycle repeats
    private fun startAnimationCycle() {
        cancelAnimators()
        upAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                // With three items the index goes 0, 1, 2 and then 3, which currentEntity wraps
                // back to 0.
                mCurrentIndex++
                updateViews()
                downAnimator.start()
                // Restarting here keeps the loop running until cancelAnimators runs.
                upAnimator.start()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        upAnimator.start()
    }

    private fun updateViews() {
        val itemData = currentEntity
        binding.tvTitle.text = itemData.liveName
        binding.tvTime.text = TimeUtils.formatTime(itemData.liveStartTime ?: 0L)
        binding.tvReserve.isSelected = itemData.previewFlag == 1
        binding.tvReserve.text = binding.root.context.getString(
            if (itemData.previewFlag == null || itemData.previewFlag != 1)
                StringIds.reserve else StringIds.reserve_complete
        )
    }

    fun markReserved(entity: LivePreviewEntity){
        // The flag is set on the passed item itself, so later cycles show it as reserved when it
        // comes round again.
        entity.previewFlag = 1
        binding.tvReserve.isSelected = true
        binding.tvReserve.text = binding.root.context.getString(StringIds.reserve_complete)
        ToastUtils2.showMessage("预约成功")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }

    fun setAction(doAction: (LivePreviewEntity) -> Unit) {
        action = doAction
    }

    fun setData(data: List<LivePreviewEntity>) {
        if(data.isEmpty()){
            // An empty list leaves the previous data and any running cycle untouched.
            return
        }
        mCurrentIndex = 0
        entities = data
        updateViews()
        // Each call replaces the button's earlier click listener rather than adding another.
        bindClickListener()
        startAnimationCycle()
    }

}
