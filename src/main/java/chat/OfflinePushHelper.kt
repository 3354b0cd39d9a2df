package chat

import android.content.Context
import android.content.Intent
import app.live.LiveGroupManager
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean
import org.json.JSONObject
import util.JsonUtils

/**
 * The IM offline push a notification click brings in (SplashActivity, HomeActivity): its "ext"
 * extra holds {"entity": OfflineMessageBean}; handling it opens the group chat it came from.
 */
object OfflinePushHelper {

    /** The push payload of the intent, or null when it carries none. */
    fun parseOfflineMessage(intent: Intent?): OfflineMessageBean? {
        val ext = intent?.getStringExtra("ext")
        if (ext.isNullOrEmpty()) return null
        return try {
            val entity = JSONObject(ext).optJSONObject("entity") ?: return null
            JsonUtils.fromJson(entity.toString(), OfflineMessageBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** Opens the chat of a group message (chatType 2); other payloads open nothing. */
    fun handleOfflineMessage(message: OfflineMessageBean, context: Context) {
        if (message.chatType == 2 && message.sender.isNotEmpty()) {
            LiveGroupManager.openGroupChat(groupId = message.sender, groupName = message.nickname)
        }
    }
}
