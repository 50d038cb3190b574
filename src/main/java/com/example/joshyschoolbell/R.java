package com.example.joshyschoolbell;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034145;
        public static final int ic_launcher_background = 2131034206;
        public static final int purple_200 = 2131034737;
        public static final int purple_500 = 2131034738;
        public static final int purple_700 = 2131034739;
        public static final int teal_200 = 2131034752;
        public static final int teal_700 = 2131034753;
        public static final int white = 2131034756;
        public static final int your_color_selector = 2131034757;

        private color() {}
    }

    public static final class drawable {
        public static final int _off_switch = 2131165225;
        public static final int cross = 2131165315;
        public static final int ic_launcher_background = 2131165325;
        public static final int ic_launcher_foreground = 2131165326;
        public static final int ic_overflow_holo_dark = 2131165334;
        public static final int off_switch = 2131165407;
        public static final int on_switch = 2131165408;
        public static final int on_switch_active = 2131165409;
        public static final int switch_on_off = 2131165410;
        public static final int tick = 2131165412;
        public static final int vertical_dots = 2131165415;

        private drawable() {}
    }

    public static final class id {
        public static final int CancelBtn = 2131230724;
        public static final int ClearButton = 2131230725;
        public static final int Duration = 2131230726;
        public static final int EnFriday = 2131230727;
        public static final int EnableSW = 2131230728;
        public static final int OnTime = 2131230732;
        public static final int ReadBtn = 2131230733;
        public static final int SaveBtn = 2131230739;
        public static final int SendBtn = 2131230740;
        public static final int SyncBtn = 2131230741;
        public static final int activityRV = 2131230799;
        public static final int clear = 2131230846;
        public static final int edit = 2131230902;
        public static final int mainLayout = 2131230971;
        public static final int menu = 2131230997;
        public static final int numpicker_hours = 2131231050;
        public static final int numpicker_minutes = 2131231051;
        public static final int numpicker_seconds = 2131231052;
        public static final int tabLayout = 2131231161;
        public static final int time = 2131231192;
        public static final int timeTitle = 2131231193;

        private id() {}
    }

    public static final class layout {
        public static final int activity_edit_time = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int timecard = 2131427435;

        private layout() {}
    }

    public static final class menu {
        public static final int popup = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131755036;

        private string() {}
    }

    public static final class style {
        public static final int Theme_JoshySchoolBell = 2131821080;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {}
    }
}
