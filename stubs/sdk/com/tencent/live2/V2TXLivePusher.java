// Stand-in for LiteAV's V2TXLivePusher (camera capture and the native SDK are not available here): a live stream pusher.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePusher {
    /** 1 while pushing, else 0. */
    public abstract int isPushing();

    /** Sets (or with null clears) how the pushed stream is mixed with others; refused unless pushing. */
    public abstract int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int startCamera(boolean frontCamera);

    public abstract int stopCamera();

    public abstract int startMicrophone();

    public abstract int stopMicrophone();

    public abstract int startPush(String url);

    public abstract int stopPush();
}
