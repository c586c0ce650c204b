package com.eldero.jmportal.business.agreement;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int agreement_dialog_background = 2131230843;
        public static int agreement_dialog_button = 2131230844;
        public static int agreement_dialog_gradient_background = 2131230845;
        public static int agreement_ic_back_arrow = 2131230846;
        public static int agreement_ic_radio_checked = 2131230847;
        public static int agreement_ic_radio_default = 2131230848;
        public static int agreement_radio_selector = 2131230849;

        private drawable() {
        }
    }

    public static final class layout {
        public static int agreement_activity_webview = 2131492893;
        public static int agreement_auth_dialog = 2131492894;
        public static int agreement_dialog = 2131492895;

        private layout() {
        }
    }

    public static final class style {
        public static int Agreement_Dialog = 2131951617;

        private style() {
        }
    }

    public static final class id {
        public static int agreement_webview = 2131296343;
        public static int btn_agreement_negative_btn = 2131296409;
        public static int btn_agreement_positive_btn = 2131296410;
        public static int dialog_agree_check = 2131296485;
        public static int dialog_msg_tv = 2131296492;
        public static int dialog_negative_btn = 2131296493;
        public static int dialog_positive_btn = 2131296494;
        public static int dialog_subtilte_tv = 2131296495;
        public static int dialog_tilte_tv = 2131296498;
        public static int dialog_vertical_divier_view = 2131296499;
        public static int iv_agreement_webview_back = 2131296619;
        public static int sv_agreement_content = 2131297006;
        public static int top_toolbar = 2131297072;
        public static int tv_agreement_content = 2131297096;
        public static int tv_agreement_title = 2131297097;
        public static int tv_agreement_webview_title = 2131297098;

        private id() {
        }
    }
}
