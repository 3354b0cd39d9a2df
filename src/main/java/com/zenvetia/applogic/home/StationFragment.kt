/*
 * Shows a paged list of stations whose tapped items are passed to a child info fragment, with
 * pull-to-refresh and a join button that opens the focus list after a login check. A refresh
 * broadcast receiver is registered in onCreate and unregistered in onDestroy, so it outlives any
 * single view. When a broadcast arrives while resumed, the list refreshes at once; otherwise
 * refreshPending defers the refresh to onResume. onViewCreated starts the view model's initial
 * load and then wires the adapter, the paging flow and the listeners in initView.
 */
package com.zenvetia.applogic.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.zenvetia.applogic.databinding.HstationHomeBinding
import com.zenvetia.applogic.home.focus.StationFocusListActivity
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.util.CommonFooterLoadStateAdapter

import app.res3.ViewIds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StationFragment : BaseNeedLoginFragment() {

    val viewModel by viewModels<StationViewModel>()
    /**
     * Looked up lazily so the child fragment exists by first use; the first access happens in an
     * item click, after the view is built.
     */
    val infoFragment: StationInfoFragment by lazy {
        childFragmentManager.findFragmentById(
            ViewIds.station_info
        ) as StationInfoFragment
    }

    lateinit var binding: HstationHomeBinding
    /**
     * Set only by the receiver while not resumed, and consumed and cleared in onResume.
     */
    var refreshPending = false

    //接收小站需要刷新的广播
    inner class ResultOfPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 如果是在已经展示的状态，直接刷新
            // 小于RESUME状态，标记refreshPending，在 onResume 做刷新。
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                refreshList()
            } else {
                refreshPending = true
            }
        }
    }

    private var refreshFilter = IntentFilter("com.zenvetia.app.STATION_NEED_REFRESH_ACTION")
    /**
     * Lazy, so the same receiver instance is passed to both registerReceiver and
     * unregisterReceiver.
     */
    private val resultReceiver by lazy{
        ResultOfPayReceiver()
    }

    private fun initView() {
        //设置刷新头部颜色
        binding.materialHeader.setColorSchemeColors(0xFFFA4A0A.toInt())

        val adapter = StationInfoListAdapter()
        binding.focusList.adapter =
            adapter.withLoadStateFooter(
                CommonFooterLoadStateAdapter(
                    { adapter.retry() },
                    noDataText = ""
                )
            )


        // Limits automatic append retries to one per error streak: an error retries after 100 ms,
        // a second error leaves the footer's manual retry, and a later NotLoading resets the flag.
        var appendAutoRetried = false
        adapter.addLoadStateListener { loadState: CombinedLoadStates ->
            if (loadState.append is LoadState.NotLoading) {
                appendAutoRetried = false
            }
            // 追加加载出错时，延迟后自动重试加载一次
            if (loadState.append is LoadState.Error && !appendAutoRetried) {
                appendAutoRetried = true
                lifecycleScope.launch(CoroutineErrorHandler.handler()) {
                    delay(100L)
                    adapter.retry()
                }
            }
        }

        adapter.itemClickListener = { item, position ->
            // 处理item的点击事件
            infoFragment.updateStation(item)
        }
        //监听加入小站按钮点击

        binding.userFocusAll.setOnClickListener {
            StatisticsHelper.trackEvent("click_xiaozhan_join", "xiaozhan_page")
            // When navigateToLogin returns true, the handler stops without opening the focus list.
            if (LoginChecker2.navigateToLogin(requireContext())) return@setOnClickListener
            startActivity(Intent(requireContext(), StationFocusListActivity::class.java))
        }

        // Tied to the view lifecycle so collection stops when the view is destroyed; collectLatest
        // cancels a pending submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getStationPagingFlow().collectLatest {
                // Runs before submitData because submitData suspends while this PagingData stays
                // current.
                binding.swipeLayout.finishRefresh()
                adapter.submitData(it)
            }
        }
        //监听下拉刷新
        binding.swipeLayout.setOnRefreshListener {
            // Clears the selection first so a highlighted row does not carry over into reloaded
            // items.
            adapter.resetSelection()
            adapter.refresh()
        }

    }

    private fun registerResultReceiver() {
        // 注册刷新广播
        val broadcastManager = requireContext()
        broadcastManager.registerReceiver(resultReceiver, refreshFilter)
    }

    private fun unregisterResultReceiver() {
        //注销刷新广播
        val broadcastManager = requireContext()
        broadcastManager.unregisterReceiver(resultReceiver)
    }

    override fun onLoginStateChanged() {
        super.onLoginStateChanged()
        binding.swipeLayout.autoRefresh()
    }

    fun refreshList() {
        binding.swipeLayout.autoRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both refreshList and onLoginStateChanged read this lateinit binding, so they need the
        // view to have been created.
        binding = HstationHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterResultReceiver()
    }

    override fun onResume() {
        super.onResume()
        if (refreshPending) {
            // Cleared before refreshing so a single broadcast leads to at most one deferred
            // refresh.
            refreshPending = false
            refreshList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //加载初始数据
        lifecycleScope.launch(CoroutineErrorHandler.handler()) {
            // Runs in the fragment's scope with errors routed to the shared handler, concurrently
            // with the wiring done by initView.
            viewModel.initLoadSessions()
        }
        initView()
    }



}
