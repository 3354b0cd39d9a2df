package push

import app.push.PushRegistrar
import app.storage.AppInfoCache
import app.storage.UserCache
import com.zenvetia.calligraphy.base.AppContextHolder

/**
 * Keeps the device token that an OEM push service (Xiaomi, Huawei) hands over, and reports the device
 * with it to the backend: for the logged-in user, else for the visitor.
 */
object PushTokenReporter {

    @JvmStatic
    fun getInstance() = this

    fun setToken(token: String?) {
        AppInfoCache.getPushRegId().set(token.orEmpty())
        AppInfoCache.getBrandPushToken().set(token.orEmpty())
    }

    fun report() {
        val context = AppContextHolder.app
        if (UserCache.getUserId().getInt(0) > 0) {
            PushRegistrar.initPush(context)
        } else {
            PushRegistrar.registerDevice(context)
        }
    }
}
