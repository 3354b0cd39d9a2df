/*
 * Wraps a TXVodPlayer that this object listens to from the moment it is built, and passes only the
 * progress events on to the last PlayListener that was set.
 */
package com.zenvetia.applogic.player

import android.content.Context
import android.os.Bundle
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 回放/视频播放器（点播），进度事件交给 PlayListener。
 */
class VideoPlayer(context: Context) : ITXVodPlayListener {

    interface PlayListener {
        fun onProgress(bundle: Bundle)
    }

    private val player = TXVodPlayer(context).apply { setVodListener(this@VideoPlayer) }
    private var playListener: PlayListener? = null

    fun attachView(view: TXCloudVideoView) {
        player.setPlayerView(view)
    }

    fun setPlayListener(listener: PlayListener) {
        playListener = listener
    }

    fun setUrl(url: String) {
        // Any current video is stopped, and its last frame cleared, before the new url starts.
        player.stopPlay(true)
        player.startVodPlay(url)
    }

    fun isPlaying() = player.isPlaying

    fun pause() {
        player.pause()
    }

    fun resume() {
        player.resume()
    }

    fun stop() {
        player.stopPlay(true)
    }

    /** 跳到第 seconds 秒 */
    fun seekTo(seconds: Int) {
        player.seek(seconds.toFloat())
    }

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        // Other events, and the network status below, are dropped; when no listener is set,
        // progress is dropped too.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            playListener?.onProgress(param)
        }
    }

    override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
    }
}
