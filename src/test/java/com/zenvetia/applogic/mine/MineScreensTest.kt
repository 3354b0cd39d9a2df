/*
 * Starts mine-area screens directly with Robolectric and drives them through clicks. The tests
 * cover the income screen and its withdrawal dialog, ImTestActivity's ranking and first top-up
 * dialog, and the station-master application dialog with its contact text and QR save button.
 * Fragments and dialogs appear after asynchronous loads, so each lookup returns null until ready
 * and is wrapped in await, whose result is then used as the found object. Permissions are granted
 * on the application shadow before the click that needs them.
 */
package com.zenvetia.applogic.mine

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.res3.ViewIds
import app.storage.UserCache
import backend.BackendRule
import backend.await
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.applogic.ranking.FirstTopUpDialog
import com.zenvetia.applogic.ranking.LiveRankingFragment
import com.zenvetia.applogic.wallet.IncomeDetailActivity
import com.zenvetia.applogic.wallet.WithdrawDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The mine area's screens started as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    @get:Rule val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * reified T lets filterIsInstance select by type from the fragment list, and the null returned
     * before the fragment is added lets it feed await.
     */
    private inline fun <reified T> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun theIncomeScreenShowsTheStationsIncomeAndOffersItsWithdrawal() {
        // station master 1002 of station 1 (the Mine tab's role check stores the station)
        backend.logIn(1002)
        // The station id is set by hand because this test never opens the Mine tab, whose role
        // check would store it.
        UserCache.siteId.id = 1
        val activity = Robolectric.buildActivity(IncomeDetailActivity::class.java).setup().get()
        val withdrawable = activity.binding.tvValidAmountValue
        // The amount stays empty until the income request answers, and takeIf keeps await waiting
        // until then.
        assertEquals("80", await { withdrawable.text.toString().takeIf { it.isNotEmpty() } })

        activity.binding.tvWithdrawBtn.performClick()
        val dialog = await { activity.shown<WithdrawDialog>() }
        // The dialog shows the same 80 as the screen, so both read the same income.
        assertEquals("可提现金额：￥80", dialog.requireView().findViewById<TextView>(ViewIds.tv_withdraw_value)!!.text.toString())
    }

    @Test
    fun theImTestScreenHostsTheRankingAndOpensTheFirstTopUpOffer() {
        val activity = Robolectric.buildActivity(ImTestActivity::class.java).setup().get()
        assertTrue(activity.shown<LiveRankingFragment>() != null)
        activity.findViewById<Button>(ViewIds.btn)!!.performClick()
        await { activity.shown<FirstTopUpDialog>() }
    }

    @Test
    fun applyingToBeAStationMasterShowsTheContactAndSavesItsQrCode() {
        backend.logIn(1003)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The view model is created outside any screen, and the teacherInfo that applySiteMaster
        // fills is awaited and handed straight to the dialog.
        val vm = MineViewModel(app)
        vm.applySiteMaster()
        val dialog = ApplyStationMasterDialog.newInstance(host.supportFragmentManager, await { vm.teacherInfo.value })
        val view = await { dialog.view }
        // Walks the view tree level by level: each step maps the current level's ViewGroups to
        // their children, and ifEmpty returning null ends the sequence. Flattening then yields
        // every view, from which the TextView texts are collected.
        val texts = generateSequence(listOf(view)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.any { "400-000-0001" in it })

        // saving the QR code (storage granted) downloads it into the gallery, then points to WeChat (not installed here)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        view.findViewById<View>(ViewIds.btn_save)!!.performClick()
        fun toastText(v: View): String? = (v as? TextView)?.text?.toString()
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toastText(g.getChildAt(it)) } }
        // The toast only comes after the download finishes, so it is awaited, and an empty text
        // counts as not yet shown.
        assertEquals("未检测到微信，请确定是否有安装", await { ShadowToast.getLatestToast()?.view?.let(::toastText)?.takeIf { it.isNotEmpty() } })
    }
}
