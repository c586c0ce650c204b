package com.eldero.jmportal.business.share;

public final class R {
    private R() {
    }
}
