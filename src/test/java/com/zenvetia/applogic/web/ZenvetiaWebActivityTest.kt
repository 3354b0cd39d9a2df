/*
 * Opens ZenvetiaWebActivity on an about-page URL and takes the JsBridge it registers on its
 * WebView. The tests drive the bridge as a page would, through getData(key) and doAction(name,
 * options JSON, payload). Replies come back as javascript: URLs loaded into the WebView. So after
 * each call the main looper is idled, and the shadow's lastLoadedUrl is read. The tests cover
 * title changes, an encrypt and decrypt round trip, closing the page, the gallery and its save
 * toasts, the token, and calls with no key or no options.
 */
package com.zenvetia.applogic.web

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.res3.ViewIds
import app.storage.UserCache
import app.webbridge.JsBridge
import backend.BackendRule
import backend.BackendServer
import backend.until
import com.zenvetia.calligraphy.ui.photopreview.PhotoPreviewOriginActivity
import com.zenvetia.module.core.databinding.ToastTextBinding
import org.robolectric.shadows.ShadowToast
import config.ApiConfig
import crypto.CryptoUtils
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 55: an H5 page in the app's web screen, calling the JS bridge the screen registers as "JSBridge". */
@RunWith(RobolectricTestRunner::class)
class ZenvetiaWebActivityTest {
    @get:Rule val backend = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun thePageSetsItsTitleEncryptsThroughTheBridgeAndClosesItself() {
        backend.logIn(1001)
        val url = ApiConfig.getBaseUrl() + "appBrandKey=about"
        // as WebPageBuilder's route opens it (the Mine tab's About page)
        val opened = Intent(app, ZenvetiaWebActivity::class.java).putExtra("url", url).putExtra("title", "关于我们")
        // Only created, so the first loaded URL can be checked before the later lifecycle steps
        // load more.
        val screen = Robolectric.buildActivity(ZenvetiaWebActivity::class.java, opened).create()
        val page = screen.get()
        val web = shadowOf(page.findViewById<WebView>(ViewIds.activity_web_webview))
        assertEquals(url, web.lastLoadedUrl)
        screen.start().resume().visible()
        // After resume and idling, the last loaded URL includes the page-appear call.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.lastLoadedUrl.contains("JSBridgeOnPageAppear()"))
        val title = page.findViewById<TextView>(ViewIds.toolbar_web_tv_title)!!
        assertEquals("关于我们", title.text.toString())

        val bridge = web.getJavascriptInterface("JSBridge") as JsBridge
        // deviceInfo comes back as JSON text that includes the app field.
        assertTrue(bridge.getData("deviceInfo").contains("\"app\":\"sunlandapp\""))
        bridge.doAction("actionSetTitle", "{}", "{\"title\":\"活动\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("活动", title.text.toString())

        // what the page encrypts comes back to its callback, and decrypts to the same text
        bridge.doAction("encrypt", "{\"succeedCallback\":\"onSealed\"}", "13800000001")
        shadowOf(Looper.getMainLooper()).idle()
        // The ciphertext comes back as the single-quoted argument of the callback named in the
        // options. matchEntire needs the whole URL to match, or the !! fails.
        val sealed = Regex("javascript:onSealed\\('(.+)'\\)").matchEntire(web.lastLoadedUrl)!!.groupValues[1]
        bridge.doAction("deEncrypt", "{\"succeedCallback\":\"onOpened\"}", sealed)
        shadowOf(Looper.getMainLooper()).idle()
        // Decrypting the returned ciphertext gives back the original text.
        assertEquals("javascript:onOpened('13800000001')", web.lastLoadedUrl)

        // closeWindow needs neither options nor payload.
        bridge.doAction("closeWindow", null, null)
        assertTrue(page.isFinishing)
    }

    /**
     * Reads the latest toast through its ToastTextBinding layout. It returns null when no toast
     * has been shown.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { ToastTextBinding.bind(it).tvTips.text.toString() }

    /** The gallery a page opens starts on the photo the page names, and says whether a photo was saved. */
    @Test
    fun theGalleryStartsOnThePagesPhotoAndSaysWhetherItSaved() {
        val opened = Intent(app, ZenvetiaWebActivity::class.java).putExtra("url", ApiConfig.getBaseUrl() + "appBrandKey=about")
        val page = Robolectric.buildActivity(ZenvetiaWebActivity::class.java, opened).setup().get()
        val bridge = shadowOf(page.findViewById<WebView>(ViewIds.activity_web_webview)).getJavascriptInterface("JSBridge") as JsBridge
        // current is zero-based, so 1 picks the second of three images.
        bridge.doAction("callGallery", "{\"succeedCallback\":\"onShown\"}",
            "{\"current\":1,\"uriList\":[\"https://img.example/a.png\",\"https://img.example/b.png\",\"https://img.example/c.png\"]}")
        shadowOf(Looper.getMainLooper()).idle()
        val gallery = Robolectric.buildActivity(PhotoPreviewOriginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The index text is current + 1 over the count, so 1 of 3 shows "2/3".
        assertEquals("2/3", gallery.binding.indexText.text.toString())
        assertEquals(1, gallery.binding.viewPager.currentItem)

        // Granted first, so the save click goes on to download and save the photo.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        gallery.binding.saveButton.performClick()
        // until polls until the toast text matches.
        until("saved") { toast() == "保存成功" }
        // the photo's host gone, nothing comes to save
        BackendServer.stop()
        gallery.binding.saveButton.performClick()
        until("not saved") { toast() == "保存失败" }
    }

    private fun aboutPageBridge(): JsBridge {
        val opened = Intent(app, ZenvetiaWebActivity::class.java).putExtra("url", ApiConfig.getBaseUrl() + "appBrandKey=about")
        val page = Robolectric.buildActivity(ZenvetiaWebActivity::class.java, opened).setup().get()
        return shadowOf(page.findViewById<WebView>(ViewIds.activity_web_webview)).getJavascriptInterface("JSBridge") as JsBridge
    }

    @Test
    fun aSignedInPageReadsTheTokenAsOneJsonString() {
        backend.logIn(1001)
        UserCache.phone.set("13800000001")
        // getData returns a JSON literal. nextValue parses it, and the cast requires a string
        // rather than an object. Decrypting it with TOKEN_KEY gives the phone stored in UserCache.
        val token = JSONTokener(aboutPageBridge().getData("token")).nextValue() as String
        assertEquals("13800000001", CryptoUtils.decrypt(token, CryptoUtils.TOKEN_KEY))
    }

    /** Calls a page makes without a key or without options are answered, not thrown back. */
    @Test
    fun callsWithoutAKeyOrOptionsAreAnswered() {
        backend.logIn(1001)
        val bridge = aboutPageBridge()
        // With no key, getData answers with an empty string instead of throwing.
        assertEquals("", bridge.getData())
        bridge.doAction("downloadImgUrl", null, "{\"url\":\"https://img.example/a.png\"}")
        bridge.doAction("callGallery", null, "{\"current\":0,\"uriList\":[\"https://img.example/a.png\"]}")
        // callGallery with null options still starts the gallery activity.
        assertEquals(PhotoPreviewOriginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
