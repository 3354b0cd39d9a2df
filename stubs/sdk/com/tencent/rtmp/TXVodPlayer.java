// Stand-in for LiteAV's TXVodPlayer (the decoder and renderer are native, not loadable here): decodes nothing, but
// keeps a player's state: startVodPlay with a URL begins playing (PLAY_EVT_PLAY_BEGIN), seek moves the position and
// reports it as progress (PLAY_EVT_PLAY_PROGRESS), pause/resume/stopPlay change the playing state.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;
    private float position;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** 0 when started, -1 without a URL. */
    public int startVodPlay(String url) {
        if (url == null || !url.contains("://")) {
            return -1;
        }
        this.url = url;
        playing = true;
        position = 0;
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public void seek(float seconds) {
        if (url == null) {
            return;
        }
        position = Math.max(0, seconds);
        event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    private void event(int code) {
        if (listener == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) position);
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) (position * 1000));
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, 0);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, 0);
        listener.onPlayEvent(this, code, bundle);
    }
}
