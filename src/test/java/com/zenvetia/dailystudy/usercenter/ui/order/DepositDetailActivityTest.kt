package com.zenvetia.dailystudy.usercenter.ui.order

import androidx.test.core.app.ApplicationProvider
import com.zenvetia.mall.MallTestBackend
import com.zenvetia.mall.MallTestBackend.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 52, deposits: a deposit's detail page, opened by its class and live, shows it. */
@RunWith(RobolectricTestRunner::class)
class DepositDetailActivityTest {

    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun aDepositShowsItsDetail() {
        val intent = DepositDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), 21, 13)
        val screen = Robolectric.buildActivity(DepositDetailActivity::class.java, intent).setup().get()
        await("deposit") { screen.binding.tvDepositNo.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("D6001", screen.binding.tvDepositNo.text.toString())
        assertEquals("¥50.00", screen.binding.tvDepositAmount.text.toString())
    }
}
