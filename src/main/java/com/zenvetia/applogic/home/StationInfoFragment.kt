/*
 * Renders one station's detail page inside a parent fragment: a feature menu, a public group card
 * with an unread badge, a list of paid groups, a course card and upcoming live previews.
 * updateStation stores the station, resets the views and asks infoViewModel and
 * livePreviewViewModel to load. The observers registered in initView then draw whatever those view
 * models emit. StationViewModel is shared with the parent fragment, and its conversation LiveData
 * feeds the public group's unread badge and last message. Most taps record a statistics event,
 * stop if LoginChecker2 sends the user to login, and then open a chat, dialog or activity.
 * updateStation touches binding, so it needs the view to have been created first.
 */
package com.zenvetia.applogic.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.live.LiveGroupManager
import app.res3.DrawableRes2
import app.station.StationMenu
import com.zenvetia.applogic.R
import com.zenvetia.applogic.databinding.HstationItemInfoBinding
import com.zenvetia.applogic.home.bean.StationInfoBean
import com.zenvetia.applogic.home.bean.StationInfoGroupBean
import com.zenvetia.applogic.home.stationsetting.StationSettingActivity
import com.zenvetia.applogic.home.stationsetting.StattionSettingViewModel
import com.zenvetia.applogic.player.LivePreviewViewModel
import com.zenvetia.applogic.station.StationHomeActivity
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.base.ItemEventListenerExt
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CoroutineErrorHandler
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.showDialog
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.launch

class StationInfoFragment  : BaseNeedLoginFragment() {

    /**
     * Set only by updateStation and null until then, so the handlers below return early or fall
     * back to id 0 before the first call.
     */
    var stationInfo: StationInfoBean? = null
        private set
    /**
     * Assigned in onCreateView. Reading it earlier, for example by calling updateStation before
     * the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HstationItemInfoBinding
    /**
     * Built on first access with the four fixed entries of featureItems. featureItems is declared
     * further down, but by the time this lazy block runs, construction has finished and the list
     * is set.
     */
    val featureAdapter: StationFeatureAdapter by lazy {
        StationFeatureAdapter().apply {
            setItems(featureItems)
        }
    }
    val groupsAdapter: StationInfoGroupsAdapter by lazy {
        StationInfoGroupsAdapter()
    }

    /**
     * Starts empty and gets its rows from the previewList observer. Preview clicks go through a
     * LivePreviewClickHandler that holds this fragment.
     */
    private val liveAdapter: HomeLivePreviewAdapter by lazy {
        HomeLivePreviewAdapter(emptyList(), LivePreviewClickHandler(this))
    }

    /**
     * viewModels({ this }) scopes both view models to this fragment, so they are separate from the
     * parent's instances.
     */
    val infoViewModel: StationInfoViewModel by viewModels({ this })
    val livePreviewViewModel: LivePreviewViewModel by viewModels({ this })

    /**
     * Both share callbacks are empty lambdas, so showing the dialog is the only effect this
     * fragment gets from it.
     */
    val shareDialog: CommonShareDialog by lazy {
        CommonShareDialog().apply {
            setCallbacks({ }, { })
        }
    }
    private val featureItems = arrayListOf(
        StationMenu.LIKE,
        StationMenu.SHARE,
        StationMenu.ACTIVITIES,
        StationMenu.OWERHOME
    )

