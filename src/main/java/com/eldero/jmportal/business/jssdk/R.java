package com.eldero.jmportal.business.jssdk;

public final class R {

    public static final class attr {
        private attr() {
        }

        public static int circleColor = 2130968818;
        public static int image_color = 2130969168;
        public static int image_stroke_color = 2130969169;
        public static int jm_background_color_normal = 2130969213;
        public static int jm_background_color_pressed = 2130969214;
        public static int jm_borderColor = 2130969215;
        public static int jm_borderWidth = 2130969216;
        public static int jm_border_color = 2130969217;
        public static int jm_border_width = 2130969218;
        public static int jm_bottom_strokeWidth = 2130969219;
        public static int jm_cornerRadius = 2130969220;
        public static int jm_corner_radius = 2130969221;
        public static int jm_delete_height = 2130969222;
        public static int jm_delete_icon = 2130969223;
        public static int jm_delete_width = 2130969224;
        public static int jm_emptyView = 2130969225;
        public static int jm_errorView = 2130969226;
        public static int jm_hasDelete = 2130969227;
        public static int jm_hasLine = 2130969228;
        public static int jm_is_circle = 2130969229;
        public static int jm_is_dark = 2130969230;
        public static int jm_is_oval = 2130969231;
        public static int jm_is_touch_select_mode_enabled = 2130969232;
        public static int jm_leftImage = 2130969233;
        public static int jm_leftView_margin = 2130969234;
        public static int jm_leftView_marginBottom = 2130969235;
        public static int jm_leftView_marginLeft = 2130969236;
        public static int jm_leftView_marginRight = 2130969237;
        public static int jm_leftView_marginTop = 2130969238;
        public static int jm_leftView_padding = 2130969239;
        public static int jm_leftView_paddingBottom = 2130969240;
        public static int jm_leftView_paddingLeft = 2130969241;
        public static int jm_leftView_paddingRight = 2130969242;
        public static int jm_leftView_paddingTop = 2130969243;
        public static int jm_left_height = 2130969244;
        public static int jm_left_icon = 2130969245;
        public static int jm_left_strokeWidth = 2130969246;
        public static int jm_left_width = 2130969247;
        public static int jm_lineColor = 2130969248;
        public static int jm_lineHeight = 2130969249;
        public static int jm_loadingView = 2130969250;
        public static int jm_noNetworkView = 2130969251;
        public static int jm_radius = 2130969252;
        public static int jm_radiusBottomLeft = 2130969253;
        public static int jm_radiusBottomRight = 2130969254;
        public static int jm_radiusTopLeft = 2130969255;
        public static int jm_radiusTopRight = 2130969256;
        public static int jm_rightImage = 2130969257;
        public static int jm_rightOneImage = 2130969258;
        public static int jm_rightView_padding = 2130969259;
        public static int jm_rightView_paddingBottom = 2130969260;
        public static int jm_rightView_paddingLeft = 2130969261;
        public static int jm_rightView_paddingRight = 2130969262;
        public static int jm_rightView_paddingTop = 2130969263;
        public static int jm_right_strokeWidth = 2130969264;
        public static int jm_selected_border_color = 2130969265;
        public static int jm_selected_border_width = 2130969266;
        public static int jm_selected_mask_color = 2130969267;
        public static int jm_strokeColor = 2130969268;
        public static int jm_strokeWidth = 2130969269;
        public static int jm_title = 2130969270;
        public static int jm_titleColor = 2130969271;
        public static int jm_titleSize = 2130969272;
        public static int jm_top_strokeWidth = 2130969273;
        public static int radiuss = 2130969633;
        public static int ringColor = 2130969652;
        public static int roundColor = 2130969661;
        public static int strokeWidths = 2130969849;
    }

    public static final class color {
        private color() {
        }

        public static int jssdk_layout_top = 2131099775;
        public static int jssdk_webview_top_bar_btn_color = 2131099776;
        public static int jssdk_webview_top_bar_title_color = 2131099777;
        public static int picture_selector_color = 2131100378;
        public static int transparent = 2131100459;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_logo = 2131230899;
        public static int jm_edittext_delete_icon = 2131230913;
        public static int jssdk_back = 2131230920;
        public static int jssdk_close = 2131230921;
        public static int jssdk_refresh = 2131230922;
        public static int jssdk_share = 2131230923;
        public static int jssdk_webview_error = 2131230924;
        public static int webview_progress = 2131231312;
    }

    public static final class Id {
        private Id() {
        }

