/*
 * Runs the play screen for one course, live, replayed or as plain video. loadLiveInfo asks
 * LivePlayViewModel for the course; when the liveInfo LiveData arrives, the fragment binds the
 * host header and picks a PlayerController from videoType and liveStatus. For live and replay it
 * also adds the IM and ranking child fragments, registers mic and message listeners on
 * LiveGroupManager, and binds the barrage and gift players to their views. Mic events move
 * micState between 0 and 4, which steers the link-mic buttons and dialogs. initViews must run
 * before loadLiveInfo, and releaseLive undoes the listeners, receiver and players.
 */
package com.zenvetia.applogic.player

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.live.LiveGroupManager
import app.live.LiveMicListener
import app.live.MessageObserver
import app.res2.StringIds
import app.res3.DrawableRes2
import app.res3.LayoutIds
import barrage.ShareHelper
import barrage.ShareHelperMessage
import app.storage.AppInfoCache
import app.storage.UserCache
import com.zenvetia.applogic.databinding.FragmentLivePlayBinding
import com.zenvetia.applogic.home.stationsetting.StattionSettingViewModel
import com.zenvetia.applogic.im.LiveImFragment
import com.zenvetia.applogic.player.entity.GiftMessageEntity
import com.zenvetia.applogic.player.entity.LinkedProductEntity
import com.zenvetia.applogic.player.entity.LiveInfo
import com.zenvetia.applogic.player.entity.WonderfulInfo
import com.zenvetia.applogic.player.gift.FullScreenGiftAnimator
import com.zenvetia.applogic.player.gift.GiftListDialog
import com.zenvetia.applogic.ranking.FirstTopUpDialog
import com.zenvetia.applogic.ranking.LiveRankingFragment
import com.zenvetia.applogic.station.entity.SiteHomeBean
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseBindingFragment
import com.zenvetia.calligraphy.base.bean.SiteWrapper
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import com.zenvetia.mall.product.MallProductDetailActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import permissions.dispatcher.PermissionRequest
import config.ApiConfig
import util.JsonUtils
import kotlin.random.Random

/**
 * Open screen class; subclasses get the protected lifecycle overrides and the public callbacks
 * that the PlayerController pages call.
 */
