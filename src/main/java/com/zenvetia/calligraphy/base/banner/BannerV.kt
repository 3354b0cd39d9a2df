/*
 * Hosts a ViewPager and drives its auto-play with one Runnable posted on this view's queue.
 * startAutoPlay sets playing and schedules next. Each run of next advances the page and schedules
 * itself again, and stop clears playing and removes the pending run. Detaching removes the pending
 * run but leaves playing set, so auto-play restarts only after another startAutoPlay.
 */
package com.zenvetia.calligraphy.base.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.res2.StyleableIds

/**
 * 轮播图: pages from a BaseBannerAdapter in a ViewPager; once started it turns to the next page
 * every autoScrollTime milliseconds (3000 unless the layout says otherwise), wrapping at the end.
 */
open class BannerV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = ViewPager(context)
    private val autoScrollTime: Long
    private var playing = false

    /**
     * Example: with 4 pages at page 3, (3 + 1) % 4 turns to page 0. With one page or none it only
     * reschedules, so the timer keeps ticking.
     */
    private val next = Runnable {
        val count = pager.adapter?.count ?: 0
        if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
        scheduleNext()
    }

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.BannerV, defStyleAttr, 0)
        // The layout gives whole milliseconds as an int, and 3000 applies when the attribute is
        // absent.
        autoScrollTime = a.getInt(StyleableIds.BannerV_autoScrollTime, 3000).toLong()
        a.recycle()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    open fun setAdapter(adapter: BaseBannerAdapter<*>) {
        pager.adapter = adapter
    }

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        pager.addOnPageChangeListener(listener)
    }

    fun getCurrentItem(): Int = pager.currentItem

    fun startAutoPlay() {
        playing = true
        scheduleNext()
    }

    fun start() = startAutoPlay()

    fun stop() {
        playing = false
        removeCallbacks(next)
    }

    private fun scheduleNext() {
        // Removing first keeps at most one run pending, so calling startAutoPlay twice does not
        // double the speed.
        removeCallbacks(next)
        if (playing) postDelayed(next, autoScrollTime)
    }

    /**
     * Drops the pending run, so no page turn fires while the view is detached.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    interface OnPageChangeListener : ViewPager.OnPageChangeListener

    open class BannerViewHolder(val contentView: View)

    /**
     * The banner's pages. A subclass creates and binds a holder per page under either pair of
     * names (onCreateViewHolder/onBindViewHolder or onCreateBannerViewHolder/onBindBannerViewHolder)
     * and gives the count as getCount or getBannerCount.
     */
    abstract class BaseBannerAdapter<VH : BannerViewHolder> : PagerAdapter() {

        open fun getBannerCount(): Int = 0

        override fun getCount(): Int = getBannerCount()

        /**
         * The name pairs chain: the pager's instantiateItem calls onCreateViewHolder, which by
         * default calls onCreateBannerViewHolder, which throws unless overridden.
         */
        open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateBannerViewHolder(parent, viewType)

        open fun onCreateBannerViewHolder(parent: ViewGroup, viewType: Int): VH =
            throw UnsupportedOperationException("no banner holder")

        open fun onBindViewHolder(holder: VH, i: Int) = onBindBannerViewHolder(holder, i)

        open fun onBindBannerViewHolder(holder: VH?, position: Int) {
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A fresh holder is made for every page the pager instantiates, and removed page views
            // are not reused.
            val holder = onCreateViewHolder(container, 0)
            onBindViewHolder(holder, position)
            container.addView(holder.contentView)
            return holder.contentView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        // Every page is rebuilt when the data changes.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }
}
