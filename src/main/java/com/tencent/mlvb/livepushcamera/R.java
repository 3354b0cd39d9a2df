package com.tencent.mlvb.livepushcamera;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131099689;
        public static final int white = 2131101058;

        private color() {}
    }

    public static final class drawable {
        public static final int livepusher_content_bg = 2131231411;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_mic = 2131361981;
        public static final int btn_push_rtc = 2131361992;
        public static final int btn_push_rtmp = 2131361993;
        public static final int et_stream_id = 2131362268;
        public static final int iv_back = 2131362549;
        public static final int ll_mirror = 2131362755;
        public static final int ll_resolution = 2131362758;
        public static final int ll_room_info = 2131362759;
        public static final int ll_rotate = 2131362760;
        public static final int mirror_auto = 2131362868;
        public static final int mirror_disable = 2131362869;
        public static final int mirror_enable = 2131362870;
        public static final int pusher_tx_cloud_view = 2131363076;
        public static final int rb_default = 2131363087;
        public static final int resolution_1080 = 2131363118;
        public static final int resolution_360 = 2131363119;
        public static final int resolution_540 = 2131363120;
        public static final int resolution_720 = 2131363121;
        public static final int rg_audio_quality = 2131363126;
        public static final int rotate_0 = 2131363143;
        public static final int rotate_180 = 2131363144;
        public static final int rotate_270 = 2131363145;
        public static final int rotate_90 = 2131363146;
        public static final int tv_audio_quality = 2131363439;
        public static final int tv_mirror = 2131363570;
        public static final int tv_resolution = 2131363634;
        public static final int tv_rotate = 2131363641;
        public static final int tv_rtc_desc = 2131363642;
        public static final int tv_stream_id = 2131363685;

        private id() {}
    }

    public static final class layout {
        public static final int livepushcamera_activity_push_camera = 2131558761;
        public static final int livepushcamera_activity_push_camera_enter = 2131558762;

        private layout() {}
    }

    public static final class menu {
        public static final int livepushcamera_mirror = 2131623939;
        public static final int livepushcamera_resolution = 2131623940;
        public static final int livepushcamera_rotate = 2131623941;

        private menu() {}
    }

    public static final class mipmap {
        public static final int app_ic_bottom_camera_back = 2131689472;
        public static final int app_ic_bottom_camera_front = 2131689473;
        public static final int app_ic_bottom_mic_off = 2131689474;
        public static final int app_ic_bottom_mic_on = 2131689475;
        public static final int app_ic_close = 2131689476;
        public static final int app_ic_ic_back = 2131689477;
        public static final int app_ic_plus = 2131689478;
        public static final int app_ic_remote_video_off = 2131689479;
        public static final int app_ic_remote_video_on = 2131689480;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131886421;
        public static final int livepushcamera_audio_setting = 2131886901;
        public static final int livepushcamera_camera_all_close = 2131886902;
        public static final int livepushcamera_camera_all_open = 2131886903;
        public static final int livepushcamera_close_mic = 2131886904;
        public static final int livepushcamera_default = 2131886905;
        public static final int livepushcamera_front_camera_open = 2131886906;
        public static final int livepushcamera_local_preview_mirror = 2131886907;
        public static final int livepushcamera_local_preview_rotate = 2131886908;
        public static final int livepushcamera_mlvb_camera_push = 2131886909;
        public static final int livepushcamera_music = 2131886910;
        public static final int livepushcamera_open_mic = 2131886911;
        public static final int livepushcamera_please_ensure_pushing = 2131886912;
        public static final int livepushcamera_please_input_streamid = 2131886913;
        public static final int livepushcamera_please_select_audio_quality = 2131886914;
        public static final int livepushcamera_push_desc = 2131886915;
        public static final int livepushcamera_resolution = 2131886916;
        public static final int livepushcamera_rtc_push = 2131886917;
        public static final int livepushcamera_rtmp_push = 2131886918;
        public static final int livepushcamera_video_setting = 2131886919;
        public static final int livepushcamera_voice = 2131886920;
        public static final int mlvb = 2131887009;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131951625;
        public static final int AppTheme = 2131951628;
        public static final int DialogStyle = 2131951906;
        public static final int progressBarHorizontal_indeter = 2131952725;

        private style() {}
    }
}
