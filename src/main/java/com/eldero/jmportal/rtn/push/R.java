package com.eldero.jmportal.rtn.push;

public final class R {
  private R() {
  }
}
