package com.eldero.jmportal.rtn.webview;

public final class R {
  private R() {
  }
}
