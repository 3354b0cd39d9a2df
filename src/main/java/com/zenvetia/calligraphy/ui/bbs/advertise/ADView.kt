/*
 * A banner ad slot: it inflates its layout, reads ratio, loop-time and margin attributes, and
 * drives a banner carousel through CommonBannerAdapter. It owns a ViewModelStore, so its
 * AdvertiseViewModel lives while the view is attached and is released on detach. Item clicks go to
 * the shared clickAdListener. That method reports the click in a coroutine, then lets the view
 * model route the item to one of four handlers. Each handler offers the ad to the caller's
 * callback first and runs its default action unless the callback returns true.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.core.databinding.AdViewLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.res2.StyleableIds
import com.alibaba.android.arouter.launcher.ARouter
import web.WebPageBuilder

/**
 * 基础广告栏位
 */
class ADView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ViewModelStoreOwner {

    lateinit var binding: AdViewLayoutBinding
    /**
     * Only tested for emptiness here. A non-empty value makes initView set the banner height to 0
     * and clear its bottom constraint.
     */
    var ratioStr: String? = null
    /**
     * Falls back to ratioStr when its own attribute is missing or empty, but only when attrs were
     * supplied.
     */
    var ratioStrTwo: String? = null
    val bannerAdapter = CommonBannerAdapter()

    /**
     * Cleared in onDetachedFromWindow, which releases the view model created from it.
     */
    override val viewModelStore = ViewModelStore()
    private lateinit var viewModel: AdvertiseViewModel

    // 广告点击回调，true 表示对应的广告点击业务处理完成，使用者可以不用处理
    var actionH5: ((AdvertiseDataObject) -> Boolean)? = null
    var actionNative: ((AdvertiseDataObject) -> Boolean)? = null
    var actionSign: ((AdvertiseDataObject, SignExperienceCourseDataObject) -> Boolean)? = null
    var actionProd: ((AdvertiseDataObject) -> Boolean)? = null
    var actionVisible: ((Boolean) -> Unit)? = null

