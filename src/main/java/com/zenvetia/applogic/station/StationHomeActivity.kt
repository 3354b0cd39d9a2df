/*
 * Shows a station owner's home page for the site id passed in the intent, and lets the user follow
 * that station. The steps run in a fixed order: onCreate registers the refresh receiver, logs a
 * page event, wires the views and pager in initView, and only then asks the view model to load
 * site info. The loaded data comes back through the siteInfo LiveData into bindSiteHome. A
 * successful follow updates the count on screen and sends a broadcast. Each open instance of this
 * page catches that broadcast and hides its follow button, either at once if resumed or on its
 * next onResume through needRefresh.
 */
package com.zenvetia.applogic.station

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zenvetia.applogic.databinding.ActivityStationHomeBinding
import com.zenvetia.applogic.home.stationsetting.StattionSettingViewModel
import com.zenvetia.applogic.station.adapter.StationHomeVpAdapter
import com.zenvetia.applogic.station.entity.SiteHomeBean
import com.zenvetia.applogic.station.vm.StationHomeViewModel
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.OnPageChangeSelectListener
import com.zenvetia.calligraphy.customtab.StationHomeSubBean
import com.zenvetia.calligraphy.utils.MoneyFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.storage.AppInfoCache
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import login.LoginNavigator
import tablayout.TabLayoutHelper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import kotlin.math.abs

@Route(path = "/app/StationHomeActivity")
class StationHomeActivity : BaseActivity() {

    val binding: ActivityStationHomeBinding by ActivityViewBinding(ActivityStationHomeBinding::class.java, this)

    private var vpAdapter: StationHomeVpAdapter? = null

    /**
     * Set by the receiver while this page is not resumed, so that onResume can hide the follow
     * button later and then clear the flag.
     */
    private var needRefresh = false

    val viewModel by lazy {
        ViewModelProvider(this)[StationHomeViewModel::class.java]
    }

    private val settingViewModel by viewModels<StattionSettingViewModel>()

    /**
     * Site id used for loading, following, tab entities and every tracking event; it falls back to
     * 0 when the extra is missing.
     */
    private val bundleData by lazy {
        intent?.getIntExtra("bundleData", 0) ?: 0
    }

    /**
     * Index of the tab to open first; selectTab ignores it when it is out of range.
     */
    private val bundleDataExt by lazy {
        intent?.getIntExtra("bundleDataExt", 0) ?: 0
    }

    /**
     * Same action string that requestChangeFollowStatus broadcasts, so this page also receives its
     * own follow event.
     */
    private var filter = IntentFilter("com.zenvetia.app.STATION_NEED_REFRESH_ACTION")

    private val focusReceiver: FocusChangeReceiver by lazy {
        FocusChangeReceiver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the binding delegate here makes it create the view before the receiver,
        // listeners and observer touch any of the views.
        binding
        registerFocusReceiver()
        StatisticsHelper.trackEvent("zhanzhang_page_show", "zhanzhang_page", bundleData.toString()
        )
        initView()
        requestSiteHome()
    }