open class LivePlayFragment :
    BaseBindingFragment<FragmentLivePlayBinding>(LayoutIds.fragment_live_play) {

    /**
     * Assigned in initViews; every fetch, and the lazy liveStatusListener, need it set first.
     */
    private lateinit var viewModel: LivePlayViewModel

    private lateinit var stationSettingViewModel: StattionSettingViewModel
    /**
     * Resolved on first use from the bound root; used only to hide the soft keyboard.
     */
    private val windowInsetsController by lazy {
        ViewCompat.getWindowInsetsController(binding.root)
    }
    /**
     * Guards unregisterLiveReceiver, which can run twice: once from onLiveEnded and again from
     * onDestroyView.
     */
    private var receiverRegistered = false
    /**
     * Sends chat, custom and gift messages for the IM group set in loadImFragment.
     */
    private val chatDataSource: ChatGroupController by lazy {
        ChatGroupController()
    }

    /**
     * The active player page, chosen in bindLiveInfo or bindReplayInfo; it stays null while the
     * course has not started, so the lifecycle calls on it do nothing.
     */
    private var liveSubPage: PlayerController? = null
    /**
     * Top system-bar inset from the insets listener; showLiveOver later pads the over-page by it.
     */
    private var statusBarOffset = 0
    /**
     * True while clearFloatContent has hidden the overlay; restoreFloatContent acts only when it
     * is set.
     */
    private var floatContentHidden = false
    private var siteInfo: SiteHomeBean? = null
    private var liveInfo: LiveInfo? = null
    private var lastLikeTime = 0L
    /**
     * Link-mic state. LiveMicListener events set 0 (enabled), 1 (connected), 3 (agreed) and 4
     * (refused, ended or cancelled), and showLinkApplyDialog sets 2 (applied). The initial value
     * comes from LiveInfo.enableMic.
     */
    private var micState = 0

    //申请连麦弹窗
    private val applyLinkDialog: ApplyLinkDialog by lazy { ApplyLinkDialog() }

    //礼物效果播放器
    private val giftEffectPlayer: FullScreenGiftAnimator by lazy {
        // Lazy because it needs a context; first touched from a message callback or the gift
        // dialog, both of which run while the fragment is attached.
        FullScreenGiftAnimator(requireContext())
    }

    //弹幕
    private val barrageController: ShareHelper by lazy { ShareHelper() }

    /**
     * Created lazily from viewModel, so it must not be touched before initViews.
     */
    private val liveStatusListener: PlayReportTimer by lazy {
        PlayReportTimer(viewModel)
    }

    private val liveReceiver: LiveReceiver by lazy { LiveReceiver() }

    /**
     * Only intents with this exact action reach LiveReceiver; onReceive checks the action again.
     */
    private val receiverFilter: IntentFilter by lazy {
        IntentFilter("com.zenvetia.nanshan.LIVE_PLAY_ACTION")
    }
    /**
     * Mic seat returned by viewModel.linkStatus; passed back when joining or leaving the link.
     */
    private var micSeatId = 0

    /**
     * Reads the argument once and caches it. A bundle without the key gives "0", and a missing
     * bundle gives an empty string.
     */
    private val courseId: String by lazy {
        arguments?.getString("courseId", "0") ?: ""
    }

    /**
     * Reacts to link-mic and product events that LiveGroupManager relays while this listener is
     * registered in loadImFragment.
     */
    private val micListener = object : LiveMicListener {
        override fun onAgreeMic(data: String?) {
            micState = 3
            if (applyLinkDialog.isVisible) {
                applyLinkDialog.dismiss()
            }
            // When the payload is present, it carries both the streamer's play URL and this user's
            // push URL for the linked stream. org.json throws on a non-empty payload that is not a
            // JSON object.
            if (!data.isNullOrEmpty()) {
                val json = JSONObject(data)
                val streamerPlayUrl = json.optString("streamerPlayUrl")
                val micUserPushUrl = json.optString("micUserPushUrl")
                liveSubPage?.setUrls(streamerPlayUrl, micUserPushUrl)
            }
        }

        override fun onDisAgreeMic(data: String?) {
            micState = 4
            ToastUtils2.show(requireContext(), "")
            if (applyLinkDialog.isVisible) {
                applyLinkDialog.dismiss()
            }
        }

        override fun onEnableMic(data: String?) {
            micState = 0
        }

        // Both disconnect paths switch the player back to the plain live stream URL.
        override fun onDisconnectMicException(data: String?) {
            micState = 4
            ToastUtils2.show(requireContext(), "")
            liveSubPage?.setPlayUrl(liveInfo?.streamUrl ?: "")
        }

        override fun onDisconnectMic(data: String?) {
            micState = 4
            ToastUtils2.show(requireContext(), "")
            liveSubPage?.setPlayUrl(liveInfo?.streamUrl ?: "")
        }

        // A product taken off sale: updates the entrance count and hides the recommendation card
        // only when it shows that same product.
        override fun onDownProduct(data: String?) {
            val product = JsonUtils.fromJson(data, LinkedProductEntity::class.java)
            product?.let { updateProductEntrance(it) }
        }

        override fun onConnectMic(data: String?) {
            micState = 1
        }

        override fun onLiveOver(data: String?) {
            ToastUtils2.show(requireContext(), "")
            showLiveOver()
        }

        // A pushed product opens the recommendation card and refreshes the count.
        override fun onPushProduct(data: String?) {
            val linkedProductEntity = JsonUtils.fromJson(data, LinkedProductEntity::class.java)
            linkedProductEntity?.let { showRecommendProduct(it) }
        }
    }

    /**
     * Turns custom IM messages into gift animations, floating likes and barrage lines; any other
     * message type is ignored.
     */
    private val messageObserver = object : MessageObserver() {
        override fun onMessageReceived(message: TUIMessageBean) {
            if (message !is MsgCustomBean) return
            when (message.type) {
                "msg_type_gift" -> {
                    val giftMessage = JsonUtils.fromJson(message.text, GiftMessageEntity::class.java)
                    // Gifts without a Lottie URL play no full-screen effect.
                    if (!giftMessage?.lottieUrl.isNullOrEmpty()) {
                        giftEffectPlayer.postGift(giftMessage)
                    }
                }

                "msg_type_praise" -> {
                    // Each praise message floats 2 to 4 hearts, since the upper bound 5 is
                    // exclusive, each after its own delay of 500 to 999 ms. For example, a count
                    // of 3 gives three hearts at three separate random moments.
                    val count = Random.nextInt(2, 5)
                    for (i in 0 until count) {
                        val view = binding.root
                        view.postDelayed({ binding.layoutFloat.likeView.showLike() }, Random.nextInt(500, 1000).toLong())
                    }
                }
            }
        }

        // Every custom message with text also becomes a barrage line; a blank nickname falls back
        // to the sender id.
        override fun onMessageAdded(message: TUIMessageBean) {
            if (message !is MsgCustomBean) return
            val text = message.text
            if (text.isNullOrEmpty()) return
            val avatar = message.faceUrl ?: ""
            val nickName = if (message.nickName.isNullOrEmpty()) message.sender else message.nickName
            sendBarrage(avatar, nickName, text)
        }
    }

    /**
     * Fills the teacher header and follow button. The title badge style is set only for level 0,
     * or when no level is given.
     */
    private fun bindSiteInfo(site: SiteHomeBean) {
        binding.layoutFloat.ivTeacherAvatar.setImageURI(site.headImgUrl ?: "")
        binding.layoutFloat.tvTeacherName.text = site.masterName
        updateAttentionButton(site.attentionType == 1)
        val level = site.level ?: 0
        if (level == 0) {
            binding.layoutFloat.tvTeacherTitle.setBackgroundResource(DrawableRes2.live_play_teacher_title_bg)
            binding.layoutFloat.tvTeacherTitle.setTextColor(Color.parseColor(""))
            binding.layoutFloat.tvTeacherTitle.text = ""
            binding.layoutFloat.ivTeacherTitle.setImageResource(DrawableRes2.live_teacher_title_gold_icon)
        }
    }

    /**
     * Chooses the player page: videoType 0 is a live course split by liveStatus, 1 is replay, and
     * 2 is plain video.
     */
    private fun bindLiveInfo(info: LiveInfo) {
        binding.layoutFloat.tvLiveName.text = info.liveName

        when (info.videoType) {
            0 -> {
                when (info.liveStatus) {
                    1 -> {
                        //直播中
                        recordData("student_live_page_show")
                        // Only the in-progress live branch builds a stream controller and joins
                        // the IM group.
                        liveSubPage = LiveStreamController(this)
                        loadImFragment(info.imGroupId ?: "")
                        viewModel.fetchAllLiveList(courseId)
                    }

                    2 -> {
                        //直播结束
                        ToastUtils2.show(requireContext(), "")
                        showLiveOver()
                    }

                    3 -> {
                        //回播
                        bindReplayInfo(info)
                    }

                    0 -> {
                        //未开播
                        ToastUtils2.show(requireContext(), "")
                    }
                }
            }

            1 -> {
                //回播模式
                bindReplayInfo(info)
            }

            2 -> {
                //视频模式
                recordData("video_page_show", "video_page")
                liveSubPage = FloatLayoutPresenter(this)
            }
        }
        // These run for every branch, but liveSubPage is still null after the "ended" and "not
        // started" branches on a first bind, so both calls are then skipped.
        liveSubPage?.start()
        liveSubPage?.setUrls(info.streamUrl ?: "")
    }

    /**
     * Replay uses the playback page but still joins the IM group. The highlights button shows only
     * for a non-empty highList.
     */
    private fun bindReplayInfo(liveInfo: LiveInfo) {
        recordData("student_live_page_show")
        liveSubPage = PlaybackPanel(this)
        loadImFragment(liveInfo.imGroupId ?: "")
        viewModel.fetchAllLiveList(courseId)
        binding.layoutFloat.tvWonderfulVideo.visibility =
            if (liveInfo.highList?.isEmpty() == false) View.VISIBLE else View.GONE
    }

    /**
     * Builds the statistics parameters in order: site id only when it is not 0, then courseId,
     * then liveId only when it is not 0. For example, site 12, course "c1" and liveId 0 give
     * ["12", "c1"].
     */
    private fun recordData(
        pageName: String,
        buttonId: String = "student_live_page",
        liveId: Int = 0
    ) {
        val params = ArrayList<String>()
        if ((siteInfo?.id ?: 0) != 0) {
            params.add((siteInfo?.id ?: 0).toString())
        }
        params.add(courseId)
        if (liveId != 0) {
            params.add(liveId.toString())
        }
        StatisticsHelper.recordMulti(pageName, buttonId, params.toTypedArray())
    }

    private fun restoreFloatContent() {
        if (floatContentHidden) {
            binding.layoutFloat.clContent.visibility = View.VISIBLE
            binding.layoutFloat.clBottomFunction.visibility = View.VISIBLE
            binding.layoutFloat.tvExitClear.visibility = View.GONE
            floatContentHidden = false
        }
    }

    private fun clearFloatContent() {
        floatContentHidden = true
        binding.layoutFloat.clContent.visibility = View.GONE
        binding.layoutFloat.clBottomFunction.visibility = View.GONE
        binding.layoutFloat.tvExitClear.visibility = View.VISIBLE
    }

    private fun applyLinkMic() {
        requestLivePermissions()
    }

    private fun initListeners() {
        // Applies the top and bottom system insets as margins on the overlay; the top value is
        // kept for showLiveOver.
        WindowHelper.addInsetsListener(binding.layoutFloat.root) { top, bottom ->
            statusBarOffset = top
            binding.layoutFloat.root.layoutParams = (binding.layoutFloat.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = top
                bottomMargin = bottom
            }
        }

        //输入编辑框监听
        WindowHelper.addKeyboardHeightChangeListener(binding.clSendMessage, {
            binding.clSendMessage.layoutParams = (binding.clSendMessage.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = it
            }
        }, {
            if (!it) {
                hideInputMethod()
            } else {
                binding.etSend.requestFocus()
            }
        })

        binding.etSend.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendChatMessage()
                true
            } else {
                false
            }
        }

        binding.layoutFloat.tvFollow.setOnClickListener { view ->
            AndroidUtils.handleClick(view)
            // The follow button toggles on the cached attentionType; unfollowing asks for
            // confirmation first.
            val isFollowing = siteInfo?.attentionType == 1
            if (!isFollowing) {
                //关注站长动作
                followStation(true)
                recordData("click_guanzhuzhanzhang")
            } else {
                //取消关注站长
                AlertDialogBuilder(requireContext())
                    .setMessage("老师讲的这么精彩，确定取消关注？")
                    .setPositiveText("")
                    .setPositiveClickListener {
                        recordData("click_qxgz_zhibo", liveId = liveInfo?.liveId ?: 0)
                        followStation(false)
                    }
                    .setNegativeText("")
                    .build()
                    .show()
            }
        }
        binding.layoutFloat.ivClose.setOnClickListener {
            onBackPressedLive()
        }
        binding.layoutFloat.ivVip.setOnClickListener { view ->
            AndroidUtils.handleClick(view)
            gotoBuyVip()
            recordData("click_vip_icon_live")
        }
        binding.layoutFloat.ivRecharge.setOnClickListener { view ->
            AndroidUtils.handleClick(view)
            recordData("click_shouchong_icon", liveId = liveInfo?.liveId ?: 0)
            showFirstTopUp()
            recordData("shouchong_pop_show", liveId = liveInfo?.liveId ?: 0)
        }
        binding.layoutFloat.tvChat.setOnClickListener {
            showInputMethod()
        }
        binding.layoutFloat.tvProductEntrance.setOnClickListener { view ->
            AndroidUtils.handleClick(view)
            ProductListDialog.newInstance(siteInfo?.id ?: 0, liveInfo?.liveId ?: 0)
                .setClickListener { product: LinkedProductEntity -> gotoProductDetail(product) }
                .showNow(childFragmentManager, "")
        }
        binding.layoutFloat.ivMore.setOnClickListener { view ->
            AndroidUtils.handleClick(view)
            // The "more" dialog gets the current micState so it can reflect the link state. Its
            // three callbacks are apply for a link, clear the screen and file a complaint.
            LivePlayMoreDialog.create(micState)
                .setCallbacks({ applyLinkMic() }, { clearFloatContent() }, {
                    startActivity(ComplaintActivity.createIntent(requireContext(), 1, siteInfo?.id ?: 0, liveInfo?.liveId ?: 0))
                })
                .showNow(childFragmentManager, "")
        }

        binding.layoutFloat.ivGift.setOnClickListener {
            AndroidUtils.handleClick(it)
            recordData("click_gift", liveId = liveInfo?.liveId ?: 0)
            showGiftDialog()
        }

        binding.layoutFloat.ivShare.setOnClickListener { view ->
            AndroidUtils.handleClick(view)
            openShareDialog()
        }

        // Each tap animates and floats a heart locally, but the like is reported at most once per
        // 5000 ms. lastLikeTime starts at 0, so the first tap always passes. Taps at 0 ms, 3000 ms
        // and 5001 ms send twice: at 0 and at 5001.
        binding.layoutFloat.ivLike.setOnClickListener { v ->
            playClickScaleAnimation(v)
            binding.layoutFloat.likeView.showLike()
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastLikeTime > 5000L) {
                // Plain video refreshes course detail; live and replay broadcast a praise message
                // to the group instead.
                if (liveInfo?.videoType == 2) {
                    viewModel.fetchCourseDetail(courseId)
                    recordData("click_video_dianzan", "video_page")
                } else {
                    LiveGroupManager.sendPraiseMsg()
                    recordData("click_live_dianzan")
                    viewModel.fetchCourseInfo(courseId)
                }
                lastLikeTime = currentTimeMillis
            }
        }
        binding.tvSend.setOnClickListener { sendChatMessage() }
        binding.layoutFloat.tvExitClear.setOnClickListener { restoreFloatContent() }
        //关闭连麦
        binding.layoutFloat.ivMiniClose.setOnClickListener {
            micState = 4
            liveSubPage?.setPlayUrl(liveInfo?.streamUrl ?: "")
            viewModel.updateLiveState(liveInfo?.liveId ?: 0, micSeatId)
        }
    }

    private fun openShareDialog() {
        val masterName = siteInfo?.masterName ?: AndroidUtils.getAppName(requireContext())
        val title = "${masterName}正在直播！邀请你和我一起看直播。"
        // The last query value is 0 when courseId contains "PUBLIC" and 1 otherwise.
        val shareUrl = ApiConfig.getShareBaseUrl() +
                "courseId=${courseId}&shareUserId=${UserCache.getUserId().getNotNullValue()}&brandId=${AppInfoCache.getJointMallBrandId().getNotNullValue()}&siteId=${siteInfo?.id ?: 0}${""}${if (courseId.contains("PUBLIC")) 0 else 1}"

        val dialog = CommonShareDialog.create(
            title = title,
            pageUrl = shareUrl,
            iconUrl = siteInfo?.headImgUrl ?: ""
        )
        // The result toasts are attached only for non-video courses; every share is still counted
        // and reported.
        if (liveInfo?.videoType != 2) {
            dialog.setCallbacks(
                { ToastUtils2.show(requireContext(), "") },
                { ToastUtils2.show(requireContext(), "") }
            )
        }
        dialog.showNow(childFragmentManager, "")
        recordData("click_share_student")
        viewModel.shareCourse(courseId, "STUDENT_LIVE_ROOM")
    }

    /**
     * Explains why linking failed and offers the system settings page for this app.
     */
    fun showLinkPermissionDialog() {
        AlertDialogBuilder(requireContext())
            .setTitle("请允许获取连麦所需的权限")
            .setMessage("由于您没有允许需要的权限，申请连麦失败，请开启权限后再次进行连麦。")
            .setGravity(Gravity.START)
            .setPositiveText("")
            .setPositiveClickListener { openAppSettings() }
            .setNegativeText("")
            .build()
            .show()
    }

    private fun openAppSettings() {
        // The package URI opens this app's own details page rather than the general settings list.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Moves micState to 2 (waiting). Confirming the dialog cancels the request, sets the state to
     * 4 and reports it with joinLiveRoom, the same call onLinkAccepted makes in state 2.
     */
    private fun showLinkApplyDialog() {
        ToastUtils2.show(requireContext(), "连麦申请已发送，等待主播接通")
        micState = 2
        applyLinkDialog.setConfirmListener {
            recordData("click_lianmai_quxiao")
            micState = 4
            viewModel.joinLiveRoom(liveInfo?.liveId ?: 0, micSeatId)
            ToastUtils2.show(requireContext(), "已取消连麦申请")
        }.showNow(childFragmentManager, "")
    }

    //展示礼物列表
    private fun showGiftDialog() {
        // A sent gift goes to the group as JSON and is also played locally at once, without
        // waiting for the echo from the group.
        GiftListDialog.newInstance(courseId, liveInfo?.liveId ?: 0, siteInfo?.id ?: 0)
            .setOnSendListener { giftMessage: GiftMessageEntity ->
                val json = JsonUtils.toJson(giftMessage)
                chatDataSource.sendMessage(json)
                giftEffectPlayer.postGift(giftMessage)
            }
            .showDialog(childFragmentManager, "")
    }

    private fun showSendMessageBar() {
        binding.clSendMessage.visibility = View.VISIBLE
    }

    /**
     * Shows the pushed product card and the product count. Tapping the card opens the mall detail
     * page for the product's SPU with this site's wrapper.
     */
    private fun showRecommendProduct(product: LinkedProductEntity) {
        binding.layoutFloat.viewRecommendProduct.visibility = View.VISIBLE
        binding.layoutFloat.viewRecommendProduct.bindEntity(product)
        val productCount = product.total ?: 0
        binding.layoutFloat.tvProductEntrance.visibility = if (productCount > 0) View.VISIBLE else View.GONE
        binding.layoutFloat.tvProductEntrance.text = productCount.toString()
        binding.layoutFloat.viewRecommendProduct.setOnClickListener {
            recordData("click_shangpin_pop_buy", liveId = product.productSkuId ?: 0)
            startActivity(
                MallProductDetailActivity.createIntent(
                    requireContext(),
                    product.productSpuId ?: 0,
                    SiteWrapper(siteInfo?.id ?: 0, product.subBrandId, product.distributeSiteId, product.distributeSubBrandId),
                    5
                )
            )
        }
    }

    private fun hideSendMessageBar() {
        binding.clSendMessage.visibility = View.GONE
    }

    /**
     * The count is refreshed from the event's total, so a total of 0 hides the entrance.
     */
    private fun updateProductEntrance(product: LinkedProductEntity) {
        if (binding.layoutFloat.viewRecommendProduct.isSameProduct(product)) {
            binding.layoutFloat.viewRecommendProduct.visibility = View.GONE
        }
        val productCount = product.total ?: 0
        binding.layoutFloat.tvProductEntrance.visibility = if (productCount > 0) View.VISIBLE else View.GONE
        binding.layoutFloat.tvProductEntrance.text = productCount.toString()
    }

    //展示输入框
    private fun showInputMethod() {
        // Forces the input to be focusable before requesting focus, because showSoftInput only
        // works for a focused view.
        showSendMessageBar()
        binding.etSend.isFocusable = true
        binding.etSend.isFocusableInTouchMode = true
        binding.etSend.requestFocus()
        val service = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        service.showSoftInput(binding.etSend, 0)
    }

    private fun hideInputMethod() {
        windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * Trims the input and rejects an empty result. VIP users also see their own message as a
     * barrage line added only on this device, and non-VIP messages appear only when they come back
     * through the group.
     */
    private fun sendChatMessage() {
        val message = binding.etSend.text?.toString()?.trim()
        if (message.isNullOrEmpty()) {
            ToastUtils2.show(requireContext(), "发送消息不能为空")
            return
        }
        recordData("click_fasongxiaoxi")
        chatDataSource.sendCustomMessage(message)
        if (UserCache.isVipActive(-1)) {
            // VIP messages are also shown locally as barrage
            sendBarrage(UserCache.getAvatar().getNotNullValue(), UserCache.getNickName().getNotNullValue(), message, true)
        }
        binding.etSend.text?.clear()
        hideInputMethod()
    }

    /**
     * A tap pulse: both axes grow from half size to full over 300 ms, with an overshoot at the
     * end.
     */
    private fun playClickScaleAnimation(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1.0f)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            interpolator = OvershootInterpolator()
            duration = 300
            start()
        }
    }

    /**
     * Undoes what bindLiveInfo and loadImFragment set up. It can run twice, from onLiveEnded and
     * then onDestroyView; the receiver flag keeps the second unregister from throwing.
     */
    private fun releaseLive() {
        liveSubPage?.stop()
        chatDataSource.leaveGroup()
        barrageController.release()
        giftEffectPlayer.reset()
        liveStatusListener.stopReporting()
        unregisterLiveReceiver()
        LiveGroupManager.chatListeners.remove(micListener)
        LiveGroupManager.messageObservers.remove(messageObserver)
    }

    private fun registerLiveReceiver() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        requireContext().registerReceiver(
            liveReceiver,
            receiverFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
        receiverRegistered = true
    }

    private fun unregisterLiveReceiver() {
        if (receiverRegistered) {
            requireContext().unregisterReceiver(liveReceiver)
            receiverRegistered = false
        }
    }

    /**
     * With an empty group id nothing is set up: no chat, listeners, ranking, barrage or gift view.
     */
    private fun loadImFragment(groupId: String) {
        if (groupId.isEmpty()) {
            return
        }
        chatDataSource.setGroupId(groupId)
        // commitAllowingStateLoss lets the swap run even after state was saved, at the cost of the
        // transaction being lost on restore.
        childFragmentManager.beginTransaction()
            .replace(
                binding.layoutFloat.message.id,
                LiveImFragment.newInstance(
                    groupId,
                    extraInt = siteInfo?.id ?: 0,
                    extraText = courseId,
                    teacherName = siteInfo?.masterName ?: "",
                    teacherAvatar = siteInfo?.headImgUrl ?: ""
                )
            )
            .commitAllowingStateLoss()
        LiveGroupManager.apply {
            addChatListener(micListener)
            addMessageObserver(messageObserver)
        }
        childFragmentManager.beginTransaction()
            .replace(
                binding.layoutFloat.rank.id,
                LiveRankingFragment.newInstance(courseId, liveInfo?.liveId ?: 0, false)
            )
            .commitAllowingStateLoss()
        // The barrage is bound to its view with the value 5 as the third argument to attach.
        barrageController.attach(requireContext(), binding.layoutFloat.barrageView, 5)
        giftEffectPlayer.bindLottieView(binding.layoutFloat.lottie)
    }

    private fun updateAttentionButton(isFollow: Boolean) {
        // Selected means "not yet following", so the selector styles the follow call-to-action.
        binding.layoutFloat.tvFollow.isSelected = !isFollow
        binding.layoutFloat.tvFollow.text = if (!isFollow) "" else ""
    }

    private fun initObservers() {
        // A null entity only toasts. Otherwise the site and live parts are bound separately, and
        // the live part also seeds micState and starts play reporting.
        viewModel.liveInfo.observe(viewLifecycleOwner) { entity ->
            if (entity != null) {
                binding.layoutFloat.root.visibility = View.VISIBLE
                val site = entity.siteInfo
                if (site != null) {
                    siteInfo = site
                    bindSiteInfo(site)
                }
                val live = entity.live
                if (live != null) {
                    liveInfo = live
                    micState = live.enableMic ?: 0
                    bindLiveInfo(live)
                    liveStatusListener.startReporting(courseId, liveInfo?.liveId ?: 0, liveInfo?.liveStatus ?: 0)
                } else {
                    ToastUtils2.show(requireContext(), "")
                }
                // Recharge status and linked products are fetched only for replay mode or a live
                // in progress.
                if (liveInfo?.videoType == 1 || liveInfo?.liveStatus == 1) {
                    viewModel.fetchFirstRechargeStatus()
                    viewModel.fetchProductList(entity.siteInfo?.id ?: 0, liveInfo?.liveId ?: 0)
                }
            } else {
                ToastUtils2.show(requireContext(), "")
            }
        }
        // An empty or null list hides the product entrance; otherwise it shows the list size.
        viewModel.linkedProducts.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                binding.layoutFloat.tvProductEntrance.visibility = View.VISIBLE
                binding.layoutFloat.tvProductEntrance.text = list.size.toString()
            } else {
                binding.layoutFloat.tvProductEntrance.visibility = View.GONE
            }
        }
        // A null seat id means the link application failed. A seat id is stored for the later join
        // or leave calls before the waiting dialog opens.
        viewModel.linkStatus.observe(viewLifecycleOwner) { seatId ->
            if (seatId != null) {
                micSeatId = seatId
                showLinkApplyDialog()
            } else {
                ToastUtils2.show(requireContext(), "")
            }
        }
        viewModel.firstRechargeStatus.observe(viewLifecycleOwner) { show ->
            binding.layoutFloat.ivRecharge.visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Releases playback, chat, receiver and LiveGroupManager listeners whenever the view is
        // torn down, not only when the live ends.
        releaseLive()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        liveSubPage?.pause()
    }

    override fun onResume() {
        super.onResume()
        liveSubPage?.resume()
    }

    /**
     * Inner so it can reach the fragment's state and dialogs. It handles opening the gift dialog
     * and the notices after recharge.
     */
    inner class LiveReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.zenvetia.nanshan.LIVE_PLAY_ACTION") {
                when (intent.getStringExtra("data_type")) {
                    "SHOW_GIFT_DIALOG" -> {
                        // The "data" extra only selects which click is recorded; the gift dialog
                        // opens in every SHOW_GIFT_DIALOG case.
                        when (intent.getStringExtra("data")) {
                            "" -> {
                                recordData("click_zengsong_im", liveId = liveInfo?.liveId ?: 0)
                            }

                            "RANK" -> {
                                recordData("cick_scgl_paihang", liveId = liveInfo?.liveId ?: 0)
                            }
                        }
                        showGiftDialog()
                    }

                    "FIRST_RECHARGE_SUCCESS" -> {
                        showRechargeDialog(
                            "首次充值成功",
                            "首充大礼包已充值到您的帐户中，给主播送个嗨翻全场鼓励一下吧。"
                        )
                    }

                    "RECHARGE_SUCCESS" -> {
                        // The amount string is spliced into the message as sent; a missing extra
                        // appears as "null".
                        val rechargeAmount = intent.getStringExtra("data")
                        showRechargeDialog(
                            "",
                            "您已成功充值" + rechargeAmount + "" + getString(StringIds.station_money_unit) + "，继续给主播送出礼物吧"
                        )
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the two-argument overload with the permission names dropped.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun initViews() {
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // are not shared with the activity.
        viewModel = ViewModelProvider(this).get(LivePlayViewModel::class.java)
        stationSettingViewModel = ViewModelProvider(this).get(StattionSettingViewModel::class.java)
        // Order matters: views first, then the LiveData observers, then click listeners, all
        // before loadLiveInfo triggers data.
        initView()
        initObservers()
        initListeners()
    }

    override fun createBinding(view: View): FragmentLivePlayBinding {
        return FragmentLivePlayBinding.bind(view)
    }

    companion object {
        /**
         * Stores courseId in the arguments so it survives recreation and feeds the lazy courseId.
         */
        fun newInstance(courseId: String): Fragment {
            val fragment: Fragment = LivePlayFragment()
            fragment.arguments = bundleOf("courseId" to courseId)
            return fragment
        }
    }

    /**
     * Only a live in progress (videoType 0, liveStatus 1) asks for confirmation; every other case
     * finishes the activity at once.
     */
    fun onBackPressedLive() {
        if (liveInfo?.videoType == 0 && liveInfo?.liveStatus == 1) {
            AlertDialogBuilder(requireContext())
                .setMessage("老师讲得这么精彩，确定离开直播间？")
                .setPositiveText("")
                .setPositiveClickListener { requireActivity().finish() }
                .setNegativeText("")
                .build()
                .show()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Hides the overlay and leaves cleared mode, so the overlay is not left stuck hidden, before
     * releasing everything.
     */
    fun onLiveEnded() {
        binding.layoutFloat.root.visibility = View.GONE
        restoreFloatContent()
        releaseLive()
    }

    /**
     * State 1 or 4 applies for a link, state 2 reopens the waiting dialog, state 3 only toasts,
     * and state 0 does nothing.
     */
    fun onLinkButtonClick() {
        when (micState) {
            1, 4 -> {
                recordData("click_lianmai")
                viewModel.applyLink(liveInfo?.liveId ?: 0, liveInfo?.skuId ?: 0)
            }

            2 -> {
                showLinkApplyDialog()
            }

            3 -> {
                ToastUtils2.show(requireContext(), "")
            }
        }
    }

    /**
     * Ends a pending (2) or active (3) link and moves to state 4; other states are ignored.
     */
    fun onLinkAccepted() {
        when (micState) {
            2 -> {
                micState = 4
                viewModel.joinLiveRoom(liveInfo?.liveId ?: 0, micSeatId)
            }

            3 -> {
                micState = 4
                viewModel.updateLiveState(liveInfo?.liveId ?: 0, micSeatId)
            }
        }
    }

    fun getWonderfulList(): List<WonderfulInfo>? {
        return liveInfo?.highList
    }

    fun onShowLinkRationale(request: PermissionRequest) {
        request.proceed()
    }

    /**
     * Also true before any live info has loaded.
     */
    fun isNotLiving(): Boolean {
        return liveInfo?.liveStatus != 1
    }

    fun loadLiveInfo() {
        // Starts the live-info load whose result drives initObservers; it must come after
        // initViews.
        viewModel.fetchLiveInfo(courseId)
        // counts this viewer's visit in the live's play count
        viewModel.loadCourseData(courseId)
        // The receiver is registered here, not in initViews, so nothing is registered until the
        // screen loads data.
        registerLiveReceiver()
    }

    private fun followStation(isFollow: Boolean) {
        // Runs in lifecycleScope, so it is cancelled with the fragment. The cached attentionType
        // and button change only after setStationFocus returns, and then other screens are told by
        // broadcast.
        lifecycleScope.launch {
            stationSettingViewModel.setStationFocus(isFollow, siteInfo?.id ?: 0)
            siteInfo?.attentionType = if (isFollow) 1 else 0
            updateAttentionButton(isFollow)
            requireContext().sendBroadcast(Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION"))
        }
    }

    private fun initView() {
        // Keeps child visibility changes animated inside these containers without animating the
        // parents. It relies on each of these layouts having a LayoutTransition.
        binding.layoutFloat.root.layoutTransition.setAnimateParentHierarchy(false)
        binding.layoutFloat.clContent.layoutTransition.setAnimateParentHierarchy(false)
        binding.layoutFloat.clBottomFunction.layoutTransition.setAnimateParentHierarchy(false)
    }

    /**
     * onlySelf adds the line to this device's barrage only; otherwise the message goes out through
     * the barrage controller.
     */
    private fun sendBarrage(avatar: String, nickName: String, text: String, onlySelf: Boolean = false) {
        val message = ShareHelperMessage(
            nickName,
            avatar,
            System.currentTimeMillis(),
            0,
            SpannableString(text),
            0
        )
        if (onlySelf) {
            barrageController.add(message)
        } else {
            barrageController.send(message)
        }
    }

    private fun showLiveOver() {
        // Marking the status as ended makes isNotLiving true and drops the exit confirmation.
        liveInfo?.liveStatus = 2
        binding.layoutLiveStatus.visibility = View.VISIBLE
        binding.layoutFloat.root.visibility = View.GONE
        // Pads by the saved top inset because the over-page replaces the overlay that carried that
        // margin.
        binding.layoutLiveStatus.setPadding(0, statusBarOffset, 0, 0)
        childFragmentManager.beginTransaction()
            .replace(
                binding.layoutLiveStatus.id,
                LivePlayOverFragment.newInstance(siteInfo?.id ?: 0, courseId)
            )
            .commitAllowingStateLoss()
    }

    /**
     * Hides the recharge icon; the positive button leads straight to the gift list.
     */
    private fun showRechargeDialog(title: String, message: String) {
        binding.layoutFloat.ivRecharge.visibility = View.GONE
        AlertDialogBuilder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setGravity(Gravity.START)
            .setPositiveText("")
            .setPositiveClickListener { showGiftDialog() }
            .setNegativeText("")
            .build()
            .show()
    }

    /**
     * Same destination as tapping the recommendation card, reached from the product list dialog.
     */
    private fun gotoProductDetail(product: LinkedProductEntity) {
        startActivity(
            MallProductDetailActivity.createIntent(
                requireContext(),
                product.productSpuId ?: 0,
                SiteWrapper(siteInfo?.id ?: 0, product.subBrandId, product.distributeSiteId, product.distributeSubBrandId),
                5
            )
        )
    }

    /**
     * Opens the VIP purchase screen; the -1 argument matches the value given to isVipActive in
     * sendChatMessage.
     */
    private fun gotoBuyVip() {
        startActivity(
            BuyVipActivity.createIntent(
                requireContext(),
                -1,
                from = ""
            )
        )
    }

    private fun showFirstTopUp() {
        FirstTopUpDialog.newInstance()
            .showNow(childFragmentManager, "")
    }
}
