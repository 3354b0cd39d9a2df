/*
 * Runs MallProductDetailViewModel on product 202, whose only SKU is 2021: loads it, adds it to the
 * cart and buys it now. The cart count starts at 1 from the seed cart, so the add is confirmed
 * once the count turns 2 and the backend cart holds both SKUs.
 */
package com.zenvetia.mall.product

import com.zenvetia.mall.MallRepository
import com.zenvetia.mall.MallTestBackend
import com.zenvetia.mall.MallTestBackend.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MallProductDetailViewModelTest {

    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun viewAProductAddItsOnlySkuToTheCartAndBuyItNow() {
        val viewModel = MallProductDetailViewModel(MallRepository.getInstance())
        // the cart of user 1001 holds one line of one piece
        await("cart count") { viewModel.cartCount.value?.takeIf { it == 1 } }

        // The load fills productDetail first and specsDetail after it, and both are waited on.
        viewModel.loadProductData(202)
        val product = await("product") { viewModel.productDetail.value }
        assertEquals("楷书精品班（含入群）", product.productName)
        assertEquals(0, viewModel.buyStatus.value)
        await("specs") { viewModel.specsDetail.value }

        // Adding needs the specs, since the only SKU is added without a choice.
        viewModel.onAddCartClick()
        await("added") { viewModel.cartCount.value?.takeIf { it == 2 } }
        assertEquals("添加购物车成功", viewModel.toastMessage.value)
        val cart = MallTestBackend.user().getAsJsonArray("cart").map { it.asJsonObject["productSkuId"].asInt }
        assertEquals(listOf(2011, 2021), cart)

        viewModel.onBuyNowClick()
        // Buying now selects the only SKU.
        assertEquals(2021, await("buy now") { viewModel.selectedSkuId.value })
    }
}
