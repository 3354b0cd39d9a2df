/*
 * Shows a not-yet-started live course: a countdown to the start time, the start time itself, up to
 * three recommended videos, and share and reserve buttons. Launch values arrive through the
 * arguments bundle and are read lazily, so createFragment must be used to build it. Two view
 * models feed the screen through LiveData: one supplies recommendations and records shares, and
 * the other queries and saves the reservation. Reserving goes through a calendar-permission
 * request; the grant leads to reserveWithCalendar, which adds a calendar reminder. When the
 * countdown ends, the screen opens LivePlayActivity and closes its own activity.
 */
package com.zenvetia.applogic.player

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import permissions.dispatcher.PermissionRequest
import config.ApiConfig
import app.res3.LayoutIds
import app.res3.StringIds
import app.storage.AppInfoCache
import app.storage.UserCache
import com.zenvetia.applogic.databinding.FragmentLivePlayPreviewBinding
import com.zenvetia.applogic.home.CalendarHelper
import com.zenvetia.applogic.player.entity.PreviewQueryEntity
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseBindingFragment
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.showDialog

class LivePlayPreviewFragment : BaseBindingFragment<FragmentLivePlayPreviewBinding>(LayoutIds.fragment_live_play_preview) {

    companion object Launcher {
        /**
         * The bundle keys must match the names read by the lazy properties below, or those
         * properties fall back to their defaults.
         */
        fun createFragment(siteId: Int, courseId: String, courseType: Int, systemTime: Long, liveStartTime: Long): Fragment {
            return LivePlayPreviewFragment().apply {
                arguments = bundleOf(
                    "siteId" to siteId,
                    "courseId" to courseId,
                    "courseType" to courseType,
                    "systemTime" to systemTime,
                    "liveStartTime" to liveStartTime
                )
            }
        }
    }

    /**
     * Both view models are scoped to this fragment, so their data is dropped along with it.
     */
    private val playViewModel by viewModels<LivePlayViewModel>()
    private val previewViewModel by viewModels<LivePreviewViewModel>()

    private val siteId by lazy { arguments?.getInt("siteId", 0) ?: 0 }
    /**
     * A missing course id becomes "0", the same fallback that is used for recommended items
     * without an id.
     */
    private val courseId by lazy { arguments?.getString("courseId", "0") ?: "0" }
    private val courseType by lazy { arguments?.getInt("courseType", 0) ?: 0 }
    private val systemTime by lazy { arguments?.getLong("systemTime", 0L) ?: 0L }
    private val liveStartTime by lazy { arguments?.getLong("liveStartTime", 0L) ?: 0L }

    /**
     * Stays null until the reservation query answers, so the share and reserve paths fall back to
     * the app name, an empty icon URL or an empty live name.
     */
    private var previewEntity: PreviewQueryEntity? = null
    private var reserved = false

    // Moment the countdown first started, kept in the arguments so that a recreated view continues from it.
    private val countDownAnchor by lazy {
        // With no arguments bundle the anchor cannot be stored, so each new instance starts from
        // the current clock.
        arguments?.let { args ->
            if (!args.containsKey("countDownAnchor")) args.putLong("countDownAnchor", SystemClock.elapsedRealtime())
            args.getLong("countDownAnchor")
        } ?: SystemClock.elapsedRealtime()
    }

    override fun createBinding(view: View) = FragmentLivePlayPreviewBinding.bind(view)

    override fun initViews() {
        trackEvent("student_live_weikaishi_page_show", "student_live_weikaishi_page", "$siteId,$courseId")
        initView()
        setClickListeners()
    }

