/*
 * Shows the screen for a live course that has ended. It loads up to three recommended courses and
 * up to three upcoming live previews through two view models, and shows each section only once its
 * list arrives non-empty. Tapping a recommendation opens the player for that course and finishes
 * the host activity. Tapping a preview starts the calendar permission request; addReminder then
 * saves the reservation, adds a calendar event, marks the item reserved and sends a refresh
 * broadcast. siteId and courseId come from the bundle built by newInstance and fall back to 0 and
 * "0".
 */
package com.zenvetia.applogic.player

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.res3.LayoutIds
import com.zenvetia.applogic.databinding.FragmentLivePlayOverBinding
import com.zenvetia.applogic.home.CalendarHelper
import com.zenvetia.applogic.player.entity.RecommendCourseEntity
import com.zenvetia.applogic.station.StationHomeActivity
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseBindingFragment
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import permissions.dispatcher.PermissionRequest

class LivePlayOverFragment: BaseBindingFragment<FragmentLivePlayOverBinding>(LayoutIds.fragment_live_play_over) {
    private val livePlayViewModel by viewModels<LivePlayViewModel>()
    private val previewViewModel by viewModels<LivePreviewViewModel>()
    /**
     * Each preview click logs site, course and preview id, then starts the reminder flow for that
     * item.
     */
    private val previewAdapter by lazy {
        LivePreviewAdapter(emptyList()) {
            StatisticsHelper.record("click_yuyue_yjs", "student_live_yijieshu_page" , "$siteId,$courseId,${it.id}")
            showPreview(it)
        }
    }
    /**
     * Lazy, so the bundle is read on first use rather than at construction, before newInstance has
     * set the arguments; a missing bundle yields 0.
     */
    private val siteId by lazy {
        arguments?.getInt("siteId",0) ?: 0
    }
    private val courseId by lazy {
        arguments?.getString("courseId", "0") ?: "0"
    }
    override fun initViews() {
        // Logs the page view once per view setup, before any data is requested.
        StatisticsHelper.record("student_live_yijieshu_page_show", "student_live_yijieshu_page", "$siteId,$courseId")
        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(this::closeActivity)
        binding.tvStation.setOnClickListener(this::onEnterStationClick)
    }

    private fun closeActivity(view: View) {
        requireActivity().finish()
    }

    private fun onEnterStationClick(view: View) {
        StatisticsHelper.record("click_zhanzhangzhongxin", "student_live_yijieshu_page", "$siteId,$courseId")
        startActivity(StationHomeActivity.createIntent(requireContext(), siteId))
    }

