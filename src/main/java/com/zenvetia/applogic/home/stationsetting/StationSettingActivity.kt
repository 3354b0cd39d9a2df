/*
 * Shows the settings screen for one station and lets the user follow or leave it, pin it, and
 * share it. The station bean and the initial follow flag arrive as intent extras built by
 * newIntent. The follow state in isFollowed and the pin state in isTop change locally as
 * view-model requests succeed. Every exit path runs finishWithResult, which hands both flags back
 * to the caller.
 */
package com.zenvetia.applogic.home.stationsetting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import res.ViewIds
import com.zenvetia.applogic.databinding.StationSettingActivityBinding
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.applogic.home.stationsetting.bean.StationSettingBean
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.showDialog
import kotlinx.coroutines.launch

class StationSettingActivity : BaseActivity() {

    private lateinit var binding: StationSettingActivityBinding

    /**
     * Created on first use by initView, which attaches it to the list and then fills its rows.
     */
    private val adapter: StationSettingAdapter by lazy {
        StationSettingAdapter()
    }

    val viewModel: StattionSettingViewModel by viewModels()
    //分享弹窗
    val shareDialog: CommonShareDialog by lazy {
        CommonShareDialog().apply {
            setCallbacks({
                StatisticsHelper.recordClick("click_share_haoyou_guanzhu", "xiaozhan_more_page", stationInfo?.id.toString())
            }) {
                StatisticsHelper.recordClick("click_share_pengyouquan_guanzhu", "xiaozhan_more_page", stationInfo?.id.toString())
            }
        }
    }

    /**
     * Read lazily from the extras; it is null when the activity was started without newIntent, and
     * then onCreate skips initView.
     */
    private val stationInfo: StationInfoBean? by lazy {
        intent.extras?.getParcelable(BUNDLE_DATA)
    }

    /**
     * Both flags are returned to the caller; isTop starts from the station's stickieType and
     * isFollowed from the launch extra.
     */
    private var isFollowed = false
    private var isTop = false

