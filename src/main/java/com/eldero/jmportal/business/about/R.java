package com.eldero.jmportal.business.about;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int iv_about_back = 0x7f09016a;

    public static int iv_app_logo = 0x7f09016c;

    public static int tv_about_privacy_policy = 0x7f090345;

    public static int tv_about_title = 0x7f090346;

    public static int tv_about_user_agreement = 0x7f090347;

    public static int tv_app_name = 0x7f09034b;

    public static int tv_app_version = 0x7f09034c;
  }

  public static final class layout {
    private layout() {
    }

    public static int about_us_activity = 0x7f0c001c;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int about_ic_back_arrow = 0x7f080077;

    public static int about_ic_privacy_policy = 0x7f080078;

    public static int about_ic_right_arrow = 0x7f080079;

    public static int about_ic_user_agreement = 0x7f08007a;
  }
}
