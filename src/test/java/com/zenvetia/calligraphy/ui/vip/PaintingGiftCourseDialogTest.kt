/*
 * Opens a bare BaseActivity under Robolectric and calls PaintingGiftCourseDialog.show as a
 * finished purchase would. It then polls until a fragment tagged PaintingGiftCourseDialog turns up
 * in the activity's fragment manager, because the dialog does not appear on the same call. Once it
 * is found, the test reads the course the dialog was given from its arguments and checks that the
 * dismiss listener has not run yet.
 */
package com.zenvetia.calligraphy.ui.vip

import android.os.Looper
import backend.BackendRule
import com.zenvetia.calligraphy.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The free gift course after buying a membership (job 37): one course of the sku not yet owned. */
@RunWith(RobolectricTestRunner::class)
class PaintingGiftCourseDialogTest {
    @get:Rule val backend = BackendRule()

    class Screen : BaseActivity()

    @Before
    fun logIn() {
        // Runs before every test, so show is always called with user 1001 logged in.
        backend.logIn(1001)
    }

    @Test
    fun theGiftCourseOfTheSkuIsOffered() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        var dismissed = false
        PaintingGiftCourseDialog.show(screen.supportFragmentManager, screen, "购买成功！", 15, "page", "action",
            object : PaintingGiftCourseDialog.OnDismissListener {
                override fun onDismiss() { dismissed = true }
            })

        // The wait has a 10 s limit. Idling the main looper runs any posted work, and the short
        // sleep gives background calls time to answer between checks.
        val deadline = System.currentTimeMillis() + 10_000
        var dialog: PaintingGiftCourseDialog? = null
        while (dialog == null) {
            check(System.currentTimeMillis() < deadline) { "no gift course" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            // A cast of null to the nullable type is allowed, so the loop simply runs again until
            // the tag is found.
            dialog = screen.supportFragmentManager.findFragmentByTag("PaintingGiftCourseDialog") as PaintingGiftCourseDialog?
        }
        // !! fails the test if the dialog was added without a course under bundleDataExt.
        val course = dialog.requireArguments().getParcelable<PaintingGiftCourseDataObject>("bundleDataExt")!!
        assertEquals(503, course.id)
        // Showing the dialog must not fire OnDismissListener by itself.
        assertEquals(false, dismissed)
    }
}
