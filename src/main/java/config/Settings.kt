package config

import com.tencent.mmkv.MMKV
import prefs.BooleanCache

/**
 * Settings the test screen (OnlyForTestActivity) changes: httpFlag records that the app was
 * pointed at the test server.
 */
object Settings {
    private val store: MMKV = MMKV.mmkvWithID("Settings", 2, "Settings")!!

    val httpFlag = BooleanCache("httpFlag", store)
}
