/*
 * A vertical, bottom-aligned list that shows at most two gift banners at once while further gifts
 * wait in a queue. enqueueGift queues each gift, putting the current user's gifts first, and shows
 * the head of the queue when a slot is free. An own gift that arrives while the list is full
 * replaces the top banner instead of waiting. When a banner's callback fires, a view is removed
 * and the next queued gift is shown. Leaving the window drops both the queue and the views.
 */
package com.zenvetia.applogic.player.gift

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zenvetia.applogic.player.entity.GiftMessageEntity
import app.storage.UserCache

class GiftSlideAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Example: with two banners shown, another user's gift waits in giftList until a banner's
     * callback frees a slot.
     */
    private val MAX_CHILD_COUNT = 2
    private val giftList = mutableListOf<GiftMessageEntity>()

    private fun createGiftView(entity: GiftMessageEntity): View {
        return GiftAnimationItemView(context).also {
            it.bindGift(entity)
        }.also {
            it.setCallback {
                removeChildView(it)
                dequeueGift()
            }
        }
    }

    private fun clearAll() {
        giftList.clear()
        removeAllViews()
    }

    private fun removeChildAt(index: Int) {
        removeViewAt(index)
    }

    private fun removeChildView(view: View) {
        removeView(view)
    }

    /**
     * Does not check the view count itself; enqueueGift and the banner callback decide when it may
     * run.
     */
    private fun dequeueGift() {
        if (giftList.isNotEmpty()) {
            addGiftView(giftList.removeAt(0))
        }
    }

    private fun addGiftView(entity: GiftMessageEntity) {
        createGiftView(entity).also {
            // the current user's own gifts are shown on top
            if (UserCache.userId.get() == entity.userId) {
                // Index 0 is the top of the vertical list.
                addView(it, 0)
            } else {
                addView(it)
            }
            invalidate()
        }
    }

    fun enqueueGift(entity: GiftMessageEntity?) {
        if (entity == null) return

        if (entity.userId == UserCache.userId.get()) {
            // Own gifts go to the queue head, so the dequeueGift below picks this entity rather
            // than an older pending one.
            giftList.add(0, entity)
        } else {
            giftList.add(entity)
        }

        if (childCount >= MAX_CHILD_COUNT) {
            if (entity.userId == UserCache.userId.get()) {
                removeChildAt(0)
            } else {
                return
            }
        }
        dequeueGift()
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        layoutTransition = LayoutTransition()
        // Add and remove animations stay inside this view and do not animate its parents' layout.
        layoutTransition.setAnimateParentHierarchy(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAll()
    }
}
