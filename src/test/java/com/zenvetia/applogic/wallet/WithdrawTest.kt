package com.zenvetia.applogic.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.res3.ViewIds
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.databinding.IncomeWithdrawItemBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A station master withdraws from the station's income (job 43), on the income screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    @get:Rule val backend = BackendRule()

    private val site get() = BackendServer.store().site(1)

    @Before
    fun logInAsMaster() {
        // station master 1002 of station 1 (80 withdrawable)
        backend.logIn(1002)
        UserCache.siteId.id = 1
    }

    private fun toastText(): String? {
        fun find(v: View): TextView? = v as? TextView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return ShadowToast.getLatestToast()?.view?.let { find(it) }?.text?.toString()
    }

    /** Opens the income screen, waits for its amounts, then opens the withdraw dialog and types [amount]. */
    private fun withdraw(amount: String): IncomeDetailActivity {
        val activity = Robolectric.buildActivity(IncomeDetailActivity::class.java).setup().get()
        await("the withdrawable amount") { activity.binding.tvValidAmountValue.text.toString() == "80" }
        activity.binding.tvWithdrawBtn.performClick()
        val dialog = await("the withdraw dialog") { activity.supportFragmentManager.fragments.filterIsInstance<WithdrawDialog>().firstOrNull()?.view }
        dialog.findViewById<EditText>(ViewIds.edit_amount)!!.setText(amount)
        dialog.findViewById<View>(ViewIds.tv_withdraw_btn)!!.performClick()
        return activity
    }

    @Test
    fun aWithdrawalMovesTheAmountOutOfTheWithdrawableIncome() {
        val activity = withdraw("50")
        val done = await("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("您已申请提现50元，工作人员会在1-3个工作日后跟您联系，请耐心等待。", done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(30.0, site.get("withdrawAmount").asDouble, 0.0)

        // closing the dialog reloads the income screen
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("the new withdrawable amount") { activity.binding.tvValidAmountValue.text.toString() == "30" }

        // the income detail lists what was withdrawn this month
        activity.binding.tvIncomeDetailBtn.performClick()
        val detail = Robolectric.buildActivity(IncomeDetailListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        await("the withdrawn total") { detail.findViewById<TextView>(ViewIds.wallet_used_money)!!.text.startsWith("提现金额  ¥50") }
        val rows = detail.findViewById<RecyclerView>(ViewIds.used_list)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        val row = IncomeWithdrawItemBinding.bind(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        // the row's own minus sign before the amount, and the record's number
        assertEquals("-\u00A550", row.money.text.toString())
        assertEquals("订单编号 ${BackendServer.store().incomeRecords.last().get("orderNo")?.asString}", row.title.text.toString())
    }

    @Test
    fun amountsOutsideTheWithdrawableRangeAreRefused() {
        // more than the balance: the dialog refuses it before asking the server
        withdraw("80.5")
        assertEquals("提现金额不在可提现范围内", await { toastText() })
        // under the server's minimum of 1 yuan: the server refuses, its reason is shown
        withdraw("0.5")
        assertEquals("提现金额至少1元", await { toastText()?.takeIf { it != "提现金额不在可提现范围内" } })
        assertEquals(80.0, site.get("withdrawAmount").asDouble, 0.0)
    }

    @Test
    fun theOpenDialogComesBackWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(IncomeDetailActivity::class.java).setup()
        await("the withdrawable amount") { controller.get().binding.tvValidAmountValue.text.toString() == "80" }
        controller.get().binding.tvWithdrawBtn.performClick()
        await("the withdraw dialog") { controller.get().supportFragmentManager.fragments.filterIsInstance<WithdrawDialog>().firstOrNull()?.view }

        controller.recreate()
        await("the restored dialog") { controller.get().supportFragmentManager.fragments.filterIsInstance<WithdrawDialog>().firstOrNull()?.view }
    }
}
