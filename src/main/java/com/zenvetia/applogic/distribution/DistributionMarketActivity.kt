/*
 * Shows a paged, pull-to-refresh list of distribution products that can be filtered by three tabs.
 * The tab clicks only write filterType on the shared view model, which reloads the list itself.
 * The adapter reports two kinds of click: an item click, which is used only for statistics, and a
 * detail click, which opens the detail screen and waits for a result. When that screen returns a
 * true flag together with a SKU id, the matching row is removed from the list that is already
 * loaded.
 */
package com.zenvetia.applogic.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.res3.LayoutIds
import com.zenvetia.applogic.base.BasePageActivity
import com.zenvetia.applogic.base.createViewModelFactory
import com.zenvetia.applogic.databinding.ActivityDistributionMarketBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper

/**
 * 分销市场
 */
class DistributionMarketActivity : BasePageActivity() {

    /**
     * SALE and INCOME each turn on a descending sort for one query parameter in the view model,
     * and ALL sends no sort.
     */
    enum class FilterType {
        ALL,
        SALE,
        INCOME
    }


    companion object IntentFactory {
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, DistributionMarketActivity::class.java)
            return intent
        }
    }

    private lateinit var binding: ActivityDistributionMarketBinding
    private lateinit var adapter: DistributionAdapter
    private val marketViewModel: DistributionMarketViewModel by viewModels { createViewModelFactory() }

    /**
     * The result callback is registered in a property initializer, so registration happens when
     * the activity is constructed, before it is started, as the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a result whose boolean extra is true is acted on. A cancelled result, or one
            // with no data, leaves the list alone.
            if (it.data?.getBooleanExtra("bundleDataExt", false) == true) {
                // Finds the first row whose productSkuId equals the returned SKU id, which is -1
                // when that extra is missing. With SKUs [5, 7, 9] and a returned 7, the index is
                // 1. If nothing matches, or the list is null, the callback returns without
                // changing anything.
                val index = marketViewModel.distributionList.value?.indexOfFirst { item ->
                    item.productSkuId == it.data?.getIntExtra("bundleDataExt1", -1)
                }?.takeIf { i -> i >= 0 } ?: return@registerForActivityResult
                // The list is changed in place and no new value is set, so the adapter has to be
                // told directly.
                marketViewModel.distributionList.value?.removeAt(index)
                adapter.notifyDataSetChanged()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated through data binding before the base onCreate runs.
        binding =
            DataBindingUtil.setContentView(this, LayoutIds.activity_distribution_market)
        super.onCreate(savedInstanceState)
        // Removes the window background, so only the layout's own background is drawn.
        window.setBackgroundDrawable(null)
        // Needed so that LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(marketViewModel)
        setupViews()
        setupRecyclerView()
        // Records the page-view event once for each onCreate, so it is recorded again when the
        // activity is recreated.
        StatisticsHelper.recordEvent("fxsc_page_show", "fxsc_page")
    }

    private fun setupRecyclerView() {
        // onItemClick records the "want to distribute" event only when the status equals STARTED's
        // code. onDetailClick opens the detail screen through the launcher with returnFlag set,
        // and passes 0 for any null id.
        adapter = DistributionAdapter(context = this,
            viewModel = marketViewModel,
            onItemClick = { distribute, status ->
                if (status == DistributionStatus.STARTED.statusCode) {
                    StatisticsHelper.recordEvent(
                        "click_want_fx",
                        "fxsc_page",
                        distribute.productSkuId.toString()
                    )
                }
            },
            onDetailClick = {
                launcher.launch(
                    DistributionDetailActivity.buildIntent(
                        this,
                        spuId = it.productSpuId ?: 0,
                        skuId = it.productSkuId ?: 0,
                        returnFlag = true
                    )
                )
            })
        binding.includeRefresh.recyclerView.adapter = adapter
        binding.includeRefresh.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.includeRefresh.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .showDivider(true)
                .size((15 * DisplayUtils.helper.getDensity()).toInt())
                .offset(0)
                .build()) }

    private fun setupViews() {
        // Connects the view model and the refresh layout to the base activity's loading and
        // refresh handling.
        bindViewModel(marketViewModel)
        bindRefreshLayout(binding.includeRefresh.refreshLayout, marketViewModel)
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.allText.setOnClickListener {
            // The guard skips setting a value equal to the current one. Every set fires the view
            // model's observer and reloads the page, so tapping the tab that is already active
            // does nothing.
            if (marketViewModel.filterType.value != FilterType.ALL) {
                marketViewModel.filterType.value = FilterType.ALL
            }
        }
        binding.saleText.setOnClickListener {
            if (marketViewModel.filterType.value != FilterType.SALE) {
                marketViewModel.filterType.value = FilterType.SALE
            }
        }
        binding.incomeText.setOnClickListener {
            if (marketViewModel.filterType.value != FilterType.INCOME) {
                marketViewModel.filterType.value = FilterType.INCOME
            }
        }
        binding.searchIcon.setOnClickListener {
            // The search and my-distribution screens are opened without waiting for a result.
            startActivity(DistributionSearchInputActivity.createIntent(this))
        }
        binding.mineText.setOnClickListener {
            startActivity(MyDistributionActivity.createIntent(this))
        }
    }

    /**
     * Called through the base class to stop the refresh animation after the given delay.
     */
    override fun finishRefresh(delay: Int) {
        binding.includeRefresh.refreshLayout.finishRefresh(delay)
    }

    override fun finishLoadMore(delay: Int) {
        binding.includeRefresh.refreshLayout.finishLoadMore(delay)
    }

    /**
     * true marks the list as having no more data to load, and false clears that state so that
     * loading more works again.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            binding.includeRefresh.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.includeRefresh.refreshLayout.resetNoMoreData()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
