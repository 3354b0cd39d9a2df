/*
 * Shows the user's income summary. On creation it records a page-view event, wires the buttons and
 * asks MineViewModel to load site income. The siteIncome observer then fills in the amounts and
 * the rule text whenever data arrives. After a withdrawal, the dialog's callback reloads income,
 * and the refreshed figures reach the screen through that same observer.
 */
package com.zenvetia.applogic.wallet

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.applogic.databinding.ActivityIncomeDetailBinding
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.MoneyFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.showDialog
import com.hi.dhl.binding.viewbind.ActivityViewBinding

class IncomeDetailActivity : BaseActivity() {

    val binding: ActivityIncomeDetailBinding by ActivityViewBinding(ActivityIncomeDetailBinding::class.java, this)
    val viewModel: MineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 首次访问时创建并设置布局
        binding
        StatisticsHelper.record("shouru_page_show", "shouru_page")
        initView()
        loadIncome()
    }

    private fun initView() {
        binding.backBtn.setOnClickListener { finish() }

        binding.tvWithdrawBtn.setOnClickListener {
            StatisticsHelper.record("click_tixian", "shouru_page")
            // If no income has loaded yet, the dialog opens with a balance of 0.0.
            val balance = viewModel.siteIncome.value?.withdrawAmount ?: 0.0
            showDialog(WithdrawDialog.create(balance) {
                // 刷新收入数据
                loadIncome()
            }, supportFragmentManager)
        }

        binding.tvIncomeDetailBtn.setOnClickListener {
            startActivity(Intent(this, IncomeDetailListActivity::class.java))
        }

        // The observer is bound to this activity's lifecycle. Any null amount is shown as the
        // formatted value of 0.0.
        viewModel.siteIncome.observe(this) { income ->
            binding.tvTotalValue.text = MoneyFormatter.format(income.incomeAmount ?: 0.0)
            binding.tvValidAmountValue.text = MoneyFormatter.format(income.withdrawAmount ?: 0.0)
            binding.tvInvalidAmountValue.text = MoneyFormatter.format(income.unWithdrawAmount ?: 0.0)
            binding.tvWithdrawRule.text = income.withdrawRule
        }
    }

    private fun loadIncome() {
        viewModel.getSiteIncome()
    }
}
