/*
 * Shows a horizontal strip of top ranking entries and a total-petal counter for a live course, and
 * opens RankingListDialog when the counter is tapped. onViewCreated first runs initView, which
 * wires the list, two LiveData observers and a LiveMicListener, and then initData, which asks the
 * fragment-scoped RankingViewModel to load the list. Later updates arrive as JSON through the
 * listener, are parsed into LiveRankingBean and go through updateRankingInfo. The listener is
 * registered with LiveGroupManager in initView and removed in onDestroyView.
 */
package com.zenvetia.applogic.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import util.JsonUtils
import app.live.LiveGroupManager
import app.live.LiveMicListener
import app.res2.StringIds
import com.zenvetia.applogic.databinding.ViewRankingBinding
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment

class LiveRankingFragment : BaseFragment() {
    private val rankingAdapter = RankingViewRvAdapter()
    private lateinit var binding: ViewRankingBinding
    private var rankingListener: LiveMicListener? = null
    /**
     * Read from the arguments that newInstance sets, under the same key; missing arguments give an
     * empty id.
     */
    private val courseId: String by lazy {
        arguments?.getString("bundleData") ?: ""
    }

    private val extraCount: Int by lazy {
        arguments?.getInt("bundleDataExt") ?: 0
    }

    /**
     * Not used in this fragment except to be passed on to RankingListDialog, where true hides its
     * on-list layout.
     */
    private val extraFlag: Boolean by lazy {
        arguments?.getBoolean("bundleDataExt3") ?: false
    }


    /**
     * Scoped to this fragment, so it is a different instance from the activity-scoped one in
     * RankingListDialog, which loads its own copy.
     */
    val viewModel: RankingViewModel by lazy {
        ViewModelProvider(this).get(RankingViewModel::class.java)
    }

    private fun initData() {
        viewModel.loadRankingList(courseId,extraCount)
    }

    private fun initView() {
        binding.rankingRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rankingRv.adapter = rankingAdapter
        // goldLayout is made visible only in showTopRanking, so it shows once a list is delivered
        // here.
        viewModel.rankingListLiveData.observe(viewLifecycleOwner) {
            showTopRanking(it)
        }
        viewModel.rankingBeanLiveData.observe(viewLifecycleOwner) {
            updateTotalPetal(it)
        }
        binding.goldLayout.setOnClickListener { onGoldLayoutClick(it) }

        // Ranking updates arrive as JSON strings
        rankingListener = object : LiveMicListener {
            override fun onRankingUpdate(info: String?) {
                updateRankingInfo(
                    JsonUtils.fromJson(
                        info,
                        LiveRankingBean::class.java
                    )
                )
            }
        }.also { LiveGroupManager.instance.addChatListener(it) }
    }

    private fun showTopRanking(list: List<LiveRankingEntity>) {
        binding.goldLayout.visibility = View.VISIBLE
        rankingAdapter.setItems(list)
        // Replaces the whole list, so every visible item is rebound.
        rankingAdapter.notifyDataSetChanged()
    }

    /**
     * Does the same work as updateRankingInfo. A null bean or a null total shows the unit string
     * followed by 0, and the list, which may be null, still goes to loadFirstThree.
     */
    private fun updateTotalPetal(data: LiveRankingBean?) {
        viewModel.loadFirstThree(data?.rankList)
        val petal = data?.liveTotalPetal ?: 0
        binding.tvGoldNum.text = resources.getString(StringIds.station_money_unit) + petal
    }

    private fun onGoldLayoutClick(view: View) {
        AndroidUtils.handleClick(view)
        // Uses childFragmentManager, so the dialog is owned by this fragment; all three argument
        // values are forwarded unchanged.
        RankingListDialog.newInstance(courseId, extraCount, extraFlag).show(childFragmentManager, "RankingListDialog")
    }

    fun updateRankingInfo(rankingBean: LiveRankingBean?) {
        viewModel.loadFirstThree(rankingBean?.rankList)
        val petal = rankingBean?.liveTotalPetal ?: 0
        binding.tvGoldNum.text = resources.getString(StringIds.station_money_unit) + petal
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewRankingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroyView() {
        rankingListener?.let { LiveGroupManager.instance.chatListeners.remove(it) }
        super.onDestroyView()
    }

    companion object {
        fun newInstance(courseId: String, extraCount: Int, extraFlag: Boolean = false) = LiveRankingFragment().apply {
            arguments = bundleOf(
                "bundleData" to courseId,
                "bundleDataExt" to extraCount,
                "bundleDataExt3" to extraFlag
            )
        }
    }
}
