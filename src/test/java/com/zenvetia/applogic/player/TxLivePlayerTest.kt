/*
 * Checks that TxLivePlayer, given a TXCloudVideoView as its render view, reports playing after
 * startPlay on an RTMP URL, is still playing after a video pause and resume, and reports not
 * playing after stopPlay.
 */
package com.zenvetia.applogic.player

import androidx.test.core.app.ApplicationProvider
import com.tencent.rtmp.ui.TXCloudVideoView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TxLivePlayerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun playsAStreamUrlUntilStopped() {
        val player = TxLivePlayer(context)
        player.setRenderView(TXCloudVideoView(context))

        player.startPlay("rtmp://127.0.0.1/live/room1")
        assertTrue(player.isPlaying())
        // Pausing and resuming video does not count as stopping, so isPlaying must still be true
        // afterwards.
        player.pauseVideo()
        player.resumeVideo()
        assertTrue(player.isPlaying())

        player.stopPlay()
        assertFalse(player.isPlaying())
    }
}
