/*
 * Shows recommended stations in a pull-to-refresh list, where a tap follows or unfollows a station
 * and a long press opens its home screen. Each refresh calls recommendModel.getData(), and the
 * LiveData observer fills the adapter and stops the refresh animation. A follow change goes
 * through stationSettingViewModel, then sends a refresh broadcast tagged "stationRecommend" and
 * flips the item in place. A receiver registered from onCreate to onDestroy hears that broadcast:
 * it refreshes at once while resumed, and otherwise sets pendingRefresh for onResume to act on.
 */
package com.zenvetia.applogic.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zenvetia.applogic.databinding.SrecommendFragmentBinding
import com.zenvetia.applogic.home.bean.StationRecommendBean
import com.zenvetia.applogic.home.stationsetting.StattionSettingViewModel
import com.zenvetia.applogic.station.StationHomeActivity
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.base.CommonDialog
import com.zenvetia.calligraphy.base.ItemEventListener
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import kotlinx.coroutines.launch

class StationRecommendFragment : BaseNeedLoginFragment() {
    lateinit var binding: SrecommendFragmentBinding
    // 界面是否有更新需求，等待界面监听到
    var pendingRefresh: Boolean = false
    val recommendModel: StationRecommendModel by viewModels()
    val stationSettingViewModel: StattionSettingViewModel by viewModels()

    /**
     * The filter matches the action that changeFocusStatus sends, so this fragment also receives
     * its own broadcasts.
     */
    private var refreshFilter = IntentFilter("com.zenvetia.app.STATION_NEED_REFRESH_ACTION")
    /**
     * The lazy instance ensures that register and unregister use the same receiver object.
     */
    private val focusChangeReceiver: FocusChangeReceiver by lazy { FocusChangeReceiver() }

    inner class FocusChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A broadcast this fragment sent itself is skipped, because changeFocusStatus has
                // already flipped that item locally.
                if ("stationRecommend" != intent?.getStringExtra("bundleData")) {
                    binding.refreshLayout.autoRefresh()
                }
            } else {
                // The receiver can fire before the view or binding exists, so the refresh is
                // deferred rather than touching binding here.
                pendingRefresh = true
            }
        }
    }

    private fun initView() {
        val adapter = StationRecommedAdapter()
        binding.recommendStations.adapter = adapter
        // The divider sizes are in dp, converted with the density. For example, at density 3 this
        // gives a 3px line with 45px side margins.
        val builder = SimpleItemDecoration.Builder().height((1 * DisplayUtils.density).toInt())
            .color(Color.parseColor("#F6F7F9"))
            .marginLeft((15 * DisplayUtils.density).toInt())
            .marginRight((15 * DisplayUtils.density).toInt())
            .includeEdge(true)
        binding.recommendStations.addItemDecoration(builder.build())

        adapter.setCallback(object : ItemEventListener {
            override fun onItemClick(view: View, position: Int) {
                // 1 表示已关注, 0表示未关注
                if (LoginChecker2.navigateToLogin(requireContext())) {
                    return
                }

                val station = adapter.getItem(position) as StationRecommendBean
                // An attentionType of 1 needs a confirmation dialog before unfollowing, while 0
                // follows directly.
                if (station.attentionType == 1) {
                    StatisticsHelper.recordAction("click_quxiaoguanzhu", "faxian_page", station.siteId.toString())
                    CommonDialog.Builder(requireContext())
                        .setMessage("取消关注后将无法接收到老师开播提醒，确定不再关注？")
                        .setPositiveButton("确定")
                        .setPositiveListener {
                            StatisticsHelper.recordMulti("click_qxgz_zhangzhanglist", "faxian_zhanzhanglist_page", station.siteId.toString())
                            // The item is read again by position inside changeFocusStatus, so the
                            // list must not have changed order in between.
                            changeFocusStatus(adapter, position)
                        }
                        .setNegativeButton("取消")
                        .build()
                        .show()
                } else {
                    StatisticsHelper.recordAction("click_guanzhuxiaozhan", "faxian_page", station.siteId.toString())
                    changeFocusStatus(adapter, position)
                }

            }

            override fun onItemLongClick(view: View, position: Int): Boolean {
                val station = adapter.getItem(position) as StationRecommendBean
                // Returning true consumes the long press, so no click follows it.
                startActivity(StationHomeActivity.createIntent(requireContext(), station.siteId))
                return true
            }

        })
        // A null or empty result keeps the old rows, but finishRefresh still runs so the spinner
        // stops.
        recommendModel.getStationRecommends().observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                adapter.setItems(it)
                adapter.notifyDataSetChanged()
            }
            binding.refreshLayout.finishRefresh()
        })

        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                recommendModel.getData()
            }
        })
        // autoRefresh invokes onRefresh, so the first load also goes through getData.
        binding.refreshLayout.autoRefresh();
    }

    override fun onLoginStateChanged() {
        super.onLoginStateChanged()
        // This callback can arrive before onCreateView has set binding, so the refresh happens
        // only once binding exists.
        if (this::binding.isInitialized) {
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun registerFocusReceiver() {
        requireContext().apply { registerReceiver(focusChangeReceiver, refreshFilter) }
    }

    private fun unregisterFocusReceiver() {
        requireContext().apply { unregisterReceiver(focusChangeReceiver) }
    }

    fun changeFocusStatus(recommendAdapter: StationRecommedAdapter, position: Int) {
        lifecycleScope.launch(CoroutineErrorHandler.handler) {
            val studio = recommendAdapter.getItem(position) as StationRecommendBean
            // A current value of 0 sends true to follow, and any other value sends false to
            // unfollow.
            val resp =
                stationSettingViewModel.setStationFocus(studio.attentionType == 0, studio.siteId)
            if (resp.isSuccess) {
                if (studio.attentionType == 0) {
                    ToastUtils2.show("关注成功")
                }
                // The extra tags the broadcast so this fragment's own receiver ignores it, while
                // other listeners still reload.
                val intent = Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION");
                intent.putExtra(
                    "bundleData",
                    "stationRecommend"
                )
                requireContext().sendBroadcast(intent);
                // The item changes only after a successful response, for example 0 becomes 1. On
                // failure the item keeps its old value. notifyItemChanged then redraws just that
                // row.
                if (studio.attentionType == 0) {
                    studio.attentionType = 1
                } else {
                    studio.attentionType = 0
                }
                recommendAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered before any view exists, which is why onReceive checks the
        // lifecycle state.
        registerFocusReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SrecommendFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregister pairs with the registration in onCreate, so broadcasts stop once the
        // fragment is destroyed.
        unregisterFocusReceiver()
    }

    override fun onResume() {
        super.onResume()
        StatisticsHelper.recordAction("faxian_zhanzhanglist_page_show", "faxian_zhanzhanglist_page")
        // The flag is cleared before refreshing, so one deferred broadcast causes only one reload.
        if (pendingRefresh) {
            pendingRefresh = false
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
