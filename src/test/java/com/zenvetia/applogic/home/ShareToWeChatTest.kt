package com.zenvetia.applogic.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.res2.StringIds
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendRule
import backend.await
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.module.core.databinding.CommonShareDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 56: sharing a station to WeChat from the Station tab; WeChat is not installed here, so the share says so. */
@RunWith(RobolectricTestRunner::class)
class ShareToWeChatTest {
    @get:Rule val backend = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun text(v: View): String? = (v as? TextView)?.text?.toString()
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }

    @Test
    fun aStationSharedToWeChatAsksToInstallIt() {
        UserCache.userId.set(1001)
        UserCache.extUserId.set(5001)
        AppInfoCache.loginStatus.set(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val station = await("the station tab") { home.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<StationInfoFragment>().firstOrNull() }
        val features = station.binding.stationFeature
        features.measure(0, 0)
        features.layout(0, 0, 1080, 1920)
        features.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // LIKE, SHARE, ...

        val share = await("the share dialog") { station.childFragmentManager.fragments.filterIsInstance<CommonShareDialog>().firstOrNull()?.takeIf { it.view != null } }
        CommonShareDialogBinding.bind(share.requireView()).tvWx.performClick()
        val toast = await("the toast") { ShadowToast.getLatestToast()?.view?.let(::text)?.takeIf { "微信" in it } }
        assertEquals(app.getString(StringIds.core_please_install) + "微信", toast)
        await("the dialog closed") { !share.isAdded }
    }
}
