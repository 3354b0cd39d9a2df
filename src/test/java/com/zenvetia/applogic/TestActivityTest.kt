/*
 * Runs TestActivity only through onCreate and checks that the next start recorded by its shadow
 * targets ImTestActivity, so the launch happens during creation.
 */
package com.zenvetia.applogic

import com.zenvetia.applogic.mine.ImTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 64: the debug TestActivity opens ImTestActivity at once. */
@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    @Test
    fun opensTheImTestScreenAtOnce() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).create().get()
        assertEquals(ImTestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
