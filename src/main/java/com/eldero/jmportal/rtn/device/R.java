package com.eldero.jmportal.rtn.device;

public final class R {
  private R() {}
}
