package com.gardevan.live;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int icon_live_pause = 2131232258;

        public static final int icon_live_play = 2131232259;

        public static final int icon_live_play_pause = 2131232270;

        public static final int live_share = 2131232766;

        public static final int live_full_screen = 2131232761;

        public static final int live_normal_screen = 2131232763;

        public static final int live_start_danmu = 2131232767;

        public static final int live_close_danmu = 2131232760;

        public static final int icon_live_play_screen = 2131232271;

        public static final int bg_chat_dm_v = 2131231277;

        public static final int icon_live_play_more = 2131232269;

        public static final int icon_live_play_again = 2131232260;

        public static final int icon_live_play_dis = 2131232263;

        public static final int live_view_loading = 2131232768;

        public static final int live_play_bottom_seek_progress = 2131232764;

        public static final int icon_live_play_back = 2131232261;

        public static final int icon_live_play_goods = 2131232267;

        public static final int bg_chat_dm = 2131231276;

        public static final int icon_live_play_head = 2131232268;

        public static final int icon_live_play_dm = 2131232264;

        public static final int live_play_bottom_seek_thumb = 2131232765;

        public static final int icon_live_play_close = 2131232262;

        public static final int live_icon_load = 2131232762;

        public static final int icon_red_guan = 2131232567;

        public static final int red_boom = 2131232922;

        public static final int img_red_packet_boom_2 = 2131232754;

        public static final int img_red_packet_boom_5 = 2131232757;

        public static final int icon_red_kai = 2131232568;

        public static final int img_red_packet_boom_3 = 2131232755;

        public static final int icon_redalm_jiao = 2131232571;

        public static final int icon_redalm_top = 2131232573;

        public static final int icon_redalm_yun = 2131232574;

        public static final int icon_redalm_bk = 2131232569;

        public static final int icon_redalm_jiaoz = 2131232572;

        public static final int icon_redalm_guang = 2131232570;

        public static final int img_red_packet_boom_4 = 2131232756;

        public static final int img_red_packet_boom_1 = 2131232753;
    }

    public static final class id {
        private id() {}

        public static final int nlive_seek = 2131363418;

        public static final int sim_danmak_view = 2131364321;

        public static final int nlive_but_control = 2131363413;

        public static final int nlive_screen = 2131363417;

        public static final int nlive_time1 = 2131363419;

        public static final int nlive_playbut = 2131363416;

        public static final int nlive_play = 2131363415;

        public static final int nlive_video = 2131363421;

        public static final int redView = 2131364068;

        public static final int ll_play_back = 2131363121;

        public static final int live_fm = 2131363063;

        public static final int mView = 2131363212;

        public static final int nlive_time2 = 2131363420;

        public static final int nlive_loading = 2131363414;

        public static final int red_redalm_guang = 2131364070;

        public static final int nlive_DanmakView = 2131363412;
    }

    public static final class layout {
        private layout() {}

        public static final int layout_live_exo = 2131559623;

        public static final int layout_live_new = 2131559624;

        public static final int layout_live_play = 2131559625;

        public static final int view_play_redyu = 2131560135;

        public static final int layout_live_danmak = 2131559622;
    }
}
