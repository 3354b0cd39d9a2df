package offline

import app.storage.AppInfoCache

/**
 * Binds this device's push registration to the IM user who logged in, so the IM offline pushes
 * for that user reach this device.
 */
object OfflinePushManager {

    @Volatile
    var boundImUserId: String? = null
        private set

    @Volatile
    var boundToken: String? = null
        private set

    fun bindUser(imUserId: String) {
        boundImUserId = imUserId
        boundToken = AppInfoCache.getPushRegId().get()
    }
}
