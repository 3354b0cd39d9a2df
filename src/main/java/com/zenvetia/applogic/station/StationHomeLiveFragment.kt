/*
 * Shows one station's live courses in a list, with an optional header of upcoming previews, for
 * the site whose bean arrives through the fragment arguments. After the view is created the list
 * observers are attached first, then the course list is loaded, and the preview list is requested
 * again on every resume. Both view models post to LiveData that this fragment observes and
 * renders. Tapping a card opens the live room after a login check, long-pressing opens sharing,
 * and reserving a preview adds a calendar reminder.
 */
package com.zenvetia.applogic.station

import app.storage.AppInfoCache
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.applogic.R
import com.zenvetia.applogic.home.CalendarHelper.insertEvent
import com.zenvetia.applogic.mine.LiveRoomIntent
import com.zenvetia.applogic.player.LivePreviewViewModel
import com.zenvetia.applogic.station.adapter.StationLiveAdapter
import com.zenvetia.applogic.station.entity.LivePreviewEntity
import com.zenvetia.applogic.station.entity.StationCourseBean
import com.zenvetia.applogic.station.vm.StationHomeViewModel
import com.zenvetia.applogic.databinding.FragmetStationBinding
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.ItemEventListener
import com.zenvetia.calligraphy.customtab.StationHomeSubBean
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.calligraphy.utils.LoginChecker2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import permissions.dispatcher.PermissionRequest
import kotlinx.coroutines.launch
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import login.LoginNavigator

