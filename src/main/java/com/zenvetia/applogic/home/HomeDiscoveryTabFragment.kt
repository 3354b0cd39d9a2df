/*
 * Shows one discovery tab as a two-column staggered grid with pull-to-refresh. The sku passed to
 * newInstance travels through the arguments to skuId. skuId picks a course LiveData from a view
 * model shared with the parent fragment. onViewCreated gets that LiveData before observing it and
 * building the adapter, and each emission redraws the grid and ends refreshing.
 */
package com.zenvetia.applogic.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenvetia.applogic.base.createViewModelFactory
import com.zenvetia.applogic.databinding.FragmentHomeDiscoveryTabBinding
import com.zenvetia.applogic.pushlive.PushLiveSkuDataObject
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.SpacesItemDecoration

@StabilityInferred(parameters = 0)
class HomeDiscoveryTabFragment : Fragment() {
    private lateinit var binding: FragmentHomeDiscoveryTabBinding

    /**
     * Scoped to the parent fragment, so sibling tabs share one view model and each reads its own
     * entry keyed by skuId.
     */
    private val viewModel: HomeDiscoveryViewModel by lazy {
        ViewModelProvider(requireParentFragment(), createViewModelFactory()).get(HomeDiscoveryViewModel::class.java)
    }

    /**
     * Gaps of 7 and 16 density units in pixels; at density 3.0 these are 21 and 48.
     */
    private val spaceSmall = (DisplayUtils.getDensity() * 7).toInt()
    private val spaceLarge = (DisplayUtils.getDensity() * 16).toInt()

    private lateinit var adapter: HomeDiscoveryTabAdapter

    /**
     * Null when no arguments were given, which makes skuId null too.
     */
    private val skuData : PushLiveSkuDataObject? by lazy { arguments?.getParcelable<PushLiveSkuDataObject>("bundleDataExt") }
    private val skuId by lazy { skuData?.skuId }
    private lateinit var courseList: MutableLiveData<List<DiscoveryItemDataObject>>

    private fun setupRecyclerView() {
        // The adapter gets the LiveData itself, so notifyDataSetChanged alone is enough when it
        // emits.
        adapter = HomeDiscoveryTabAdapter(requireContext(), viewModel, courseList)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.animation = null
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).also {
            // Items are not shifted between the two columns to close gaps.
            it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.recyclerView.addItemDecoration(
            SpacesItemDecoration(spaceLarge, spaceSmall, 0, spaceSmall)
        )
    }

    private fun observeData() {
        // Observed with the view's lifecycle, so a re-created view does not leave the old
        // adapter observing the shared list.
        courseList.observe(viewLifecycleOwner) {
            // Also runs on failure, because the view model posts an empty list then and the
            // refresh indicator can stop.
            adapter.notifyDataSetChanged()
            adapter.setEmptyViewEnabled(true)
            binding.root.finishRefresh()
        }
        binding.root.setOnRefreshListener {
            // Reuses this skuId's LiveData and only starts a reload, which the observer above
            // receives.
            viewModel.getCourseList(skuId)
        }
    }

    companion object {
        fun newInstance(skuData: PushLiveSkuDataObject?) = HomeDiscoveryTabFragment().also {
            it.arguments = Bundle().also {
                it.putParcelable("bundleDataExt", skuData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHomeDiscoveryTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before observeData and setupRecyclerView, which both read courseList; the
        // adapter exists before the observer fires, since LiveData delivers only once the view is
        // started.
        courseList = viewModel.getCourseList(skuId)
        observeData()
        setupRecyclerView()
        binding.root.setEnableRefresh(true)
    }
}