    //退出小站吧弹窗
    private val exitDialog: ExitStationDialog by lazy {
        // The confirm callback unfollows the station, and only when the response has non-null data
        // does it clear isFollowed and close the screen with the result.
        ExitStationDialog.newInstance {
            stationInfo?.let {
                StatisticsHelper.recordClick("click_xiaozhan_quxiao", "xiaozhan_more_page", stationInfo?.id.toString())
                this@StationSettingActivity.lifecycleScope.launch {
                    viewModel.setStationFocus(false, it.id).apply {
                        if (isSuccessDataNotNull()) {
                            isFollowed = false
                            updateFollowButton()
                            finishWithResult()
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the default back handling so the caller always gets the current flags; finish is
     * reached through finishWithResult.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    /**
     * The result reuses the launch keys with different types: BUNDLE_DATA carries the follow
     * boolean, not the station bean, and BUNDLE_DATA_EXT carries the pin boolean.
     */
    fun finishWithResult() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(BUNDLE_DATA, isFollowed)
            putExtra(BUNDLE_DATA_EXT, isTop)
        })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StationSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setActionbarTitle("更多")
        binding.toolbar.root.findViewById<View>(ViewIds.actionbarButtonBack)!!.setOnClickListener {
            finishWithResult()
        }
        if (stationInfo != null) {
            // A missing extra falls back to false (not followed).
            isFollowed = intent.extras?.getBoolean(BUNDLE_DATA_EXT, false) ?: false
            // stickieType 1 is treated as pinned; any other value means not pinned.
            isTop = stationInfo!!.stickieType == 1
            initView()
        }
    }

    private fun initView() {
        binding.settingList.adapter = adapter
        // Sizes are in dp scaled by density; at density 3 the divider is 1px tall, inset 48px at
        // the start and 39px at the end.
        binding.settingList.addItemDecoration(
            SimpleItemDecoration.Builder()
                .height((DisplayUtils.getDensity() * 0.5).toInt())
                .color(Color.parseColor("#E8EBED"))
                .paddingStart((DisplayUtils.getDensity() * 16).toInt())
                .paddingEnd((DisplayUtils.getDensity() * 13).toInt())
                .build()
        )
        // Returning false keeps the checkbox unchanged; returning true lets it flip before the
        // sticky request finishes.
        adapter.checkListener = object : OnCheckChangeListener {
            override fun shouldToggle(
                item: StationSettingBean,
                position: Int,
                isChecked: Boolean
            ): Boolean {
                val context = this@StationSettingActivity
                //如未登录，就进行登录拦截
                if (LoginChecker2.checkLogin(context)) {
                    return false
                }
                // isTop is set before the request returns, and the toast later reads it to choose
                // its message.
                isTop = isChecked
                StatisticsHelper.recordClick(
                    if (isChecked) "click_xiaozhan_top" else "click_xiaozhan_quxiaotop",
                    "xiaozhan_more_page", stationInfo?.id.toString()
                )
                this@StationSettingActivity.lifecycleScope.launch {
                    viewModel.setStationSticky(isChecked, stationInfo!!.id).apply {
                        if (isSuccess()) {
                            ToastUtils2.showShort(context, if (isTop) "置顶成功" else "取消置顶成功")
                        }
                    }
                }
                return true
            }
        }
        updateFollowButton()
        // The third row shows a checkbox, starts checked when stickieType is 1, and uses
        // titleValueCheck as its text while checked.
        adapter.setItems(
            arrayListOf(
                StationSettingBean(
                    "站名",
                    stationInfo?.siteName ?: ""
                ),
                StationSettingBean(
                    "站长",
                    stationInfo?.masterName ?: ""
                ),
                StationSettingBean(
                    "置顶该小站",
                    "未置顶",
                    showCheckbox = true,
                    checkStatus = stationInfo!!.stickieType == 1,
                    titleValueCheck = "已置顶"
                )
            )
        )
        // Following happens in one tap, but leaving goes through the exit confirmation dialog.
        binding.focusChange.setOnClickListener {
            val context = this@StationSettingActivity
            //如未登录，就进行登录拦截
            if (LoginChecker2.checkLogin(context)) {
                return@setOnClickListener
            }
            if (isFollowed) {
                exitDialog.showDialog(supportFragmentManager)
            } else {
                StatisticsHelper.recordClick("click_xiaozhan_guanzhu", "xiaozhan_more_page", stationInfo?.id.toString())
                // Runs with the shared coroutine error handler; the flag and label change only
                // when the response has non-null data.
                this@StationSettingActivity.lifecycleScope.launch(CoroutineErrorHandler.handler) {
                    viewModel.setStationFocus(true, stationInfo!!.id).apply {
                        if (isSuccessDataNotNull()) {
                            isFollowed = true
                            updateFollowButton()
                            ToastUtils2.showShort(context, "感谢您的关注")
                        }
                    }
                }
            }
        }
        binding.inviteFriend.setOnClickListener {
            StatisticsHelper.recordClick("click_share_guanzhu", "xiaozhan_more_page", stationInfo?.id.toString())
            shareDialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * Must be called after each change to isFollowed, because the label does not observe the flag.
     */
    fun updateFollowButton() {
        binding.focusChange.text = if (isFollowed) "不再关注并退出小站" else "关注小站"
    }

    companion object {

        private const val BUNDLE_DATA = "bundleData"
        private const val BUNDLE_DATA_EXT = "bundleDataExt"

        /**
         * Packs the station and the follow flag under the keys that onCreate and the stationInfo
         * delegate read back.
         */
        fun newIntent(context: Context, item: StationInfoBean, isFollowed: Boolean): Intent {
            return Intent(context, StationSettingActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable(BUNDLE_DATA, item)
                    putBoolean(BUNDLE_DATA_EXT, isFollowed)
                })
            }
        }
    }
}
