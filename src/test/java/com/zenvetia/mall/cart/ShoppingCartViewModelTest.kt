/*
 * Drives ShoppingCartViewModel against user 1001's cart, which holds one line of SKU 2011 at
 * 39.00: it changes the quantity, checks the stock, deletes the line and unchecks all. The results
 * come back through LiveData, and the backend's cart record is read to confirm that each change
 * reached the server. The last test builds ShoppingCartActivity itself to check how its edit
 * toggle relabels the toggle and the bill button.
 */
package com.zenvetia.mall.cart

import android.widget.TextView
import com.zenvetia.mall.MallTestBackend
import com.zenvetia.mall.MallTestBackend.await
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingCartViewModelTest {

    private val viewModel = ShoppingCartViewModel()

    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun changeTheQuantityThenCheckStockBeforeCheckout() {
        viewModel.showList()
        // showList loads the cart into cartGoods, and the seed cart has exactly one line.
        val line = await("cart") { viewModel.cartGoods.value }.productList!!.single()!!
        assertEquals(2011, line.productSkuId)
        assertEquals(39.0, viewModel.cartGoods.value!!.totalAmount!!, 0.001)

        // + and − send the change (ShoppingCartActivity.onIncrease / onDecrease): 1 → 2 → 3 → 2
        for ((change, count) in listOf(1 to 2, 1 to 3, -1 to 2)) {
            // Each call sends a change of +1 or -1, not the new count.
            viewModel.modifyProductAmount(line.id!!, change)
            // Waiting for each count in turn keeps the changes in order, so the final count is 2.
            await("$count in the cart") { MallTestBackend.user().getAsJsonArray("cart")[0].asJsonObject["productNum"].asInt.takeIf { it == count } }
        }
        assertEquals(true, await("amount") { viewModel.modifyAmountResult.value })
        viewModel.showList()
        // 2 pieces at 39.0 make 78.0, so the reload is done once the total reads that.
        await("reloaded cart") { viewModel.cartGoods.value?.takeIf { it.totalAmount == 78.0 } }

        // 60 wanted, 50 in stock: the line is lowered to the stock and checkout waits
        line.productNum = 60
        // checkStock compares the wanted count with the stock, which is 50 for this SKU.
        viewModel.checkStock(listOf(line))
        assertEquals(false, await("stock") { viewModel.checkStockResult.value })
        // The failed check lowers the line object itself from 60 to the 50 in stock.
        assertEquals(50, line.productNum)
        viewModel.checkStock(listOf(line))
        // With 50 wanted the same check passes, so the wait ends on true.
        await("stock again") { viewModel.checkStockResult.value?.takeIf { it } }

        viewModel.delete(listOf(line.id!!))
        assertEquals(true, await("delete") { viewModel.deleteResult.value })
        // Deleting the only line leaves the backend cart empty.
        assertEquals(0, MallTestBackend.user().getAsJsonArray("cart").size())
    }

    @Test
    fun unselectingAllReportsTheChangeSoTheCartReloads() {
        viewModel.showList()
        val cart = await("cart") { viewModel.cartGoods.value }
        // false unchecks every line passed in.
        viewModel.selectAll(cart.productList!!.filterNotNull(), false)
        // ShoppingCartActivity reloads the cart when this turns true
        assertEquals(true, await("select all") { viewModel.checkedStatus.value })
        // The backend marks the unchecked line with status UNCHECK.
        assertEquals("UNCHECK", MallTestBackend.user().getAsJsonArray("cart")[0].asJsonObject["status"].asString)
    }

    @Test
    fun theEditToggleReadsEditAgainOutsideEditMode() {
        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        val toggle = cart.requireViewById<TextView>(R.id.tv_edit)
        val bill = cart.requireViewById<TextView>(R.id.tv_bill)
        // The first click enters edit mode, which relabels the toggle and turns the bill button
        // into delete.
        toggle.performClick()
        assertEquals("完成" to "删除", toggle.text.toString() to bill.text.toString())
        toggle.performClick()
        // A second click leaves edit mode and brings back both labels.
        assertEquals("编辑" to "结算", toggle.text.toString() to bill.text.toString())
    }
}
