/*
 * Runs the teacher's live broadcast. Four view models scoped to the activity are shared with the
 * dialogs it opens, and LiveData observers drive the flow. A schedule from the settings model
 * starts pushStream, the resulting streamUrl starts the camera pusher, and a change of liveStatus
 * from true to false opens the result screen and closes this one. The pusher exists only after
 * ensurePusherReady, so a URL that arrives first waits in streamUrl until the pusher exists.
 */
package com.zenvetia.applogic.pushlive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.res3.LayoutIds
import app.storage.UserCache
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.zenvetia.applogic.base.bindViewModel
import com.zenvetia.applogic.base.createViewModelFactory
import com.zenvetia.applogic.databinding.ActivityPushLiveBinding
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseActivity

/**
 * The station master's broadcast screen (Mine "START_LIVE"): the camera preview with the prepare
 * panel, then the on-live panel once the room is open.
 */
class TeacherPushLiveActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, TeacherPushLiveActivity::class.java)
    }

    private lateinit var binding: ActivityPushLiveBinding
    /**
     * viewModels scopes these to the activity, so each dialog handed one of them works on the same
     * instance as this screen.
     */
    private val viewModel: TeacherPushLiveViewModel by viewModels { createViewModelFactory() }
    private val settingViewModel: PushLiveSettingViewModel by viewModels { createViewModelFactory() }
    private val linkViewModel: PushLiveLinkViewModel by viewModels { createViewModelFactory() }
    private val goodViewModel: PushLiveGoodViewModel by viewModels { createViewModelFactory() }
    /**
     * Created once per activity, so the same fragment is kept across changes of live status.
     */
    private val linkFragment = PushLiveLinkFragment.newInstance()

    private var pusher: V2TXLivePusherImpl? = null

    /**
     * The content view is set before super.onCreate, so the binding already exists when
     * BaseActivity's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_push_live)
        super.onCreate(savedInstanceState)
        binding.setTeacherViewModel(viewModel)
        binding.setSettingViewModel(settingViewModel)
        binding.setLinkViewModel(linkViewModel)
        // Without a lifecycle owner, the LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        bindViewModel(viewModel)
        bindViewModel(settingViewModel)
        bindViewModel(linkViewModel)
        bindClickListeners()
        observeLive()
        settingViewModel.loadInitialData()
        viewModel.getScheduleList()
        // The permission results come back through onRequestPermissionsResult below.
        requestLivePermissions()
    }

    private fun bindClickListeners() {
        binding.includePrepare.run {
            ivClose.setOnClickListener { finish() }
            btnStart.setOnClickListener {
                PushLiveSettingDialog.newInstance(settingViewModel).show(supportFragmentManager, "PushLiveSettingDialog")
            }
            ivPlaylist.setOnClickListener { showScheduleList() }
            tvPlaylist.setOnClickListener { showScheduleList() }
            ivGoods.setOnClickListener { showGoods() }
            tvGoods.setOnClickListener { showGoods() }
        }
        binding.includeOnlive.run {
            closeButton.setOnClickListener { confirmClose() }
            shopButton.setOnClickListener { showGoods() }
            moreButton.setOnClickListener {
                PushLiveMoreDialog.create(viewModel).show(supportFragmentManager, "PushLiveMoreDialog")
            }
            userListButton.setOnClickListener {
                // the requests made since: assigning the page reloads them
                linkViewModel.page = viewModel.liveId.value ?: 0
                // The callback lets the dialog end the current mic link through linkFragment.
                PushLiveUserManageDialog.newInstance(linkViewModel) { linkFragment.stopLink() }
                    .show(supportFragmentManager, "PushLiveUserManageDialog")
            }
        }
    }

    private fun showScheduleList() {
        PushLiveScheduleListDialog.newInstance(viewModel, settingViewModel.siteName.value, UserCache.siteId.id.toString())
            .show(supportFragmentManager, "PushLiveScheduleListDialog")
    }

    private fun showGoods() {
        // Set before the dialog opens, so the dialog starts from the current live id, or 0 when
        // there is none.
        goodViewModel.setSelectedId(viewModel.liveId.value ?: 0)
        PushLiveGoodsDialog.newInstance(goodViewModel, viewModel).show(supportFragmentManager, "PushLiveGoodsDialog")
    }

    private fun observeLive() {
        // A created "live now" room goes straight to pushing, as a booked one picked from the list.
        settingViewModel.liveScheduleInfo.observe(this) { schedule ->
            if (schedule != null) viewModel.pushStream(schedule)
        }
        settingViewModel.startSuccessEvent.observe(this) { viewModel.refreshScheduleList() }
        // Before the camera is ready, pusher is null and nothing happens here; ensurePusherReady
        // reads the same value later.
        viewModel.streamUrl.observe(this) { url ->
            if (!url.isNullOrEmpty()) pusher?.startPush(url)
        }
        // The observer below captures this flag, so a first false or null status does not close
        // the screen and only a change from true to false does. Example: the statuses null, true,
        // false finish the screen once.
        var wasLive = false
        viewModel.liveStatus.observe(this) { live ->
            if (live == true) {
                wasLive = true
                // The link model is pointed at this room's id and IM user before the fragment is
                // attached to it.
                linkViewModel.page = viewModel.liveId.value ?: 0
                linkViewModel.label = viewModel.imUserId.value ?: ""
                viewModel.startFindOnlineMemberNum(viewModel.imGroupId.value)
                attachLinkFragment()
            } else if (wasLive) {
                wasLive = false
                viewModel.stopFindOnlineMemberNum()
                pusher?.stopPush()
                // The live duration is passed on, or 0 when it is unknown.
                startActivity(PushLiveResultActivity.createIntent(this, viewModel.liveTime.value ?: 0))
                finish()
            }
        }
    }

    /** The linked viewer's picture shows in the on-live panel's link-mic frame. */
    private fun attachLinkFragment() {
        val frame = binding.includeOnlive.layoutLinkMic
        // A fragment transaction needs a container id, so one is generated when the layout gave
        // none.
        if (frame.id == View.NO_ID) frame.id = View.generateViewId()
        if (!linkFragment.isAdded) {
            // The commit happens at once, so the fragment is added before attachLink below;
            // allowing state loss keeps a late status change from throwing after the state is
            // saved.
            supportFragmentManager.beginTransaction().replace(frame.id, linkFragment).commitNowAllowingStateLoss()
        }
        // pusher is still null here when the camera is not yet ready.
        linkFragment.attachLink(linkViewModel, pusher)
    }

    private fun confirmClose() {
        AlertDialogBuilder(this)
            .setMessage("确定结束直播么？")
            .setNegativeText("取消").setNegativeListener { it.dismiss() }
            .setPositiveText("确定").setPositiveListener {
                it.dismiss()
                viewModel.toggleLiveRoom()
            }
            .build().show()
    }

    /** Camera and microphone granted: the preview shows on the video view. */
    fun ensurePusherReady() {
        // A second call returns early, so the camera and microphone start only once.
        if (pusher != null) return
        pusher = V2TXLivePusherImpl(this, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP).apply {
            setRenderView(binding.videoView)
            // true selects the front camera.
            startCamera(true)
            startMicrophone()
        }
        val url = viewModel.streamUrl.value
        // Pushing starts at once when a URL already arrived while there was no pusher.
        if (!url.isNullOrEmpty()) pusher?.startPush(url)
    }

    fun showPermissionDenied() {
        AlertDialogBuilder(this)
            .setMessage("直播需要相机和麦克风权限，请在系统设置中开启")
            .setPositiveText("确定").setPositiveListener {
                it.dismiss()
                finish()
            }
            .build().show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and results are also passed to the two-argument
        // onRequestPermissionsResult.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        // The timers and the pusher are stopped before super.onDestroy, even when the live never
        // started.
        viewModel.stopCountDown()
        viewModel.stopFindOnlineMemberNum()
        pusher?.stopPush()
        pusher?.stopCamera()
        pusher?.stopMicrophone()
        super.onDestroy()
    }
}
