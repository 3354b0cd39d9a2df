package com.zenvetia.applogic.player

import android.view.View
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.impl.V2TXLivePusherImpl

/**
 * The live room while the class is on (videoType 0, liveStatus 1): plays the stream through
 * TxLivePlayer. While the viewer is linked to the teacher's mic (setUrls with a push URL), it plays
 * the teacher's stream and pushes the viewer's camera and microphone, shown in the mini window;
 * setPlayUrl ends that push.
 */
class LiveStreamController(val fragment: LivePlayFragment) : PlayerController() {

    private val player by lazy { TxLivePlayer(fragment.requireContext()) }

    private var pusher: V2TXLivePusher? = null

    override fun start() {
        player.setRenderView(fragment.binding.txVideoView)
    }

    override fun setUrls(playUrl: String, pushUrl: String) {
        setPlayUrl(playUrl)
        if (pushUrl.isNotEmpty()) {
            fragment.binding.layoutFloat.miniVideo.visibility = View.VISIBLE
            pusher = V2TXLivePusherImpl(fragment.requireContext(), V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC).apply {
                setRenderView(fragment.binding.layoutFloat.txMiniVideo)
                startCamera(true)
                startMicrophone()
                startPush(pushUrl)
            }
        }
    }

    override fun setPlayUrl(url: String) {
        stopPush()
        player.stopPlay()
        if (url.isNotEmpty()) {
            player.startPlay(url)
        }
    }

    override fun stop() {
        stopPush()
        player.stopPlay()
    }

    override fun pause() {
        player.pauseAudio()
        player.pauseVideo()
    }

    override fun resume() {
        player.resumeAudio()
        player.resumeVideo()
    }

    private fun stopPush() {
        if (pusher == null) return
        fragment.binding.layoutFloat.miniVideo.visibility = View.GONE
        pusher?.run {
            stopPush()
            stopMicrophone()
            stopCamera()
        }
        pusher = null
    }
}
