/*
 * Plays full-screen Lottie gift animations one after another from an in-memory queue of URLs.
 * bindLottieView must come first: it sizes the view and attaches the end listener that pulls the
 * next URL. Until a view is bound, postGift does nothing. postGift runs on the view's message
 * queue, adds one URL per gift counted, puts the current user's gifts ahead of everyone else's and
 * starts playback if nothing is playing. reset cancels playback, empties the queue and hides the
 * view, but keeps the end listener attached.
 */
package com.zenvetia.applogic.player.gift

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.zenvetia.applogic.player.entity.GiftMessageEntity
import com.zenvetia.calligraphy.utils.PhoneUtils
import app.storage.UserCache

/**
 * 礼物全屏动效
 */

class FullScreenGiftAnimator(private val context: Context) {

    private var lottieView: LottieAnimationView? = null
    /**
     * Pending animation URLs, where index 0 plays next; a gift with count 3 adds the same URL
     * three times, and a count of 0 adds nothing.
     */
    private val urlQueue = mutableListOf<String>()
    /**
     * Kept so reset can re-add the listener after removing all listeners, and so rebinding can
     * detach it from the previous view.
     */
    private var endListener: Animator.AnimatorListener? = null

    /**
     * 发生礼物消息
     */
    fun postGift(entity: GiftMessageEntity) {
        lottieView?.post {
            // 添加到播放队列
            val lottieUrl = entity.lottieUrl
            if (lottieUrl.isNullOrEmpty()) {
                return@post
            }

            val tempList = mutableListOf<String>()
            repeat(entity.giftCount) {
                tempList.add(lottieUrl)
            }

            // The current user's gifts jump ahead: with queue [a, b], an own gift of count 2 with
            // URL c gives [c, c, a, b].
            if (entity.userId == UserCache.userId.get()) {
                urlQueue.addAll(0, tempList)
            } else {
                urlQueue.addAll(tempList)
            }
            // Playback starts here only when idle; otherwise the end listener takes the next URL
            // when the current animation finishes.
            if (!lottieView!!.isAnimating && urlQueue.isNotEmpty()) {
                playAnimation(urlQueue.removeAt(0))
            }
        }

    }


    /**
     * 重置全屏动效状态
     */
    fun reset() {
        if (lottieView?.isAnimating == true) {
            lottieView?.cancelAnimation()
        }
        lottieView?.removeAllAnimatorListeners()
        // removeAllAnimatorListeners also drops the queue-advancing listener, so it is put back
        // for later gifts.
        endListener?.let { lottieView?.addAnimatorListener(it) }
        lottieView?.visibility = View.GONE

        urlQueue.clear()
    }

    private fun calcAnimationWidth(): Int {
        val maxWidth = PhoneUtils.getScreenWidth(context)
        val expectWidth = PhoneUtils.dp2px(context, 375)
        // The width is 375dp, capped at the screen width on narrow screens.
        return if (expectWidth > maxWidth) maxWidth else expectWidth
    }

    fun bindLottieView(lottie: LottieAnimationView) {
        endListener?.let { lottieView?.removeAnimatorListener(it) }
        lottieView = lottie
        lottieView!!.layoutParams = lottieView!!.layoutParams.also {
            it.apply {
                width = calcAnimationWidth()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // 监听播放完成
        lottieView!!.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (urlQueue.isNotEmpty()) {
                    playAnimation(urlQueue.removeAt(0))
                } else {
                    // An empty queue ends the run and hides the view until the next postGift.
                    lottieView?.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }.also { endListener = it })
    }

    private fun playAnimation(url: String) {
        try {
            // A view hidden at the end of the last run is shown again before the new URL is loaded
            // and played.
            if (lottieView?.visibility != View.VISIBLE) {
                lottieView?.visibility = View.VISIBLE
            }
            lottieView?.setAnimationFromUrl(url)
            lottieView?.playAnimation()
        } catch (ex: Exception) {
            "礼物全屏动效播放失败 url:${url}"
        }
    }
}
