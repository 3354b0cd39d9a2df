/*
 * Shows the user's own distribution goods in a paged list filtered by status: all, in progress or
 * paused. The layout is bound through data binding to MyDistributionViewModel, and the three tab
 * listeners set its selectedFilter, each only when it differs from the current value. The
 * adapter's item callback records start and stop analytics events and, in a filtered view, removes
 * the changed item from the view model's list. A page-show event is recorded on each onCreate.
 */
package com.zenvetia.applogic.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.res3.LayoutIds
import com.zenvetia.applogic.base.BasePageActivity
import com.zenvetia.applogic.base.createViewModelFactory
import com.zenvetia.applogic.databinding.ActivityMyDistributionBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper

/**
 * 我的分销
 *
 */
class MyDistributionActivity : BasePageActivity() {
    private val viewModel: MyDistributionViewModel by viewModels { createViewModelFactory() }
    private lateinit var binding: ActivityMyDistributionBinding
    private lateinit var adapter: DistributionAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_my_distribution)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        setPageTitle("我的分销")
        binding.apply {
            // Setting the lifecycle owner lets layout expressions observe LiveData from the view
            // model and update the views.
            lifecycleOwner = this@MyDistributionActivity
            setViewModel(this@MyDistributionActivity.viewModel)
        }
        setupList()
        setupListeners()
        StatisticsHelper.recordEvent("my_fx_page_page_show", "my_fx_page")
    }

    enum class DistributeStatus {
        ALL, ING, PAUSE;

        /**
         * ALL yields null rather than a status code, so callers must handle the nullable result;
         * ING and PAUSE give fixed codes 2 and 3.
         */
        fun getDistributeStatus(): Int? {
            return when (this) {
                ALL -> null
                ING -> 2
                PAUSE -> 3
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, MyDistributionActivity::class.java)
            }
        }
    }

    private fun setupList() {
        adapter = DistributionAdapter(
            this,
            viewModel,
            showPreIncome = false,
            onItemClick = { distrinction: DistributionGoodDataObject, currentStatus: Int ->
                // In a filtered view the item no longer matches once its status changes
                if (viewModel.selectedFilter.value != DistributeStatus.ALL) {
                    // The list inside the LiveData is changed in place, which does not notify its
                    // observers, so the adapter is told to redraw explicitly.
                    viewModel.distributionList.value?.remove(distrinction)
                    adapter.notifyDataSetChanged()
                }
                when (currentStatus) {
                    DistributionStatus.STARTED.statusCode ->
                        StatisticsHelper.recordEvent("click_fx_start", "my_fx_page", distrinction.productSkuId.toString())
                    DistributionStatus.STOPPED.statusCode ->
                        StatisticsHelper.recordEvent("click_fx_end", "my_fx_page", distrinction.productSkuId.toString())
                }
            },
        )
        binding.includeRefresh.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.includeRefresh.recyclerView.adapter = adapter
        // Uses the same 15 dp spacing with a divider and no edge spacing as the search results
        // list.
        binding.includeRefresh.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setSpacing((15 * DisplayUtils.helper.getDensity()).toInt())
                .setEdgeSpacing(0)
                .setShowDivider(true).build()
        )
    }

    private fun setupListeners() {
        bindViewModel(viewModel)
        bindRefreshLayout(binding.includeRefresh.refreshLayout, viewModel)
        binding.textAll.setOnClickListener(::onAllClicked)
        binding.textIng.setOnClickListener(::onIngClicked)
        binding.textPause.setOnClickListener(::onPauseClicked)
    }

    private fun onAllClicked(view: View) {
        // The guard keeps a tap on the already selected tab from setting the same filter again.
        if (viewModel.selectedFilter.value != DistributeStatus.ALL)
            viewModel.selectedFilter.value = DistributeStatus.ALL
    }

    private fun onIngClicked(view: View) {
        if (viewModel.selectedFilter.value != DistributeStatus.ING)
            viewModel.selectedFilter.value = DistributeStatus.ING
    }

    private fun onPauseClicked(view: View) {
        if (viewModel.selectedFilter.value != DistributeStatus.PAUSE)
            viewModel.selectedFilter.value = DistributeStatus.PAUSE
    }

    override fun finishRefresh(delay: Int) {
        binding.includeRefresh.refreshLayout.finishRefresh(delay)
    }

    override fun finishLoadMore(delay: Int) {
        binding.includeRefresh.refreshLayout.finishLoadMore(delay)
    }

    override fun setLoading(loading: Boolean) {
        // true marks the list as having no more data; false resets that mark so loading more can
        // resume.
        if (loading) binding.includeRefresh.refreshLayout.finishLoadMoreWithNoMoreData() else binding.includeRefresh.refreshLayout.resetNoMoreData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
