/*
 * Claims coupon 2 for product 201 through CouponListViewModel, then claims it again. The first
 * claim runs the callback, marks the coupon object as claimed and adds it to the user's coupons on
 * the backend. The second claim is refused with the message checked at the end.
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
class CouponListViewModelTest {

    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun claimAProductCouponOnce() {
        // The coupon list is read straight from the repository, so the claim starts from the list
        // the product shows.
        val coupons = await("coupons") { kotlinx.coroutines.runBlocking { MallRepository.getInstance().getCouponList(201) }.value?.list }
        val coupon = coupons.first { it.couponId == 2 }
        // Status 0 is the state before the claim, and 1 the state after it.
        assertEquals(0, coupon.couponStatus)

        val viewModel = CouponListViewModel(MallRepository.getInstance())
        var claimed = false
        viewModel.receiveCoupon(coupon) { claimed = true }
        await("claim") { viewModel.message.value?.takeIf { it.isNotEmpty() } }
        assertEquals(true, claimed)
        assertEquals(1, coupon.couponStatus)
        // The user already held coupon 1, so the claim adds 2 after it.
        assertEquals(listOf(1, 2), MallTestBackend.user().getAsJsonArray("coupons").map { it.asJsonObject["couponId"].asInt })

        // Clearing the message keeps the next wait from returning the first claim's message.
        viewModel.message.value = ""
        viewModel.receiveCoupon(coupon) { }
        assertEquals("已领取过该优惠券", await("second claim") { viewModel.message.value?.takeIf { it.isNotEmpty() } })
    }
}
