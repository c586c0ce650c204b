package com.eldero.jmportal.rtn.notification;

public final class R {
  private R() {
  }
}
