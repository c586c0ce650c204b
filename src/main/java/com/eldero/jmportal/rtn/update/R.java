package com.eldero.jmportal.rtn.update;

public final class R {
  private R() {
  }
}
