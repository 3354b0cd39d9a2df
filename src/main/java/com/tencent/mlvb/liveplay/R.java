package com.tencent.mlvb.liveplay;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int btn_mute = 2131361983;
        public static final int btn_play_rtc = 2131361987;
        public static final int btn_play_rtmp = 2131361988;
        public static final int btn_play_webrtc = 2131361989;
        public static final int et_stream_id = 2131362268;
        public static final int iv_back = 2131362549;
        public static final int ll_play_mix = 2131362757;
        public static final int ll_room_info = 2131362759;
        public static final int play_tx_cloud_view = 2131363044;
        public static final int tv_desc = 2131363501;
        public static final int tv_desc_high = 2131363502;
        public static final int tv_rtc_desc = 2131363642;
        public static final int tv_title = 2131363712;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886421;
        public static final int liveplay_cancel_mute = 2131886892;
        public static final int liveplay_desc_recommend = 2131886893;
        public static final int liveplay_live_play_desc = 2131886894;
        public static final int liveplay_mlvb_live_play = 2131886895;
        public static final int liveplay_mute = 2131886896;
        public static final int liveplay_please_input_streamid = 2131886897;
        public static final int liveplay_rtc_play = 2131886898;
        public static final int liveplay_rtmp_play = 2131886899;
        public static final int liveplay_webrtc_play = 2131886900;

        private string() {
        }
    }

    public static final class color {
        public static final int black = 2131099689;
        public static final int white = 2131101058;

        private color() {
        }
    }

    public static final class layout {
        public static final int liveplay_activity_live_play = 2131558759;
        public static final int liveplay_activity_live_play_enter = 2131558760;

        private layout() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131951625;
        public static final int AppTheme = 2131951628;
        public static final int DialogStyle = 2131951906;
        public static final int progressBarHorizontal_indeter = 2131952725;

        private style() {
        }
    }
}