        public static int about_version_code = 2131296275;
        public static int auto_focus = 2131296362;
        public static int bottom_sheet_item_tv = 2131296400;
        public static int btnCancel = 2131296405;
        public static int btnSubmit = 2131296408;
        public static int dialog_cancel_btn = 2131296487;
        public static int dialog_et = 2131296488;
        public static int dialog_horizontal_divier_view = 2131296489;
        public static int dialog_line_view = 2131296490;
        public static int dialog_list_rv = 2131296491;
        public static int dialog_msg_tv = 2131296492;
        public static int dialog_negative_btn = 2131296493;
        public static int dialog_positive_btn = 2131296494;
        public static int dialog_tilte_tv = 2131296498;
        public static int dialog_vertical_divier_view = 2131296499;
        public static int error_rl = 2131296532;
        public static int fl_container_page = 2131296551;
        public static int gridview = 2131296578;
        public static int launch_product_query = 2131296634;
        public static int options = 2131296757;
        public static int options1 = 2131296758;
        public static int options2 = 2131296759;
        public static int progressbar = 2131296794;
        public static int quit = 2131296812;
        public static int restart_preview = 2131296830;
        public static int return_scan_result = 2131296831;
        public static int scrapped_view = 2131296881;
        public static int search_book_contents_failed = 2131296892;
        public static int search_book_contents_succeeded = 2131296893;
        public static int split = 2131296953;
        public static int top_back_iv = 2131297065;
        public static int top_close_iv = 2131297066;
        public static int top_refresh_iv = 2131297068;
        public static int top_rl = 2131297069;
        public static int top_share_iv = 2131297070;
        public static int tvTitle = 2131297092;
        public static int web_view = 2131297148;
        public static int webview = 2131297149;
        public static int webview_title = 2131297150;
    }

    public static final class layout {
        private layout() {
        }

        public static int dh_router_jssdk_activity = 2131492927;
        public static int jm_bottom_sheet_dialog = 2131492933;
        public static int jm_bottom_sheet_item = 2131492934;
        public static int jm_bottom_sheet_item_bottom = 2131492935;
        public static int jm_bottom_sheet_item_single = 2131492936;
        public static int jm_bottom_sheet_item_top = 2131492937;
        public static int jm_dialog = 2131492938;
        public static int jm_dialog_multi_picker = 2131492939;
        public static int jssdk_webview = 2131492944;
        public static int jssdk_webview_errorview = 2131492945;
    }

    public static final class style {
        private style() {
        }

        public static int ActionSheetDialogStyle = 2131951616;
        public static int BottomSheet = 2131951906;
        public static int MIS_NO_ACTIONBAR = 2131951921;
        public static int TipDialog = 2131952387;
        public static int wevivew_progressBar = 2131952780;
    }

