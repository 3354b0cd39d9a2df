/*
 * Shows a paged, divided list of the stations the user has joined, with a footer row that reflects
 * the append state. The flow of pages from FocusViewModel is collected into FocusListAdapter. A
 * load-state listener retries one failed append automatically. Tapping an item records a statistic
 * and opens that station's home screen.
 */
package com.zenvetia.applogic.home.focus

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.zenvetia.applogic.databinding.SfocusListActivityBinding
import com.zenvetia.applogic.station.StationHomeActivity
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.util.CommonFooterLoadStateAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StationFocusListActivity : BaseActivity() {
    private lateinit var binding: SfocusListActivityBinding
    val adapter = FocusListAdapter()
    val viewModel by viewModels<FocusViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SfocusListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "加入的小站"
        initView()
        // 数据统计
        StatisticsHelper.recordAction("jiaruxiaozhan_page_show","jiaruxiaozhan_page")
    }

    private fun initView() {
        binding.focusList.adapter = adapter
        // Divider sizes are dp values multiplied by density and truncated: at density 3 the height
        // is 0.5*3=1.5, so 1 px, and the side paddings are 48 px and 39 px.
        val decoration = SimpleItemDecoration.Builder()
            .setDividerHeight((0.5 * DisplayUtils.helper.getDensity()).toInt())
            .setDividerColor(Color.parseColor("#E8EBED"))
            .setPaddingStart((16 * DisplayUtils.helper.getDensity()).toInt())
            .setPaddingEnd((13 * DisplayUtils.helper.getDensity()).toInt())
            .build()
        binding.focusList.addItemDecoration(decoration)
        // This replaces the assignment above with the footer-wrapped adapter, while retry and
        // submitData still go to the inner adapter.
        binding.focusList.adapter =
            adapter.withLoadStateFooter(CommonFooterLoadStateAdapter({ adapter.retry() }, noDataText = "没有更多了～"))
        // The flag is captured by the listener closure. Once set, it stays true through repeated
        // errors until an append reaches NotLoading, so a second failure waits for the footer's
        // manual retry.
        var appendAutoRetried = false
        adapter.addLoadStateListener {
            if (it.append is LoadState.NotLoading) {
                appendAutoRetried = false
            }
            // A failed page append is retried once after a short delay
            if (it.append is LoadState.Error && !appendAutoRetried) {
                appendAutoRetried = true
                // The first append error of a run launches one retry 100 ms later, tied to
                // lifecycleScope so it is dropped once the activity is destroyed.
                lifecycleScope.launch(CoroutineErrorHandler.handler) {
                    delay(100)
                    adapter.retry()
                }
            }
        }
        adapter.setOnItemClickListener { item, _ ->
            StatisticsHelper.recordAction("click_xiaozhan","jiaruxiaozhan_page",item.id.toString())
            startActivity(StationHomeActivity.createIntent(this, item.id))
        }
        // collectLatest drops work on an older PagingData when a newer one arrives.
        lifecycleScope.launch {
            viewModel.pagingFlow().collectLatest { adapter.submitData(it) }
        }
    }
}
