package com.eldero.jmportal.base;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int jm_background_color_normal = 0x7f04027d;

        public static int jm_background_color_pressed = 0x7f04027e;

        public static int jm_borderColor = 0x7f04027f;

        public static int jm_borderWidth = 0x7f040280;

        public static int jm_border_color = 0x7f040281;

        public static int jm_border_width = 0x7f040282;

        public static int jm_bottom_strokeWidth = 0x7f040283;

        public static int jm_cornerRadius = 0x7f040284;

        public static int jm_corner_radius = 0x7f040285;

        public static int jm_delete_height = 0x7f040286;

        public static int jm_delete_icon = 0x7f040287;

        public static int jm_delete_width = 0x7f040288;

        public static int jm_emptyView = 0x7f040289;

        public static int jm_errorView = 0x7f04028a;

        public static int jm_hasDelete = 0x7f04028b;

        public static int jm_is_circle = 0x7f04028d;

        public static int jm_is_oval = 0x7f04028f;

        public static int jm_is_touch_select_mode_enabled = 0x7f040290;

        public static int jm_left_height = 0x7f04029c;

        public static int jm_left_icon = 0x7f04029d;

        public static int jm_left_strokeWidth = 0x7f04029e;

        public static int jm_left_width = 0x7f04029f;

        public static int jm_loadingView = 0x7f0402a2;

        public static int jm_noNetworkView = 0x7f0402a3;

        public static int jm_radius = 0x7f0402a4;

        public static int jm_radiusBottomLeft = 0x7f0402a5;

        public static int jm_radiusBottomRight = 0x7f0402a6;

        public static int jm_radiusTopLeft = 0x7f0402a7;

        public static int jm_radiusTopRight = 0x7f0402a8;

        public static int jm_right_strokeWidth = 0x7f0402b0;

        public static int jm_selected_border_color = 0x7f0402b1;

        public static int jm_selected_border_width = 0x7f0402b2;

        public static int jm_selected_mask_color = 0x7f0402b3;

        public static int jm_strokeColor = 0x7f0402b4;

        public static int jm_strokeWidth = 0x7f0402b5;

        public static int jm_top_strokeWidth = 0x7f0402b9;

        public static int loading_view_size = 0x7f040331;

        private attr() {
        }
    }

    public static final class color {
        public static int common_info_black = 0x7f06004b;

        public static int dark = 0x7f06004c;

        public static int im_bg_button_dialog = 0x7f06007d;

        public static int im_bg_button_dialog_press = 0x7f06007e;

        public static int md_theme_dark_background = 0x7f060253;

        public static int md_theme_dark_error = 0x7f060254;

        public static int md_theme_dark_errorContainer = 0x7f060255;

        public static int md_theme_dark_inverseOnSurface = 0x7f060256;

        public static int md_theme_dark_inversePrimary = 0x7f060257;

        public static int md_theme_dark_inverseSurface = 0x7f060258;

        public static int md_theme_dark_onBackground = 0x7f060259;

        public static int md_theme_dark_onError = 0x7f06025a;

        public static int md_theme_dark_onErrorContainer = 0x7f06025b;

        public static int md_theme_dark_onPrimary = 0x7f06025c;

        public static int md_theme_dark_onPrimaryContainer = 0x7f06025d;

        public static int md_theme_dark_onSecondary = 0x7f06025e;

        public static int md_theme_dark_onSecondaryContainer = 0x7f06025f;

        public static int md_theme_dark_onSurface = 0x7f060260;

        public static int md_theme_dark_onSurfaceVariant = 0x7f060261;

        public static int md_theme_dark_onTertiary = 0x7f060262;

        public static int md_theme_dark_onTertiaryContainer = 0x7f060263;

        public static int md_theme_dark_outline = 0x7f060264;

        public static int md_theme_dark_outlineVariant = 0x7f060265;

        public static int md_theme_dark_primary = 0x7f060266;

        public static int md_theme_dark_primaryContainer = 0x7f060267;

        public static int md_theme_dark_scrim = 0x7f060268;

        public static int md_theme_dark_secondary = 0x7f060269;

        public static int md_theme_dark_secondaryContainer = 0x7f06026a;

        public static int md_theme_dark_shadow = 0x7f06026b;

        public static int md_theme_dark_surface = 0x7f06026c;

        public static int md_theme_dark_surfaceTint = 0x7f06026d;

        public static int md_theme_dark_surfaceVariant = 0x7f06026e;

        public static int md_theme_dark_tertiary = 0x7f06026f;

        public static int md_theme_dark_tertiaryContainer = 0x7f060270;

        public static int md_theme_light_background = 0x7f060271;

        public static int md_theme_light_error = 0x7f060272;

        public static int md_theme_light_errorContainer = 0x7f060273;

        public static int md_theme_light_inverseOnSurface = 0x7f060274;

        public static int md_theme_light_inversePrimary = 0x7f060275;

        public static int md_theme_light_inverseSurface = 0x7f060276;

        public static int md_theme_light_onBackground = 0x7f060277;

        public static int md_theme_light_onError = 0x7f060278;

        public static int md_theme_light_onErrorContainer = 0x7f060279;

        public static int md_theme_light_onPrimary = 0x7f06027a;

        public static int md_theme_light_onPrimaryContainer = 0x7f06027b;

        public static int md_theme_light_onSecondary = 0x7f06027c;

        public static int md_theme_light_onSecondaryContainer = 0x7f06027d;

        public static int md_theme_light_onSurface = 0x7f06027e;

        public static int md_theme_light_onSurfaceVariant = 0x7f06027f;

        public static int md_theme_light_onTertiary = 0x7f060280;

        public static int md_theme_light_onTertiaryContainer = 0x7f060281;

        public static int md_theme_light_outline = 0x7f060282;

        public static int md_theme_light_outlineVariant = 0x7f060283;

        public static int md_theme_light_primary = 0x7f060284;

        public static int md_theme_light_primaryContainer = 0x7f060285;

        public static int md_theme_light_scrim = 0x7f060286;

        public static int md_theme_light_secondary = 0x7f060287;

        public static int md_theme_light_secondaryContainer = 0x7f060288;

        public static int md_theme_light_shadow = 0x7f060289;

        public static int md_theme_light_surface = 0x7f06028a;

        public static int md_theme_light_surfaceTint = 0x7f06028b;

        public static int md_theme_light_surfaceVariant = 0x7f06028c;

        public static int md_theme_light_tertiary = 0x7f06028d;

        public static int md_theme_light_tertiaryContainer = 0x7f06028e;

        public static int seed = 0x7f06031f;

        public static int status_view_color = 0x7f060320;

        private color() {
        }
    }

    public static final class drawable {
        public static int base_tip_dialog_bg = 0x7f080089;

        public static int fwidget_tip_done_icon = 0x7f0800a6;

        public static int fwidget_tip_error_icon = 0x7f0800a7;

        public static int fwidget_tip_info_icon = 0x7f0800a8;

        public static int jm_edittext_delete_icon = 0x7f0800c1;

        public static int jm_status_empty_icon = 0x7f0800c2;

        public static int jm_status_error_icon = 0x7f0800c3;

        public static int jm_status_loading_icon = 0x7f0800c4;

        public static int jm_status_no_net_icon = 0x7f0800c5;

        public static int jm_status_set_net_bg = 0x7f0800c6;

        public static int jm_tip_dialog_bg = 0x7f0800c7;

        private drawable() {
        }
    }

    public static final class Ids {
        public static int contentWrap = 0x7f0900c9;

        public static int dialog_et = 0x7f0900e8;

        public static int dialog_horizontal_divier_view = 0x7f0900e9;

        public static int dialog_msg_tv = 0x7f0900ec;

        public static int dialog_negative_btn = 0x7f0900ed;

        public static int dialog_positive_btn = 0x7f0900ee;

        public static int dialog_tilte_tv = 0x7f0900f2;

        public static int dialog_vertical_divier_view = 0x7f0900f3;

        public static int status_error_tv = 0x7f0902df;

        public static int status_loading_iv = 0x7f0902e0;

        public static int status_no_net_tv = 0x7f0902e1;

        public static int status_refresh_tv = 0x7f0902e2;

        public static int status_set_net_tv = 0x7f0902e3;

        public static int tv = 0x7f090340;

        private Ids() {
        }
    }

    public static final class layout {
        public static int base_tip_dialog_layout = 0x7f0c0022;

        public static int gs_dialog = 0x7f0c0041;

        public static int jm_status_empty_view = 0x7f0c004c;

        public static int jm_status_error_view = 0x7f0c004d;

        public static int jm_status_loading_view = 0x7f0c004e;

        public static int jm_status_no_net_view = 0x7f0c004f;

        public static int test_fragment = 0x7f0c00be;

        private layout() {
        }
    }

    public static final class string {
        public static int status_empty_view_hint = 0x7f120265;

        public static int status_error_view_hint = 0x7f120266;

        public static int status_no_net_view_hint = 0x7f120267;

        public static int status_refresh_view_hint = 0x7f120268;

        public static int status_set_net_view_hint = 0x7f120269;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Dialog = 0x7f130015;

        public static int BottomSheet = 0x7f130122;

        public static int Style_Base_TabLayout = 0x7f1301a7;

        public static int Theme_Base_Light = 0x7f130239;

        public static int TipDialog = 0x7f130303;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] JmEditText = null;

        public static int JmEditText_android_background = 0;

        public static int[] JmLoadingView = null;

        public static int[] JmRadiusImageView = null;

        public static int[] JmRoundView = null;

        public static int[] JmStatusView = null;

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

        public static int JmLoadingView_android_color = 0;

        public static int JmLoadingView_loading_view_size = 1;

        public static int JmRadiusImageView_jm_border_color = 0;

        public static int JmRadiusImageView_jm_border_width = 1;

        public static int JmRadiusImageView_jm_corner_radius = 2;

        public static int JmRadiusImageView_jm_is_circle = 3;

        public static int JmRadiusImageView_jm_is_oval = 4;

        public static int JmRadiusImageView_jm_is_touch_select_mode_enabled = 5;

        public static int JmRadiusImageView_jm_selected_border_color = 6;

        public static int JmRadiusImageView_jm_selected_border_width = 7;

        public static int JmRadiusImageView_jm_selected_mask_color = 8;

        public static int JmRoundView_jm_background_color_normal = 0;

        public static int JmRoundView_jm_background_color_pressed = 1;

        public static int JmRoundView_jm_borderColor = 2;

        public static int JmRoundView_jm_borderWidth = 3;

        public static int JmRoundView_jm_radius = 4;

        public static int JmRoundView_jm_radiusBottomLeft = 5;

        public static int JmRoundView_jm_radiusBottomRight = 6;

        public static int JmRoundView_jm_radiusTopLeft = 7;

        public static int JmRoundView_jm_radiusTopRight = 8;

        public static int JmStatusView_jm_emptyView = 0;

        public static int JmStatusView_jm_errorView = 1;

        public static int JmStatusView_jm_loadingView = 2;

        public static int JmStatusView_jm_noNetworkView = 3;

        static {
            JmEditText = new int[]{
                    16842964,
                    R.attr.jm_bottom_strokeWidth,
                    R.attr.jm_cornerRadius,
                    R.attr.jm_delete_height,
                    R.attr.jm_delete_icon,
                    R.attr.jm_delete_width,
                    R.attr.jm_hasDelete,
                    R.attr.jm_left_height,
                    R.attr.jm_left_icon,
                    R.attr.jm_left_strokeWidth,
                    R.attr.jm_left_width,
                    R.attr.jm_right_strokeWidth,
                    R.attr.jm_strokeColor,
                    R.attr.jm_strokeWidth,
                    R.attr.jm_top_strokeWidth
            };

            JmLoadingView = new int[]{
                    16843173,
                    R.attr.loading_view_size
            };

            JmRadiusImageView = new int[]{
                    R.attr.jm_border_color,
                    R.attr.jm_border_width,
                    R.attr.jm_corner_radius,
                    R.attr.jm_is_circle,
                    R.attr.jm_is_oval,
                    R.attr.jm_is_touch_select_mode_enabled,
                    R.attr.jm_selected_border_color,
                    R.attr.jm_selected_border_width,
                    R.attr.jm_selected_mask_color
            };

            JmRoundView = new int[]{
                    R.attr.jm_background_color_normal,
                    R.attr.jm_background_color_pressed,
                    R.attr.jm_borderColor,
                    R.attr.jm_borderWidth,
                    R.attr.jm_radius,
                    R.attr.jm_radiusBottomLeft,
                    R.attr.jm_radiusBottomRight,
                    R.attr.jm_radiusTopLeft,
                    R.attr.jm_radiusTopRight
            };

            JmStatusView = new int[]{
                    R.attr.jm_emptyView,
                    R.attr.jm_errorView,
                    R.attr.jm_loadingView,
                    R.attr.jm_noNetworkView
            };
        }

        private styleable() {
        }
    }
}
