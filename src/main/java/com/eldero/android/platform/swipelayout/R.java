package com.eldero.android.platform.swipelayout;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int sal_gravity = 0x7f040449;
    public static int sal_isFullActionSupported = 0x7f04044a;
    public static int sal_items = 0x7f04044b;
    public static int sal_shouldVibrateOnQuickAction = 0x7f04044c;

    private attr() {
    }
  }

  public static final class id {
    public static int end = 0x7f090110;
    public static int left = 0x7f09017f;
    public static int right = 0x7f090242;
    public static int start = 0x7f0902d5;

    private id() {
    }
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] SwipeActionItem = new int[]{0x01010002, 0x010100d0,
        0x010100d4, 0x010101e1, 0x010104e3, 0x0101055e};
    public static int SwipeActionItem_android_background = 2;
    public static int SwipeActionItem_android_icon = 0;
    public static int SwipeActionItem_android_iconTint = 5;
    public static int SwipeActionItem_android_id = 1;
    public static int SwipeActionItem_android_title = 3;
    public static int SwipeActionItem_android_titleTextColor = 4;
    public static int[] SwipeLayout = new int[]{0x7f040449, 0x7f04044a,
        0x7f04044b, 0x7f04044c};
    public static int SwipeLayout_sal_gravity = 0;
    public static int SwipeLayout_sal_isFullActionSupported = 1;
    public static int SwipeLayout_sal_items = 2;
    public static int SwipeLayout_sal_shouldVibrateOnQuickAction = 3;
  }
}
