/*
 * Wraps a Tencent V2TXLivePlayerImpl for live stream playback and registers itself as that
 * player's observer, so SDK events arrive through the overrides below. Playback controls pass
 * straight to the SDK player. Pause, resume and stop act only while it reports playing. Errors are
 * the only event handed to the caller, as an Int code through the listener set with
 * setOnErrorListener.
 */
package com.zenvetia.applogic.player

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

class TxLivePlayer(context: Context) : V2TXLivePlayerObserver() {

    companion object

    /**
     * The SDK player stays private, so callers reach it only through the methods below.
     */
    private val player = V2TXLivePlayerImpl(context)

    /**
     * Null until setOnErrorListener is called.
     */
    private var onErrorListener: ((Int) -> Unit)? = null

    init {
        player.setCacheParams(1F, 5F)
        // Registering this object is what routes the player's callbacks into the overrides of this
        // class.
        player.setObserver(this)
    }

    /**
     * The SDK returns an Int here; only 1 counts as playing, and any other value reads as not
     * playing.
     */
    fun isPlaying() = player.isPlaying() == 1

    fun pauseAudio() {
        // Each pause and resume call here is skipped whenever isPlaying() is false.
        if (isPlaying()) {
            player.pauseAudio()
        }
    }

    fun pauseVideo() {
        if (isPlaying()) {
            player.pauseVideo()
        }
    }

    fun resumeAudio() {
        if (isPlaying()) {
            player.resumeAudio()
        }
    }

    fun resumeVideo() {
        if (isPlaying()) {
            player.resumeVideo()
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnErrorListener(onError: (Int) -> Unit) {
        onErrorListener = onError
    }

    fun setRenderView(txCloudVideoView: TXCloudVideoView) {
        player.setRenderView(txCloudVideoView)
    }

    fun startPlay(url: String) {
        val result = player.startPlay(url)
        "$result"
    }

    fun stopPlay() {
        // Once isPlaying() is false, repeated stop calls do nothing.
        if (isPlaying()) {
            player.stopPlay()
        }
    }

    override fun onAudioLoading(player: V2TXLivePlayer, extraInfo: Bundle) {
        super.onAudioLoading(player, extraInfo)
        "[Player] onAudioLoading: player-$player info-$extraInfo"
    }

    override fun onAudioPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle?) {
        super.onAudioPlaying(player, firstPlay, extraInfo)
        "[Player] onAudioPlaying: player-$player firstPlay$firstPlay"
    }

    override fun onConnected(player: V2TXLivePlayer, extraInfo: Bundle?) {
        super.onConnected(player, extraInfo)
        "[Player] onConnected: player-$player"
    }

    /**
     * Unlike most overrides here, this one does not call super; it passes the error code on to the
     * registered listener.
     */
    override fun onError(player: V2TXLivePlayer, code: Int, msg: String, extraInfo: Bundle) {
        "[Player] onError: player-$player code-$code msg-$msg info-$extraInfo"
        // With no listener set, the error goes no further.
        onErrorListener?.let { it(code) }
    }

    override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer, volume: Int) {
        super.onPlayoutVolumeUpdate(player, volume)
        "[Player] onPlayoutVolumeUpdate: player-$player volume-$volume"
    }

    override fun onReceiveSeiMessage(player: V2TXLivePlayer, payloadType: Int, data: ByteArray?) {
        super.onReceiveSeiMessage(player, payloadType, data)
        "[Player] onSnapshotComplete: player-$player payloadType$payloadType"
    }

    override fun onRenderVideoFrame(
        player: V2TXLivePlayer,
        v2TXLiveVideoFrame: V2TXLiveDef.V2TXLiveVideoFrame
    ) {
        super.onRenderVideoFrame(player, v2TXLiveVideoFrame)
        "[Player] onRenderVideoFrame: player-$player, v2TXLiveVideoFrame-$v2TXLiveVideoFrame"
    }

    override fun onSnapshotComplete(player: V2TXLivePlayer, bitmap: Bitmap?) {
        super.onSnapshotComplete(player, bitmap)
        "[Player] onSnapshotComplete: player-$player"
    }

    override fun onStatisticsUpdate(
        player: V2TXLivePlayer,
        statistics: V2TXLiveDef.V2TXLivePlayerStatistics
    ) {
        // Statistics updates go only to the base observer.
        super.onStatisticsUpdate(player, statistics)
    }

    override fun onVideoLoading(player: V2TXLivePlayer, extraInfo: Bundle) {
        "[Player] onVideoLoading: player-$player, extraInfo-$extraInfo"
    }

    override fun onVideoPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle) {
        "[Player] onVideoPlaying: player-$player firstPlay-$firstPlay info-$extraInfo"
    }

    override fun onVideoResolutionChanged(player: V2TXLivePlayer, width: Int, height: Int) {
        "[Player] onVideoResolutionChanged: player-$player width-$width height-$height"
    }

    override fun onWarning(player: V2TXLivePlayer, i: Int, s: String, bundle: Bundle?) {
        "[Player] Override: player-$player, i-$i, s-$s"
    }
}
