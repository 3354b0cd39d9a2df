/*
 * Registers this device's push id with the backend and reports it offline, sending form POSTs
 * through ApiClient that are enqueued and handled asynchronously. initPush, registerDevice and
 * reportOnExit first run shouldBlockPush and stop early when it blocks; reportOffline, saveDevice
 * and reportOfflineIfUnset skip that check. Requests carry either the logged-in id from
 * UserCache.getUserId (default 0) or the visit id parsed by getUserId. Each request includes the
 * app name and the regId read from AppInfoCache at call time.
 */
package app.push

import app.request.ApiClient
import android.content.Context
import app.storage.AppInfoCache
import app.storage.UserCache
import com.zenvetia.calligraphy.base.KeyConfig
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import okhttp3.Call
import org.json.JSONObject
import config.ApiConfig
import config.EnvType
import network.ResponseCallback

//负责把“设备推送 token”提交给后端
object PushRegistrar {
    fun initPush(context: Context) {
        if (shouldBlockPush(context)) return
        // The logged-in id defaults to 0, so only ids above 0 save the device and check the visit
        // id.
        val uid = UserCache.getUserId().getInt(0)
        if (uid > 0) {
            saveDevice(context, uid)
            reportOfflineIfUnset(context)
        }
    }

    fun registerDevice(context: Context) {
        if (shouldBlockPush(context)) return
        val uid = getUserId(context)
        // getUserId gives 0 for a missing or non-numeric visit id, so only a visit id that parses
        // to a negative number is saved.
        if (uid < 0) {
            saveDevice(context, uid)
        }
    }

    fun reportOffline(context: Context, uid: Int) {
        val url = ApiConfig.getZenvetiaApi()
        ApiClient.newRequest()
            .forUrl(url, "/push/device/offLine")
            .param("appName", KeyConfig.STATISTICS_CHANNEL_CODE)
            .param("userId", uid)
            .param("regId", AppInfoCache.getPushRegId().get())
            .post()
            .toCall()
            .enqueue(OfflineCallback())
    }

    fun saveDevice(context: Context, uid: Int) {
        val url = ApiConfig.getZenvetiaApi()
        ApiClient.newRequest()
            .forUrl(url, "/push/device/saveOrUpdate")
            .param("appName", KeyConfig.STATISTICS_CHANNEL_CODE)
            .param("userId", uid)
            .param("regId", AppInfoCache.getPushRegId().get())
            .param("osType", PhoneUtils.getOsType())
            .param("osName", "Android")
            .param("version", PhoneUtils.getOsVersion())
            .param("osLanguage", PhoneUtils.getLanguage())
            .param("vendor", PhoneUtils.getVendor())
            .param("model", PhoneUtils.getModel())
            .post()
            .toCall()
            .enqueue(SaveDeviceCallback())
    }

    private fun getUserId(context: Context): Int {
        // Null, empty or non-numeric visit id text all come back as 0 instead of an exception.
        return try {
            val uid = UserCache.getVisitId().get()
            if (uid.isNullOrEmpty()) 0 else uid.toInt()
        } catch (e: Exception) {
            0
        }
    }

    private fun shouldBlockPush(context: Context): Boolean {
        // Blocks only when a debug build targets the release environment; the toast warns that
        // push stops working after switching environments.
        val block = PhoneUtils.isDebugBuild(context) && ApiConfig.getEnvType() == EnvType.RELEASE
        if (block) {
            ToastUtils2.show(context, "切换环境会导致push无法使用")
        }
        return block
    }

    fun reportOfflineIfUnset(context: Context) {
        val uid = getUserId(context)
        // Sends an offline report for the visit id only when it parses to a negative number.
        if (uid < 0) {
            reportOffline(context, uid)
        }
    }

    fun reportOnExit(context: Context) {
        if (shouldBlockPush(context)) return
        // Reports the logged-in user offline first, then runs the same visit-id check that
        // initPush uses.
        val uid = UserCache.getUserId().getInt(0)
        if (uid > 0) {
            reportOffline(context, uid)
            reportOfflineIfUnset(context)
        }
    }

    private class SaveDeviceCallback : ResponseCallback {
        override fun onSuccess(json: JSONObject?, id: Int) {
            // The data flag is read only when the body is present and its code is 200.
            val code = json?.optInt("code")
            if (code != null && code == 200) {
                json?.optBoolean("data")
            }
        }

        override fun onError(call: Call?, e: Exception?, id: Int) {
        }
    }

    private class OfflineCallback : ResponseCallback {
        override fun onSuccess(json: JSONObject?, id: Int) {
            val code = json?.optInt("code")
            if (code != null && code == 200) {
                json?.optBoolean("data")
            }
        }

        override fun onError(call: Call?, e: Exception?, id: Int) {
        }
    }
}
