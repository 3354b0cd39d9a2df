/*
 * Checks, in a started Robolectric activity, that ids read through the app.res3 holders equal the
 * generated R ids. It checks that a view binding inflates its layout with views of the expected
 * classes, and that anim and attr ids keep the numbers the code holds. A library theme attribute
 * must still resolve.
 */
package com.zenvetia.applogic

import android.app.Activity
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import app.res3.AnimRes
import app.res3.LayoutIds
import com.zenvetia.applogic.databinding.ActivityTestBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {

    @Test
    fun bindingInflatesItsLayoutByPinnedIdInAStartedActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = ActivityTestBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertEquals(LayoutIds.activity_test, R.layout.activity_test)
        assertTrue(binding.btn is Button)
        assertTrue(binding.mainFrag is FrameLayout)
        assertEquals(binding.root, binding.btn.parent)
    }

    @Test
    fun attrAndAnimKeepTheNumbersTheCodeHolds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // anim at 0x7f01NNNN, attr at 0x7f04NNNN, as the code holds them, after the type exchange
        assertEquals(AnimRes.anim_in, R.anim.anim_in)
        // A literal id, so this fails if attr ids are renumbered, even though every R reference
        // would still compile.
        assertEquals(2130968619, R.attr.ad_loop_time)
        assertEquals(300L, AnimationUtils.loadAnimation(activity, AnimRes.anim_in).duration)

        // a library attr of the theme resolves under its exchanged id
        activity.setTheme(R.style.AppTheme)
        val value = TypedValue()
        assertTrue(activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))
        // ushr 16 keeps the package and type bytes of the id, so this checks that the appcompat
        // attribute lies in the same attr range as the app's own.
        assertEquals(0x7f04, androidx.appcompat.R.attr.colorPrimary ushr 16)
    }
}