    val settingViewModel: StattionSettingViewModel by viewModels({ this })
    /**
     * Scoped to the parent fragment, so both fragments share one StationViewModel.
     * requireParentFragment throws if this fragment is not nested, and the lazy lookup happens on
     * first use, which must be while attached.
     */
    val stationViewModel: StationViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(StationViewModel::class.java)
    }

    /**
     * A single dialog instance is reused. Each paid-group tap replaces its arguments through
     * setItemArguments before showing it.
     */
    val lockDialog: GroupLockDialog by lazy {
        GroupLockDialog.newInstance { }
    }

    // Broadcasts a refresh when the follow or pin state was changed in the settings page
    val settingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The result carries two booleans: "bundleData" is written into attentionType and
            // "bundleDataExt" into stickieType. Both default to false when the extra is missing.
            result.data?.let { resultIntent ->
                val followed = resultIntent.getBooleanExtra("bundleData", false)
                val pinned = resultIntent.getBooleanExtra("bundleDataExt", false)
                // The old flags are read before they are overwritten below. For example, if the
                // station was followed (wasFollowed true) and the result says false, the states
                // differ and the broadcast is sent.
                val wasFollowed = infoViewModel.getStationInfoDetailLiveData().value?.attentionType == 1
                val wasPinned = stationInfo?.stickieType == 1
                // This mutates the object the LiveData currently holds without setting a new
                // value, so observers are not notified and the screen is not redrawn.
                infoViewModel.getStationInfoDetailLiveData().value?.attentionType = if (followed) 1 else 0
                stationInfo?.stickieType = if (pinned) 1 else 0
                if (followed != wasFollowed || pinned != wasPinned) {
                    val intent = Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION")
                    requireContext().sendBroadcast(intent)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root itself.
        binding = HstationItemInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation, so adapters, observers and listeners are rebound to the new
        // view each time.
        initView()
    }

    private fun initView() {
        binding.stationFeature.adapter = featureAdapter
        binding.stationGroupList.adapter = groupsAdapter
        binding.rvPreview.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.rvPreview.adapter = liveAdapter

        // This placeholder stays visible until showConversation loads the session's iconPath.
        binding.stationGroupTop.groupAvatar.hierarchy.setPlaceholderImage(
            DrawableRes2.group_public_icon_placeholder
        )

        // For each newly arrived conversation whose id matches the public group's imGroupId, the
        // badge and last message are refreshed. If the detail has not loaded yet, publicGroup is
        // null and nothing is shown.
        stationViewModel.getNewSessionsLiveData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                lifecycleScope.launch {
                    val publicGroup = infoViewModel.getStationInfoDetailLiveData().value?.groupInfo?.publicImGroup
                    for (conversation in it) {
                        if (publicGroup != null && conversation.id == publicGroup.imGroupId) {
                            showConversation(conversation)
                        }
                    }
                }
            }
        }
        // The first non-empty session list draws the public group and the paid groups from the
        // current detail. removeObservers then detaches every observer this view owner has on that
        // LiveData, so this path runs once per view.
        stationViewModel.getSessionsLiveData().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                infoViewModel.getStationInfoDetailLiveData().value?.groupInfo?.publicImGroup?.let {
                    showPublicGroup(it)
                }
                infoViewModel.getStationInfoDetailLiveData().value?.groupInfo?.itemImGroup?.let {
                    showImGroups(it)
                }
                stationViewModel.getSessionsLiveData().removeObservers(viewLifecycleOwner)
            }
        }

        featureAdapter.setCallback(object : ItemEventListenerExt {
            override fun onItemIndexChanged(index: Int) {
                // Picks the action by the menu entry at the tapped index. Entries outside the four
                // handled ones do nothing.
                when (featureAdapter.getItem(index)) {
                    StationMenu.LIKE -> {
                        StatisticsHelper
                            .recordActionWithExtra(
                                "click_xiaozhanidianzan_icon",
                                "xiaozhan_page",
                                stationInfo?.id.toString()
                            )
                        // A true result means the user was sent to login, so the rest of the tap
                        // is skipped. The statistics event above has already been recorded either
                        // way.
                        if (LoginChecker2.navigateToLogin(requireContext())) return
                        // The station is captured before launching, so a later updateStation does
                        // not change which station gets the like.
                        val info = stationInfo ?: return
                        // thumbNum grows only if likeStation returned normally. The literal is a
                        // fallback for when the fragment is already detached and context is null.
                        lifecycleScope.launch(CoroutineErrorHandler.getHandler()) {
                            infoViewModel.likeStation(true, info.id)
                            // A null count is treated as 0: null becomes 1, and 4 becomes 5.
                            info.thumbNum = (info.thumbNum ?: 0) + 1
                            val message = context?.getString(R.string.tip_station_send_like)
                                ?: "已给站点点赞"
                            ToastUtils2.showToast(message)
                        }
                    }
                    StationMenu.SHARE -> {
                        StatisticsHelper
                            .recordActionWithExtra(
                                "click_share_xiaozhan",
                                "xiaozhan_page",
                                stationInfo?.id.toString()
                            )
                        // Shown under childFragmentManager, so its lifetime follows this fragment.
                        shareDialog.showDialog(childFragmentManager)
                    }
                    StationMenu.ACTIVITIES -> {
                        StatisticsHelper
                            .recordActionWithExtra(
                                "click_xiaozhangroup_icon",
                                "xiaozhan_page",
                                stationInfo?.id.toString()
                            )
                        stationInfo?.apply {
                            // The third argument is 1 for ACTIVITIES and 0 for OWERHOME. Both open
                            // the same activity for this station id.
                            val intent = StationHomeActivity.createIntent(requireContext(), id, 1)
                            startActivity(intent)
                        }
                    }
                    StationMenu.OWERHOME -> {
                        StatisticsHelper
                            .recordActionWithExtra(
                                "click_zhanzhang_icon",
                                "xiaozhan_page",
                                stationInfo?.id.toString()
                            )
                        stationInfo?.apply {
                            val intent = StationHomeActivity.createIntent(requireContext(), id, 0)
                            startActivity(intent)
                        }
                    }
                }
            }
        })

        groupsAdapter.setCallback(object : ItemEventListenerExt {
            override fun onItemIndexChanged(index: Int) {
                StatisticsHelper
                    .recordActionWithExtra(
                        "click_xiaozhangroup_fufei",
                        "xiaozhan_page",
                        stationInfo?.id.toString()
                    )
                // The login check comes after the statistics call, so a tap is counted even when
                // the user is redirected to login.
                if (LoginChecker2.navigateToLogin(requireContext())) {
                    return
                }
                val item = groupsAdapter.getItem(index)
                // An item with lockStatus 1 and a non-empty group id opens its chat directly with
                // type "Work". Any other item goes down the purchase path below, which requires
                // productSpuId.
                if (item.lockStatus == 1 && !item.imGroupId.isNullOrEmpty()) {
                    LiveGroupManager.instance.openGroupChat(
                        stationInfo!!.id,
                        item.imGroupId,
                        item.imGroupName ?: "",
                        "Work"
                    )
                    return
                }
                if (item.productSpuId == null) {
                    ToastUtils2.showToast("商品id配置错误")
                    return
                }
                // If no station is set, the dialog receives station id 0.
                lockDialog.setItemArguments(item, stationInfo?.id ?: 0)
                lockDialog.showDialog(childFragmentManager)
            }
        })

        binding.stationGoto.setOnClickListener {
            AndroidUtils.ViewHelper.handleClick(it)
            StatisticsHelper.recordActionWithExtra("click_intolive","xiaozhan_page",stationInfo?.id.toString())
            if (LoginChecker2.navigateToLogin(requireContext())) {
                return@setOnClickListener
            }
            // The course comes from the loaded detail. If there is no detail or no course, the tap
            // only records the statistics event.
            val groupId = infoViewModel.getStationInfoDetailLiveData().value?.course
            groupId?.let {
                lifecycleScope.launch {
                    LiveGroupManager.instance.openGroupChat(
                        stationInfo?.id ?: 0,
                        it.groupId,
                        it.liveName ?: "",
                        "Course"
                    )
                }
            }
        }
        binding.stationSetting.setOnClickListener {
            StatisticsHelper.recordActionWithExtra("click_xiaozhan_more","xiaozhan_page",stationInfo?.id.toString())
            // Only reachable once a station is set. The current follow flag is passed in, and the
            // result comes back to settingLauncher.
            stationInfo?.let {info->
                settingLauncher.launch(
                    StationSettingActivity.newIntent(
                        requireContext(),
                        info,
                        infoViewModel.getStationInfoDetailLiveData().value?.attentionType == 1
                    )
                )
            }
        }
        // Pull-to-refresh reloads both the detail and the previews. The spinner is stopped by the
        // detail and load-completed observers.
        binding.refreshLayout.setOnRefreshListener {
            stationInfo?.let { info ->
                infoViewModel.loadStationInfoDetail(info.id)
                livePreviewViewModel.getPreviewList(info.id)
            }
        }
        binding.stationGroupTop.root.setOnClickListener {
            AndroidUtils.ViewHelper.handleClick(it)
            StatisticsHelper
                .recordActionWithExtra("click_xiaozhangroup_gongkai", "xiaozhan_page", stationInfo?.id.toString())
            if (LoginChecker2.navigateToLogin(requireContext())) {
                return@setOnClickListener
            }
            // Tapping the public group card of a followed station with a group id opens the chat
            // with type "Community". Otherwise the code follows the station first and then opens
            // the chat.
            val station = stationInfo ?: return@setOnClickListener
            val detail = infoViewModel.getStationInfoDetailLiveData().value
            val isAttention = infoViewModel.getStationInfoDetailLiveData().value?.attentionType == 1
            val groupBean = infoViewModel.getStationInfoDetailLiveData().value?.groupInfo?.publicImGroup
            if (groupBean == null) {
                return@setOnClickListener
            }
            if (
                isAttention &&
                !groupBean.imGroupId.isNullOrEmpty()
            ) {
                LiveGroupManager.instance.openGroupChat(
                    station.id,
                    groupBean.imGroupId,
                    groupBean.imGroupName ?: "",
                    "Community"
                )
                return@setOnClickListener
            }
            // If setStationFocus throws, CoroutineErrorHandler receives the exception and the
            // remaining steps, including opening the chat, do not run.
            lifecycleScope.launch(CoroutineErrorHandler.getHandler()) {
                settingViewModel.setStationFocus(true, station.id)
                // Writes into the detail object captured before the launch, so the next tap on the
                // card goes straight to the chat.
                detail?.attentionType = 1
                // The fragment can be detached by the time the coroutine resumes. context is then
                // null and the toast is skipped.
                context?.let {
                    ToastUtils2.showToast(it.getString(R.string.tip_add_fans_themen_success))
                }
                groupBean?.let {
                    if (!it.imGroupId.isNullOrEmpty()) {
                        LiveGroupManager.instance.openGroupChat(
                            station.id,
                            it.imGroupId,
                            it.imGroupName ?: "",
                            "Community"
                        )
                    }
                }
            }
        }

        infoViewModel.getStationInfoDetailLiveData().observe(viewLifecycleOwner) {
            // Stops the refresh spinner on every emission, including null ones.
            binding.refreshLayout.finishRefresh()
            it?.let {
                // Overwrites the attentionNum-based text set in updateStation with memberNum from
                // the detail.
                binding.stationFocusNum.text = "${it.memberNum}位成员"
                it.course?.let { courseBean ->
                    binding.groupCourse.visibility = View.VISIBLE
                    binding.playStatusTxt.visibility = View.VISIBLE
                    // How liveStatus maps to the display: 0 shows the start time with the
                    // not-started badge, 1 shows the live label and badge, and 3 shows the replay
                    // label and badge. 2 and any other value hide the text and all three badges.
                    when (courseBean.liveStatus) {
                        0 -> {
                            binding.playStatusTxt.text =
                                "         " + TimeUtils
                                    .formatMonthDayTime(courseBean.liveStartTime ?: 0)
                            binding.livestreamStatusNostart.visibility = View.VISIBLE
                            binding.livestreamStatusPlay.visibility = View.GONE
                            binding.livestreamStatusPlayback.visibility = View.GONE
                        }
                        1 -> {
                            binding.playStatusTxt.text = " 直播中"
                            binding.livestreamStatusPlay.visibility = View.VISIBLE
                            binding.livestreamStatusNostart.visibility = View.GONE
                            binding.livestreamStatusPlayback.visibility = View.GONE
                        }
                        2 -> {
                            binding.playStatusTxt.visibility = View.GONE
                            binding.livestreamStatusPlay.visibility = View.GONE
                            binding.livestreamStatusPlayback.visibility = View.GONE
                            binding.livestreamStatusNostart.visibility = View.GONE
                        }
                        3 -> {
                            binding.playStatusTxt.text = "看回放"
                            binding.livestreamStatusPlayback.visibility = View.VISIBLE
                            binding.livestreamStatusNostart.visibility = View.GONE
                            binding.livestreamStatusPlay.visibility = View.GONE
                        }
                        else -> {
                            binding.playStatusTxt.visibility = View.GONE
                            binding.livestreamStatusPlay.visibility = View.GONE
                            binding.livestreamStatusPlayback.visibility = View.GONE
                            binding.livestreamStatusNostart.visibility = View.GONE
                        }
                    }
                    binding.courseName.text = courseBean.liveName
                    binding.stationLivestreamPreview.setImageURI(courseBean.coverPic)
                }
                // Both group sections are redrawn on every detail emission, not only on the
                // one-time session path above.
                it.groupInfo?.publicImGroup?.let { info ->
                    showPublicGroup(info)
                }
                it.groupInfo?.itemImGroup?.let { list ->
                    showImGroups(list)
                }
            }
        }
        livePreviewViewModel.previewList.observe(viewLifecycleOwner) {
            // For a null or empty list the section is hidden without calling setList, so the
            // adapter keeps its previous rows while hidden.
            if (it.isNullOrEmpty()) {
                binding.tvPreviewTitle.visibility = View.GONE
                binding.rvPreview.visibility = View.GONE
            } else {
                binding.tvPreviewTitle.visibility = View.VISIBLE
                binding.rvPreview.visibility = View.VISIBLE
                liveAdapter.setList(it)
            }
        }
        // Stopping the refresh here as well means the spinner ends whenever this LiveData emits,
        // independent of the detail content.
        infoViewModel.getLoadCompletedLiveData().observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * The card and name appear immediately. The avatar, badge and last message are filled in
     * later, and only if a session exists for the group id. With no session they stay as
     * updateStation cleared them.
     */
    private fun showPublicGroup(groupBean: StationInfoGroupBean) {
        binding.groupImTop.visibility = View.VISIBLE
        binding.stationGroupTop.groupName.text = groupBean.imGroupName
        if (!groupBean.imGroupId.isNullOrEmpty()) {
            lifecycleScope.launch {
                val sessionInfo = stationViewModel.getSessionByGroupId(groupBean.imGroupId)
                sessionInfo?.let { showConversation(it) }
            }
        }
    }

    /**
     * Badge text: more than 99 shows "99+". A count of 1, or any count while isShowDisturbIcon is
     * set, shows a single space. Otherwise the number is shown, for example 5 shows "5". A count
     * of 0 hides the badge.
     */
    fun showConversation(sessionInfo: ConversationInfo) {
        if (sessionInfo.unRead > 0) {
            binding.stationGroupTop.groupUnread.visibility = View.VISIBLE
            val text = when {
                sessionInfo.unRead > 99 -> "99+"
                sessionInfo.unRead != 1 && !sessionInfo.isShowDisturbIcon -> {
                    "${sessionInfo.unRead}"
                }
                else -> " "
            }
            binding.stationGroupTop.groupUnread.text = text
        } else {
            binding.stationGroupTop.groupUnread.visibility = View.GONE
        }
        binding.stationGroupTop.groupAvatar.setImageURI(sessionInfo.iconPath)
        // Builds "nickname:text" from the last message. A missing nickname gives an empty line,
        // and a missing text gives "nickname:".
        val contentText = if (sessionInfo.lastMessage?.nickName.isNullOrEmpty()) {
            ""
        } else {
            "${sessionInfo.lastMessage?.nickName}:${sessionInfo.lastMessage?.textElem?.text ?: ""}"
        }
        binding.stationGroupTop.groupLastmsg.text = contentText
    }

    private fun showImGroups(groups: List<StationInfoGroupBean>) {
        // Visibility depends only on whether the list is empty. The rows themselves are updated
        // inside the coroutine.
        binding.groupImList.visibility = if (groups.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        lifecycleScope.launch { updateGroupListCoroutine(groups) }
    }

    /**
     * Hands both the calendar permission flow and the entity to CalendarPermissionHelper.
     */
    fun openLivePreview(entity: LivePreviewEntity) {
        CalendarPermissionHelper.requestCalendarPermission(this, entity)
    }

    /**
     * Continues the pending permission request without showing any explanation first.
     */
    fun onPermissionRequest(request: permissions.dispatcher.PermissionRequest) {
        request.proceed()
    }

    fun showCalendarPermissionDialog() {
        AlertDialogBuilder(requireContext()).setTitle("\u8bf7\u5141\u8bb8\u83b7\u53d6\u6dfb\u52a0\u65e5\u5386\u63d0\u9192\u6240\u9700\u7684\u6743\u9650")
            .setMessage("\u7531\u4e8e\u60a8\u6ca1\u6709\u5141\u8bb8\u9700\u8981\u7684\u6743\u9650\uff0c\u6dfb\u52a0\u65e5\u5386\u63d0\u9192\u5931\u8d25\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u6b21\u8fdb\u884c\u9884\u7ea6\u3002")
            .setMessageGravity(Gravity.START).setPositiveButtonText("\u786e\u5b9a")
            .setPositiveButtonListener {
                val intent = Intent()
                // The positive button opens the system app-details settings screen for this
                // package, using a package: URI built from the package name.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", requireContext().getPackageName(), null)
                startActivity(intent)
            }
            .setNegativeButtonText("\u53d6\u6d88").build().show()
    }

    fun addLiveReminder(entity: LivePreviewEntity) {
        // Records the reservation with courseId, or "0" when it is missing.
        livePreviewViewModel.saveReserve(entity.courseId ?: "0")
        // The event lasts 600000 ms (10 minutes) from the start time, and a missing start time
        // falls back to now. For example, a start of 1,000,000 gives an end of 1,600,000.
        val startTime = entity.liveStartTime ?: System.currentTimeMillis()
        CalendarHelper.insertEvent(
            requireActivity().contentResolver,
            startTime,
            startTime + 600000,
            AndroidUtils.getAppName(requireContext()) + "APP\u63d0\u9192\u60a8\uff1a${entity.liveName ?: ""}\u9a6c\u4e0a\u5f00\u64ad\u5566!",
            AndroidUtils.getAppName(requireContext()) + "\u4e0a\u8bfe\u63d0\u9192"
        )
        // Updates the adapter's state for this entity after the calendar insert.
        liveAdapter.markPreviewed(entity)
        // Broadcasts the refresh only when the station is not followed according to the current
        // detail.
        if (infoViewModel.getStationInfoDetailLiveData().value?.attentionType != 1) {
            val intent = Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION")
            requireContext().sendBroadcast(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Previews are fetched again on every resume, with id 0 if no station has been set yet.
        livePreviewViewModel.getPreviewList(stationInfo?.id ?: 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code and grant results so CalendarPermissionHelper can finish the
        // calendar flow.
        CalendarPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Stores the station, records a page-show event and fills the header. It then hides and clears
     * the course and group views so nothing from the previous station shows while the new detail
     * loads, and finally starts both loads.
     */
    fun updateStation(stationInfoBean: StationInfoBean) {
        stationInfo = stationInfoBean
        StatisticsHelper.recordActionWithExtra(
            "xiaozhan_page_show",
            "xiaozhan_page",
            stationInfoBean.id.toString()
        )
        binding.stationName.text = stationInfoBean.siteName
        binding.stationFocusNum.text = "${stationInfoBean.attentionNum}位成员"
        // Level 0 shows the title badge. Every other level hides it.
        if (stationInfoBean.level == 0) {
            binding.userLevel.text = "金牌站长"
            binding.userLevel.visibility = View.VISIBLE
        } else {
            binding.userLevel.visibility = View.GONE
        }
        binding.groupCourse.visibility = View.GONE
        binding.groupImTop.visibility = View.GONE
        binding.groupImList.visibility = View.GONE
        binding.stationGroupTop.groupUnread.visibility = View.GONE
        binding.stationGroupTop.groupName.text = null
        binding.stationGroupTop.groupAvatar.setImageURI("")
        binding.stationGroupTop.groupLastmsg.text = null
        infoViewModel.loadStationInfoDetail(stationInfoBean.id)
        livePreviewViewModel.getPreviewList(stationInfoBean.id)
    }

}
