package config

import com.tencent.mmkv.MMKV
import prefs.BooleanCache

/**
 * Developer settings that outlive a restart: httpFlag is set when the test screen switches the API
 * to the test server (OnlyForTestActivity.setupTestEnvironment).
 */
object Settings {
    private val store: MMKV = MMKV.mmkvWithID("Settings", 1, "Settings")!!

    val httpFlag = BooleanCache("httpFlag", store)
}
