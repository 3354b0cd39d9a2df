package com.tencent.qcloud.tuikit.tuigroup.vm

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import backend.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The group screens' lookup of the station an IM group belongs to. */
@RunWith(RobolectricTestRunner::class)
class GroupViewModelTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun aGroupsStationIsPublished() {
        backend.logIn(1001)
        val vm = GroupViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.getSiteIdByGroupId("grp_site2_public")
        // await runs the main looper until siteId holds a non-null value, and fails after its
        // default ten seconds if none comes.
        assertEquals(2, await("the station") { vm.siteId.value })
    }
}