    init {
        initView(context, attrs, defStyleAttr)

        // Runs after initView. clickAdListener later asks the same store, so it receives this same
        // instance.
        viewModel = ViewModelProvider(this).get(AdvertiseViewModel::class.java)
    }


    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The 8 dp default is converted to pixels, e.g. density 3 gives 24 px, and is used for
        // both margins unless the attributes override it. Loop time is in milliseconds.
        var defaultMargin = (DisplayUtils.helper.getDensity() * 8).toInt()
        var defaultLoopTime = 3000
        var defaultMarginTopTwo = defaultMargin
        var defaultMarginBottomOne = defaultMargin
        // When the view is built in code without attrs, every default stays and both ratio strings
        // stay null.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, StyleableIds.ADView, defStyleAttr, 0)
            ratioStr = array.getString(StyleableIds.ADView_ad_ratio)
            ratioStrTwo = array.getString(StyleableIds.ADView_ad_ratio_twopic)
            defaultLoopTime = array.getInteger(StyleableIds.ADView_ad_loop_time, defaultLoopTime)
            defaultMarginTopTwo = array.getDimensionPixelSize(StyleableIds.ADView_ad_twopic_margintop, defaultMargin)
            defaultMarginBottomOne = array.getDimensionPixelSize(StyleableIds.ADView_ad_onepic_marginbottom, defaultMargin)
            if (ratioStrTwo.isNullOrEmpty()) {
                ratioStrTwo = ratioStr
            }
            array.recycle()
        }

        // Passing this with attachToParent true adds the inflated layout as a child of this
        // FrameLayout.
        binding = AdViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        if (!ratioStr.isNullOrEmpty() || !ratioStrTwo.isNullOrEmpty()) {
            val layoutParams = binding.banner.layoutParams as ConstraintLayout.LayoutParams
            // A height of 0 in ConstraintLayout means match-constraint. With the bottom constraint
            // removed, the banner no longer stretches down to that anchor.
            layoutParams.height = 0
            binding.banner.layoutParams = layoutParams
            ConstraintSet().apply {
                clone(binding.banner.parent as ConstraintLayout)
                clear(binding.banner.id, ConstraintSet.BOTTOM)
                applyTo(binding.banner.parent as ConstraintLayout)
            }
        }

        ConstraintSet().apply {
            clone(binding.onePicView.parent as ConstraintLayout)
            // Gone margins are set as well, so the spacing stays when the view these edges attach
            // to is GONE.
            setMargin(binding.onePicView.id, ConstraintSet.BOTTOM, defaultMarginBottomOne)
            setGoneMargin(binding.onePicView.id, ConstraintSet.BOTTOM, defaultMarginBottomOne)
            setMargin(binding.twoPicView.id, ConstraintSet.TOP, defaultMarginTopTwo)
            setGoneMargin(binding.twoPicView.id, ConstraintSet.TOP, defaultMarginTopTwo)
            // Cloning from onePicView's parent and applying to the banner's parent relies on both
            // being the same ConstraintLayout.
            applyTo(binding.banner.parent as ConstraintLayout)
        }

        binding.banner.setLoopTime(defaultLoopTime.toLong())
        // Ties the banner's auto-loop to the host lifecycle owner derived from the context.
        binding.banner.addBannerLifecycleObserver(
            when (context) {
                is Fragment -> context.viewLifecycleOwner
                else -> context as FragmentActivity
            }
        ).setAdapter(bannerAdapter)

        // The lifecycle owner is looked up at click time. If the view tree has none, the click
        // does nothing.
        bannerAdapter.setOnItemClickListener { it ->
            findViewTreeLifecycleOwner()?.lifecycleScope?.apply {

                // The callback properties are read when the click happens, so callbacks assigned
                // after construction still take effect.
                clickAdListener(it, this, this@ADView, context, actionH5, actionNative, actionSign, actionProd)
            }
        }
    }


    companion object {
        /**
         * A companion function, so callers other than this view can reuse the same click handling
         * with their own store owner and scope.
         */
        fun clickAdListener(
            adItem: AdvertiseDataObject,
            scope: CoroutineScope,
            viewModelStoreOwner: ViewModelStoreOwner,
            context: Context,
            actionH5: ((AdvertiseDataObject) -> Boolean)?,
            actionNative: ((AdvertiseDataObject) -> Boolean)?,
            actionSign: ((AdvertiseDataObject, SignExperienceCourseDataObject) -> Boolean)?,
            actionProd: ((AdvertiseDataObject) -> Boolean)?
        ) {
            val mAdViewModel = ViewModelProvider(viewModelStoreOwner).get(AdvertiseViewModel::class.java)

            // The click report is launched and not awaited, so handleAdClick routes the ad right
            // away.
            scope.launch {
                mAdViewModel.clickAdvertiseReq(adItem)
            }

            mAdViewModel.handleAdClick(
                adItem,
                {
                    // A null callback and a false result both reach the default. With actionH5
                    // null, null != true holds and the h5Url page opens, or an empty URL if h5Url
                    // is null.
                    if (actionH5?.invoke(it) != true) {
                        // 默认处理
                        WebPageBuilder().url(adItem.h5Url ?: "").launch()
                    }
                },
                { it, signdata ->
                    if (actionSign?.invoke(it, signdata) != true) {
                        // 默认处理
                        if (context !is Application) {
                            // An Application context has no fragment manager, so in that case the
                            // dialog is skipped.
                            val fragmentManager = when (context) {
                                is Fragment -> context.childFragmentManager
                                else -> (context as FragmentActivity).supportFragmentManager
                            }
                            AdvertiseAddTeacherWXDialog.show(fragmentManager, signdata)
                        }
                    }
                },
                {
                    if (actionNative?.invoke(it) != true) {
                        // The default native routing is left to
                        // AdvertiseViewModel.navigateToAdPage.
                        AdvertiseViewModel.navigateToAdPage(context, adItem)
                    }
                },
                {
                    // The default opens the course-detail route with courseType 1001 and the ad
                    // item as a parcelable extra.
                    if (actionProd?.invoke(it) != true) {
                        // 默认处理
                        ARouter.getInstance().build("/dailylogic/PublicCourseDetailActivity")
                            .withInt("courseType", 1001)
                            .withParcelable("adItem", it).navigation(context)
                    }
                })
        }
    }

    fun getAdPagerSize(): Int {
        // Returns 0 when no adapter is set.
        return binding.banner.adapter?.itemCount ?: 0
    }

    override fun onDetachedFromWindow() {
        // Cleared before super so the view model is released as soon as the view leaves the
        // window.
        viewModelStore.clear()
        super.onDetachedFromWindow()
    }
}
