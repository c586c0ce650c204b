package com.eldero.jmportal.business.versionupdate;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }
        public static int iv_top = 2131296626;
        public static int tv_update_title = 2131297119;
        public static int tv_update_message = 2131297116;
        public static int tv_update_size = 2131297118;
        public static int ll_positive = 2131296649;
        public static int btn_update_positive = 2131296415;
        public static int btn_update_negative = 2131296414;
        public static int cl_progress = 2131296438;
        public static int progress_bar = 2131296791;
        public static int tv_update_progress = 2131297117;
    }

    public static final class layout {
        private layout() {
        }

        public static int version_update_dialog = 2131493064;
        public static int version_update_progress_view = 2131493065;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int version_update_bar_background = 2131231306;
        public static int version_update_bar_progress = 2131231307;
        public static int version_update_dialog_bg = 2131231308;
        public static int version_update_dialog_button = 2131231309;
        public static int version_update_dialog_top_img = 2131231310;
        public static int version_update_progress_drawable = 2131231311;
    }

    public static final class xml {
        private xml() {
        }

        public static int file_paths = 2132082692;
    }
}
