package com.eldero.jmportal.rtn.location;

public final class R {
  private R() {
  }
}
