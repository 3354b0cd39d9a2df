/*
 * Builds PhotoPreviewOriginActivity from buildIntent with two photos, starting on index 1. It
 * checks the index text and the adapter count, then pages back and presses save. No storage
 * permission is granted, so the save records a permission request that the test reads from the
 * activity's shadow.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 61: photos full screen, paged with their index; saving asks for the storage permission first. */
@RunWith(RobolectricTestRunner::class)
class PhotoPreviewTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pagesThePhotosAndAsksBeforeSaving() {
        val photos = listOf(ImageBean(url = "http://127.0.0.1:9/a.png"), ImageBean(url = "http://127.0.0.1:9/b.png"))
        val intent = PhotoPreviewOriginActivity.buildIntent(app, photos, initialIndex = 1)
        val activity = Robolectric.buildActivity(PhotoPreviewOriginActivity::class.java, intent).setup().get()
        val binding = activity.binding
        // The index text is 1-based: initialIndex 1 of 2 photos shows "2/2".
        assertEquals("2/2", binding.indexText.text.toString())
        assertEquals(2, binding.viewPager.adapter!!.count)

        binding.viewPager.currentItem = 0
        // Idled so the page change updates the index text before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1/2", binding.indexText.text.toString())

        // No permission is granted here, so the click ends in a request for both storage
        // permissions, in the order asserted below.
        binding.saveButton.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions)
    }
}