    companion object {
        /**
         * The extras written here are the ones read by bundleData and bundleDataExt; subTabId
         * defaults to the first tab.
         */
        fun createIntent(context: Context, id: Int, subTabId: Int = 0): Intent {
            val itt = Intent()
            itt.putExtra("bundleData", id)
            itt.putExtra("bundleDataExt", subTabId)
            itt.setClass(context, StationHomeActivity::class.java)
            return itt
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver stays registered for the whole
        // life of the activity.
        unregisterFocusReceiver()
    }

    private fun registerFocusReceiver() {
        registerReceiver(this@StationHomeActivity.focusReceiver, filter)
    }

    private fun unregisterFocusReceiver() {
        unregisterReceiver(focusReceiver)
    }

    private fun requestSiteHome() {
        viewModel.loadSiteInfo(bundleData)
    }

    /**
     * A null bean hides the level badge, clears the texts and shows counts of 0; the follow button
     * shows only when attentionType is 0.
     */
    private fun bindSiteHome(siteHomeBean: SiteHomeBean?) {
        binding.ivFocusBtn.isVisible = siteHomeBean?.attentionType == 0
        binding.userAvatar.setImageURI(siteHomeBean?.headImgUrl)
        binding.userName.text = siteHomeBean?.masterName
        binding.focusNumValue.text = formatAttentionCount(siteHomeBean?.attentionNum ?: 0)
        binding.thanksReceivedValue.text = formatAttentionCount(siteHomeBean?.thumbNum ?: 0)
        if (siteHomeBean?.level == 0) {
            binding.userLevelValue.isVisible = true
            binding.userLevelIcon.isVisible = true
            binding.userLevelValue.text = "金牌站长"
        } else {
            binding.userLevelValue.isVisible = false
            binding.userLevelIcon.isVisible = false
        }
        binding.stationInfo.text = siteHomeBean?.personalProfile
        // Posted so the TextView has been laid out before its Layout is read; before layout that
        // Layout is null and the check would return early.
        binding.stationInfo.post {
            refreshShowAllVisibility()
        }
    }

    private fun refreshShowAllVisibility() {
        // Shows the expand control only when the last visible line hides more than three
        // characters behind the ellipsis.
        val layout = binding.stationInfo.layout ?: return
        layout.apply {
            val lastLineIndex = lineCount - 1
            val ellipsisCount = getEllipsisCount(lastLineIndex)
            binding.showAll.isVisible = ellipsisCount > 3
        }
    }

    /**
     * Counts below 10000 are shown as they are, so 9999 gives "9999". Larger counts are divided by
     * 10000 to ten decimals, so 12345 becomes 1.2345, which is then formatted with
     * RoundingMode.DOWN and gets the "W+" suffix.
     */
    private fun formatAttentionCount(num: Int): String {
        if (num < 10000) return "$num"
        return "${MoneyFormatter.formatRounded(
            divideScale(
                num.toDouble(),
                10000.0,
                10,
            ),
            RoundingMode.DOWN
        )}W+"
    }

    override fun onResume() {
        super.onResume()
        // Catches follow broadcasts that arrived while this page was paused or stopped.
        if (needRefresh) {
            needRefresh = false
            this@StationHomeActivity.binding.ivFocusBtn.isVisible = false
        }
    }

    private fun initView() {
        binding.tvTitle.text = "站长主页"
        binding.ivFocusBtn.setOnClickListener {
            // Guests are sent to login instead, and no follow event is logged for them.
            if (AppInfoCache.getInstance().isLoggedIn()) {
                requestChangeFollowStatus()
                StatisticsHelper.trackEvent("click_guanzhuzhanzhang", "zhanzhang_page", bundleData.toString()
                )
            } else {
                LoginNavigator.toLogin(this@StationHomeActivity)
            }
        }

        viewModel.siteInfo.observe(this) { homeBean ->
            bindSiteHome(homeBean)
        }
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.showAll.setOnClickListener {
            // A large line cap with no ellipsis shows the whole profile; the collapse button puts
            // back the 3-line, end-ellipsized form.
            binding.stationInfo.maxLines = 1000
            binding.stationInfo.ellipsize = null
            binding.showAll.isVisible = false
            binding.infoGone.isVisible = true
        }
        binding.infoGone.setOnClickListener {
            binding.stationInfo.maxLines = 3
            binding.stationInfo.ellipsize = TextUtils.TruncateAt.END
            binding.infoGone.isVisible = false
            binding.showAll.isVisible = true
        }

        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val verticalOffset = abs(verticalOffset)
                // The background is white with alpha scaled by the scroll fraction. With a scroll
                // range of 400 and an offset of 100, the alpha is 255 × 0.25, which is 63.
                binding.toolbar.setBackgroundColor(
                    Color.parseColor("#ffffff").withAlpha(
                        (abs(verticalOffset * 1f) / binding.appBar.totalScrollRange)
                    )
                )
                // With a range of 400 the midpoint is 200. At offset 100 the toolbar alpha is 0.5
                // with no title; at 300 it is also 0.5, but the title is shown. At exactly 200
                // neither branch runs, so the last state stays.
                if (verticalOffset < appBarLayout!!.totalScrollRange / 2) {
                    binding.tvTitle.text = ""
                    binding.toolbar.alpha =
                        ((appBarLayout.totalScrollRange / 2 - verticalOffset) * 1f) / (appBarLayout.totalScrollRange / 2)
                } else if (verticalOffset > appBarLayout.totalScrollRange / 2) {
                    val alphaV =
                        (verticalOffset - appBarLayout.totalScrollRange / 2) * 1f / (appBarLayout.totalScrollRange / 2)
                    binding.toolbar.alpha = alphaV
                    binding.tvTitle.text = "站长主页"
                }
            }
        })
        vpAdapter = StationHomeVpAdapter(supportFragmentManager)
        binding.subVp.adapter = vpAdapter
        // Keeps both tab pages alive when switching between them.
        binding.subVp.offscreenPageLimit = 2
        val tabs = mutableListOf<StationHomeSubBean>()

        // skuStock marks the tab kind, 1 for the first tab and 2 for the second; the order of
        // adding sets pager positions 0 and 1.
        StationHomeSubBean().apply {
            skuStock = 1
            skuName = "直播"
            siteId = bundleData
        }.run {
            tabs.add(this)
        }
        StationHomeSubBean().apply {
            skuStock = 2
            siteId = bundleData
            skuName = "活动"
        }.run {
            tabs.add(this)
        }
        vpAdapter?.updateItems(tabs)

        TabLayoutHelper.setupTabs(this, binding.subTab, binding.subVp, tabs)
        // Runs after the adapter has its items, because selectTab checks the adapter count.
        selectTab(bundleDataExt)
        binding.subVp.addOnPageChangeListener(object : OnPageChangeSelectListener() {
            override fun onPageSelected(position: Int) {
                StatisticsHelper.trackEvent(if (position == 0) "zhanzhang_zhibo_tab" else "zhanzhang_huodong_tab", "zhanzhang_page", bundleData.toString()
                )
            }
        })
    }

    private fun requestChangeFollowStatus() {
        lifecycleScope.launch {
            val resp = settingViewModel.setStationFocus(true, bundleData)
            // Leaves the UI unchanged unless the call succeeds and reports true.
            if (!resp.isSuccess || resp.value != true) return@launch
            this@StationHomeActivity.binding.ivFocusBtn.isVisible = false
            // Adds one to the cached count instead of reloading, so the shown number can differ
            // from the server's until the next load.
            this@StationHomeActivity.binding.focusNumValue.text =
                formatAttentionCount((viewModel.siteInfo.value?.attentionNum ?: 0) + 1)
            sendBroadcast(Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION"))
        }
    }

    // White color whose alpha is this color's alpha scaled by ratio
    fun Int.withAlpha(ratio: Float): Int {
        // With this at full alpha (255) and a ratio of 0.5, the result is white with alpha 127.
        val c = (Color.alpha(this) * ratio).toInt()
        return Color.argb(c, 255, 255, 255)
    }

    fun divideScale(
        dividend: Double,
        divisor: Double,
        scale: Int,
    ): Double {
        // Builds the BigDecimals from strings, so the decimal text of each Double is used, then
        // divides with half-up rounding at the given scale.
        return BigDecimal(dividend.toString())
            .divide(BigDecimal(divisor.toString()), scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun selectTab(index: Int) {
        // Returns without changing anything when the adapter is empty or the index is not below
        // the page count.
        if ((vpAdapter?.count ?: 0) <= 0 || index >= (vpAdapter?.count ?: 0)) return
        binding.subVp.setCurrentItem(index, true)
        binding.subTab.selectTab(index)
    }

    fun setNeedRefresh(k: Boolean) {
        this.needRefresh = k
    }

    inner class FocusChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Hides the button at once when the page is on screen, and otherwise defers the change
            // to onResume.
            if (this@StationHomeActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                this@StationHomeActivity.binding.ivFocusBtn.isVisible = false
            } else {
                setNeedRefresh(true)
            }
        }
    }
}
