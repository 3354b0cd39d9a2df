// Stand-in for LiteAV's V2TXLivePusherImpl (camera, microphone and encoder are native, not available here): keeps the
// pusher's state (camera and microphone on or off, pushing to a stream URL, the mix) and pushes nothing.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    private boolean cameraOn;
    private boolean microphoneOn;
    private String pushUrl;
    private V2TXLiveDef.V2TXLiveTranscodingConfig mixConfig;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        cameraOn = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopCamera() {
        cameraOn = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startMicrophone() {
        microphoneOn = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopMicrophone() {
        microphoneOn = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    /** Refused without a stream URL or with neither camera nor microphone on. */
    @Override
    public int startPush(String url) {
        if (url == null || !url.contains("://") || !(cameraOn || microphoneOn)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        pushUrl = url;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPush() {
        pushUrl = null;
        mixConfig = null;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPushing() {
        return pushUrl != null ? 1 : 0;
    }

    @Override
    public int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        if (pushUrl == null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
        }
        mixConfig = config;
        return V2TXLiveCode.V2TXLIVE_OK;
    }
}
