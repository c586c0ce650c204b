package com.eldero.jmportal.rtn.user;

public final class R {
  private R() {
  }
}
