/*
 * Shows a paged list of income records filtered by a category and a month, with summary amounts
 * above the list. The category bottom sheet and the month picker each update `type` or
 * `timeMillis`, refresh their label, then call initData. initData cancels any earlier collection
 * and feeds a new paging flow from the view model into the adapter. A load-state listener retries
 * a failed append once on its own, and statistics from the view model fill two amount labels whose
 * visibility depends on the current filter.
 */
package com.zenvetia.applogic.wallet

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.zenvetia.applogic.databinding.WalletDetailActivityBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.DisplayUtils
import price.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.dailystudy.util.CommonFooterLoadStateAdapter
import picker.TimePickerBuilder
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class IncomeDetailListActivity : BaseActivity() {

    private lateinit var binding: WalletDetailActivityBinding

    /**
     * Built in init from the activity's viewModelStore and default factory; the lambdas run only
     * when the `viewModel` getter is first read.
     */
    private val viewModelLazy: ViewModelLazy<IncomeDetailViewModel>
    val adapter: IncomeDetailListAdapter = IncomeDetailListAdapter()

    /**
     * Starts at the current time, so the first load covers the current month; elsewhere only its
     * year and month are compared or shown.
     */
    var timeMillis: Long = System.currentTimeMillis()
    val types: ArrayList<IncomeFilter> = arrayListOf(
        IncomeFilter.ALL,
        IncomeFilter.SELF_ITEM,
        IncomeFilter.DISTRIBUTION_ITEM,
        IncomeFilter.GIFT_GIVE,
        IncomeFilter.TIXIAN
    )
    var type: IncomeFilter = types[0]

    /**
     * Limits the automatic append retry to one per run of failures; it is cleared only once an
     * append reaches NotLoading again.
     */
    private var appendAutoRetried: Boolean = false
    /**
     * Holds the running collection so initData can cancel it first; otherwise two flows could
     * submit pages to the same adapter.
     */
    private var dataJob: Job? = null

    init {
        viewModelLazy = ViewModelLazy(
            IncomeDetailViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory })
    }

    val viewModel: IncomeDetailViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WalletDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setPageTitle("收入明细")
        initView()
        initData()
        StatisticsHelper.trackEvent("shouru_mingxi_page_show", "shouru_mingxi_page")
    }

    /**
     * Items come from types.map in the same order, so the clicked index maps straight back into
     * `types`; choosing the active filter again does not reload.
     */
    val typeDialog: MaterialDialog by lazy {
        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            listItems(items = types.map { it.showName }) { _, index, _ ->
                if (types[index] != type) {
                    type = types[index]
                    updateTypeText()
                    initData()
                }
            }
        }
    }

    /**
     * Only year and month columns are shown (first two flags true). The callback compares
     * "yyyy.MM" strings, so a pick within the current month does not reload. Calendar months are
     * zero-based, so the range runs from 1 May 2022 to now.
     */
    val datePicker: pickerview.TimePickerView by lazy {
        TimePickerBuilder(this) { date, _ ->
            if (TimeUtils.formatWithPattern(timeMillis, "yyyy.MM") != TimeUtils.formatWithPattern(date.time, "yyyy.MM")) {
                timeMillis = date.time
                updateDateText()
                initData()
            }
        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setRangeDate(Calendar.getInstance().also {
                it.set(2022, 4, 1)
            }, Calendar.getInstance()).isDialog(false).build()
    }

    private fun initView() {
        binding.usedList.adapter = adapter
        // Gap height is density times 10, truncated to pixels, e.g. density 2.75 gives 27px;
        // colour 0 leaves the gap transparent and the last item also gets one.
        binding.usedList.addItemDecoration(
            SimpleItemDecoration.Builder().dividerHeight((DisplayUtils.getDensity() * 10).toInt()).dividerColor(0)
                .includeLastItem(true).build()
        )
        // Replaces the plain adapter with one that adds a footer showing append load state; the
        // footer's retry button calls adapter.retry.
        binding.usedList.adapter = adapter.withLoadStateFooter(
            footer = CommonFooterLoadStateAdapter({ adapter.retry() })
        )

        adapter.addLoadStateListener {
            if (it.append is LoadState.NotLoading) {
                appendAutoRetried = false
            }
            // After a failed append, one retry is scheduled 100 ms later; a second failure before
            // any NotLoading state is left to the footer button.
            if (it.append is LoadState.Error && !appendAutoRetried) {
                appendAutoRetried = true
                // retry the failed append load once after a short delay
                lifecycleScope.launch(CoroutineErrorHandler.handler) {
                    delay(100)
                    adapter.retry()
                }
            }
        }

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // An insert at position 0, such as the first page after initData, scrolls back to
                // the top so the new list starts at its first item.
                if (positionStart == 0) {
                    binding.usedList.layoutManager?.scrollToPosition(0)
                }
            }
        })

        binding.cateTypeLlyt.setOnClickListener { typeDialog.show() }
        binding.cateTimeLlyt.setOnClickListener { datePicker.show() }

        updateDateText()
        updateTypeText()

        viewModel.getStatisticsLiveData().observe(this) { statistic ->
            statistic?.let {
                // Missing amounts are shown as 0.
                binding.walletChargeMoney.text = buildAmountText("总收入金额  ", it.incomeAmount ?: 0f)
                binding.walletUsedMoney.text = buildAmountText("提现金额  ", it.withDrawAmount ?: 0f)
                // Visibility follows `type` at the moment statistics arrive; INVISIBLE keeps the
                // labels' layout space.
                when (type) {
                    IncomeFilter.ALL -> {
                        binding.walletChargeMoney.visibility = View.VISIBLE
                        binding.walletUsedMoney.visibility = View.VISIBLE
                    }
                    IncomeFilter.SELF_ITEM,
                    IncomeFilter.DISTRIBUTION_ITEM,
                    IncomeFilter.GIFT_GIVE -> {
                        binding.walletChargeMoney.visibility = View.INVISIBLE
                        binding.walletUsedMoney.visibility = View.INVISIBLE
                    }
                    IncomeFilter.TIXIAN -> {
                        binding.walletChargeMoney.visibility = View.INVISIBLE
                        binding.walletUsedMoney.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun buildAmountText(title: String, money: Float): SpannableStringBuilder {
        val lastStr: SpannableStringBuilder = SpannableStringBuilder()
        lastStr.append(title)
        // The builder is empty before the title is appended, so this range covers exactly the
        // title, which gets the grey colour while the price after it keeps the default colour.
        lastStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#999999")),
            lastStr.length - title.length,
            lastStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        lastStr.append("¥" + PriceFormatter.formatMoney(money))
        return lastStr
    }

    fun initData() {
        dataJob?.cancel()
        // collectLatest drops work on an older page set when a newer PagingData arrives from the
        // same flow.
        dataJob = lifecycleScope.launch {
            viewModel.pagedIncomeList(type.reqName, timeMillis).collectLatest { adapter.submitData(it) }
        }
    }

    fun updateDateText() {
        binding.cateTime.text = TimeUtils.formatWithPattern(timeMillis, "yyyy.MM")
    }

    fun updateTypeText() {
        binding.cateType.text = type.showName
    }
}
