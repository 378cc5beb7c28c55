package com.mellerix;

public final class R {
    public static final class anim {
        public static final int base_slide_remain=0x7f040000;
        public static final int base_slide_right_in=0x7f040001;
        public static final int base_slide_right_out=0x7f040002;
    }
    public static final class attr {
        public static final int EdgeFlag=0x7f010001;
        public static final int EdgeSize=0x7f010000;
        public static final int ShadowBottom=0x7f010004;
        public static final int ShadowLeft=0x7f010002;
        public static final int ShadowRight=0x7f010003;
        public static final int SwipeBackLayoutStyle=0x7f010005;
    }
    public static final class color {
        public static final int activity_back=0x7f050009;
        public static final int activity_blue=0x7f050008;
        public static final int black=0x7f050004;
        public static final int blue=0x7f050003;
        public static final int bt_back_blue_normal_solid=0x7f050010;
        public static final int bt_back_blue_select_solid=0x7f050011;
        public static final int bt_back_bluelight_normal_solid=0x7f050016;
        public static final int bt_back_bluelight_select_solid=0x7f050017;
        public static final int bt_back_gray_normal_solid=0x7f050012;
        public static final int bt_back_gray_select_solid=0x7f050013;
        public static final int bt_back_green_normal_solid=0x7f050014;
        public static final int bt_back_green_select_solid=0x7f050015;
        public static final int bt_back_red_normal_solid=0x7f05000e;
        public static final int bt_back_red_select_solid=0x7f05000f;
        public static final int green=0x7f050005;
        public static final int list_item_back_select_solid=0x7f05000d;
        public static final int red=0x7f050002;
        public static final int text_black=0x7f05000a;
        public static final int text_dark_gray=0x7f05000b;
        public static final int text_light_gray=0x7f05000c;
        public static final int titlebar_back=0x7f050000;
        public static final int titlebar_line=0x7f050001;
        public static final int transparent=0x7f050007;
        public static final int white=0x7f050006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_menu_width=0x7f060009;
        public static final int activity_tabs_height=0x7f060008;
        public static final int activity_title_height=0x7f060007;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int divider_height=0x7f060013;
        public static final int global_screenshot_bg_padding=0x7f060005;
        public static final int max_image_height=0x7f060004;
        public static final int max_image_width=0x7f060003;
        public static final int tab_height=0x7f06000a;
        public static final int tab_host_height=0x7f060006;
        public static final int tab_top_margin=0x7f06000b;
        public static final int text_size_18=0x7f060012;
        public static final int text_size_20=0x7f060011;
        public static final int text_size_24=0x7f060010;
        public static final int text_size_30=0x7f06000f;
        public static final int text_size_36=0x7f06000e;
        public static final int text_size_44=0x7f06000d;
        public static final int text_size_86=0x7f06000c;
        public static final int toolbar_size=0x7f060002;
    }
    public static final class drawable {
        public static final int animated_confetti=0x7f020000;
        public static final int bt_back_blue_corner=0x7f020001;
        public static final int bt_back_blue_corner_normal=0x7f020002;
        public static final int bt_back_blue_corner_select=0x7f020003;
        public static final int bt_back_blue_oval=0x7f020004;
        public static final int bt_back_blue_oval_normal=0x7f020005;
        public static final int bt_back_blue_oval_select=0x7f020006;
        public static final int bt_back_bluelight_corner=0x7f020007;
        public static final int bt_back_bluelight_corner_normal=0x7f020008;
        public static final int bt_back_bluelight_corner_select=0x7f020009;
        public static final int bt_back_gray_corner=0x7f02000a;
        public static final int bt_back_gray_corner_normal=0x7f02000b;
        public static final int bt_back_gray_corner_select=0x7f02000c;
        public static final int bt_back_green_corner=0x7f02000d;
        public static final int bt_back_green_corner_normal=0x7f02000e;
        public static final int bt_back_green_corner_select=0x7f02000f;
        public static final int bt_back_red_corner=0x7f020010;
        public static final int bt_back_red_corner_normal=0x7f020011;
        public static final int bt_back_red_corner_select=0x7f020012;
        public static final int bt_blue=0x7f020013;
        public static final int bt_bluelight=0x7f020014;
        public static final int bt_gray=0x7f020015;
        public static final int bt_green=0x7f020016;
        public static final int bt_red=0x7f020017;
        public static final int bt_round_red=0x7f020018;
        public static final int confeti2=0x7f020019;
        public static final int confeti3=0x7f02001a;
        public static final int dust=0x7f02001b;
        public static final int ic_launcher=0x7f020020;
        public static final int icon_lock=0x7f020021;
        public static final int list_item_back_corner=0x7f020022;
        public static final int list_item_back_corner_normal=0x7f020023;
        public static final int list_item_back_corner_select=0x7f020024;
        public static final int screenshot_panel=0x7f020025;
        public static final int star=0x7f020026;
        public static final int star_pink=0x7f020027;
        public static final int star_white=0x7f020028;
        public static final int swipeback_shadow_bottom=0x7f020029;
        public static final int swipeback_shadow_left=0x7f02002a;
        public static final int swipeback_shadow_right=0x7f02002b;
    }
    public static final class id {
        public static final int animated_confetti=0x7f070001;
        public static final int background_hook=0x7f070002;
        public static final int bt_ok=0x7f070006;
        public static final int check_box=0x7f070014;
        public static final int emiter_bottom=0x7f070003;
        public static final int emiter_top_left=0x7f070004;
        public static final int emiter_top_right=0x7f070005;
        public static final int global_screenshot=0x7f07000e;
        public static final int global_screenshot_background=0x7f07000d;
        public static final int global_screenshot_flash=0x7f07000f;
        public static final int icon=0x7f070010;
        public static final int image_sign=0x7f070015;
        public static final int list=0x7f070007;
        public static final int progressbar=0x7f070008;
        public static final int text_bottom=0x7f070013;
        public static final int text_center=0x7f070012;
        public static final int text_top=0x7f070011;
        public static final int view_center=0x7f070000;
    }
    public static final class layout {
        public static final int activity_app_list=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int global_screenshot=0x7f030003;
        public static final int list_item_appinfo=0x7f030004;
        public static final int loading=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int hello_world=0x7f080001;
        public static final int title_activity_app_list=0x7f080002;
    }
    public static final class style {
        public static final int ActivitySwipeBack=0x7f090002;
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int SwipeBackLayout=0x7f090003;
    }
    public static final class styleable {
        public static final int[] SwipeBackLayout = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
        public static final int SwipeBackLayout_EdgeFlag = 1;
        public static final int SwipeBackLayout_EdgeSize = 0;
        public static final int SwipeBackLayout_ShadowBottom = 4;
        public static final int SwipeBackLayout_ShadowLeft = 2;
        public static final int SwipeBackLayout_ShadowRight = 3;
    }
}
