package com.zenvetia.dailystudy.quality

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.storage.AppInfoCache
import app.storage.UserCache
import backend.BackendServer
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import com.zenvetia.module.dailylogic.R
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A public course's detail page and the page after signing up, against the backend stand-in:
 * unlocking a member-free course (job 53, the VIP check in force) and a free sign-up that ends in
 * adding the teacher on WeChat (jobs 53 and 54).
 */
@RunWith(RobolectricTestRunner::class)
class PublicCourseTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        MMKV.initialize(app)
        AppContextHolder.init(app)
        System.setProperty(ApiConfig.BACKEND_HOST_SETTING, BackendServer.start())
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
        System.clearProperty(ApiConfig.BACKEND_HOST_SETTING)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun signIn(userId: Int, extUserId: Int) {
        AppInfoCache.loginStatus.set(true)
        UserCache.userId.set(userId)
        UserCache.extUserId.set(extUserId)
    }

    /** The page as its ARouter route opens it (PaintingGiftCourseDialog, ads). */
    private fun openCourse(courseId: String): Activity {
        val intent = Intent(app, PublicCourseDetailActivity::class.java)
            .putExtra("courseId", courseId).putExtra("courseType", 2)
        return Robolectric.buildActivity(PublicCourseDetailActivity::class.java, intent).setup().get()
    }

    private fun courses(userId: Int) = BackendServer.store().users.getValue(userId).get("courses")?.asJsonArray?.map { it.asInt } ?: emptyList()

    @Test
    fun aMemberFreeCourseUnlocksForMembersOnly() {
        // course 502 is free for members of sku 1; user 1001 is no member
        signIn(1001, 5001)
        val stranger = openCourse("502")
        val unlock = stranger.findViewById<View>(R.id.buy_vip)!!
        await { unlock.takeIf { it.visibility == View.VISIBLE } }
        unlock.performClick()
        assertEquals(BuyVipActivity::class.java.name, shadowOf(stranger).nextStartedActivity.component!!.className)
        assertFalse(502 in courses(1001))

        // user 1002 is a member of sku 1
        signIn(1002, 5002)
        val member = openCourse("502")
        val memberUnlock = member.findViewById<View>(R.id.buy_vip)!!
        await { memberUnlock.takeIf { it.visibility == View.VISIBLE } }
        memberUnlock.performClick()

        val done = await { shadowOf(member).nextStartedActivity }
        assertEquals(PublicCoursePaySuccessActivity::class.java.name, done.component!!.className)
        assertEquals(PublicCoursePaySuccessActivity.typeMemberFree, done.getIntExtra("pageType", 0))
        assertTrue(502 in courses(1002))
    }

    @Test
    fun aFreeSignUpLeadsToAddingTheTeacherOnWeChat() {
        signIn(1001, 5001)
        val detail = openCourse("501")
        val signUp = detail.findViewById<View>(R.id.btn_buy)!!
        await { signUp.takeIf { it.visibility == View.VISIBLE } }
        signUp.performClick()

        val paid = await { shadowOf(detail).nextStartedActivity }
        assertEquals(PublicCoursePaySuccessActivity::class.java.name, paid.component!!.className)
        assertTrue(501 in courses(1001))

        // the page after signing up reads its order number (@Autowired) and offers the teacher's WeChat
        val page = Robolectric.buildActivity(PublicCoursePaySuccessActivity::class.java, paid).setup().get() as FragmentActivity
        val dialog = await { page.supportFragmentManager.fragments.filterIsInstance<FreeAddTeacherDialog>().firstOrNull() }
        assertEquals("zv_teacher01", dialog.requireArguments().getString("bundleData"))
    }
}