    private fun initView() {
        binding.rvPreview.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPreview.adapter = previewAdapter
        // Three columns to match the three-item cap in updateRecommend, so the recommendations
        // fill a single row.
        binding.rvRecommendVideo.layoutManager = GridLayoutManager(requireContext(), 3)
        val recommendAdapter = RecommendVideoAdapter(emptyList()) {
            StatisticsHelper.record("click_qukankan_yjs", "student_live_yijieshu_page", "$siteId,$courseId,${it.liveId}")
            // A null courseId becomes "0" and a null videoType becomes 1; any type other than
            // "PUBLIC", null included, passes 1 and "PUBLIC" passes 0.
            startActivity(
                LivePlayActivity.createIntent(
                    requireContext(),
                    it.courseId ?: "0",
                    if (it.type != "PUBLIC") 1 else 0,
                    it.videoType ?: 1
                )
            )
            // Finishing removes this ended-live screen, so going back from the new player does not
            // return here.
            requireActivity().finish()
        }
        binding.rvRecommendVideo.adapter = recommendAdapter
        // The 8 dp gap is converted to pixels; at density 3.0 that is 24 px.
        binding.rvRecommendVideo.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                (DisplayUtils.density() * 8).toInt()
            )
        )
        // Both observers are tied to viewLifecycleOwner and are registered before the fetch calls
        // below, so results are delivered only while the view exists.
        livePlayViewModel.recommendCourses.observe(viewLifecycleOwner) {
            updateRecommend(recommendAdapter, it)
        }
        previewViewModel.previewList.observe(viewLifecycleOwner) {
            updatePreview(it)
        }
        livePlayViewModel.fetchRecommendCourses(siteId, courseId)
        previewViewModel.getPreviewList(siteId)
    }

    private fun updateRecommend(
        adapter: RecommendVideoAdapter,
        recommendCourses: List<RecommendCourseEntity>?
    ) {
        val recommends = recommendCourses
        // A null or empty list changes nothing, so the section keeps the visibility it already
        // has.
        if (!recommends.isNullOrEmpty()) {
            binding.tvRecommendTitle.visibility = View.VISIBLE
            binding.rvRecommendVideo.visibility = View.VISIBLE
            // Keeps only the first three entries; for example, five courses become indices 0 to 2.
            adapter.updateItems(if (recommends.size > 3) recommends.subList(0, 3) else recommends)
        }
    }

    private fun updatePreview(it: List<LivePreviewEntity>?) {
        if (!it.isNullOrEmpty()) {
            binding.tvPreviewTitle.visibility = View.VISIBLE
            binding.rvPreview.visibility = View.VISIBLE
            // The list is copied into a mutable list before it is trimmed to three, the same cap
            // the recommendation section uses.
            val items = it.toMutableList()
            previewAdapter.setEntities(if (items.size > 3) items.subList(0, 3) else items)
        }
    }

    companion object {
        /**
         * Callers should build the fragment here, because the lazy siteId and courseId read only
         * these two bundle keys.
         */
        fun newInstance(siteId: Int, courseId: String): Fragment {
            return LivePlayOverFragment().apply {
                arguments = bundleOf("siteId" to siteId, "courseId" to courseId)
            }
        }
    }

    private fun showPreview(data: LivePreviewEntity) {
        // adds the reminder once the needed permissions are granted
        this.requestCalendarPermissions(data)
    }

    /**
     * The reservation is saved under courseId, or "0" when it is null, before the calendar entry
     * is written.
     */
    fun addReminder(data: LivePreviewEntity) {
        previewViewModel.saveReserve(data.courseId ?: "0")

        // If there is no start time, the event starts now; it always ends 10 * 60 * 1000 = 600000
        // ms (ten minutes) after it starts.
        val startTime = data.liveStartTime ?: System.currentTimeMillis()
        CalendarHelper.insertEvent(
            requireActivity().contentResolver, startTime, startTime + 10 * 60 * 1000,
            "${AndroidUtils.getAppName(requireContext())}APP提醒您：${data.liveName ?: ""}马上开播啦!",
            "${AndroidUtils.getAppName(requireContext())}上课提醒"
        )
        // Updates the row locally, then broadcasts the refresh action so any receiver registered
        // for it can reload.
        previewAdapter.markReserved(data)
        requireContext().sendBroadcast(
            Intent(
                "com.zenvetia.app.STATION_NEED_REFRESH_ACTION"
            )
        )
    }

    /**
     * Continues the permission request at once, without showing an explanation first.
     */
    fun onShowRationale(request: PermissionRequest) {
        request.proceed()
    }

    /**
     * The confirm button opens this app's settings page; the cancel button has no listener
     * attached.
     */
    fun onNeverAskAgain() {
        AlertDialogBuilder(requireContext())
            .setTitle("请允许获取添加日历提醒所需的权限")
            .setMessage("由于您没有允许需要的权限，添加日历提醒失败，请开启权限后再次进行预约。")
            .setGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveClickListener(this::openAppSettings)
            .setNegativeText("取消")
            .create().show()
    }

    /**
     * ACTION_APPLICATION_DETAILS_SETTINGS with a "package" URI opens the system detail page for
     * this app's package.
     */
    private fun openAppSettings(view: View) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    override fun createBinding(view: View): FragmentLivePlayOverBinding {
        return FragmentLivePlayOverBinding.bind(view)
    }

    /**
     * After the framework handling, the same request code and grants go to the two-argument
     * overload.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // hands the result to the generated permission dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
