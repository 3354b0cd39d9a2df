package com.zenvetia.applogic.home

import androidx.test.core.app.ApplicationProvider
import com.zenvetia.calligraphy.base.AppContextHolder
import com.tencent.mmkv.MMKV
import android.os.Looper
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.zenvetia.applogic.base.BaseRepository
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the Discovery tab's sku tabs and each tab's public lives. */
@RunWith(RobolectricTestRunner::class)
class HomeDiscoveryTest {

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun eachSkuTabListsItsPublicLives() {
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
        // What the application does at start.
        MMKV.initialize(ApplicationProvider.getApplicationContext<android.app.Application>())
        AppContextHolder.init(ApplicationProvider.getApplicationContext<android.app.Application>())
        UserCache.userId.put(1001)
        UserCache.extUserId.put(5001)
        AppInfoCache.loginStatus.put(true)
        // HotLivesFragment's view model, built as BaseViewModelFactory builds it.
        val model = HomeDiscoveryViewModel(BaseRepository())
        model.refresh()
        val tabs = await { model.tabs.value }
        assertTrue(tabs.isNotEmpty())

        val sku = tabs.first().skuId
        val list = model.getCourseList(sku)
        val lives = await { list.value }
        assertTrue(lives.isNotEmpty())
        val expected = BackendServer.store().lives.values.count { it.get("skuId").asInt == sku && it.get("courseType").asInt == 0 }
        assertEquals(expected, lives.size)
    }
}
