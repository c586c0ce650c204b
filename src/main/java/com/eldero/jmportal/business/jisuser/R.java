package com.eldero.jmportal.business.jisuser;

public final class R {

    public static final class drawable {
        private drawable() {
        }

        public static int jis_ic_login_back = 2131230910;
        public static int jis_ic_login_close = 2131230911;
        public static int jis_ic_login_refresh = 2131230912;
    }

    public static final class Id {
        private Id() {
        }

        public static int error_rl = 2131296532;
        public static int fl_container_page = 2131296551;
        public static int top_back_iv = 2131297065;
        public static int top_close_iv = 2131297066;
        public static int top_refresh_iv = 2131297068;
        public static int top_rl = 2131297069;
        public static int web_view = 2131297148;
        public static int webview_title = 2131297150;
    }

    public static final class layout {
        private layout() {
        }

        public static int jis_activity_react_login = 2131492931;
        public static int jis_activity_user_login = 2131492932;
    }

    private R() {
    }
}
