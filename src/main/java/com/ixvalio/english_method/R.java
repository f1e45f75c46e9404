package com.ixvalio.english_method;

public final class R {
    public static final class anim {
        public static final int in_from_left=0x7f040000;
        public static final int in_from_right=0x7f040001;
        public static final int out_to_left=0x7f040002;
        public static final int out_to_right=0x7f040003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int animsatici=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int button=0x7f020002;
        public static final int buttonempty=0x7f020003;
        public static final int buttonok=0x7f020004;
        public static final int ic_action_search=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int main=0x7f020007;
        public static final int slide=0x7f020008;
    }
    public static final class id {
        public static final int TOTALTEXTFULL=0x7f090013;
        public static final int animsaticiButton=0x7f090016;
        public static final int button2=0x7f090009;
        public static final int calis=0x7f09000e;
        public static final int controlButton=0x7f090018;
        public static final int controlText=0x7f090017;
        public static final int ogrendiklerim=0x7f090011;
        public static final int reklam=0x7f09000a;
        public static final int rememberText=0x7f090007;
        public static final int sinav=0x7f090010;
        public static final int tableRow1=0x7f090008;
        public static final int tableRow2=0x7f09000c;
        public static final int tableRow22=0x7f090002;
        public static final int tableRow23=0x7f090004;
        public static final int tableRow255=0x7f090006;
        public static final int tableRow2555=0x7f090015;
        public static final int tableRow3=0x7f09000d;
        public static final int tableRow4=0x7f09000f;
        public static final int tableRow6=0x7f09000b;
        public static final int textKey=0x7f090003;
        public static final int textView1=0x7f090012;
        public static final int totalText=0x7f090000;
        public static final int trText=0x7f090005;
        public static final int view_flipper=0x7f090001;
        public static final int wrong_totalText=0x7f090014;
    }
    public static final class layout {
        public static final int activity_know=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_menu=0x7f030002;
        public static final int activity_practice=0x7f030003;
        public static final int activity_test=0x7f030004;
    }
    public static final class menu {
        public static final int activity_know=0x7f080000;
        public static final int activity_menu=0x7f080001;
        public static final int activity_practice=0x7f080002;
        public static final int activity_test=0x7f080003;
    }
    public static final class raw {
        public static final int english_method=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int databaseVersion=0x7f060004;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_know=0x7f060008;
        public static final int title_activity_main=0x7f060003;
        public static final int title_activity_menu=0x7f060007;
        public static final int title_activity_practice=0x7f060005;
        public static final int title_activity_test=0x7f060006;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
