package com.zenvetia.applogic.player

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import backend.BackendRule
import backend.BackendServer
import backend.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the live room leans on in the backend (a short balance refused there too, cancelling a mic request), through the room's view model. */
@RunWith(RobolectricTestRunner::class)
class LivePlayViewModelTest {
    @get:Rule val backend = BackendRule()

    private lateinit var viewModel: LivePlayViewModel

    @Before
    fun logIn() {
        backend.logIn(1001)
        viewModel = LivePlayViewModel()
    }

    /** Runs [call] and waits on the main looper for the next value of [data]. */
    private fun <T> next(data: LiveData<T>, call: () -> Unit): T? {
        val values = mutableListOf<T?>()
        val observer = Observer<T> { values.add(it) }
        data.observeForever(observer)
        values.clear()
        call()
        val end = System.currentTimeMillis() + 10_000
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        data.removeObserver(observer)
        assertFalse("no answer", values.isEmpty())
        return values.last()
    }

    @Test
    fun giftsArePaidWithPetalsAndAShortBalanceIsRefused() {
        assertEquals(30.0, next(viewModel.petalBalance) { viewModel.fetchBalance() })
        assertEquals(true, next(viewModel.giftSent) { viewModel.sendGift("C11", 11, 1, 2, 1) })
        assertEquals(25.0, next(viewModel.petalBalance) { viewModel.fetchBalance() })
        // 100 petals are more than the 25 left: refused, nothing taken
        assertEquals(false, next(viewModel.giftSent) { viewModel.sendGift("C11", 11, 1, 4, 1) })
        assertEquals(25.0, next(viewModel.petalBalance) { viewModel.fetchBalance() })
    }

    @Test
    fun applyForLinkMicAndCancel() {
        val micId = next(viewModel.linkStatus) { viewModel.applyLink(11, 1) }
        assertNotNull(micId)
        val request = BackendServer.store().micRequests.single { it.get("id").asInt == micId }
        assertEquals(1001, request.get("userId").asInt)
        viewModel.joinLiveRoom(11, micId!!)
        until { request.get("connectMicStatus").asInt == 3 }
    }

}
