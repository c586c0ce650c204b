package com.eldero.jmportal.rtn.settings;

public final class R {
  private R() {}
}
