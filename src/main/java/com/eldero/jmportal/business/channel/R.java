package com.eldero.jmportal.business.channel;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131099681;

    public static int channel_tab_text_selector = 2131099698;

    public static int white = 2131100488;

    private color() {}
  }

  public static final class drawable {
    public static int app_notice_dialog_bg = 2131230850;

    public static int app_notice_dialog_button = 2131230851;

    public static int app_notice_dialog_top_img = 2131230852;

    public static int channel_kpq = 2131230868;

    public static int tab_bar_shadow = 2131231281;

    private drawable() {}
  }

  public static final class id {
    public static int bottom_cl = 2131296397;

    public static int btn_positive = 2131296413;

    public static int fl_container_main = 2131296550;

    public static int iv_top = 2131296626;

    public static int kpq_iv = 2131296629;

    public static int ll_positive = 2131296649;

    public static int status_view = 2131296996;

    public static int tab_iv = 2131297009;

    public static int tab_tv = 2131297010;

    public static int tl_channel = 2131297055;

    public static int tvTest = 2131297091;

    public static int tv_notice_message = 2131297109;

    public static int tv_notice_title = 2131297110;

    public static int vFlHeight = 2131297130;

    private id() {}
  }

  public static final class layout {
    public static int app_notice_dialog = 2131492896;

    public static int channel_activity_main = 2131492899;

    public static int channel_tab_layout = 2131492900;

    private layout() {}
  }

  public static final class string {
    public static int app_name = 2131886109;

    public static int apply_exit = 2131886111;

    private string() {}
  }

  public static final class style {
    public static int Theme_App = 2131952161;

    public static int Theme_RTNExample = 2131952273;

    public static int TranslucentThemeAct = 2131952389;

    private style() {}
  }
}
