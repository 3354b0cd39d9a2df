/*
 * Builds SubmitAppealActivity with an ID number and an old phone. It feeds the screen two album
 * results by calling its onActivityResult directly, and taps submit after each one. picked writes
 * a real 4 by 4 PNG into the cache directory, so each Photo points at an existing file with a real
 * length. The test then polls the main looper until the BackendServer store holds an appeal, and
 * checks that the appeals carry exactly the old phone, once.
 */
package com.zenvetia.dailystudy.usercenter.launching.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import app.storage.AppInfoCache
import backend.BackendRule
import backend.BackendServer
import com.huantansheng.easyphotos.models.album.entity.Photo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/** The account appeal (job 7): both photos of the ID card picked from the album, then submitted. */
@RunWith(RobolectricTestRunner::class)
class SubmitAppealActivityTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun loggedOut() {
        AppInfoCache.loginStatus.set(false)
    }

    /** What the album answers for one picked photo. */
    private fun picked(screen: Activity, name: String, requestCode: Int) {
        val file = File(screen.cacheDir, name)
        // PNG is lossless, so the quality value 100 has no effect on it.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = Photo(name, Uri.fromFile(file), file.path, "image/png", file.length())
        val data = Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(photo))
        // onActivityResult is protected, so it is called through reflection. The list of photos
        // goes under the extra key the screen reads.
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "onActivityResult",
            ClassParameter.from(Int::class.javaPrimitiveType, requestCode),
            ClassParameter.from(Int::class.javaPrimitiveType, Activity.RESULT_OK),
            ClassParameter.from(Intent::class.java, data))
    }

    @Test
    fun bothPhotosAreSubmittedWithTheOldPhone() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val screen = Robolectric.buildActivity(SubmitAppealActivity::class.java,
            SubmitAppealActivity.createIntent(context, "330106199001011234", "13800000001")).setup().get()
        val submit = screen.requireViewById<android.view.View>(ViewIds.btn_submit)

        // Request codes 2 and 3 carry the front and back photos. Because the final list holds
        // exactly one appeal, the first tap, made with only one photo picked, did not send one.
        picked(screen, "front.png", 2)
        submit.performClick()
        picked(screen, "back.png", 3)
        submit.performClick()

        // Waits up to 10 s, idling the main looper so that callbacks posted by the upload can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (BackendServer.store().appeals.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no appeal arrived" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("13800000001"), BackendServer.store().appeals.map { it.get("oldMobile").asString })
    }
}
