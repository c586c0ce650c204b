package com.eldero.jmportal.business.launch;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int circleColor = 2130968818;
        public static int radiuss = 2130969633;
        public static int ringColor = 2130969652;
        public static int roundColor = 2130969661;
        public static int strokeWidths = 2130969849;
    }

    public static final class drawable {
        private drawable() {}

        public static int launch_bg_launch = 2131230925;
        public static int launch_bg_launch_activity =
                2131230926;
        public static int launch_ic_download = 2131230927;
    }

    public static final class id {
        private id() {}

        public static int splash_bg_iv = 2131296948;
        public static int splash_download_iv = 2131296949;
        public static int splash_jump_rl = 2131296950;
        public static int splash_round_pb = 2131296951;
    }

    public static final class layout {
        private layout() {}

        public static int launch_activity = 2131492946;
    }

    public static final class style {
        private style() {}

        public static int BaseAppTheme = 2131951905;
        public static int SplashTheme = 2131952038;
        public static int Theme_Launcher = 2131952198;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] RoundProgressBar = {2130968818, 2130969633, 2130969652, 2130969661, 2130969849};
        public static int RoundProgressBar_circleColor;
        public static int RoundProgressBar_radiuss = 1;
        public static int RoundProgressBar_ringColor = 2;
        public static int RoundProgressBar_roundColor =
                3;
        public static int RoundProgressBar_strokeWidths =
                4;
    }
}
