/*
 * Shows a paged list of wallet records, filtered by a record type and a calendar month, with
 * recharge and outlay totals taken from the view model. The type bottom sheet and the month picker
 * each set selectedType or timestampMillis, refresh their label and call loadData. loadData reads
 * those two fields to request a new paging flow and sends each page to pagingAdapter. The list
 * shows that adapter with a load-state footer, and a listener retries a failed append once by
 * itself. onCreate has to inflate the binding before initView and loadData, because both reach
 * views through it.
 */
package com.zenvetia.applogic.wallet

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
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
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.dailystudy.util.CommonFooterLoadStateAdapter
import picker.TimePickerBuilder
import pickerview.TimePickerView
import app.res2.StringIds
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyWalletDetailActivity : BaseActivity() {
    private lateinit var binding: WalletDetailActivityBinding

    val pagingAdapter = MyWalletDetailAdapter()
    val viewModel: MyWalletDetailViewModel by viewModels()

    /**
     * Any instant inside the wanted month; only its year and month count, because the label and
     * onDateSelected use it only as yyyy.MM.
     */
    var timestampMillis = System.currentTimeMillis()
    val typeOptions =
        arrayListOf(PetalRecordType.ALL, PetalRecordType.RECHARGE, PetalRecordType.OUTLAY)
    var selectedType = typeOptions[0]

    /**
     * Built on first show. Tapping the type already selected does nothing, so nothing reloads; any
     * other choice updates the label first, so loadData reads the new type.
     */
    val sheetDialog: MaterialDialog by lazy {
        val bottomSheet = BottomSheet(LayoutMode.WRAP_CONTENT)
        val myDialog = MaterialDialog(this, bottomSheet)
        myDialog.apply {
            listItems(
                items = typeOptions.map { it.showName }
            ) { _, index, _ ->
                if (typeOptions[index] != selectedType) {
                    selectedType = typeOptions[index]
                    updateTypeText()
                    loadData()
                }
            }
        }
    }

    /**
     * Only the first two of the six column flags are on. Choices are limited to the span from a
     * fixed start to the moment the picker is first built.
     */
    val datePickerDialog: TimePickerView by lazy {
        TimePickerBuilder(this) { date, v -> onDateSelected(date, v) }.setType(
            booleanArrayOf(true, true, false, false, false, false)
        ).setCancelText("取消").setSubmitText("确定").setRangeDate(
            Calendar.getInstance().apply {
                set(Calendar.YEAR, 2022)
                set(Calendar.MONTH, Calendar.MAY)
                set(Calendar.DAY_OF_MONTH, 1)
            },
            Calendar.getInstance()
        ).isDialog(false).build()
    }

    private fun initView() {
        binding.usedList.adapter = pagingAdapter
        binding.usedList.addItemDecoration(
            SimpleItemDecoration.Builder().setSpace((10 * DisplayUtils.getDensity()).toInt()).setColor(0)
                .setIncludeEdge(true).build()
        )
        // Replaces the plain adapter set above with one that adds a footer after the list; the
        // footer's button calls retry on the paging adapter.
        binding.usedList.adapter =
            pagingAdapter.withLoadStateFooter(footer = CommonFooterLoadStateAdapter({
                pagingAdapter.retry()
            }))
        // A failed append is retried once automatically after 100 ms; after that the footer's
        // button retries it.
        var appendAutoRetried = false
        pagingAdapter.addLoadStateListener {
            // Reaching NotLoading resets the flag, so every new append failure after a success
            // gets one more automatic attempt.
            if (it.append is LoadState.NotLoading) {
                appendAutoRetried = false
            }
            if (it.append is LoadState.Error && !appendAutoRetried) {
                appendAutoRetried = true
                // 加载出错时稍等片刻再重试
                lifecycleScope.launch(CoroutineErrorHandler.handler) {
                    delay(100)
                    pagingAdapter.retry()
                }
            }
        }

        pagingAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // An insert at position 0, such as the first page after a type or month change,
                // scrolls the list back to its first row.
                if (positionStart == 0) {
                    binding.usedList.layoutManager?.scrollToPosition(0)
                }
            }
        })

        binding.cateTypeLlyt.setOnClickListener {
            sheetDialog.show()
        }

        binding.cateTimeLlyt.setOnClickListener {
            datePickerDialog.show()
        }

        updateDateText()
        updateTypeText()

        // Both totals are always filled in. selectedType, read when the statistics arrive, only
        // decides which one shows, and INVISIBLE keeps the hidden one's space in the layout.
        viewModel.statisticsLiveData.observe(this, {
            it?.run {
                binding.walletChargeMoney.text = "充值：$rechargeNum ${getString(StringIds.station_money_unit)}"
                binding.walletUsedMoney.text = "送出：$outlayNum ${getString(StringIds.station_money_unit)}"

                when (selectedType) {
                    PetalRecordType.ALL -> {
                        binding.walletChargeMoney.visibility = View.VISIBLE
                        binding.walletUsedMoney.visibility = View.VISIBLE
                    }
                    PetalRecordType.RECHARGE -> {
                        binding.walletChargeMoney.visibility = View.VISIBLE
                        binding.walletUsedMoney.visibility = View.INVISIBLE
                    }
                    PetalRecordType.OUTLAY -> {
                        binding.walletChargeMoney.visibility = View.INVISIBLE
                        binding.walletUsedMoney.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private var loadJob: Job? = null

    fun loadData() {
        // Cancelling the previous collection leaves one flow feeding the adapter; without it,
        // pages for an old type or month could still arrive after a change.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Type and month are read at this point, so callers set selectedType or
            // timestampMillis before calling. collectLatest drops a PagingData that is still being
            // submitted when a newer one arrives.
            viewModel.getPagingFlow(selectedType.reqName, timestampMillis).collectLatest {
                pagingAdapter.submitData(it)
            }
        }
    }

    private fun onDateSelected(date: Date, v: View) {
        // Reloads only on a month change. If the stored time and the picked date share year and
        // month, the two strings match and nothing happens; a day in the next month differs and
        // reloads.
        if (TimeUtils.formatWithPattern(timestampMillis, "yyyy.MM") !=
            TimeUtils.formatWithPattern(date.time, "yyyy.MM")
        ) {
            timestampMillis = date.time
            updateDateText()
            loadData()
        }
    }

    fun updateDateText() {
        binding.cateTime.text =
            TimeUtils.formatWithPattern(timestampMillis, "yyyy.MM")
    }

    fun updateTypeText() {
        binding.cateType.text = selectedType.showName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WalletDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitleText("收支明细")
        initView()
        loadData()
        StatisticsHelper.recordPage("qianbao_mingxi_page_show", "qianbao_mingxi_page")
    }
}
