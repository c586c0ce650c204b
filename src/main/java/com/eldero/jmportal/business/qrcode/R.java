package com.eldero.jmportal.business.qrcode;

public final class R {
    private R() {
    }

    public static final class style {
        public static int TranslucentThemeAct = 2131952389;

        private style() {
        }
    }
}
