package com.eldero.android.platform.statelayout;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int empty_layout = 0x7f0401b2;
    public static int error_layout = 0x7f0401ca;
    public static int loading_layout = 0x7f040330;

    private attr() {
    }
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] StateLayout = new int[]{0x7f0401b2, 0x7f0401ca, 0x7f040330};
    public static int StateLayout_empty_layout = 0;
    public static int StateLayout_error_layout = 1;

    public static int StateLayout_loading_layout = 2;
  }
}
