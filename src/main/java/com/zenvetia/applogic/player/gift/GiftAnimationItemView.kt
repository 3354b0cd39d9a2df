/*
 * Shows one gift message as a row and plays it in stages: bindGift fills the views and starts the
 * entrance, the end of the entrance reveals and pulses the count, the pulse posts the exit after
 * displayDuration, and the end of the exit calls animationEnd. The stages are chained only through
 * animation listeners and a posted delay, so each stage runs after the one before it finishes. The
 * callback is read only when the exit ends, so setCallback takes effect whenever it is called
 * before that point.
 */
package com.zenvetia.applogic.player.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.res3.AnimRes
import com.zenvetia.applogic.databinding.GiftAnimationItemBinding
import com.zenvetia.applogic.player.entity.GiftMessageEntity

class GiftAnimationItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is the time in milliseconds from the start of the count pulse to the start of the exit
     * animation.
     */
    private val displayDuration = 5000L
    private lateinit var binding: GiftAnimationItemBinding

    private var giftMessage: GiftMessageEntity? = null

    /**
     * It is invoked only from the exit listener. If it is still null, the end of the exit does
     * nothing.
     */
    private var animationEnd: (() -> Unit)? = null

    init {
        inflateBinding()
    }

    private fun createEntranceAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, AnimRes.video_gift_in)
    }

    private fun inflateBinding() {
        binding = GiftAnimationItemBinding.inflateWithAttach(LayoutInflater.from(context), this, true)
        // The width fills the parent and the height wraps the inflated content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun startExitAnimation() {
        val animationOut = AnimationUtils.loadAnimation(context, AnimRes.video_gift_count_out)
        // fillAfter keeps the view in the end state of the out animation instead of letting it
        // jump back.
        animationOut.fillAfter = true
        binding.tvGiftCount.startAnimation(animationOut)

        val giftOut = AnimationUtils.loadAnimation(context, AnimRes.video_gift_out)
        giftOut.fillAfter = true
        // The row starts leaving 300 ms after the count animation has begun, so the count goes out
        // first.
        giftOut.startOffset = 300
        startAnimation(giftOut)
        giftOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // This is the only place that reports the end of the whole sequence to the owner.
                animationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun playCountPulse() {
        // A null giftCount shows as "x1". A count of 3 shows as "x3".
        binding.tvGiftCount.text = "x${giftMessage?.giftCount ?: 1}"
        val xAnim = ObjectAnimator.ofFloat(binding.tvGiftCount, View.SCALE_X, 1.4f, 1.0f)
        val yAnim = ObjectAnimator.ofFloat(binding.tvGiftCount, View.SCALE_Y, 1.4f, 1.0f)
        with(AnimatorSet()) {
            duration = 300L
            play(xAnim).with(yAnim)
            start()
        }
        // The delay counts from the pulse, so the exit begins 5000 ms after the entrance has
        // ended.
        binding.root.postDelayed({
            startExitAnimation()
        }, displayDuration)
    }

    private fun startEntranceAnimation() {
        val animationIn = createEntranceAnimation()
        animationIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The count is made visible only once the entrance has finished, just before it
                // pulses.
                binding.tvGiftCount.visibility = VISIBLE
                playCountPulse()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        startAnimation(animationIn)
    }

    @SuppressLint("SetTextI18n")
    fun bindGift(info: GiftMessageEntity) {
        giftMessage = info
        // A null avatar or gift URL is passed on as an empty string.
        binding.ivAvatar.setImageURI(info.avatar ?: "")
        binding.tvNickname.text = info.nickName
        val count = info.giftCount
        val giftName = info.giftName ?: ""
        // For example, a count of 3 and a gift name of "Rose" give "送了3个Rose", and a null name
        // leaves only "送了3个".
        binding.tvGiftName.text = "送了${count}个${giftName}"
        binding.ivGift.setImageURI(info.giftUrl ?: "")
        startEntranceAnimation()
    }

    fun setCallback(animationEnd: () -> Unit) {
        this.animationEnd = animationEnd
    }
}
