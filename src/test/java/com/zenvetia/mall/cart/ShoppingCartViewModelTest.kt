package com.zenvetia.mall.cart

import com.zenvetia.mall.MallTestBackend
import com.zenvetia.mall.MallTestBackend.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingCartViewModelTest {

    private val viewModel = ShoppingCartViewModel()

    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun changeTheQuantityThenCheckStockBeforeCheckout() {
        viewModel.showList()
        val line = await("cart") { viewModel.cartGoods.value }.productList!!.single()!!
        assertEquals(2011, line.productSkuId)
        assertEquals(39.0, viewModel.cartGoods.value!!.totalAmount!!, 0.001)

        viewModel.modifyProductAmount(line.id!!, 3)
        assertEquals(true, await("amount") { viewModel.modifyAmountResult.value })
        viewModel.showList()
        await("reloaded cart") { viewModel.cartGoods.value?.takeIf { it.totalAmount == 117.0 } }

        // 60 wanted, 50 in stock: the line is lowered to the stock and checkout waits
        line.productNum = 60
        viewModel.checkStock(listOf(line))
        assertEquals(false, await("stock") { viewModel.checkStockResult.value })
        assertEquals(50, line.productNum)
        viewModel.checkStock(listOf(line))
        await("stock again") { viewModel.checkStockResult.value?.takeIf { it } }

        viewModel.delete(listOf(line.id!!))
        assertEquals(true, await("delete") { viewModel.deleteResult.value })
        assertEquals(0, MallTestBackend.user().getAsJsonArray("cart").size())
    }
}
