/*
 * Exercises LiveGroupManager end to end under Robolectric with the in-process IM. A test logs a
 * user in, points the manager at a fresh group id and registers an observer and a mic listener
 * that append to received, added and events. It then joins and pushes custom messages into the
 * group as other senders. Nothing reaches the callbacks until idle() runs the main looper, so each
 * step expecting a result is followed by idle(). LiveGroupManager is a shared object, so tearDown
 * clears its observers and listeners and logs out.
 */
package app.live

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.storage.UserCache
import com.tencent.imsdk.v2.IMCloud
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUIInitializer
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LiveGroupManagerTest {
    /**
     * A random id per test instance gives each test its own group and unread count.
     */
    private val groupId = "live_" + UUID.randomUUID()
    /**
     * Per the assertions below: received gets the user's own sent messages, added those of other
     * senders, and events the room events as code:data.
     */
    private val received = mutableListOf<TUIMessageBean>()
    private val added = mutableListOf<TUIMessageBean>()
    private val events = mutableListOf<String>()

    /** Runs what the IM stand-in delivered to the main thread (callbacks and listeners, as the SDK calls them there). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A failed login throws from the callback, failing the test once the looper delivers it.
     */
    private fun login(user: String) {
        V2TIMManager.getInstance().login(user, "sig-$user", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String) = throw AssertionError(desc)
        })
    }

    /**
     * Returns "joined", the error message from onError, or an empty string if neither callback
     * ran.
     */
    private fun join(): String {
        var outcome = ""
        LiveGroupManager.joinGroup(callback = object : IUIKitCallback<Void?> {
            override fun onSuccess(data: Void?) { outcome = "joined" }
            override fun onError(module: String, errCode: Int, errMsg: String) { outcome = errMsg }
        })
        idle()
        return outcome
    }

    private fun observe() {
        // init names the group that joinGroup, sendTextMsg and the listeners then use, so it runs
        // before join.
        LiveGroupManager.init(groupId, false)
        LiveGroupManager.addMessageObserver(object : MessageObserver() {
            override fun onMessageReceived(msg: TUIMessageBean) { received.add(msg) }
            override fun onMessageAdded(msg: TUIMessageBean) { added.add(msg) }
        })
        LiveGroupManager.addChatListener(object : LiveMicListener {
            override fun onLiveOver(data: String?) { events.add("liveOver:$data") }
            override fun onAgreeMic(data: String?) { events.add("agreeMic:$data") }
        })
    }

    @After
    fun tearDown() {
        LiveGroupManager.clearMessageObservers()
        LiveGroupManager.clearChatListeners()
        V2TIMManager.getInstance().logout(null)
    }

    @Test
    fun joinsTheLiveGroupSendsToItAndHearsTheRoom() {
        // The cached IM id and the login both use im_7, the id the mic scope tests match against.
        UserCache.imUserId.set("im_7")
        login("im_7")
        observe()
        assertEquals("joined", join())

        LiveGroupManager.sendTextMsg("hello")
        idle()
        // single() fails if more than one own message arrived; added stays empty here and later
        // holds only im_8's message.
        val sent = received.single() as MsgCustomBean
        assertEquals("hello", sent.text)
        assertEquals("msg_type_text", sent.type)

        // another viewer's message and the backend's room event reach the group's listeners
        IMCloud.sendCustomMessage("im_8", groupId, """{"text":"hi all","type":"msg_type_text","vip":true}""".toByteArray())
        // A liveRoom message goes to LiveMicListener by its code, here onLiveOver with data 42,
        // and not to added.
        IMCloud.sendCustomMessage("admin", groupId, """{"type":"liveRoom","code":"liveOver","data":"42"}""".toByteArray())
        idle()
        assertEquals("hi all", (added.single() as MsgCustomBean).text)
        assertEquals(listOf("liveOver:42"), events)

        var conversations: List<ConversationInfo> = emptyList()
        LiveGroupManager.loadConversations(10, 0, object : IUIKitCallback<List<ConversationInfo>> {
            override fun onSuccess(data: List<ConversationInfo>) { conversations = data }
            override fun onError(module: String, errCode: Int, errMsg: String) {}
        })
        idle()
        val conversation = conversations.first { it.id == groupId }
        assertTrue(conversation.isGroup)
        // Two unread, the messages from im_8 and admin; the user's own hello is not counted.
        assertEquals(2, conversation.unRead)
    }

    @Test
    fun aJoinBeforeImLoginIsRefusedWithTheNotLoggedInMessage() {
        observe()
        // No login in this test, so joinGroup fails and join returns the onError text.
        assertEquals("未登录，请退出重试", join())
    }

    @Test
    fun aMicEventReachesOnlyTheUsersItIncludes() {
        UserCache.imUserId.set("im_7")
        login("im_7")
        observe()
        join()
        // An include list must name the user and an exclude list must not. Of a, b and c, only a
        // names im_7 under include; b names only im_9 and c excludes im_7.
        val include = """{"type":"liveRoom","code":"agreeMic","data":"a","scope":[{"type":"include","data":["im_7"]}]}"""
        val other = """{"type":"liveRoom","code":"agreeMic","data":"b","scope":[{"type":"include","data":["im_9"]}]}"""
        val exclude = """{"type":"liveRoom","code":"agreeMic","data":"c","scope":[{"type":"exclude","data":["im_7"]}]}"""
        listOf(include, other, exclude).forEach { IMCloud.sendCustomMessage("admin", groupId, it.toByteArray()) }
        idle()

        assertEquals(listOf("agreeMic:a"), events)
    }

    @Test
    fun aMicEventThatExcludesOthersReachesTheUser() {
        UserCache.imUserId.set("im_7")
        login("im_7")
        observe()
        join()
        // An exclude list naming someone else still lets im_7 hear the event.
        val exclude = """{"type":"liveRoom","code":"agreeMic","data":"d","scope":[{"type":"exclude","data":["im_9"]}]}"""
        IMCloud.sendCustomMessage("admin", groupId, exclude.toByteArray())
        idle()

        assertEquals(listOf("agreeMic:d"), events)
    }

    @Test
    fun theGroupChatOpensOnTheGroupShowsItsMessagesAndSendsFromItsBox() {
        // a member said something in the group before
        login("im_8")
        // im_8 posts before im_7 logs in, so the chat must load this message as history.
        LiveGroupManager.init(groupId, false)
        join()
        LiveGroupManager.sendTextMsg("欢迎新同学")
        idle()
        V2TIMManager.getInstance().logout(null)
        login("im_7")

        // Android creates the manifest's providers (TUIInitializer hands TUIKit the context) as the app starts; Robolectric on first use
        Robolectric.setupContentProvider(TUIInitializer::class.java)
        // Starts the chat activity from the application context; the test takes its intent as the
        // next started activity and builds it.
        LiveGroupManager.openGroupChat(1, groupId, "墨香书友群", "Community")
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val chat = Robolectric.buildActivity(TUIGroupChatActivity::class.java, intent).setup().get()
        idle()
        val root = chat.findViewById<ViewGroup>(android.R.id.content)!!
        val list = root.all().filterIsInstance<ListView>().single()
        // Items are compared by toString, which reads "sender: text" per the assertions.
        fun shown() = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertTrue(root.all().any { it is TextView && it.text == "墨香书友群" })
        assertEquals(listOf("im_8: 欢迎新同学"), shown())

        root.all().filterIsInstance<EditText>().single().setText("老师好")
        // A message sent from the box and a later incoming one both append in order after the
        // history.
        root.all().single { it is Button && it.text == "发送" }.performClick()
        IMCloud.sendCustomMessage("im_8", groupId, """{"text":"你好","type":"msg_type_text"}""".toByteArray())
        idle()
        assertEquals(listOf("im_8: 欢迎新同学", "im_7: 老师好", "im_8: 你好"), shown())
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}
