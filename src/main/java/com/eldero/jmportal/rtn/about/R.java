package com.eldero.jmportal.rtn.about;

public final class R {
  private R() {}
}