class StationHomeLiveFragment :
    BaseFragment(R.layout.fragmet_station) {
    /**
     * Created in initView and read with safe calls, so item updates before then are ignored.
     */
    private var liveAdapter: StationLiveAdapter? = null
    private val mViewBinding by FragmentViewBinding(FragmetStationBinding::class.java, this)

    /**
     * Read once from the bundle written by newInstance; null when the fragment was built without
     * it.
     */
    val subBean by lazy {
        arguments?.getParcelable<StationHomeSubBean>(BUNDLE_KEY)
    }

    val shareDialog by lazy { CommonShareDialog() }

    /**
     * Scoped to this fragment, so the course list lives as long as the fragment and not the
     * activity.
     */
    val homeViewModel by lazy { ViewModelProvider(this)[StationHomeViewModel::class.java] }

    private val livePreviewViewModel by viewModels<LivePreviewViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observers are registered before loading so the first course list result is rendered.
        initData()
    }

    private fun initData() {
        // Nothing is loaded when there is no bean or no site id.
        homeViewModel.loadCourseList(subBean?.siteId ?: return)
    }

    private fun initView() {
        mViewBinding.liveRv.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        liveAdapter = StationLiveAdapter()
        mViewBinding.liveRv.adapter = liveAdapter
        // Pull-to-refresh and load-more are both off; the list is only filled by the course list
        // observer.
        mViewBinding.refreshLayout.setEnableRefresh(false)
        mViewBinding.refreshLayout.setEnableLoadMore(false)
        homeViewModel.courseList.observe(viewLifecycleOwner) {
            updateCourseList(it)
        }

        livePreviewViewModel.previewList.observe(viewLifecycleOwner) {
            updateLivePreview(it)
        }
        liveAdapter?.setCallback(object : ItemEventListener {
            override fun onItemClick(view: View, position: Int) {
                // Launched in the fragment's lifecycle scope so the work stops if the fragment is
                // destroyed.
                lifecycleScope.launch {
                    if (AppInfoCache.getInstance().isLoggedIn().not()) {
                        LoginNavigator.login(requireContext())
                        return@launch
                    }
                    val bean =
                        homeViewModel.courseList.value?.get(position) ?: return@launch
                    val liveId = bean.liveId
                    StatisticsHelper.recordAction(
                        "click_live_card", "zhanzhang_page", "$liveId,${subBean?.siteId}"
                    )
                    // Missing values fall back to an empty course id, site id -1 and video type 0.
                    LiveRoomIntent.onClickCourseItem(
                        requireContext(),
                        bean.courseId ?: "",
                        subBean?.siteId ?: -1,
                        0,
                        bean.videoType ?: 0
                    )
                }

            }

            override fun onItemLongClick(view: View, position: Int): Boolean {
                // The bean may be null here, and the statistics text then reads "null" for the
                // live id.
                val bean = homeViewModel.courseList.value?.get(position)
                StatisticsHelper.recordAction(
                    "click_share_zhanzhang", "zhanzhang_page", "${bean?.liveId},${subBean?.siteId}"
                )
                shareDialog.showDialogIfNotShowing(childFragmentManager)
                // The two callbacks record different share events, one per share target, with the
                // same live and site ids.
                shareDialog.setCallbacks(
                    {
                        StatisticsHelper.recordAction(
                            "click_share_haoyou_zhanzhang",
                            "zhanzhang_page",
                            "${bean?.liveId},${subBean?.siteId}"
                        )
                    },
                    {
                        StatisticsHelper.recordAction(
                            "click_share_pengyouquan_zhanzhang",
                            "zhanzhang_page",
                            "${bean?.liveId},${subBean?.siteId}"
                        )
                    }
                )
                // Returning true consumes the long press so it does not also count as a click.
                return true
            }
        })
    }


    private fun updateCourseList(list: List<StationCourseBean>?) {
        // A null or empty list only shows the empty layout; items already in the adapter are left
        // as they were.
        if (list.isNullOrEmpty()) {
            mViewBinding.emptyLayout.root.visibility = View.VISIBLE
        } else {
            mViewBinding.emptyLayout.root.visibility = View.GONE
            liveAdapter?.setItems(list)
            liveAdapter?.notifyDataSetChanged()
        }
    }

    private fun updateLivePreview(list: List<LivePreviewEntity>?) {
        // An empty result leaves the header exactly as it was, hidden or showing older data.
        if (list.isNullOrEmpty()) return
        mViewBinding.header.visibility = View.VISIBLE
        mViewBinding.header.setData(list)
        mViewBinding.header.setAction {
            StatisticsHelper.recordAction(
                "click_yuyue_zz",
                "zhanzhang_page",
                "${subBean?.siteId ?: 0},${it.courseId},${it.id}"
            )
            // When this returns true the reservation stops here.
            if (LoginChecker2.navigateToLogin(requireContext())) return@setAction
            addCalendarEvent(it)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so previews reflect reservations made elsewhere; skipped without a
        // site id.
        livePreviewViewModel.getPreviewList(subBean?.siteId ?: return)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Also hands the request code and results to the two-argument overload of the same name.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /*
      预约流程
     */
    private fun addCalendarEvent(item: LivePreviewEntity) {
        // Checks the calendar permission before the reminder is added
        requestLivePreview(item)
    }

    /**
     * Saves the reservation under the course id, or "0" when it is missing, then inserts a
     * 10-minute calendar event. A start of 1,000,000 ms gives an end of 1,000,000 + 600,000 =
     * 1,600,000 ms; a missing start time uses the current time. The header then marks the item
     * reserved, and a broadcast asks listeners for that action to refresh.
     */
    fun addCalendarReminder(item: LivePreviewEntity) {
        livePreviewViewModel.saveReserve(item.courseId ?: "0")
        val startTime = item.liveStartTime ?: System.currentTimeMillis()
        insertEvent(
            requireActivity().contentResolver,
            startTime,
            startTime + 10 * 60 * 1000,
            AndroidUtils.getAppName(requireContext()) + "APP提醒您：${item.liveName ?: ""}马上开播啦!",
            AndroidUtils.getAppName(requireContext()) + "上课提醒"
        )
        mViewBinding.header.markReserved(item)
        requireContext().sendBroadcast(Intent("com.zenvetia.app.STATION_NEED_REFRESH_ACTION"))
    }

    /**
     * Tells the user the reminder failed for lack of permission; the positive button opens this
     * app's system settings page.
     */
    fun showCalendarPermissionDialog() {
        AlertDialogBuilder(requireContext()).setTitle("请允许获取添加日历提醒所需的权限")
            .setMessage("由于您没有允许需要的权限，添加日历提醒失败，请开启权限后再次进行预约。").setMessageGravity(Gravity.START)
            .setPositiveText("确定").setPositiveClickListener {
                openAppSettings(it)
            }.setNegativeText("取消").build().show()
    }

    /**
     * Continues the pending permission request so the system prompt is shown.
     */
    fun proceedPermissionRequest(request: PermissionRequest) = request.proceed()

    private fun openAppSettings(view: View?) {
        // Builds a "package:" URI for this app so the settings screen opens on its details page.
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    companion object {
        private const val BUNDLE_KEY = "bundleData"

        /**
         * The bean is stored under BUNDLE_KEY, which is the same key subBean reads.
         */
        fun newInstance(item: StationHomeSubBean) = StationHomeLiveFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(
                BUNDLE_KEY, item
            )
            arguments = bundle
        }
    }
}
