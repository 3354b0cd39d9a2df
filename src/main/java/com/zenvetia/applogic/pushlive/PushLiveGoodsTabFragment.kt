/*
 * Shows a pull-to-refresh, load-more list of goods backed by a PushLiveGoodViewModel and a
 * TeacherPushLiveViewModel, which must be handed in through createInstance. onCreateView only
 * inflates the binding. onViewCreated first wires the included refresh layout to the base class,
 * then attaches the adapter. The base class later calls finishRefreshDelayed,
 * finishLoadMoreDelayed and setLoading, and these forward to that same refresh layout. The page
 * argument of those callbacks is not used here.
 */
package com.zenvetia.applogic.pushlive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.applogic.base.BaseDualPageFragment
import com.zenvetia.applogic.databinding.FragmentPushLiveGoodsTabBinding

class PushLiveGoodsTabFragment : BaseDualPageFragment() {

    companion object {

        fun createInstance(
            viewModel: PushLiveGoodViewModel,
            pageModel: TeacherPushLiveViewModel,
        ): PushLiveGoodsTabFragment {
            // The models are stored in plain fields, not in a Bundle, so a copy the system
            // recreates has none; onViewCreated checks for that case.
            return PushLiveGoodsTabFragment().apply {
                this.viewModel = viewModel
                this.pageModel = pageModel
            }
        }

    }

    private lateinit var binding: FragmentPushLiveGoodsTabBinding

    private lateinit var adapter: PushLiveGoodsAdapter

    private lateinit var viewModel: PushLiveGoodViewModel

    private lateinit var pageModel: TeacherPushLiveViewModel

    private fun initRecyclerView() {
        // Runs only after the guard in onViewCreated, so both models are set; requireContext
        // throws if the fragment is not attached.
        adapter = PushLiveGoodsAdapter(requireContext(), viewModel, pageModel)
        binding.includeRefresh.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.includeRefresh.recyclerView.adapter = adapter
    }

    private fun initRefreshLayout() {
        bindLoadMoreAndRefresh(11, binding.includeRefresh.root, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPushLiveGoodsTabBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored by the system with its dialog, which closes itself; the models are gone.
        if (!::viewModel.isInitialized) return
        initRefreshLayout()
        initRecyclerView()
    }


    /**
     * Only the delay is forwarded; the page number is dropped.
     */
    override fun finishRefreshDelayed(page: Int, delay: Int) {
        binding.includeRefresh.refreshLayout.finishRefresh(delay)
    }

    override fun finishLoadMoreDelayed(page: Int, delay: Int) {
        binding.includeRefresh.refreshLayout.finishLoadMore(delay)
    }

    override fun setLoading(page: Int, loading: Boolean) {
        if (loading) {
            binding.includeRefresh.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.includeRefresh.refreshLayout.resetNoMoreData()
        }
    }

}
