/*
 * Shows live-room messages one at a time in a single attached TextView and queues the rest. attach
 * must come first, and enqueueGifts starts the chain when the banner is hidden. showGift styles
 * the text, plays the enter animation and arms a 2000 ms timer. The timer's task posts the exit
 * animation to the UI thread. When the exit ends, the banner is hidden and the next queued message
 * is shown, or the timer is stopped when none are left.
 */
package app.live

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.res3.R
import com.zenvetia.calligraphy.base.AppContext
import com.zenvetia.calligraphy.utils.PhoneUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 直播间礼物横幅的管理器
 */
object GiftBannerManager {
    /**
     * view的依附的activity
     */
    private var hostActivity //View所依附的页面
            : Activity? = null

    /**
     * 礼物view
     */
    private var bannerView //礼物横幅view
            : TextView? = null

    /**
     * 没有显示的数据
     */
    private var pending //待显示的礼物
            : MutableList<GiftMessage> = ArrayList()

    /**
     * A Timer runs its task on its own thread, which is why the task posts the exit animation back
     * through the activity.
     */
    private var hideTimer //隐藏礼物横幅的定时器
            : Timer? = null

    /**
     * 显示持续时间
     */
    private const val DISPLAY_DURATION = 2000L

    /**
     * 昵称最大长度
     */
    const val MAX_NICKNAME_LENGTH = 8

    /**
     * Replaces the queue with the caller's list itself, so any items still waiting are dropped and
     * later removals shrink that list. Only a banner that is INVISIBLE or GONE starts at once.
     * While one is showing, the end of its exit animation picks up the next item. With no view
     * attached, nothing is shown.
     */
    fun enqueueGifts(data: MutableList<GiftMessage>) {
        if (data.isNullOrEmpty()) {
            return
        }
        pending = data
        if (bannerView?.getVisibility() == View.INVISIBLE || bannerView?.getVisibility() == View.GONE) {
            val nextGift = pending.removeAt(0)
            showGift(nextGift)
        }
    }

    fun buildGiftText(content: String): SpannableString {
        val spanText = SpannableString(content)
        spanText.setSpan(
                AbsoluteSizeSpan(PhoneUtils.dipToPixel(AppContext.instance.context, 14F).toInt()),
                0,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                0,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanText
    }

    /**
     * VIP entries get 12 dp bold #F8433A text; others get 14 dp regular white text, the same as
     * buildGiftText.
     */
    fun buildNicknameText(isVipType: Boolean, nickName: String): SpannableString {
        val spanText = SpannableString(nickName)
        spanText.setSpan(
                AbsoluteSizeSpan(if (isVipType) PhoneUtils.dipToPixel(AppContext.instance.context, 12F).toInt() else PhoneUtils.dipToPixel(AppContext.instance.context, 14F).toInt()),
                0,
                nickName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
                StyleSpan(if (isVipType) Typeface.BOLD else Typeface.NORMAL),
                0,
                nickName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
                ForegroundColorSpan(Color.parseColor(if (isVipType) "#F8433A" else "#FFFFFF")),
                0,
                nickName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanText
    }

    /**
     * Paddings are pixel values; an iconLeft of 0 leaves no left drawable.
     */
    private fun applyStyle(bg: Int, iconLeft: Int, padding: Int) {
        bannerView?.setBackgroundResource(bg)
        bannerView?.setCompoundDrawablesWithIntrinsicBounds(iconLeft, 0,0, 0)
        bannerView?.setCompoundDrawablePadding(10)
        bannerView?.setPadding(padding, 10, padding, 10)
    }

    private fun startExitAnimation() {
        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.video_gift_out)
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                bannerView?.setVisibility(View.INVISIBLE)
                if (pending.isNotEmpty()) {
                    val nextGift = pending.removeAt(0)
                    showGift(nextGift)
                } else {
                    cancelHide()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        bannerView?.startAnimation(animation)
    }


    private fun bindContent(message: GiftMessage) {
        // Only types 1 and 2 restyle the banner; any other type keeps the previous message's
        // background, icon and padding.
        when (message.actionType) {
            1 -> {
                applyStyle(R.drawable.live_im_enter_bg, 0,20)
            }
            2 -> {
                applyStyle(R.drawable.live_im_vip_enter_room_bg, R.drawable.live_im_chat_item_vip_icon,10)
            }
        }
        val nickName = message.nikeName
        var origin = ""
        // Names longer than MAX_NICKNAME_LENGTH are cut and end in an ellipsis, e.g. "abcdefghij"
        // becomes "abcdefgh...". Shorter names get a trailing space, and an empty name adds no
        // nickname text.
        if (nickName.isNotEmpty()) {
            origin = if (nickName.length > MAX_NICKNAME_LENGTH) {
                "${nickName.substring(0, MAX_NICKNAME_LENGTH)}..."
            } else {
                "$nickName "
            }
        }
        bannerView?.text = null
        bannerView?.append(buildNicknameText(message.actionType == 2, origin))
        bannerView?.append(buildGiftText(message.actionName))
    }


    private fun showGift(message: GiftMessage) {
        bindContent(message)
        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.video_gift_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The banner becomes visible only once the enter animation starts, so it does not
                // show before animating.
                bannerView?.setVisibility(View.VISIBLE)
            }
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        bannerView?.startAnimation(animation)
        // The countdown runs alongside the enter animation, so the 2000 ms includes the enter
        // time.
        scheduleHide()
    }

    private fun scheduleHide() {
        // A cancelled Timer cannot take new tasks, so a fresh one is created for each message.
        hideTimer?.cancel()
        hideTimer = Timer()
        hideTimer?.schedule(object : TimerTask() {
            override fun run() {
                hostActivity?.runOnUiThread(Runnable { startExitAnimation() })
            }
        }, DISPLAY_DURATION)
    }

    fun attach(activity: Activity?, textView: TextView) {
        hostActivity = activity
        bannerView = textView
    }

    /**
     * The exit only starts from this timer, so calling this while a banner shows leaves it on
     * screen and any pending items unshown.
     */
    fun cancelHide() {
        hideTimer?.cancel()
        hideTimer = null
    }
}
