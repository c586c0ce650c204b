package com.eldero.jmportal.business.music;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int logo = 2131230928;
        public static int player_icon_close = 2131231009;
        public static int player_icon_last = 2131231010;
        public static int player_icon_next = 2131231011;
        public static int player_icon_plays = 2131231012;
        public static int player_icon_stop = 2131231013;

        private drawable() {
        }
    }

    public static final class id {
        public static int audio_close_btn = 2131296357;
        public static int bgmmMusicImageView = 2131296391;
        public static int lastImageView = 2131296632;
        public static int lastMusic_ll = 2131296633;
        public static int musicTitleTextView = 2131296726;
        public static int nextImageView = 2131296741;
        public static int nextMusic_ll = 2131296742;
        public static int stopImageView = 2131296998;
        public static int stop_ll = 2131296999;

        private id() {
        }
    }

    public  static final class layout{
        public static int notification_remoteview = 2131493004;
        public static int notify_activity = 2131493009;

        private layout() {
        }
    }

    public  static final class string{
        public static int app_name=2131886109;
        public static int notify_id=2131886355;

        private string() {
        }
    }
}
