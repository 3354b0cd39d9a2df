package com.zenvetia.applogic.wallet

import backend.BackendRule
import backend.await
import com.zenvetia.applogic.player.LivePlayViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wallet's petal history (job 44), on the screen the wallet opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PetalHistoryTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun aGiftSentThisMonthShowsInThePetalHistory() {
        backend.logIn(1001)
        // one clap of 5 petals in live C11
        val room = LivePlayViewModel()
        var sent: Boolean? = null
        room.giftSent.observeForever { sent = it }
        room.sendGift("C11", 11, 1, 2, 1)
        await("the gift sent") { sent }

        val history = Robolectric.buildActivity(MyWalletDetailActivity::class.java).setup().get()
        await("the month's outlay") { history.pagingAdapter.itemCount == 1 && history.findViewById<android.widget.TextView>(app.res3.ViewIds.wallet_used_money)!!.text == "送出：5 花瓣" }
        // and its row shows
        val rows = history.findViewById<androidx.recyclerview.widget.RecyclerView>(app.res3.ViewIds.used_list)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        org.junit.Assert.assertNotNull(rows.findViewHolderForAdapterPosition(0))
    }
}
