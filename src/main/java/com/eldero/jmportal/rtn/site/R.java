package com.eldero.jmportal.rtn.site;

public final class R {
  private R() {}
}
