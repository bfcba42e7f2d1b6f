package com.melvirex.third;

public final class R {
    public static final class color {
        public static final int colorAccent = 2131624023;
        public static final int colorPrimary = 2131624026;
        public static final int colorPrimaryDark = 2131624028;
    }
    public static final class drawable {
        public static final int push = 2130838986;
        public static final int push_small = 2130838987;
        public static final int stat_sys_third_app_notify = 2130839213;
    }
    public static final class id {
        public static final int getui_big_bigtext_defaultView = 2131758186;
        public static final int getui_big_bigview_defaultView = 2131758185;
        public static final int getui_big_defaultView = 2131758177;
        public static final int getui_big_default_Content = 2131758176;
        public static final int getui_big_imageView_headsup = 2131758174;
        public static final int getui_big_imageView_headsup2 = 2131758169;
        public static final int getui_big_notification = 2131758181;
        public static final int getui_big_notification_content = 2131758184;
        public static final int getui_big_notification_date = 2131758179;
        public static final int getui_big_notification_icon = 2131758178;
        public static final int getui_big_notification_icon2 = 2131758180;
        public static final int getui_big_notification_title = 2131758182;
        public static final int getui_big_notification_title_center = 2131758183;
        public static final int getui_big_text_headsup = 2131758175;
        public static final int getui_bigview_banner = 2131758166;
        public static final int getui_bigview_expanded = 2131758165;
        public static final int getui_headsup_banner = 2131758168;
        public static final int getui_icon_headsup = 2131758170;
        public static final int getui_message_headsup = 2131758173;
        public static final int getui_notification_L = 2131758195;
        public static final int getui_notification_L_context = 2131758200;
        public static final int getui_notification_L_icon = 2131758188;
        public static final int getui_notification_L_line1 = 2131758192;
        public static final int getui_notification_L_line2 = 2131758196;
        public static final int getui_notification_L_line3 = 2131758199;
        public static final int getui_notification_L_right_icon = 2131758201;
        public static final int getui_notification_L_time = 2131758198;
        public static final int getui_notification__style2_title = 2131758159;
        public static final int getui_notification_bg = 2131758151;
        public static final int getui_notification_date = 2131758153;
        public static final int getui_notification_download_L = 2131758189;
        public static final int getui_notification_download_content = 2131758163;
        public static final int getui_notification_download_content_L = 2131758193;
        public static final int getui_notification_download_info_L = 2131758194;
        public static final int getui_notification_download_progressBar_L = 2131758191;
        public static final int getui_notification_download_progressbar = 2131758164;
        public static final int getui_notification_download_title_L = 2131758190;
        public static final int getui_notification_headsup = 2131758167;
        public static final int getui_notification_icon = 2131758152;
        public static final int getui_notification_icon2 = 2131758154;
        public static final int getui_notification_l_layout = 2131758187;
        public static final int getui_notification_style1 = 2131758155;
        public static final int getui_notification_style1_content = 2131758157;
        public static final int getui_notification_style1_title = 2131758156;
        public static final int getui_notification_style2 = 2131758158;
        public static final int getui_notification_style3 = 2131758160;
        public static final int getui_notification_style3_content = 2131758161;
        public static final int getui_notification_style4 = 2131758162;
        public static final int getui_notification_title_L = 2131758197;
        public static final int getui_root_view = 2131758150;
        public static final int getui_time_headsup = 2131758172;
        public static final int getui_title_headsup = 2131758171;
        public static final int push_big_bigtext_defaultView = 2131759626;
        public static final int push_big_bigview_defaultView = 2131759627;
        public static final int push_big_defaultView = 2131759618;
        public static final int push_big_notification = 2131759621;
        public static final int push_big_notification_content = 2131759624;
        public static final int push_big_notification_date = 2131759622;
        public static final int push_big_notification_icon = 2131759619;
        public static final int push_big_notification_icon2 = 2131759620;
        public static final int push_big_notification_title = 2131759623;
        public static final int push_big_pic_default_Content = 2131759617;
        public static final int push_big_text_notification_area = 2131759625;
        public static final int push_pure_bigview_banner = 2131759629;
        public static final int push_pure_bigview_expanded = 2131759628;
    }
    public static final class layout {
        public static final int getui_notification = 2130969305;
        public static final int push_expandable_big_image_notification = 2130969788;
        public static final int push_expandable_big_text_notification = 2130969789;
        public static final int push_pure_pic_notification = 2130969790;
    }
    public static final class string {
        public static final int app_name = 2131296489;
    }
}
