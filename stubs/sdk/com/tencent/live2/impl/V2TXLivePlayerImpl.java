// Stand-in for LiteAV's V2TXLivePlayerImpl (the decoder and renderer are native, not loadable here): plays nothing,
// but goes through the states of a player: startPlay with a stream URL reports connected, then video and audio
// playing, to the observer; stopPlay ends playing.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps playing and pause flags and decodes nothing. startPlay accepts a URL that starts with one
 * of the listed schemes and has more after it, then reports connected, video playing and audio
 * playing to the observer before it returns, whereas the SDK reports these later.
 */
public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private static final String[] SCHEMES = {"rtmp://", "http://", "https://", "trtc://", "webrtc://"};

    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private boolean playing;
    private boolean videoPaused;
    private boolean audioPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setCacheParams(float minTime, float maxTime) {
        return minTime > 0 && maxTime >= minTime ? V2TXLiveCode.V2TXLIVE_OK : V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
    }

    @Override
    public int startPlay(String url) {
        if (!isStreamUrl(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        playing = true;
        videoPaused = false;
        audioPaused = false;
        if (renderView != null) {
            renderView.setVisibility(View.VISIBLE);
        }
        if (observer != null) {
            observer.onConnected(this, new Bundle());
            observer.onVideoPlaying(this, true, new Bundle());
            observer.onAudioPlaying(this, true, new Bundle());
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playing = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseVideo() {
        return setPaused(true, audioPaused);
    }

    @Override
    public int resumeVideo() {
        int code = setPaused(false, audioPaused);
        if (code == V2TXLiveCode.V2TXLIVE_OK && observer != null) {
            observer.onVideoPlaying(this, false, new Bundle());
        }
        return code;
    }

    @Override
    public int pauseAudio() {
        return setPaused(videoPaused, true);
    }

    @Override
    public int resumeAudio() {
        int code = setPaused(videoPaused, false);
        if (code == V2TXLiveCode.V2TXLIVE_OK && observer != null) {
            observer.onAudioPlaying(this, false, new Bundle());
        }
        return code;
    }

    /**
     * Does nothing here; the SDK shows its debug overlay on the render view.
     */
    @Override
    public void showDebugView(boolean isShow) {
    }

    private int setPaused(boolean video, boolean audio) {
        if (!playing) {
            return V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
        }
        videoPaused = video;
        audioPaused = audio;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    private static boolean isStreamUrl(String url) {
        if (url == null) {
            return false;
        }
        for (String scheme : SCHEMES) {
            if (url.startsWith(scheme) && url.length() > scheme.length()) {
                return true;
            }
        }
        return false;
    }
}
