package com.belralix.carrescue;

public final class R {
    private R() {}

    public static final class color {
        public static final int ic_background_color = 0x7f010000;
        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f020000;
        public static final int ic_launcher_round = 0x7f020001;
        private drawable() {}
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f030000;
        private integer() {}
    }

    public static final class string {
        public static final int app_name = 0x7f040000;
        public static final int common_google_play_services_unknown_issue = 0x7f040001;
        public static final int font_name = 0x7f040002;
        public static final int tv_mang = 0x7f040003;
        public static final int tv_score = 0x7f040004;
        public static final int tv_soldier = 0x7f040005;
        private string() {}
    }
}
