package com.eldero.jmportal.rtn.qrscan;

public final class R {
  private R() {
  }
}
