/*
 * Shows a live room's chat list and banners for one chat group whose settings are passed in
 * through the fragment's arguments. The factory packs the settings into a Bundle, and the lazy
 * properties read them back on first use. When the view is created, observeMessages first starts
 * LiveGroupManager, joins the group and registers an observer. initView then builds the list and
 * its item actions, and sends the welcome and enter-room messages. Gift messages are queued on the
 * gift view and also listed, while enter-room messages go only to the banner. The observer is
 * removed again in onDestroyView.
 */
package com.zenvetia.applogic.im

import chat.ChatItemListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.GiftBannerManager
import app.live.GiftMessage
import app.live.LiveGroupManager
import app.live.MessageObserver
import app.storage.AppInfoCache
import app.storage.UserCache
import com.zenvetia.applogic.adapter.LiveImChatAdapter
import com.zenvetia.applogic.databinding.FragmentLiveImBinding
import com.zenvetia.applogic.player.LivePlayBroadcaster
import com.zenvetia.applogic.player.LivePlayViewModel
import com.zenvetia.applogic.player.entity.GiftMessageEntity
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import config.ApiConfig
import util.JsonUtils

class LiveImFragment : BaseFragment(){
    private lateinit var binding:FragmentLiveImBinding
    private var chatAdapter: LiveImChatAdapter?=null
    private var callback:IUIKitCallback<Void?>?=null
    private var messageObserver:MessageObserver?=null
    private val viewModel:LivePlayViewModel by viewModels()
    private val groupId:String? by lazy {
        arguments?.getString("bundleData")
    }
    private val groupType:String? by lazy {
        arguments?.getString("bundleDataExt")
    }
    private val extraInt:Int? by lazy {
        // Bundle.getInt returns 0 when the key is missing, so this is null only when arguments
        // itself is null.
        arguments?.getInt("bundleDataExt1")
    }
    private val extraText:String? by lazy {
        arguments?.getString("bundleDataExt2")
    }
    private val vipFlag:Boolean by lazy {
        // Bundle.getBoolean already defaults to false, so the elvis only covers null arguments.
        arguments?.getBoolean("bundleDataExt3") ?: false
    }
    private val teacherName:String by lazy {
        arguments?.getString("bundleDataExt4","") ?: ""
    }
    private val teacherAvatar:String by lazy {
        arguments?.getString("bundleDataExt5","") ?: ""
    }
    companion object Factory{
        fun newInstance(
            groupId: String,
            groupType: String="AVChatRoom",
            extraInt: Int,
            extraText:String?=null,
            teacherName:String="",
            teacherAvatar:String="",
            vipFlag: Boolean = false,
            callback: IUIKitCallback<Void?>? = null
        ):com.zenvetia.applogic.im.LiveImFragment{
            // All settings go into the arguments Bundle so that the lazy properties above can read
            // them by the same keys.
            return com.zenvetia.applogic.im.LiveImFragment().apply {
                arguments = bundleOf(
                    "bundleData" to groupId,
                    "bundleDataExt" to groupType,
                    "bundleDataExt1" to extraInt,
                    "bundleDataExt2" to extraText,
                    "bundleDataExt3" to vipFlag,
                    "bundleDataExt4" to teacherName,
                    "bundleDataExt5" to teacherAvatar
                )
                // The callback is not put in the Bundle; it is only held in this field and is
                // passed to joinGroup in observeMessages.
                this.callback = callback
            }
        }
    }
    private fun initView() {
        GiftBannerManager.attach(requireActivity(), binding.enterRoomTip)
        // RecyclerView
        val layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = RecyclerView.VERTICAL
            // The list fills from the bottom, so a few messages sit at the lower edge like a chat.
            stackFromEnd = true
        }
        binding.msgRv.layoutManager = layoutManager
        // The adapter is created here, after observeMessages has already registered the observer;
        // until then chatAdapter is null and its ?. calls do nothing.
        chatAdapter = LiveImChatAdapter(requireContext(),vipFlag)
        binding.msgRv.adapter = chatAdapter
        chatAdapter?.setListener(object :
            ChatItemListener {
            override fun onClickPraise() {
                // Praise and share act only when a group id was given; a gift tap is broadcast in
                // every case.
                if (!groupId.isNullOrEmpty()){
                    // The third value joins the two extras with a comma, for example extraInt 3
                    // and extraText "abc" give "3,abc".
                    StatisticsHelper.recordClick("click_live_im_dianzan", "student_live_page", "$extraInt,$extraText")
                    LiveGroupManager.sendPraiseMsg()
                    viewModel.fetchCourseInfo(extraText?:"0")
                }
            }
            override fun onClickGift() {
                LivePlayBroadcaster.sendPlayAction(requireContext(),"SHOW_GIFT_DIALOG","IM")
            }

            override fun onClickShare() {
                if (!groupId.isNullOrEmpty()){
                    StatisticsHelper.recordClick("click_im_share", "student_live_page", "$extraInt,${extraText}")
                    // Tracing the URL: extraInt null becomes siteId=0, and extraText containing
                    // "PUBLIC" gives isPub=0. Any other text, or null text (null == true is
                    // false), gives isPub=1.
                    val shareDialog = CommonShareDialog.create(
                        "${teacherName}正在直播！邀请你和我一起看直播。", // 标题
                        pageUrl = ApiConfig.getShareUrl() + "courseId=$extraText&shareUserId=${
                            UserCache.getUserId().get()
                        }&brandId=${
                            AppInfoCache.getJointMallBrandId().get()
                        }&siteId=${extraInt ?: 0}&isPub=${if (extraText?.contains("PUBLIC") == true) 0 else 1}",
                        iconUrl = teacherAvatar
                    )
                    // Both callbacks send the same share message to the group.
                    shareDialog.setCallbacks(
                        {
                            LiveGroupManager.sendShareMsg()
                        },
                        {
                            LiveGroupManager.sendShareMsg()
                        }
                    )
                    shareDialog.showNow(childFragmentManager,"")
                    // The share is reported to the view model as soon as the dialog is shown,
                    // whatever the user picks in it.
                    viewModel.shareCourse(extraText?:"0","STUDENT_LIVE_ROOM")
                }
            }

        })
        // These run after observeMessages, so the group is already initialised and joined when the
        // first messages are sent.
        LiveGroupManager.run {
            sendWelcomeMsg()
            sendEnterRoomMsg(UserCache.getNickName().get())
        }
    }

    private fun observeMessages() {
        LiveGroupManager.apply {
            // LiveGroupManager must be initialised with the group before joinGroup and before the
            // observer is added.
            init(groupId,vipFlag,groupType = groupType)
            joinGroup(callback = this@LiveImFragment.callback)
            // 订阅消息流
            messageObserver = object : MessageObserver() {
                override fun onMessageReceived(msg: TUIMessageBean) {
                    // Received messages take the VIP level from the message itself; sent ones in
                    // onMessageSent use the local user's VIP state.
                    if (processVipMessage(msg)) {
                        chatAdapter?.addMessage(msg)
                        // Scrolls to the last index, itemCount - 1; with no adapter this falls
                        // back to 1 - 1 = 0.
                        binding.msgRv.scrollToPosition((chatAdapter?.itemCount ?: 1) - 1)
                        chatAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onMessageSent(msg: TUIMessageBean) {
                    if (processMessage(msg)) {
                        chatAdapter?.addMessage(msg)
                        binding.msgRv.scrollToPosition((chatAdapter?.itemCount ?: 1) - 1)
                        chatAdapter?.notifyDataSetChanged()
                    }
                }
            }.also { addMessageObserver(it) }
        }
    }
    /**
     * Returns whether the message should be added to the list. Only enter-room custom messages
     * return false, and all other messages, including plain ones and gifts, return true.
     */
    private fun processVipMessage(bean: TUIMessageBean):Boolean{
        if (bean is MsgCustomBean){
            when(bean.type){
                "msg_type_gift" ->{
                    // The custom message text is parsed as JSON into a gift entity for the gift
                    // view.
                    val giftMsg = JsonUtils.parseJson(bean.text,GiftMessageEntity::class.java)
                    binding.giftView.enqueueGift(giftMsg)
                }
                "msg_type_enter_room" ->{
                    showEnterMessage(bean,bean.vip)
                    return false
                }
            }
        }
        return true
    }

    private fun processMessage(bean: TUIMessageBean):Boolean{
        if (bean is MsgCustomBean){
            when(bean.type){
                "msg_type_gift" ->{
                    val giftMsg = JsonUtils.parseJson(bean.text,GiftMessageEntity::class.java)
                    binding.giftView.enqueueGift(giftMsg)
                }
                "msg_type_enter_room" ->{
                    // Unlike processVipMessage, the VIP level comes from the local user's cache,
                    // not from the message.
                    showEnterMessage(bean,UserCache.isVipActive(-1))
                    return false
                }
            }
        }
        return true
    }
    private fun showEnterMessage(bean: TUIMessageBean,vipFlag:Boolean){
        val messages = mutableListOf<GiftMessage>().apply {
            add(
                GiftMessage(bean.v2TIMMessage.nickName.toString(),if (vipFlag) 2 else 1,"进入了直播间"))
        }
        GiftBannerManager.enqueueGifts(messages)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentLiveImBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes first so the observer is in place before initView sends its own group
        // messages.
        observeMessages()
        initView()

    }

    override fun onDestroyView() {
        // The observer is removed so later messages are not applied to the binding of a destroyed
        // view.
        messageObserver?.let { LiveGroupManager.messageObservers.remove(it) }
        super.onDestroyView()
    }
}
