/*
 * Shows one live schedule in a bottom-anchored dialog and lets the teacher share it, delete it or
 * start the stream, with a countdown to the start time. newInstance puts the two strings in the
 * arguments but sets the schedule and view model straight on the instance, so onViewCreated closes
 * the dialog if the view model was never set. Once the view exists, it binds the schedule, wires
 * the three buttons, watches the view model's liveId to close itself and starts the countdown.
 * Share, delete and start all hand the schedule to the shared TeacherPushLiveViewModel, and
 * dismissing the dialog cancels the timer.
 */
package com.zenvetia.applogic.pushlive

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.zenvetia.applogic.databinding.DialogPushLivePlayDetailBinding
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.ui.CommonShareDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.WeChatShareHelper
import app.res3.StyleIds
import app.storage.UserCache
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PushLivePlayDetailDialog(height: Int = 0) : CustomSizeGravityDialog(
    height = height,
    gravity = Gravity.BOTTOM
) {

    /**
     * Set only by newInstance and kept out of the arguments, so a re-created instance has neither
     * field set.
     */
    private lateinit var pageViewModel: TeacherPushLiveViewModel
    private lateinit var schedule: LiveScheduleDataObject

    /**
     * Non-null only while a countdown for a not-yet-started live is running; cleared again in
     * onDismiss.
     */
    private var countDownTimer: LiveCountDownTimer? = null

    private lateinit var binding: DialogPushLivePlayDetailBinding

    /**
     * Int constants; dividing the Long millisUntilFinished by them yields Long values for
     * formatTime.
     */
    private val hourMillis = 60 * 60 * 1000
    private val minuteMillis = 60 * 1000
    private val secondMillis = 1000

    /**
     * Corner radii of 4 and 5 density units converted to pixels for the avatar and cover images.
     */
    private val headImageSize = (DisplayUtils.getScreenDensity() * 4).toInt()
    private val coverImageSize = (DisplayUtils.getScreenDensity() * 5).toInt()

    /**
     * Holds UserCache.getSiteId().id and is sent as the first extra field of both statistics
     * events.
     */
    private val density by lazy { UserCache.getSiteId().id }
    /**
     * Missing arguments give an empty string, which then starts the share title.
     */
    private val bundleData: String by lazy {
        val argument = arguments
        argument?.getString("bundleData").orEmpty()
    }

    private val bundleDataExt: String by lazy {
        val argument = arguments
        argument?.getString("bundleDataExt").orEmpty()
    }
    private fun initView(){
        schedule.coverPic?.let{
            Glide.with(binding.ivCover).load(it).transform(
                CenterCrop(), RoundedCorners(coverImageSize)
            ).into(binding.ivCover)
        }
        schedule.headImgUrl?.let{
            Glide.with(binding.imageView).load(it).transform(
                CenterCrop(), RoundedCorners(headImageSize)
            ).into(binding.imageView)
        }


        // Any type other than PUBLIC or PAY leaves the delete button as the layout declares it.
        when(schedule.type){
            "PUBLIC" -> binding.tvDelete.visibility = View.VISIBLE
            "PAY" -> binding.tvDelete.visibility = View.GONE
        }

        binding.tvShare.setOnClickListener {
            onShareClick(it)
        }

        binding.tvDelete.setOnClickListener {
            onDeleteClick(it)
        }

        binding.tvStartLive.setOnClickListener {
            onStartLiveClick(it)
        }

    }

    private fun onShareClick(view: View){
        AndroidUtils.debounce(view)

        // The second argument is 1 for PAY schedules and 0 for all others.
        val shareUrl = WeChatShareHelper.buildShareUrl(
            schedule.courseId,
            if (schedule.type == ScheduleClassTypeEnum.PAY.name) 1 else 0
        )
        var shareTitle = "${bundleData}正在直播！邀请你和我一起看直播。"
        CommonShareDialog.create(
            title = shareTitle,
            pageUrl = shareUrl,
            content = bundleDataExt,
            themeResId = StyleIds.PushLiveShareDialogStyle
        ).showNow(
            parentFragmentManager,
            ""
        )
        // A null courseId is reported as "0".
        pageViewModel.share(
            courseId = schedule.courseId ?: "0",
            sharePage = "TEACHER_LIVE_DETAIL"
        )
    }

    private fun onDeleteClick(view: View){
        AlertDialogBuilder(context)
            .setMessage("确定删除这个直播么?")
            .setNegativeText("取消")
            .setNegativeListener {
                dismissDialog(it)
            }
            .setPositiveText("确定")
            .setPositiveListener {
                onDeleteConfirm(it)
            }
            .create().show()

        // Recorded when the confirmation opens, whether or not the user confirms.
        StatisticsHelper.recordMulti(
            "click_shanchuzhibo",
            "teacher_live_page",
            arrayOf(density.toString(), schedule.liveId.toString())
        )
    }

    private fun dismissDialog(dialog: Dialog){
        dialog.dismiss()
    }

    private fun onDeleteConfirm(dialog: Dialog){
        // Closes the confirmation and then this dialog before deleting; the state-loss variant
        // lets the dismissal go through even after the host has saved its state.
        dialog.dismiss()
        dismissAllowingStateLoss()

        pageViewModel.deleteSchedule(schedule)
    }

    private fun onStartLiveClick(view: View){
        // The loading flag is raised before pushStream so the host can show progress while the
        // stream starts.
        pageViewModel.loadingLiveData.value = true
        pageViewModel.pushStream(schedule)

        StatisticsHelper.recordMulti(
            "click_kaishizhibo",
            "teacher_live_page",
            arrayOf(density.toString(), schedule.liveId.toString())
        )
    }

    private fun observePageState(){
        // Any positive liveId closes the dialog, while zero or negative values are ignored.
        pageViewModel.liveId.observe(this){
            onDismissSignal(it)
        }
    }

    private fun onDismissSignal(signal: Int){
        if(signal > 0){
            dismissAllowingStateLoss()
        }
    }

    private fun startCountdown(){

        // Runs only when liveStatus is exactly 0; a null or any other status hides the countdown.
        if(schedule.liveStatus != null && schedule.liveStatus == 0){
            binding.layoutCountdown.visibility = View.VISIBLE
            val startTime = schedule.liveStartTime ?: 0L
            val systemTime = schedule.systemTime ?: 0L
            // Counts against the server's systemTime, not the device clock. A start time already
            // passed gives a non-positive duration, and the timer then ends at once and shows
            // 00:00:00.
            countDownTimer = LiveCountDownTimer(startTime - systemTime)
            countDownTimer?.start()
        }else{
            binding.layoutCountdown.visibility = View.GONE
        }
    }


    inner class LiveCountDownTimer(millis: Long): CountDownTimer(millis, 1000){
        override fun onTick(millisUntilFinished: Long) {
            // Example: 3,725,000 ms gives hour 1, minute (3,725,000 − 3,600,000) / 60,000 = 2 and
            // second (125,000 − 120,000) / 1000 = 5, shown as 01, 02 and 05.
            val hour = millisUntilFinished / hourMillis
            val minute = (millisUntilFinished - hour * hourMillis) / minuteMillis
            val second = (millisUntilFinished - hour * hourMillis - minute * minuteMillis) / secondMillis

            binding.tvHour.text = hour.formatTime()
            binding.tvMinute.text = minute.formatTime()
            binding.tvSecond.text = second.formatTime()
        }

        /**
         * Pads values below 10 to two digits; hours of 100 or more are shown in full.
         */
        private fun Long.formatTime(): String = if(this < 10) "0$this" else "$this"

        override fun onFinish() {
            binding.tvHour.text = "00"
            binding.tvMinute.text = "00"
            binding.tvSecond.text = "00"
        }
    }



    companion object{

        fun newInstance(
            pageViewModel: TeacherPushLiveViewModel,
            schedule: LiveScheduleDataObject,
            bundleData: String?,
            bundleDataExt: String?
        ): PushLivePlayDetailDialog{
            // PUBLIC schedules get 570 density units of height because they also show the delete
            // button; others get 358.
            val height = if(schedule.type == "PUBLIC") 570 else 358
            val dialog = PushLivePlayDetailDialog((DisplayUtils.getScreenDensity() * height).toInt())
            // Only these strings outlive re-creation, since the schedule and view model are plain
            // fields.
            dialog.arguments = bundleOf("bundleData" to bundleData, "bundleDataExt" to bundleDataExt)
            dialog.schedule = schedule
            dialog.pageViewModel = pageViewModel
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.PushLivePlayDetailDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPushLivePlayDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops pending ticks from writing into the binding after the dialog is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against an instance re-created by the system without newInstance, whose lateinit
        // fields would throw.
        if (!::pageViewModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.setScheduleData(schedule)
        initView()
        observePageState()

        // Started last, after the binding and listeners are ready, because onTick writes into the
        // binding.
        startCountdown()
    }

}
