package com.eldero.jmportal.rtn.share;

public final class R {
  private R() {}
}
