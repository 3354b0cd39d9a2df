/*
 * Calls MineViewModel the way the mine screens do and reads the results from its LiveData values.
 * It waits with await for a value, or with until for a condition. Each test logs in as one of
 * users 1001, 1002 or 1003 first, and they hold different roles. The withdrawal test builds a
 * fresh view model to reload the income, so the final figure comes from the server rather than
 * from the first instance's state.
 */
package com.zenvetia.applogic.mine.vm

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.storage.UserCache
import backend.BackendRule
import backend.BackendServer
import backend.await
import backend.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The "mine" tab's view model against the backend stand-in, called as the mine screens call it. */
@RunWith(RobolectricTestRunner::class)
class MineViewModelTest {
    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Returns the first TextView text found depth first in the latest toast's view, or null when
     * there is no toast or no text view yet.
     */
    private fun toastText(): String? {
        fun find(v: View): TextView? = v as? TextView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return ShadowToast.getLatestToast()?.view?.let { find(it) }?.text?.toString()
    }

    @Test
    fun myCoursePackagesSelectTheFirstAndListItsLessons() {
        // a VIP of the painting sku: its member course package is open to them
        backend.logIn(1003)
        val vm = MineViewModel(app)
        vm.getCoursePackageList()
        val selected = await { vm.coursePackage.value }
        assertEquals(1, selected.id)
        assertEquals(0, selected.expireFlag)

        // The lesson list is requested with the id of the package that was selected, so it depends
        // on the call above.
        vm.getMyCourseList(selected.id!!)
        assertEquals(setOf("C21", "C22"), await { vm.allCourses.value }.map { it.courseId }.toSet())
    }

    @Test
    fun theManagerToolsFollowTheStationMasterRole() {
        backend.logIn(1001)
        val learner = MineViewModel(app)
        learner.isSiteMaster()
        // until takes a condition, so it can wait for the value false, which await would not hand
        // back as a result.
        until { learner.siteMasterStatus.value == false }

        backend.logIn(1002)
        val master = MineViewModel(app)
        master.isSiteMaster()
        assertTrue(await { master.siteMasterStatus.value })
        // The role check stores station id 1 in UserCache as a side effect.
        assertEquals(1, UserCache.siteId.id)
    }

    @Test
    fun applyingToBeAStationMasterBringsTheContactQrCode() {
        backend.logIn(1003)
        val vm = MineViewModel(app)
        vm.applySiteMaster()
        assertEquals("https://img.example/qr/master.png", await { vm.teacherInfo.value }.qrCode)
        // The application is also recorded on the server, where user 1003's record gains
        // masterApplied.
        assertTrue(BackendServer.store().users[1003]!!.has("masterApplied"))
    }

    @Test
    fun aMasterWithdrawsWithinTheWithdrawableIncome() {
        backend.logIn(1002)
        val vm = MineViewModel(app)
        // The role check is finished first, so the station id it stores is in UserCache before the
        // income is requested.
        vm.isSiteMaster()
        await { vm.siteMasterStatus.value }
        vm.getSiteIncome()
        assertEquals(80.0, await { vm.siteIncome.value }.withdrawAmount!!, 0.001)

        // more than the withdrawable 80: the server refuses and the dialog's toast says why
        vm.siteWithdraw(100.0)
        assertEquals("可提现金额不足", await { toastText() })
        // A refused withdrawal leaves the result unset.
        assertNull(vm.siteWithdrawResult.value)
        vm.siteWithdraw(50.0)
        assertTrue(await { vm.siteWithdrawResult.value })

        val refreshed = MineViewModel(app)
        refreshed.getSiteIncome()
        // Worked through: 80 withdrawable minus the accepted 50 leaves 30, because the refused 100
        // took nothing.
        assertEquals(30.0, await { refreshed.siteIncome.value }.withdrawAmount!!, 0.001)
    }
}