    private fun trackEvent(event: String, page: String, params: String) {
        StatisticsHelper.logEvent(event, page, params)
    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.tvShare.setOnClickListener {
            trackEvent("click_share_live_weikaishi", "student_live_weikaishi_page", "$siteId,$courseId")
            // The lecturer name is used when the query has returned, and the app name otherwise.
            val title = (previewEntity?.lecturerName ?: AndroidUtils.getAppName(requireContext())) + "正在直播！邀请你和我一起看直播。"
            val shareUrl = ApiConfig.getShareUrl() + "courseId=$courseId&shareUserId=${UserCache.getUserId().value}&brandId=${AppInfoCache.getJointMallBrandId().value}&siteId=$siteId&isPub=$courseType"
            CommonShareDialog.create(title, pageUrl = shareUrl, iconUrl = previewEntity?.headImgUrl ?: "")
                .setCallbacks({
                    trackEvent("click_share_student_weikaishi", "student_live_weikaishi_page", "$siteId,$courseId")
                }, {
                    trackEvent("click_share_haoyou_student_weikaishi", "student_live_weikaishi_page", "$siteId,$courseId")
                })
                .showDialog(childFragmentManager, "")
            // The share is recorded as soon as the dialog is shown, whether or not the user picks
            // a target.
            playViewModel.shareCourse(courseId, "STUDENT_NOT_STARTED")
        }

        binding.tvReserve.setOnClickListener {
            // An existing reservation only repeats the success toast, so no second calendar event
            // is added.
            if (reserved) {
                ToastUtils2.showToast("预约成功")
            } else {
                trackEvent("click_yuyue_wks", "student_live_weikaishi_page", "$siteId,$courseId,${previewEntity?.liveId}")
                requestCalendarPermission()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Remaining time is the server gap minus the time since the anchor: start 10:30 and server
        // time 10:00 give 1,800,000 ms, and a view recreated five minutes after the anchor counts
        // down from 1,500,000 ms.
        binding.viewCountDown.startCountDown(liveStartTime - systemTime - (SystemClock.elapsedRealtime() - countDownAnchor), listener = object : LiveCountDownView.OnFinishListener {
            override fun onFinish() {
                // The timer can finish after the fragment has left its activity, and
                // requireContext would then throw.
                if (isAdded) {
                    startActivity(LivePlayActivity.createIntent(requireContext(), courseId, courseType, 0))
                    requireActivity().finish()
                }
            }
        })
        binding.tvTime.text = "直播时间：${TimeUtils.formatDateTime(liveStartTime)}"

        binding.rvRecommendVideo.layoutManager = GridLayoutManager(requireContext(), 3)
        val adapter = RecommendVideoAdapter(emptyList()) {
            trackEvent("click_qukankan_wks", "student_live_weikaishi_page", "$siteId,$courseId,${it.liveId}")
            // Items typed "PUBLIC" open as course type 0 and all others as 1; a missing video type
            // defaults to 1.
            startActivity(LivePlayActivity.createIntent(requireContext(), it.courseId ?: "0", if (it.type == "PUBLIC") 0 else 1, it.videoType ?: 1))
            requireActivity().finish()
        }
        binding.rvRecommendVideo.adapter = adapter
        // Spacing is 8 density-independent pixels turned into pixels, for example 24 px at density
        // 3.0.
        binding.rvRecommendVideo.addItemDecoration(GridSpacingItemDecoration(3, (DisplayUtils.getDensity() * 8).toInt()))
        playViewModel.recommendCourses.observe(viewLifecycleOwner) {
            // A null or empty list leaves the section in whatever visibility it already has; it is
            // only ever made visible here.
            if (it != null && it.isNotEmpty()) {
                binding.tvPlayback.isVisible = true
                binding.rvRecommendVideo.isVisible = true
                // Five courses show as the first three; three or fewer are shown as they are.
                if (it.size > 3) {
                    adapter.updateItems(it.subList(0, 3))
                } else {
                    adapter.updateItems(it)
                }
            }
        }
        previewViewModel.reserveQuery.observe(viewLifecycleOwner) {
            previewEntity = it
            // Only a flag of exactly 1 counts as reserved; a null result or any other value clears
            // the state.
            reserved = it?.previewFlag == 1
            binding.tvReserve.isSelected = reserved
            binding.tvReserve.text = binding.root.context.getString(if (reserved) StringIds.reserve_complete else StringIds.live_reserve)
        }
        // Observers are attached before these fetches, so the first results reach the views.
        playViewModel.fetchRecommendCourses(siteId, courseId)

        previewViewModel.queryReserve(courseId)
    }

    override fun onDestroyView() {
        // Stops the countdown before the binding goes away, so the finish callback cannot run
        // against a destroyed view.
        binding.viewCountDown.cancel()
        super.onDestroyView()
    }

    // Runs once the calendar permission is granted: marks the reservation and adds a ten-minute calendar reminder.
    fun reserveWithCalendar() {
        // The local state is updated before the save request and does not wait for it to succeed.
        reserved = true
        binding.tvReserve.isSelected = true
        binding.tvReserve.text = binding.root.context.getString(StringIds.reserve_complete)
        previewViewModel.saveReserve(courseId)
        // The event ends 600,000 ms, which is ten minutes, after liveStartTime.
        CalendarHelper.insertEvent(requireActivity().contentResolver, liveStartTime, liveStartTime + 10 * 60 * 1000, AndroidUtils.getAppName(requireContext()) + "APP提醒您：" + (previewEntity?.liveName ?: "") + "马上开播啦!", AndroidUtils.getAppName(requireContext()) + "上课提醒")
        ToastUtils2.showToast("预约成功")
        requireContext().sendBroadcast(Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION"))
    }

    // Explains the missing calendar permission and offers to open the app's system settings.
    fun showCalendarPermissionDialog() {
        AlertDialogBuilder(requireContext())
            .setTitle("请允许获取添加日历提醒所需的权限")
            .setMessage("由于您没有允许需要的权限，添加日历提醒失败，请开启权限后再次进行预约。")
            .setGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveListener { _ ->
                val intent = Intent()
                // Opens this app's details page in system settings, where the user can grant the
                // permission by hand.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(intent)
            }
            .setNegativeText("取消")
            .create()
            .show()
    }

    fun showRationaleForReadCalendar(request: PermissionRequest) {
        // Continues the request straight away, with no rationale shown to the user.
        request.proceed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher two-argument overload, which then calls
        // the grant or denial handler.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun requestCalendarPermission() {
        // The permission check comes from PermissionsDispatcher, which calls reserveWithCalendar
        // only after the permission is granted.
        requestCalendarWithPermissionCheck()
    }
}
