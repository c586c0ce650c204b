package com.eldero.jmportal.utils;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int share=0x7f080179;


    private drawable() {
    }
  }
}
