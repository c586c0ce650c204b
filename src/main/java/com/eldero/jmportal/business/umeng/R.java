package com.eldero.jmportal.business.umeng;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131886109;

        private string() {
        }
    }
}
