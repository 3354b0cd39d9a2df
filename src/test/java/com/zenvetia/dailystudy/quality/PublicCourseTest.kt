package com.zenvetia.dailystudy.quality

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import backend.BackendServer
import backend.await
import com.google.gson.JsonArray
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.usercenter.order.OrderDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import com.zenvetia.module.core.databinding.ToastTextBinding
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A public course's detail page (job 53) and the page after signing up (job 54), against the
 * backend stand-in: a free sign-up that ends in adding the teacher on WeChat, and the members'
 * unlock of a member-free course with the VIP check in force; a paid course goes to the order page.
 */
@RunWith(RobolectricTestRunner::class)
class PublicCourseTest {

    @get:Rule val backend = BackendRule()

    private fun signIn(userId: Int, extUserId: Int) {
        backend.logIn(userId)
    }

    /** The page as its ARouter route opens it (PaintingGiftCourseDialog, ads, related courses). */
    private fun openCourse(courseId: String): Activity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PublicCourseDetailActivity::class.java)
            .putExtra("courseId", courseId).putExtra("courseType", 2)
        val page = Robolectric.buildActivity(PublicCourseDetailActivity::class.java, intent).setup().get()
        // the bottom buttons are shown before the detail came; they act only on it
        val name = page.requireViewById<TextView>(R.id.tv_course_name)
        await("the course's detail") { name.text.isNotEmpty() }
        return page
    }

    private fun shown(activity: Activity, id: Int): View {
        val view = activity.requireViewById<View>(id)
        await("${activity.resources.getResourceEntryName(id)} shown") { view.visibility == View.VISIBLE }
        return view
    }

    private fun nextStarted(activity: Activity): Intent = await("a screen started") { shadowOf(activity).nextStartedActivity }

    private fun courses(userId: Int) = BackendServer.store().users.getValue(userId).get("courses")?.asJsonArray?.map { it.asInt } ?: emptyList()

    @Test
    fun aFreeSignUpLeadsToAddingTheTeacherOnWeChat() {
        signIn(1001, 5001)
        val detail = openCourse("501")
        val labels = detail.requireViewById<RecyclerView>(R.id.recycler_label)
        await("the course's label laid out") { labels.childCount == 1 }
        shown(detail, R.id.btn_buy).performClick()

        val paid = nextStarted(detail)
        assertEquals(PublicCoursePaySuccessActivity::class.java.name, paid.component!!.className)
        assertEquals(PublicCoursePaySuccessActivity.typeContactTeacher, paid.getIntExtra("pageType", 0))
        assertTrue(501 in courses(1001))

        // the page after signing up asks for the teacher of its order and offers their WeChat
        val page = Robolectric.buildActivity(PublicCoursePaySuccessActivity::class.java, paid).setup().get() as FragmentActivity
        val dialog = await("the add-teacher dialog") { page.supportFragmentManager.fragments.filterIsInstance<FreeAddTeacherDialog>().firstOrNull() }
        assertEquals("zv_teacher01", dialog.requireArguments().getString("bundleData"))
    }

    @Test
    fun aSignedUpCourseShowsPurchasedAndOffersTheTeacher() {
        signIn(1001, 5001)
        shown(openCourse("501"), R.id.btn_buy).performClick()
        await("signed up") { 501 in courses(1001) }

        val again = openCourse("501") as FragmentActivity
        val purchased = shown(again, R.id.btn_purchased) as TextView
        assertEquals(View.GONE, again.requireViewById<View>(R.id.btn_buy).visibility)
        assertEquals("已购买 添加老师微信", purchased.text.toString())
        purchased.performClick()
        await("the add-teacher dialog") { again.supportFragmentManager.fragments.any { it is FreeAddTeacherDialog } }
    }

    @Test
    fun aMemberFreeCourseUnlocksForMembersOnly() {
        // course 502 is free for members of sku 1; user 1001 is no member: the unlock sends them to buy VIP
        signIn(1001, 5001)
        val stranger = openCourse("502")
        shown(stranger, R.id.buy_vip)
        assertEquals("开通书法会员免费看", stranger.requireViewById<TextView>(R.id.buy_vip_title).text.toString())
        stranger.requireViewById<View>(R.id.buy_vip).performClick()
        assertEquals(BuyVipActivity::class.java.name, nextStarted(stranger).component!!.className)
        assertFalse(502 in courses(1001))

        // user 1002 is a member of sku 1
        signIn(1002, 5002)
        val member = openCourse("502")
        shown(member, R.id.buy_vip).performClick()

        val done = nextStarted(member)
        assertEquals(PublicCoursePaySuccessActivity::class.java.name, done.component!!.className)
        assertEquals(PublicCoursePaySuccessActivity.typeMemberFree, done.getIntExtra("pageType", 0))
        assertTrue(502 in courses(1002))
    }

    @Test
    fun aPaidCourseGoesToTheOrderPageAndGrantsNothing() {
        signIn(1001, 5001)
        val detail = openCourse("502")
        shown(detail, R.id.buy_now).performClick()

        val order = nextStarted(detail)
        assertEquals(OrderDetailActivity::class.java.name, order.component!!.className)
        assertEquals(5021, order.getIntExtra("productId", 0))
        assertFalse(502 in courses(1001))
    }

    @Test
    fun theCoursePageViewIsTracked() {
        // job 62: the page's statistics reach the trace endpoint
        signIn(1001, 5001)
        openCourse("501")
        await("the page view traced") {
            BackendServer.store().traces.toList().any { it.get("actionKey")?.asString == "BFcourse_detail_page_view" && it.get("pageKey")?.asString == "BFcourse_detail_page" }
        }
    }

    @Test
    fun aFailedCancelOfTheUnpaidOrderBuysNothing() {
        signIn(1001, 5001)
        // user 1001's unpaid order J7001, made the order of course 502
        val unpaid = BackendServer.store().users.getValue(1001).getAsJsonArray("jointOrders")[0].asJsonObject.apply { addProperty("classId", 502) }
        val detail = openCourse("502")
        shown(detail, R.id.buy_now).performClick()
        val ask = await("the unpaid-order dialog") { ShadowDialog.getLatestDialog() as? MaterialDialog }
        // paid meanwhile, so the cancel fails
        unpaid.addProperty("orderStatus", "PAID")
        ask.getActionButton(WhichButton.NEGATIVE).performClick()
        await("the failure toast") { ShadowToast.getLatestToast()?.view?.let { ToastTextBinding.bind(it).tvTips.text.toString() == "取消订单失败" } }
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun aRefusedUnlockOpensNoSuccessPage() {
        signIn(1002, 5002)
        val member = openCourse("502")
        val unlock = shown(member, R.id.buy_vip)
        // the membership ran out while the page was open: the server refuses the unlock
        BackendServer.store().users.getValue(1002).add("vips", JsonArray())
        unlock.performClick()
        await("the failure toast") { ShadowToast.getLatestToast()?.view?.let { ToastTextBinding.bind(it).tvTips.text.toString() == "解锁失败" } }
        assertNull(shadowOf(member).nextStartedActivity)
        assertFalse(502 in courses(1002))
    }
}
