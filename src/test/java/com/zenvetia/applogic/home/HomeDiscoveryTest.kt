package com.zenvetia.applogic.home

import backend.BackendRule
import backend.BackendServer
import backend.await
import com.zenvetia.applogic.base.BaseRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15: the Discovery tab's sku tabs and each tab's public lives. */
@RunWith(RobolectricTestRunner::class)
class HomeDiscoveryTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun eachSkuTabListsItsPublicLives() {
        backend.logIn(1001)
        // HotLivesFragment's view model, built as BaseViewModelFactory builds it.
        val model = HomeDiscoveryViewModel(BaseRepository())
        model.refresh()
        val tabs = await { model.tabs.value }
        assertTrue(tabs.isNotEmpty())

        val sku = tabs.first().skuId
        val list = model.getCourseList(sku)
        val lives = await { list.value }
        assertTrue(lives.isNotEmpty())
        // The expected count is taken from the store itself, so changes to the seed lives need no
        // edit here.
        val expected = BackendServer.store().lives.values.count { it.get("skuId").asInt == sku && it.get("courseType").asInt == 0 }
        assertEquals(expected, lives.size)
    }
}
