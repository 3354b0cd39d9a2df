package com.zenvetia.applogic.player

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.databinding.GiftListDialogBinding
import com.zenvetia.applogic.player.gift.GiftListDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A gift held in the viewer's stock (type 1) is sent from the stock, without petals (job 28's other branch). */
@RunWith(RobolectricTestRunner::class)
class HeldGiftTest {
    @get:Rule val backend = BackendRule()
    @get:Rule(order = 0) val im = ImLoginRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val me get() = BackendServer.store().users[1001]!!

    @Before
    fun logIn() {
        backend.logIn(1001)
    }

    private fun giftDialog(count: Int = 5): GiftListDialogBinding {
        val activity = Robolectric.buildActivity(LivePlayActivity::class.java, LivePlayActivity.createIntent(context, "C11", 0, 0)).setup().get()
        val page = await("the room's page") { activity.supportFragmentManager.fragments.filterIsInstance<LivePlayFragment>().firstOrNull { it.isAdded } }
        await("the live") { page.binding.layoutFloat.tvLiveName.text.isNotEmpty() }
        page.binding.layoutFloat.ivGift.performClick()
        val gifts = GiftListDialogBinding.bind(await("the gift dialog") { page.childFragmentManager.fragments.filterIsInstance<GiftListDialog>().firstOrNull()?.view })
        await("the gifts") { (gifts.rvGift.adapter?.itemCount ?: 0) >= count }
        return gifts
    }

    private fun GiftListDialogBinding.pick(position: Int) {
        rvGift.measure(0, 0)
        rvGift.layout(0, 0, 1080, 1920)
        rvGift.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun bothHeldBouquetsAreSentAndThePetalsStay() {
        val gifts = giftDialog()

        // the viewer holds two trial bouquets (the fifth gift): two taps use them up and send them
        gifts.pick(4)
        gifts.tvGiveGift.performClick()
        gifts.tvGiveGift.performClick()
        await("the bouquets sent") { me.getAsJsonObject("giftStock").get("5").asInt == 0 }
        assertEquals(30, me.get("petals").asInt)
        assertEquals("30", gifts.tvBalance.text.toString())
    }

    @Test
    fun theLastHeldGiftIsSentWhenItEmptiesTheList() {
        // only the bouquet is on offer, and the viewer holds one
        (BackendServer.store().gifts as MutableMap).keys.retainAll(setOf(5))
        me.getAsJsonObject("giftStock").addProperty("5", 1)
        val gifts = giftDialog(count = 1)

        gifts.pick(0)
        gifts.tvGiveGift.performClick()
        await("the bouquet sent") { me.getAsJsonObject("giftStock").get("5").asInt == 0 }
        assertEquals(1, BackendServer.store().giftsSent.count { it.get("userId").asInt == 1001 && it.get("giftId").asInt == 5 })
    }

    @Test
    fun aComboThatEndsByItselfIsNotSentAgainWithTheNextGift() {
        val gifts = giftDialog()
        // the taps are checked against the balance, which comes apart from the gifts
        await("the balance") { gifts.tvBalance.text.toString() == "30" }

        // two claps (5 petals each) go out when their combo ends after two seconds, then three flowers (1 each)
        gifts.pick(1)
        repeat(2) { gifts.tvGiveGift.performClick() }
        await("the claps sent") { me.get("petals").asInt == 20 }
        gifts.pick(0)
        repeat(3) { gifts.tvGiveGift.performClick() }
        await("the flowers sent") { BackendServer.store().giftsSent.any { it.get("userId").asInt == 1001 && it.get("giftId").asInt == 1 } }
        assertEquals(17, me.get("petals").asInt)
    }
}