    public static final class styleable {
        public static int[] IMGColorRadio = {R.attr.image_color, R.attr.image_stroke_color};
        public static int IMGColorRadio_image_color = 0;
        public static int IMGColorRadio_image_stroke_color = 1;
        public static int[] JmEditText = {16842964, R.attr.jm_bottom_strokeWidth, R.attr.jm_cornerRadius, R.attr.jm_delete_height, R.attr.jm_delete_icon, R.attr.jm_delete_width, R.attr.jm_hasDelete, R.attr.jm_left_height, R.attr.jm_left_icon, R.attr.jm_left_strokeWidth, R.attr.jm_left_width, R.attr.jm_right_strokeWidth, R.attr.jm_strokeColor, R.attr.jm_strokeWidth, R.attr.jm_top_strokeWidth};
        public static int JmEditText_android_background = 0;
        public static int JmEditText_jm_bottom_strokeWidth = 1;
        public static int JmEditText_jm_cornerRadius = 2;
        public static int JmEditText_jm_delete_height = 3;
        public static int JmEditText_jm_delete_icon = 4;
        public static int JmEditText_jm_delete_width = 5;
        public static int JmEditText_jm_hasDelete = 6;
        public static int JmEditText_jm_left_height = 7;
        public static int JmEditText_jm_left_icon = 8;
        public static int JmEditText_jm_left_strokeWidth = 9;
        public static int JmEditText_jm_left_width = 10;
        public static int JmEditText_jm_right_strokeWidth = 11;
        public static int JmEditText_jm_strokeColor = 12;
        public static int JmEditText_jm_strokeWidth = 13;
        public static int JmEditText_jm_top_strokeWidth = 14;
        public static int[] JmRadiusImageView = {R.attr.jm_border_color, R.attr.jm_border_width, R.attr.jm_corner_radius, R.attr.jm_is_circle, R.attr.jm_is_oval, R.attr.jm_is_touch_select_mode_enabled, R.attr.jm_selected_border_color, R.attr.jm_selected_border_width, R.attr.jm_selected_mask_color};
        public static int JmRadiusImageView_jm_border_color = 0;
        public static int JmRadiusImageView_jm_border_width = 1;
        public static int JmRadiusImageView_jm_corner_radius = 2;
        public static int JmRadiusImageView_jm_is_circle = 3;
        public static int JmRadiusImageView_jm_is_oval = 4;
        public static int JmRadiusImageView_jm_is_touch_select_mode_enabled = 5;
        public static int JmRadiusImageView_jm_selected_border_color = 6;
        public static int JmRadiusImageView_jm_selected_border_width = 7;
        public static int JmRadiusImageView_jm_selected_mask_color = 8;
        public static int[] JmRoundView = {R.attr.jm_background_color_normal, R.attr.jm_background_color_pressed, R.attr.jm_borderColor, R.attr.jm_borderWidth, R.attr.jm_radius, R.attr.jm_radiusBottomLeft, R.attr.jm_radiusBottomRight, R.attr.jm_radiusTopLeft, R.attr.jm_radiusTopRight};
        public static int JmRoundView_jm_background_color_normal = 0;
        public static int JmRoundView_jm_background_color_pressed = 1;
        public static int JmRoundView_jm_borderColor = 2;
        public static int JmRoundView_jm_borderWidth = 3;
        public static int JmRoundView_jm_radius = 4;
        public static int JmRoundView_jm_radiusBottomLeft = 5;
        public static int JmRoundView_jm_radiusBottomRight = 6;
        public static int JmRoundView_jm_radiusTopLeft = 7;
        public static int JmRoundView_jm_radiusTopRight = 8;
        public static int[] JmStatusView = {R.attr.jm_emptyView, R.attr.jm_errorView, R.attr.jm_loadingView, R.attr.jm_noNetworkView};
        public static int JmStatusView_jm_emptyView = 0;
        public static int JmStatusView_jm_errorView = 1;
        public static int JmStatusView_jm_loadingView = 2;
        public static int JmStatusView_jm_noNetworkView = 3;
        public static int[] JmTopBar = {R.attr.jm_hasLine, R.attr.jm_is_dark, R.attr.jm_leftImage, R.attr.jm_leftView_margin, R.attr.jm_leftView_marginBottom, R.attr.jm_leftView_marginLeft, R.attr.jm_leftView_marginRight, R.attr.jm_leftView_marginTop, R.attr.jm_leftView_padding, R.attr.jm_leftView_paddingBottom, R.attr.jm_leftView_paddingLeft, R.attr.jm_leftView_paddingRight, R.attr.jm_leftView_paddingTop, R.attr.jm_lineColor, R.attr.jm_lineHeight, R.attr.jm_rightImage, R.attr.jm_rightOneImage, R.attr.jm_rightView_padding, R.attr.jm_rightView_paddingBottom, R.attr.jm_rightView_paddingLeft, R.attr.jm_rightView_paddingRight, R.attr.jm_rightView_paddingTop, R.attr.jm_title, R.attr.jm_titleColor, R.attr.jm_titleSize};
        public static int JmTopBar_jm_hasLine = 0;
        public static int JmTopBar_jm_is_dark = 1;
        public static int JmTopBar_jm_leftImage = 2;
        public static int JmTopBar_jm_leftView_margin = 3;
        public static int JmTopBar_jm_leftView_marginBottom = 4;
        public static int JmTopBar_jm_leftView_marginLeft = 5;
        public static int JmTopBar_jm_leftView_marginRight = 6;
        public static int JmTopBar_jm_leftView_marginTop = 7;
        public static int JmTopBar_jm_leftView_padding = 8;
        public static int JmTopBar_jm_leftView_paddingBottom = 9;
        public static int JmTopBar_jm_leftView_paddingLeft = 10;
        public static int JmTopBar_jm_leftView_paddingRight = 11;
        public static int JmTopBar_jm_leftView_paddingTop = 12;
        public static int JmTopBar_jm_lineColor = 13;
        public static int JmTopBar_jm_lineHeight = 14;
        public static int JmTopBar_jm_rightImage = 15;
        public static int JmTopBar_jm_rightOneImage = 16;
        public static int JmTopBar_jm_rightView_padding = 17;
        public static int JmTopBar_jm_rightView_paddingBottom = 18;
        public static int JmTopBar_jm_rightView_paddingLeft = 19;
        public static int JmTopBar_jm_rightView_paddingRight = 20;
        public static int JmTopBar_jm_rightView_paddingTop = 21;
        public static int JmTopBar_jm_title = 22;
        public static int JmTopBar_jm_titleColor = 23;
        public static int JmTopBar_jm_titleSize = 24;
        public static int[] RoundProgressBar = {R.attr.circleColor, R.attr.radiuss, R.attr.ringColor, R.attr.roundColor, R.attr.strokeWidths};
        public static int RoundProgressBar_circleColor = 0;
        public static int RoundProgressBar_radiuss = 1;
        public static int RoundProgressBar_ringColor = 2;
        public static int RoundProgressBar_roundColor = 3;
        public static int RoundProgressBar_strokeWidths = 4;
    }

    public static final class xml {
        private xml() {
        }

        public static int config = 2132082690;
    }

    private R() {
    }
}
