/*
 * Plays a co-host's stream in a preview and mixes it into the host's outgoing push, using the
 * Tencent live SDK player and pusher. attachLink must come first: it supplies the
 * PushLiveLinkViewModel and the pusher, and it starts observing agreeMicData. A non-null agreement
 * runs startLinkPlay, which pulls the co-host stream into viewPreview and installs a transcoding
 * layout. isLinking is set from the result of that step. Ending the link goes from the link icon
 * to a confirm dialog, then to denialLinkMic, then to stopLink, which clears the mix and stops
 * playback. onDestroy releases the player only if it was ever created.
 */
package com.zenvetia.applogic.pushlive

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.storage.UserCache
import com.zenvetia.applogic.databinding.FragmentPushLiveLinkBinding
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.impl.V2TXLivePlayerImpl

class PushLiveLinkFragment : BaseFragment() {

    companion object {

        fun newInstance(): PushLiveLinkFragment {
            return PushLiveLinkFragment()
        }

    }

    private lateinit var binding: FragmentPushLiveLinkBinding

    private lateinit var linkViewModel: PushLiveLinkViewModel

    /**
     * Supplied by attachLink and may be null; startLinkPlay dereferences it with !!, while
     * stopLink skips it when it is null.
     */
    private var pusher: V2TXLivePusher? = null

    /**
     * This is lazy because setRenderView reads binding.viewPreview, so the first getPlayer call must
     * come after onCreateView. Calling it any earlier throws on the lateinit binding.
     */
    private val playerLazy: Lazy<V2TXLivePlayer> = lazy {
        V2TXLivePlayerImpl(requireContext()).apply {
            setRenderView(binding.viewPreview)
            setObserver(getObserver())
            showDebugView(false)
        }
    }

    private fun getPlayer(): V2TXLivePlayer {
        return playerLazy.value
    }

    /**
     * Created by the first getPlayer call, when the player registers it through setObserver.
     */
    private val observerLazy: Lazy<PlayerObserver> = lazy {
        PlayerObserver()
    }

    private fun getObserver(): PlayerObserver {
        return observerLazy.value
    }

    private fun observeLinkData() {
        // The fragment itself is the lifecycle owner, so once started the observer also receives a
        // value that was already set before attachLink.
        linkViewModel.agreeMicData.observe(this) {
            onAgreeMicChanged(it)
        }
    }

    private fun onAgreeMicChanged(data: PushLiveAgreeMicDataObject?) {
        // A null value means there is no accepted mic request, so nothing is started.
        data ?: return
        startLinkPlay()
    }


    /**
     * The output frame is 720x1280 with the host's own stream filling it at zOrder 0. The co-host
     * is drawn at zOrder 1 in a 180x240 box at (90,150), which covers x 90 to 270 and y 150 to
     * 390.
     */
    private fun createMixConfig(
        linkStreamId: String?,
        linkUserId: String?,
    ): V2TXLiveDef.V2TXLiveTranscodingConfig {
        val config = V2TXLiveDef.V2TXLiveTranscodingConfig()
        // 输出分辨率
        config.videoWidth = 720
        config.videoHeight = 1280
        // 输出码率
        config.videoBitrate = 1500
        // 输出帧率
        config.videoFramerate = 20
        // 输出gop
        config.videoGOP = 2
        // 背景颜色
        config.backgroundColor = 0x000000
        // 背景图片
        config.backgroundImage = null
        // 输出采样率
        config.audioSampleRate = 48000
        // 输出音频码率
        config.audioBitrate = 64
        // 输出声道数
        config.audioChannels = 2

        config.outputStreamId = null
        config.mixStreams = ArrayList<V2TXLiveDef.V2TXLiveMixStream>()

        // 主播自己的画面，铺满全屏
        val mixStream0: V2TXLiveDef.V2TXLiveMixStream = V2TXLiveDef.V2TXLiveMixStream()
        // The host is identified by userId alone, with a null streamId; the co-host entry below
        // also carries the stream id from the agreement.
        mixStream0.userId = linkViewModel.label
        mixStream0.streamId = null
        mixStream0.x = 0
        mixStream0.y = 0
        mixStream0.width = 720
        mixStream0.height = 1280
        mixStream0.zOrder = 0
        mixStream0.inputType = V2TXLiveDef.V2TXLiveMixInputType.V2TXLiveMixInputTypeAudioVideo
        config.mixStreams.add(mixStream0)

        // 连麦对象的画面，叠在上层的小窗
        val mixStream1: V2TXLiveDef.V2TXLiveMixStream = V2TXLiveDef.V2TXLiveMixStream()
        mixStream1.userId = linkUserId
        mixStream1.streamId = linkStreamId
        mixStream1.x = 90
        mixStream1.y = 150
        mixStream1.width = 180
        mixStream1.height = 240
        mixStream1.zOrder = 1
        config.mixStreams.add(mixStream1)

        return config
    }

