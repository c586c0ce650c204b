package com.eldero.jmportal.android.app;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 0x7f060021;
    public static int purple_200 = 0x7f06030e;
    public static int purple_500 = 0x7f06030f;
    public static int purple_700 = 0x7f060310;
    public static int teal_200 = 0x7f060327;
    public static int teal_700 = 0x7f060328;
    public static int white = 0x7f060348;

    private color() {
    }
  }

  public static final class drawable {
    public static int src_assets_common_empty = 0x7f08017a;
    public static int src_assets_common_lefticon = 0x7f08017b;
    public static int src_assets_common_search = 0x7f08017c;
    public static int src_assets_images_feedback_feedback_black = 0x7f08017d;
    public static int src_assets_images_feedback_index_background = 0x7f08017e;
    public static int src_assets_images_feedback_nodata_gray = 0x7f08017f;
    public static int src_assets_images_feedback_record_black = 0x7f080180;
    public static int src_assets_images_feedback_resolved_blue = 0x7f080181;
    public static int src_assets_images_feedback_resolved_white = 0x7f080182;
    public static int src_assets_images_feedback_right_gray = 0x7f080183;
    public static int src_assets_images_feedback_suc_blue = 0x7f080184;
    public static int src_assets_images_feedback_unsolved_blue = 0x7f080185;
    public static int src_assets_images_feedback_unsolved_white = 0x7f080186;
    public static int src_assets_images_imgactivity_activitybannerbottom = 0x7f080187;
    public static int src_assets_images_imgactivity_activitybannericon = 0x7f080188;
    public static int src_assets_images_imgactivity_activitybannertop = 0x7f080189;
    public static int src_assets_images_imgactivity_comment = 0x7f08018a;
    public static int src_assets_images_imgactivity_like = 0x7f08018b;
    public static int src_assets_images_imgactivity_like1 = 0x7f08018c;
    public static int src_assets_images_imgactivity_share = 0x7f08018d;
    public static int src_assets_images_imgchanelist_chanel = 0x7f08018e;
    public static int src_assets_images_imgchanelist_delete = 0x7f08018f;
    public static int src_assets_images_imgheaders_blizzard = 0x7f080190;
    public static int src_assets_images_imgheaders_cloudy = 0x7f080191;
    public static int src_assets_images_imgheaders_fineday = 0x7f080192;
    public static int src_assets_images_imgheaders_frigid = 0x7f080193;
    public static int src_assets_images_imgheaders_greasy = 0x7f080194;
    public static int src_assets_images_imgheaders_lightsnow = 0x7f080195;
    public static int src_assets_images_imgheaders_moderatedownpour = 0x7f080196;
    public static int src_assets_images_imgheaders_rainstorm = 0x7f080197;
    public static int src_assets_images_imgheaders_sandstorm = 0x7f080198;
    public static int src_assets_images_imgheaders_sprinkle = 0x7f080199;
    public static int src_assets_images_imgheaders_thunderstorm = 0x7f08019a;
    public static int src_assets_images_imgheaders_torridity = 0x7f08019b;
    public static int src_assets_images_imgheaders_unknow = 0x7f08019c;
    public static int src_assets_images_imgheaders_wind = 0x7f08019d;
    public static int src_assets_images_imghome_add = 0x7f08019e;
    public static int src_assets_images_imghome_article = 0x7f08019f;
    public static int src_assets_images_imghome_banner = 0x7f0801a0;
    public static int src_assets_images_imghome_commonproblem = 0x7f0801a1;
    public static int src_assets_images_imghome_dianzan = 0x7f0801a2;
    public static int src_assets_images_imghome_dspbackground = 0x7f0801a3;
    public static int src_assets_images_imghome_dynamic = 0x7f0801a4;
    public static int src_assets_images_imghome_huifu = 0x7f0801a5;
    public static int src_assets_images_imghome_kxjd = 0x7f0801a6;
    public static int src_assets_images_imghome_message = 0x7f0801a7;
    public static int src_assets_images_imghome_more = 0x7f0801a8;
    public static int src_assets_images_imghome_moreinfo = 0x7f0801a9;
    public static int src_assets_images_imghome_personage = 0x7f0801aa;
    public static int src_assets_images_imghome_play = 0x7f0801ab;
    public static int src_assets_images_imghome_popup = 0x7f0801ac;
    public static int src_assets_images_imghome_scanqr = 0x7f0801ad;
    public static int src_assets_images_imghome_search = 0x7f0801ae;
    public static int src_assets_images_imghome_smallplay = 0x7f0801af;
    public static int src_assets_images_imghome_tipes = 0x7f0801b0;
    public static int src_assets_images_imghome_tjbackground = 0x7f0801b1;
    public static int src_assets_images_imghome_video = 0x7f0801b2;
    public static int src_assets_images_imghome_weather = 0x7f0801b3;
    public static int src_assets_images_imghome_zhuanji = 0x7f0801b4;
    public static int src_assets_images_imgmedia_attestation = 0x7f0801b5;
    public static int src_assets_images_imgmedia_banner = 0x7f0801b6;
    public static int src_assets_images_imgmedia_play = 0x7f0801b7;
    public static int src_assets_images_imgmedia_rmjzadd = 0x7f0801b8;
    public static int src_assets_images_imgmedia_voice = 0x7f0801b9;
    public static int src_assets_images_imgmine_defaultheader = 0x7f0801ba;
    public static int src_assets_images_imgmine_kphao = 0x7f0801bb;
    public static int src_assets_images_imgmine_kpman = 0x7f0801bc;
    public static int src_assets_images_imgmine_rmhao = 0x7f0801bd;
    public static int src_assets_images_imgnoresult_noresult = 0x7f0801be;
    public static int src_assets_images_imgpopscience_banner = 0x7f0801bf;
    public static int src_assets_images_imgpopscience_banner1 = 0x7f0801c0;
    public static int src_assets_images_imgpopscience_bannerpop = 0x7f0801c1;
    public static int src_assets_images_imgpopscience_change = 0x7f0801c2;
    public static int src_assets_images_imgpopscience_hoticon = 0x7f0801c3;
    public static int src_assets_images_imgpopscience_icon1 = 0x7f0801c4;
    public static int src_assets_images_imgpopscience_loading = 0x7f0801c5;
    public static int src_assets_images_imgpopscience_logo = 0x7f0801c6;
    public static int src_assets_images_imgpopscience_openvideo = 0x7f0801c7;
    public static int src_assets_images_imgservice_banner = 0x7f0801c8;
    public static int src_assets_images_imgservice_icon = 0x7f0801c9;
    public static int src_assets_images_setting_about_green = 0x7f0801ca;
    public static int src_assets_images_setting_clear_yellow = 0x7f0801cb;
    public static int src_assets_images_setting_feedback_yellow = 0x7f0801cc;
    public static int src_assets_images_setting_notice_blue = 0x7f0801cd;
    public static int src_assets_images_setting_right_gray = 0x7f0801ce;
    public static int src_assets_images_setting_share_blue = 0x7f0801cf;
    public static int src_assets_images_setting_update_green = 0x7f0801d0;
    public static int src_assets_images_siteswitch_select_blue = 0x7f0801d1;
    public static int src_assets_images_user_img_arrow_white = 0x7f0801d2;
    public static int src_assets_images_user_img_computer = 0x7f0801d3;
    public static int src_assets_images_user_img_default_avatar = 0x7f0801d4;
    public static int src_assets_images_user_img_user_level_gold = 0x7f0801d5;
    public static int src_assets_images_user_msg_white = 0x7f0801d6;

    private drawable() {
    }
  }

  public static final class integer {
    public static int react_native_dev_server_port = 0x7f0a003c;
    public static int react_native_inspector_proxy_port = 0x7f0a003d;

    private integer() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0001;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 0x7f12001d;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_App = 0x7f130221;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150003;
    public static int network_security_config = 0x7f150005;

    private xml() {
    }
  }
}
