/*
 * Shows a bottom-anchored dialog, 570 density-independent pixels tall, that lists push-live
 * schedule entries drawn from a shared TeacherPushLiveViewModel. newInstance hands over the view
 * model through a field instead of the arguments bundle, so a dialog the system recreates has no
 * view model and dismisses itself in onViewCreated. The two argument strings feed both the detail
 * dialog opened from a row and the share dialog, where bundleData builds the title and
 * bundleDataExt the body text. The dialog closes from its close button or as soon as the view
 * model reports a positive liveId.
 */
package com.zenvetia.applogic.pushlive

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.applogic.R
import com.zenvetia.applogic.databinding.DialogPushLivePlayListBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.WeChatShareHelper
import com.zenvetia.calligraphy.video.adapter.BaseRecyclerAdapter
import app.storage.UserCache

class PushLiveScheduleListDialog : CustomSizeGravityDialog(
    height = (DisplayUtils.getDensity() * 570).toInt(),
    gravity = Gravity.BOTTOM
) {

    companion object {
        fun newInstance(
            pageViewModel: TeacherPushLiveViewModel,
            bundleData: String?,
            bundleDataExt: String?
        ): PushLiveScheduleListDialog {
            return PushLiveScheduleListDialog().apply {
                arguments = bundleOf(
                    "bundleData" to bundleData,
                    "bundleDataExt" to bundleDataExt
                )
                // Only this field holds the view model; it is not saved with the fragment state,
                // which is why onViewCreated checks that it was set.
                this.pageViewModel = pageViewModel
            }
        }
    }

    private lateinit var binding: DialogPushLivePlayListBinding
    private lateinit var pageViewModel: TeacherPushLiveViewModel

    /**
     * The site id is read on first use, which happens inside a share statistics callback, and it
     * is sent as the first statistics parameter.
     */
    private val configValue: Int by lazy {
        UserCache.getSiteId().id
    }
    /**
     * A missing argument becomes an empty string, so the share title then starts directly with the
     * fixed text.
     */
    private val bundleData: String by lazy {
        arguments?.getString("bundleData") ?: ""
    }
    private val bundleDataExt: String by lazy {
        arguments?.getString("bundleDataExt") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate because the Dialog object is built later, and setStyle
        // has no effect on a dialog that already exists.
        setStyle(STYLE_NORMAL, R.style.PushLiveSettingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPushLivePlayListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view model was never set, the dialog dismisses itself at this point, before any
        // binding or observer touches the view model.
        if (!::pageViewModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        bindListeners()
        setupList()
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // onDetail opens the detail dialog for a tapped row, and the trailing lambda handles
        // sharing; the share URL carries type flag 1 for PAY entries and 0 for every other type.
        val playListAdapter: BaseRecyclerAdapter<PushLivePlayListAdapter.ViewHolder> =
            PushLivePlayListAdapter(
                context = requireContext(),
                pageViewModel = pageViewModel,
                onDetail = { scheduleDataObject ->
                    PushLivePlayDetailDialog.newInstance(
                        pageViewModel,
                        scheduleDataObject,
                        bundleData,
                        bundleDataExt
                    )
                        .showNow(parentFragmentManager, "PushLivePlayDetailDialog")
                }
            ) { dataObject ->
                val shareUrl = WeChatShareHelper.buildShareUrl(
                    dataObject.courseId,
                    if (dataObject.type == ScheduleClassTypeEnum.PAY.name) 1 else 0
                )
                // For example, when bundleData is empty the title is only the fixed invitation
                // sentence.
                val shareTitle = "${bundleData}正在直播！邀请你和我一起看直播。"
                CommonShareDialog.create(
                    shareTitle,
                    pageUrl = shareUrl,
                    content = bundleDataExt,
                    themeResId = R.style.PushLiveShareDialogStyle
                ).apply {
                    // The first callback and the trailing one record two different event names,
                    // and both send the same array of site id, course id and live id.
                    setCallbacks(
                        {
                            StatisticsHelper.recordMulti(
                                "click_share_haoyou_zhibolist",
                                "teacher_live_page",
                                arrayOf(configValue.toString(), dataObject.courseId.toString(), dataObject.liveId.toString()))
                        }
                    ) {
                        StatisticsHelper.recordMulti(
                            "click_share_pengyouquan_zhibolist",
                            "teacher_live_page",
                            arrayOf(configValue.toString(), dataObject.courseId.toString(), dataObject.liveId.toString()))
                    }
                    // The share dialog is shown on this dialog's parent manager, so it becomes a
                    // sibling rather than a child, and showNow commits the transaction
                    // immediately.
                    showNow(this@PushLiveScheduleListDialog.parentFragmentManager, "CommonShareDialog")
                }
            }
        // This lets the adapter show its empty-state view when the schedule list has no items.
        playListAdapter.setEmptyViewEnabled(true)

        binding.recyclerView.apply {
            adapter = playListAdapter
            // This draws a 1 dp divider with 15 dp insets on each side, and it also appears under
            // the last row.
            addItemDecoration(
                SimpleItemDecoration.Builder()
                    .setHeight((DisplayUtils.getDensity() * 1).toInt())
                    .setColor(Color.parseColor("#1A3F3F3F"))
                    .setPaddingLeft((DisplayUtils.getDensity() * 15).toInt())
                    .setPaddingRight((DisplayUtils.getDensity() * 15).toInt())
                    .setShowLast(true)
                    .build()
            )
        }
    }

    private fun bindListeners() {
        binding.closeImage.setOnClickListener { dismissAllowingStateLoss() }
        // Any liveId above zero closes the list, and a value of zero or below leaves it open; the
        // observer is tied to the fragment's own lifecycle.
        pageViewModel.liveId.observe(this) {
            if (it > 0) {
                dismissAllowingStateLoss()
            }
        }
    }
}
