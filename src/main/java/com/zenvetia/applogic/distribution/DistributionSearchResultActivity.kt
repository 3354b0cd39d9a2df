/*
 * Shows the results of a distribution search for a keyword passed in the launching intent, in a
 * paged list that can be refreshed and extended. onCreate inflates the layout, reads the keyword,
 * starts the search in the view model and shows the keyword in the search box, then sets up the
 * list and listeners. The refresh layout is driven through the finishRefresh, finishLoadMore and
 * setLoading overrides of BasePageActivity. Tapping the search text reopens the input screen with
 * the current keyword, while the clear icon opens it with none.
 */
package com.zenvetia.applogic.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.applogic.base.BasePageActivity
import com.zenvetia.applogic.base.createViewModelFactory
import com.zenvetia.applogic.databinding.ActivityDistributionSearchResultBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils

/**
 * 分销搜索结果
 *
 */
class DistributionSearchResultActivity : BasePageActivity() {

    private val viewModel: DistributionSearchResultViewModel by viewModels { createViewModelFactory() }
    private lateinit var binding: ActivityDistributionSearchResultBinding
    private lateinit var adapter: DistributionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDistributionSearchResultBinding.inflate(layoutInflater)

        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)

        //获取跳转入参
        intent.getStringExtra("bundleDataExt")?.let {
            // When the extra is absent, no search is started, so the list stays empty and the
            // search text keeps its layout default.
            viewModel.search(it)
            binding.tvSearch.text = it
        }

        setupRecyclerView()
        setupListeners()
    }

    private fun setupListeners() {
        bindViewModel(viewModel)
        bindRefreshLayout(binding.layoutSmart, viewModel)
        binding.actionbarButtonBack.setOnClickListener(::onBackClicked)
        binding.tvSearch.setOnClickListener(::onSearchClicked)
        binding.ivClearKey.setOnClickListener(::onEditClicked)
    }


    private fun setupRecyclerView() {
        adapter = DistributionAdapter(
            this,
            viewModel,
            emptyText = "暂无结果",
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setSpacing((15 * DisplayUtils.helper.getDensity()).toInt())
                .setEdgeSpacing(0)
                .setShowDivider(true).build()
        )
    }

    companion object {
        fun createIntent(context: Context, key: String): Intent {
            return Intent().apply {
                setClass(context, DistributionSearchResultActivity::class.java)
                // Stored under the same key that onCreate reads, so both must change together.
                putExtra("bundleDataExt", key)
            }
        }

    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSearchClicked(view: View) {
        // Passes the keyword the view model currently holds, which is the one given to search.
        startActivity(DistributionSearchInputActivity.createIntent(this, viewModel.getKeyword()))
    }

    private fun onEditClicked(view: View) {
        // Passes null instead of the current keyword.
        startActivity(DistributionSearchInputActivity.createIntent(this, null))
    }

    override fun finishRefresh(delay: Int) {
        binding.layoutSmart.finishRefresh(delay)
    }

    override fun finishLoadMore(delay: Int) {
        binding.layoutSmart.finishLoadMore(delay)
    }

    override fun setLoading(loading: Boolean) {
        // true marks the list as having no more data to load; false clears that mark so loading
        // more is possible again.
        if (loading) binding.layoutSmart.finishLoadMoreWithNoMoreData() else binding.layoutSmart.resetNoMoreData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