    /**
     * 开始拉取连麦人的视频流，并设置自己的推流混流配置
     */
    private fun startLinkPlay() {
        // Reads the LiveData's current value again rather than taking a parameter, and returns if
        // it is null.
        val it = linkViewModel.agreeMicData.value ?: return
        val linkUrl = it.playUrl
        val userSigObj = UserCache
        // Appends with '&', so playUrl must already have a query part; "u?a=1" becomes
        // "u?a=1&userid=<id>&usersig=<sig>".
        val finalUrl = "$linkUrl&userid=${userSigObj.imUserId.get()}&usersig=${userSigObj.imUserSig.get()}"
        // This may be the first getPlayer call, which reads the binding, so the view must exist
        // before an agreement arrives.
        getPlayer().startPlay(finalUrl)

        // Throws if attachLink was given a null pusher.
        val mixResult = this.pusher!!.setMixTranscodingConfig(
            createMixConfig(it.streamId, it.micImUserId)
        )
        // Only a return of 0 counts as success and marks the link active.
        if (mixResult == 0) {
            linkViewModel.isLinking.value = true
        } else {
            ToastUtils2.show(requireContext(), "连麦失败")
            linkViewModel.isLinking.value = false
        }
    }

    private fun initClickListener() {
        binding.imgLink.setOnClickListener {
            showEndLinkDialog(it)
        }
    }

    private fun showEndLinkDialog(view: View) {
        AlertDialogBuilder(context)
            .setMessage("确定结束连麦么？")
            .setNegativeText("取消")
            .setNegativeListener {
                dismissDialog(it)
            }
            .setPositiveText("确定")
            .setPositiveListener {
                onEndLinkConfirmed(it)
            }
            .create().show()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun onEndLinkConfirmed(dialog: Dialog) {
        dialog.dismiss()
        // The dialog closes at once, but stopLink runs only if denialLinkMic invokes its callback.
        linkViewModel.denialLinkMic {
            stopLink()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPushLiveLinkBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
        // Either this line or attachLink binds the model, whichever runs later, so both call
        // orders end up bound.
        if (::linkViewModel.isInitialized) {
            binding.setViewModel(linkViewModel)
        }
    }

    override fun onDestroy() {
        // The check stops onDestroy from creating a player, since creating one would read the
        // binding.
        if (playerLazy.isInitialized()) {
            val player = getPlayer()
            if (player.isPlaying() == 1) {
                player.stopPlay()
            }
            // Detaching the observer means the inner class, which holds this fragment, is not
            // called back after destroy.
            player.setObserver(null)
        }
        super.onDestroy()
    }

    /**
     * Must be called before an agreement can arrive; calling it again adds another observer on
     * agreeMicData.
     */
    fun attachLink(
        linkViewModel: PushLiveLinkViewModel,
        pusher: V2TXLivePusher?,
    ) {
        this.linkViewModel = linkViewModel
        this.pusher = pusher
        observeLinkData()
        if (::binding.isInitialized) {
            binding.setViewModel(linkViewModel)
        }
    }

    /**
     * The mix config is cleared only while the pusher reports it is pushing. getPlayer creates the
     * player if none exists yet, so this needs the binding and linkViewModel to be set.
     */
    fun stopLink() {
        pusher?.let {
            if (it.isPushing() == 1) {
                it.setMixTranscodingConfig(null)
            }
        }
        if (getPlayer().isPlaying() == 1) {
            getPlayer().stopPlay()
        }
        linkViewModel.isLinking.value = false
    }

    /**
     * An inner class so callbacks can reach the fragment; only onError does anything, logging the
     * code, message and extra info.
     */
    inner class PlayerObserver : V2TXLivePlayerObserver() {

        override fun onError(
            player: V2TXLivePlayer, code: Int,
            msg: String, extraInfo: Bundle
        ) {
            Log.e(
                "kiki", "[Player] onError:"
                        + " player-" + player
                        + " code-" + code
                        + " msg-" + msg
                        + " info-" + extraInfo
            );
        }

        override fun onVideoLoading(
            player: V2TXLivePlayer,
            extraInfo: Bundle
        ) {
        }

        override fun onVideoPlaying(
            player: V2TXLivePlayer,
            firstPlay: Boolean,
            extraInfo: Bundle
        ) {
        }

        override fun onVideoResolutionChanged(
            player: V2TXLivePlayer,
            width: Int,
            height: Int
        ) {
        }

    }
}
