package com.eldero.jmportal.rtn.router;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fragment_in = 0x7f010023;

    public static int fragment_out = 0x7f010024;
  }

  public static final class id {
    private id() {}

    public static int fl_container_page = 0x7f090127;
  }

  public static final class layout {
    private layout() {}

    public static int dh_router_activity = 0x7f0c003e;
  }
}
