package com.eldero.android.platform.tiptools;

public final class R {

    private R() {
    }

    public static final class layout {

        public static int layout_tiptools_bubble_dialog = 0x7f0c0054;

        public static int layout_tiptools_toast_gravity = 0x7f0c0055;

        private layout() {
        }
    }

    public static final class style {

        public static int TipTools_BubbleDialog = 0x7f130304;

        private style() {
        }
    }

    public static final class id {

        public static int iv_loading = 0x7f09016d;

        public static int loading = 0x7f09018c;

        public static int tv_title = 0x7f09035a;

        private id() {
        }
    }

    public static final class drawable {

        public static int bg_tiptools_bubble_dialog = 0x7f08008a;

        public static int bg_tiptools_toast_frame = 0x7f08008b;

        public static int ic_tiptools_bubble_loading = 0x7f0800bc;

        public static int ic_tiptools_loading_rotate = 0x7f0800bd;

        private drawable() {
        }
    }

    public static final class string {

        public static int tiptools_bubble_loading_title = 0x7f12026d;

        private string() {
        }
    }

    public static final class dimen {

        public static int tiptools_lh_iv_bubble_dialog = 0x7f0702cd;

        public static int tiptools_lh_ll_bubble_dialog = 0x7f0702ce;
      
        public static int tiptools_lme_ll_toast = 0x7f0702cf;

        public static int tiptools_lmh_tv_bubble_dialog = 0x7f0702d0;

        public static int tiptools_lms_ll_toast = 0x7f0702d1;

        public static int tiptools_lmt_tv_bubble_dialog = 0x7f0702d2;

        public static int tiptools_lw_iv_bubble_dialog = 0x7f0702d3;
      
        public static int tiptools_mw_ll_bubble_dialog = 0x7f0702d4;

        public static int tiptools_mw_ll_toast = 0x7f0702d5;

        public static int tiptools_pb_tv_message_toast = 0x7f0702d6;
        public static int tiptools_pe_ll_toast = 0x7f0702d7;

        public static int tiptools_ps_ll_toast = 0x7f0702d8;

        public static int tiptools_pt_tv_message_toast = 0x7f0702d9;

        public static int tiptools_ts_tv_bubble_dialog = 0x7f0702da;

        public static int tiptools_ts_tv_message_toast = 0x7f0702db;

        private dimen() {
        }
    }
}
