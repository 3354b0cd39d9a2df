// Stand-in for LiteAV's V2TXLiveDef (the SDK is native, not loadable here): the value types of the live player and pusher.
package com.tencent.live2;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class V2TXLiveDef {
    public enum V2TXLiveMode {
        TXLiveMode_RTMP,
        TXLiveMode_RTC
    }

    public enum V2TXLiveMixInputType {
        V2TXLiveMixInputTypeAudioVideo,
        V2TXLiveMixInputTypePureVideo,
        V2TXLiveMixInputTypePureAudio
    }

    public static class V2TXLiveMixStream {
        public String userId;
        public String streamId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public V2TXLiveMixInputType inputType = V2TXLiveMixInputType.V2TXLiveMixInputTypeAudioVideo;
    }

    public static class V2TXLiveTranscodingConfig {
        public int videoWidth = 360;
        public int videoHeight = 640;
        public int videoBitrate;
        public int videoFramerate = 15;
        public int videoGOP = 2;
        public int backgroundColor;
        public String backgroundImage;
        public int audioSampleRate = 48000;
        public int audioBitrate = 64;
        public int audioChannels = 1;
        public ArrayList<V2TXLiveMixStream> mixStreams;
        public String outputStreamId;
    }

    public static class V2TXLiveVideoFrame {
        public int width;
        public int height;
        public Bitmap bitmap;
    }

    /**
     * Holds only size, frame rate and bitrates, while LiteAV's class also reports app and system
     * CPU usage.
     */
    public static class V2TXLivePlayerStatistics {
        public int width;
        public int height;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
    }
}
