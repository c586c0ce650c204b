package com.eldero.jmportal.rtn.request;

public final class R {
  private R() {
  }
}
