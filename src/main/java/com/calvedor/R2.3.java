package com.calvedor;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Each constant is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Unlike a plain int field, it can appear in switch case labels and as an annotation
 * argument. It is copied into every class that reads it, so changing a value here has no effect on
 * those classes until they are recompiled.
 */
public final class R2 {
    /**
     * Drawable IDs all share the top two bytes 0x7f02. In the Android resource ID layout
     * 0xPPTTEEEE, 0x7f is the app package and 0x02 is the type slot these drawables occupy. Only
     * the low 16 bits, the entry index, differ between names.
     */
    public static final class drawable {
        /**
         * The entries here run consecutively from entry 0 in alphabetical name order. Adding or
         * removing a drawable whose name sorts earlier in the table shifts every later value by
         * one, so these numbers cannot be kept by hand across resource changes.
         */
        @DrawableRes public static final int __leak_canary_icon = 0x7f020000;
        @DrawableRes public static final int __leak_canary_notification = 0x7f020001;
        @DrawableRes public static final int action_icon = 0x7f020002;
        @DrawableRes public static final int action_icon1 = 0x7f020003;
        @DrawableRes public static final int actionsheet_bottom_normal = 0x7f020004;
        @DrawableRes public static final int actionsheet_bottom_pressed = 0x7f020005;
        @DrawableRes public static final int actionsheet_bottom_selector = 0x7f020006;
        @DrawableRes public static final int actionsheet_middle_normal = 0x7f020007;
        @DrawableRes public static final int actionsheet_middle_pressed = 0x7f020008;
        @DrawableRes public static final int actionsheet_middle_selector = 0x7f020009;
        @DrawableRes public static final int actionsheet_single_normal = 0x7f02000a;
        @DrawableRes public static final int actionsheet_single_pressed = 0x7f02000b;
        @DrawableRes public static final int actionsheet_single_selector = 0x7f02000c;
        @DrawableRes public static final int actionsheet_top_normal = 0x7f02000d;
        @DrawableRes public static final int actionsheet_top_pressed = 0x7f02000e;
        @DrawableRes public static final int actionsheet_top_selector = 0x7f02000f;
        /**
         * Worked split: 0x7f020010 gives package 0x7f, type 0x02 and entry 0x0010. Entry 0x0010 is
         * 16, which matches this name's position as the seventeenth drawable, counting from
         * __leak_canary_icon at 0.
         */
        @DrawableRes public static final int addaction_nor = 0x7f020010;
        @DrawableRes public static final int addaction_nor_2 = 0x7f020011;
        @DrawableRes public static final int addaction_pres = 0x7f020012;
        @DrawableRes public static final int air_condition1 = 0x7f020013;
        @DrawableRes public static final int air_condition2 = 0x7f020014;
        @DrawableRes public static final int alarm_warn = 0x7f020015;
        @DrawableRes public static final int alert_bg = 0x7f020016;
        @DrawableRes public static final int aurtain_levelers_close = 0x7f020017;
        @DrawableRes public static final int aurtain_levelers_close_2 = 0x7f020018;
        @DrawableRes public static final int aurtain_levelers_mid = 0x7f020019;
        @DrawableRes public static final int autowindy = 0x7f02001a;
        @DrawableRes public static final int autowindy_en = 0x7f02001b;
        @DrawableRes public static final int ax403_1 = 0x7f02001c;
        @DrawableRes public static final int ax403_connect_1 = 0x7f02001d;
        @DrawableRes public static final int ax_203_1 = 0x7f02001e;
        @DrawableRes public static final int ax_203_connect_1 = 0x7f02001f;
        @DrawableRes public static final int ax_203a_1 = 0x7f020020;
        @DrawableRes public static final int ax_203a_connect_1 = 0x7f020021;
        @DrawableRes public static final int ax_360 = 0x7f020022;
        @DrawableRes public static final int ax_603_1 = 0x7f020023;
        @DrawableRes public static final int ax_603_connect_1 = 0x7f020024;
        @DrawableRes public static final int background = 0x7f020025;
        @DrawableRes public static final int banner = 0x7f020026;
        @DrawableRes public static final int banner_bg = 0x7f020027;
        @DrawableRes public static final int banner_bg_1 = 0x7f020028;
        @DrawableRes public static final int base_search_edittext_bg = 0x7f020029;
        @DrawableRes public static final int base_search_edittext_bg_focused = 0x7f02002a;
        @DrawableRes public static final int bg = 0x7f02002b;
        @DrawableRes public static final int bg_0 = 0x7f02002c;
        @DrawableRes public static final int bg_1 = 0x7f02002d;
        @DrawableRes public static final int bg_2 = 0x7f02002e;
        @DrawableRes public static final int bg_add = 0x7f02002f;
        @DrawableRes public static final int bg_add_btn_dis = 0x7f020030;
        @DrawableRes public static final int bg_add_btn_nor = 0x7f020031;
        @DrawableRes public static final int bg_add_btn_pre = 0x7f020032;
        @DrawableRes public static final int bg_add_btn_w_nor = 0x7f020033;
        @DrawableRes public static final int bg_add_minus = 0x7f020034;
        @DrawableRes public static final int bg_add_minus_enable = 0x7f020035;
        @DrawableRes public static final int bg_addaction = 0x7f020036;
        @DrawableRes public static final int bg_addnewdev = 0x7f020037;
        @DrawableRes public static final int bg_back = 0x7f020038;
        @DrawableRes public static final int bg_back2 = 0x7f020039;
        @DrawableRes public static final int bg_black = 0x7f02003a;
        @DrawableRes public static final int bg_bottom_custom_dialog = 0x7f02003b;
        @DrawableRes public static final int bg_btn01 = 0x7f02003c;
        @DrawableRes public static final int bg_btn01_pre = 0x7f02003d;
        @DrawableRes public static final int bg_btn02 = 0x7f02003e;
        @DrawableRes public static final int bg_btn03 = 0x7f02003f;
        @DrawableRes public static final int bg_btn04 = 0x7f020040;
        @DrawableRes public static final int bg_btn05 = 0x7f020041;
        @DrawableRes public static final int bg_btn06 = 0x7f020042;
        @DrawableRes public static final int bg_btn06_pre = 0x7f020043;
        @DrawableRes public static final int bg_btn07_nor = 0x7f020044;
        @DrawableRes public static final int bg_btn07_pre = 0x7f020045;
        @DrawableRes public static final int bg_btn10_nor = 0x7f020046;
        @DrawableRes public static final int bg_btn10_pre = 0x7f020047;
        @DrawableRes public static final int bg_btn11_nor = 0x7f020048;
        @DrawableRes public static final int bg_btn11_pre = 0x7f020049;
        @DrawableRes public static final int bg_btn_continue = 0x7f02004a;
        @DrawableRes public static final int bg_btn_delete = 0x7f02004b;
        @DrawableRes public static final int bg_btn_pause = 0x7f02004c;
        @DrawableRes public static final int bg_calendar = 0x7f02004d;
        @DrawableRes public static final int bg_cool_ch = 0x7f02004e;
        @DrawableRes public static final int bg_cool_ch_en = 0x7f02004f;
        @DrawableRes public static final int bg_cool_down_ch = 0x7f020050;
        @DrawableRes public static final int bg_cool_down_ch_en = 0x7f020051;
        @DrawableRes public static final int bg_cool_enable_ch = 0x7f020052;
        @DrawableRes public static final int bg_cool_enable_ch_en = 0x7f020053;
        @DrawableRes public static final int bg_cool_up_ch = 0x7f020054;
        @DrawableRes public static final int bg_cool_up_ch_en = 0x7f020055;
        @DrawableRes public static final int bg_definition01_disable = 0x7f020056;
        @DrawableRes public static final int bg_definition01_nor = 0x7f020057;
        @DrawableRes public static final int bg_definition01_pre = 0x7f020058;
        @DrawableRes public static final int bg_direction = 0x7f020059;
        @DrawableRes public static final int bg_direction_down = 0x7f02005a;
        @DrawableRes public static final int bg_direction_enable = 0x7f02005b;
        @DrawableRes public static final int bg_direction_left = 0x7f02005c;
        @DrawableRes public static final int bg_direction_ok = 0x7f02005d;
        @DrawableRes public static final int bg_direction_right = 0x7f02005e;
        @DrawableRes public static final int bg_direction_up = 0x7f02005f;
        @DrawableRes public static final int bg_double = 0x7f020060;
        @DrawableRes public static final int bg_down = 0x7f020061;
        @DrawableRes public static final int bg_edit = 0x7f020062;
        @DrawableRes public static final int bg_elcvideo = 0x7f020063;
        @DrawableRes public static final int bg_gary = 0x7f020064;
        @DrawableRes public static final int bg_gv = 0x7f020065;
        @DrawableRes public static final int bg_help = 0x7f020066;
        @DrawableRes public static final int bg_img_back = 0x7f020067;
        @DrawableRes public static final int bg_img_back2 = 0x7f020068;
        @DrawableRes public static final int bg_invitation = 0x7f020069;
        @DrawableRes public static final int bg_invitation1 = 0x7f02006a;
        @DrawableRes public static final int bg_loading = 0x7f02006b;
        @DrawableRes public static final int bg_middle_custom_dialog = 0x7f02006c;
        @DrawableRes public static final int bg_minus = 0x7f02006d;
        @DrawableRes public static final int bg_nav = 0x7f02006e;
        @DrawableRes public static final int bg_nav2 = 0x7f02006f;
        @DrawableRes public static final int bg_number = 0x7f020070;
        @DrawableRes public static final int bg_qr_share = 0x7f020071;
        @DrawableRes public static final int bg_remote = 0x7f020072;
        @DrawableRes public static final int bg_rename_device = 0x7f020073;
        @DrawableRes public static final int bg_set = 0x7f020074;
        @DrawableRes public static final int bg_sharebtn = 0x7f020075;
        @DrawableRes public static final int bg_silder01_yes = 0x7f020076;
        @DrawableRes public static final int bg_silder02_yes = 0x7f020077;
        @DrawableRes public static final int bg_swing_ch = 0x7f020078;
        @DrawableRes public static final int bg_swing_ch_en = 0x7f020079;
        @DrawableRes public static final int bg_swing_down_ch = 0x7f02007a;
        @DrawableRes public static final int bg_swing_down_ch_en = 0x7f02007b;
        @DrawableRes public static final int bg_swing_enable_ch = 0x7f02007c;
        @DrawableRes public static final int bg_swing_enable_ch_en = 0x7f02007d;
        @DrawableRes public static final int bg_swing_up_ch = 0x7f02007e;
        @DrawableRes public static final int bg_swing_up_ch_en = 0x7f02007f;
        @DrawableRes public static final int bg_switch_alone = 0x7f020080;
        @DrawableRes public static final int bg_switch_off = 0x7f020081;
        @DrawableRes public static final int bg_tab_line = 0x7f020082;
        @DrawableRes public static final int bg_temp_add_ch = 0x7f020083;
        @DrawableRes public static final int bg_temp_add_ch_en = 0x7f020084;
        @DrawableRes public static final int bg_temp_ch = 0x7f020085;
        @DrawableRes public static final int bg_temp_ch_en = 0x7f020086;
        @DrawableRes public static final int bg_temp_enable_ch = 0x7f020087;
        @DrawableRes public static final int bg_temp_enable_ch_en = 0x7f020088;
        @DrawableRes public static final int bg_temp_minus_ch = 0x7f020089;
        @DrawableRes public static final int bg_temp_minus_ch_en = 0x7f02008a;
        @DrawableRes public static final int bg_time = 0x7f02008b;
        @DrawableRes public static final int bg_title_custom_dialog = 0x7f02008c;
        @DrawableRes public static final int bg_title_nor_l = 0x7f02008d;
        @DrawableRes public static final int bg_title_nor_r = 0x7f02008e;
        @DrawableRes public static final int bg_title_pre_l = 0x7f02008f;
        @DrawableRes public static final int bg_title_pre_r = 0x7f020090;
        @DrawableRes public static final int bg_title_video01 = 0x7f020091;
        @DrawableRes public static final int bg_up = 0x7f020092;
        @DrawableRes public static final int bg_up_down = 0x7f020093;
        @DrawableRes public static final int bg_up_down_enable = 0x7f020094;
        @DrawableRes public static final int bg_video_call = 0x7f020095;
        @DrawableRes public static final int bg_video_call_land = 0x7f020096;
        @DrawableRes public static final int bg_video_no_full_screen = 0x7f020097;
        @DrawableRes public static final int bg_video_record = 0x7f020098;
        @DrawableRes public static final int bg_video_record_land = 0x7f020099;
        @DrawableRes public static final int bg_video_takepic = 0x7f02009a;
        @DrawableRes public static final int bg_video_takepic_land = 0x7f02009b;
        @DrawableRes public static final int bg_wheel = 0x7f02009c;
        @DrawableRes public static final int bg_wx_bind = 0x7f02009d;
        @DrawableRes public static final int bg_wx_bind_btn = 0x7f02009e;
        @DrawableRes public static final int bg_zoomin = 0x7f02009f;
        @DrawableRes public static final int bg_zoomout = 0x7f0200a0;
        @DrawableRes public static final int binding_elc = 0x7f0200a1;
        @DrawableRes public static final int bindmob = 0x7f0200a2;
        @DrawableRes public static final int blend_holo_progressbar_circle = 0x7f0200a3;
        @DrawableRes public static final int blend_spinner_76_inner_holo = 0x7f0200a4;
        @DrawableRes public static final int blend_spinner_76_outer_holo = 0x7f0200a5;
        @DrawableRes public static final int blue_bg = 0x7f0200a6;
        @DrawableRes public static final int btn7_normal = 0x7f0200a7;
        @DrawableRes public static final int btn7_pressed = 0x7f0200a8;
        @DrawableRes public static final int btn_add_dev = 0x7f0200a9;
        @DrawableRes public static final int btn_autofan_nor_ch = 0x7f0200aa;
        @DrawableRes public static final int btn_autofan_nor_ch_en = 0x7f0200ab;
        @DrawableRes public static final int btn_autofan_pre_ch = 0x7f0200ac;
        @DrawableRes public static final int btn_autofan_pre_ch_en = 0x7f0200ad;
        @DrawableRes public static final int btn_await_nor = 0x7f0200ae;
        @DrawableRes public static final int btn_await_nor_2 = 0x7f0200af;
        @DrawableRes public static final int btn_await_pre = 0x7f0200b0;
        @DrawableRes public static final int btn_back01_nor = 0x7f0200b1;
        @DrawableRes public static final int btn_back01_pre = 0x7f0200b2;
        @DrawableRes public static final int btn_back_black = 0x7f0200b3;
        @DrawableRes public static final int btn_back_light = 0x7f0200b4;
        @DrawableRes public static final int btn_camera_normal = 0x7f0200b5;
        @DrawableRes public static final int btn_cancel01_nor = 0x7f0200b6;
        @DrawableRes public static final int btn_cancel01_pre = 0x7f0200b7;
        @DrawableRes public static final int btn_cannel_rounded = 0x7f0200b8;
        @DrawableRes public static final int btn_cannel_white = 0x7f0200b9;
        @DrawableRes public static final int btn_check_off = 0x7f0200ba;
        @DrawableRes public static final int btn_check_on = 0x7f0200bb;
        @DrawableRes public static final int btn_check_on_selected = 0x7f0200bc;
        @DrawableRes public static final int btn_choose_all = 0x7f0200bd;
        @DrawableRes public static final int btn_choose_dis = 0x7f0200be;
        @DrawableRes public static final int btn_choose_nor = 0x7f0200bf;
        @DrawableRes public static final int btn_choose_sel = 0x7f0200c0;
        @DrawableRes public static final int btn_chosetime = 0x7f0200c1;
        @DrawableRes public static final int btn_controller_fan_mute_pressed = 0x7f0200c2;
        @DrawableRes public static final int btn_delete = 0x7f0200c3;
        @DrawableRes public static final int btn_down = 0x7f0200c4;
        @DrawableRes public static final int btn_down_2 = 0x7f0200c5;
        @DrawableRes public static final int btn_fan_nor_ch = 0x7f0200c6;
        @DrawableRes public static final int btn_fan_nor_ch_en = 0x7f0200c7;
        @DrawableRes public static final int btn_fan_pre_ch = 0x7f0200c8;
        @DrawableRes public static final int btn_fan_pre_ch_en = 0x7f0200c9;
        @DrawableRes public static final int btn_hadread = 0x7f0200ca;
        @DrawableRes public static final int btn_handstand = 0x7f0200cb;
        @DrawableRes public static final int btn_handstand_nor = 0x7f0200cc;
        @DrawableRes public static final int btn_handstand_pre = 0x7f0200cd;
        @DrawableRes public static final int btn_help = 0x7f0200ce;
        @DrawableRes public static final int btn_help2 = 0x7f0200cf;
        @DrawableRes public static final int btn_hl1 = 0x7f0200d0;
        @DrawableRes public static final int btn_hl2 = 0x7f0200d1;
        @DrawableRes public static final int btn_hold_find = 0x7f0200d2;
        @DrawableRes public static final int btn_info_rounded = 0x7f0200d3;
        @DrawableRes public static final int btn_key0_nor = 0x7f0200d4;
        @DrawableRes public static final int btn_key0_pre = 0x7f0200d5;
        @DrawableRes public static final int btn_key1_nor = 0x7f0200d6;
        @DrawableRes public static final int btn_key1_pre = 0x7f0200d7;
        @DrawableRes public static final int btn_key2_nor = 0x7f0200d8;
        @DrawableRes public static final int btn_key2_pre = 0x7f0200d9;
        @DrawableRes public static final int btn_key3_nor = 0x7f0200da;
        @DrawableRes public static final int btn_key3_pre = 0x7f0200db;
        @DrawableRes public static final int btn_key4_nor = 0x7f0200dc;
        @DrawableRes public static final int btn_key4_pre = 0x7f0200dd;
        @DrawableRes public static final int btn_key5_nor = 0x7f0200de;
        @DrawableRes public static final int btn_key5_pre = 0x7f0200df;
        /**
         * The last drawable here is entry 0xe0, that is 224, which makes 225 consecutive drawable
         * entries from 0x7f020000.
         */
        @DrawableRes public static final int btn_key6_nor = 0x7f0200e0;
    }

    public static final class id {
        /**
         * IDs in this table are listed by name but their entry numbers are not in name order. For
         * example, tv_timezone is entry 0x069b while the next name, tv_title, is entry 0x008c. No
         * value can be worked out from its neighbours.
         */
        @IdRes public static final int tv_timezone = 0x7f0c069b;
        /**
         * Worked split: 0x7f0c008c gives type 0x0c and entry 0x008c, which is 140. The entry index
         * is unique within the type, so two names never share a value.
         */
        @IdRes public static final int tv_title = 0x7f0c008c;
        @IdRes public static final int tv_toast = 0x7f0c0707;
        @IdRes public static final int tv_tonal = 0x7f0c06af;
        @IdRes public static final int tv_type_sort = 0x7f0c0603;
        @IdRes public static final int tv_url_view = 0x7f0c02b2;
        @IdRes public static final int tv_use_language = 0x7f0c0453;
        @IdRes public static final int tv_userinfo = 0x7f0c00f9;
        @IdRes public static final int tv_username = 0x7f0c00fa;
        @IdRes public static final int tv_usernameinfo = 0x7f0c0107;
        @IdRes public static final int tv_videoplay_how = 0x7f0c008e;
        @IdRes public static final int tv_videoplay_total = 0x7f0c008f;
        @IdRes public static final int tv_virtual_remote_name = 0x7f0c0142;
        @IdRes public static final int tv_wheel_time_land = 0x7f0c06e7;
        @IdRes public static final int tv_wifiinfo = 0x7f0c0680;
        @IdRes public static final int tv_x_2 = 0x7f0c01a7;
        @IdRes public static final int tv_zone_name = 0x7f0c0365;
        @IdRes public static final int tv_zonename = 0x7f0c01e9;
        /**
         * A name like two is still only a view ID, 0x7f0c0282, not a number. Reading it as the
         * integer two would give 2131493506.
         */
        @IdRes public static final int two = 0x7f0c0282;
        @IdRes public static final int two_complete_time = 0x7f0c021c;
        @IdRes public static final int tx_openstate = 0x7f0c052a;
        @IdRes public static final int tx_smartname = 0x7f0c0529;
        @IdRes public static final int tx_time_zone = 0x7f0c05b9;
        @IdRes public static final int txet_title = 0x7f0c0669;
        @IdRes public static final int txt_alarmnews = 0x7f0c00a2;
        @IdRes public static final int txt_cancel = 0x7f0c06f8;
        @IdRes public static final int txt_device = 0x7f0c009c;
        @IdRes public static final int txt_msg = 0x7f0c06fa;
        @IdRes public static final int txt_msg2 = 0x7f0c06fb;
        @IdRes public static final int txt_msg3 = 0x7f0c06fd;
        @IdRes public static final int txt_myphoto = 0x7f0c00a7;
        @IdRes public static final int txt_smarthome = 0x7f0c009f;
        @IdRes public static final int txt_title = 0x7f0c06f4;
        @IdRes public static final int txt_yes = 0x7f0c06f7;
        @IdRes public static final int user_devicename = 0x7f0c069c;
        @IdRes public static final int user_devicenumber = 0x7f0c069d;
        @IdRes public static final int user_devicenumber2 = 0x7f0c069e;
        @IdRes public static final int user_phonenumber = 0x7f0c0443;
        /**
         * vPager, viewpage and viewpager are three separate IDs with three different values.
         * Looking up a view with the wrong one returns the view carrying that ID, or null from
         * findViewById if no such view is in the inflated hierarchy.
         */
        @IdRes public static final int vPager = 0x7f0c040b;
        /**
         * videoView and videoview differ only in letter case. Java and Android resource names are
         * case sensitive, so these are two IDs, 0x7f0c011b and 0x7f0c05f4, and are not
         * interchangeable.
         */
        @IdRes public static final int videoView = 0x7f0c011b;
        @IdRes public static final int video_flag = 0x7f0c05e3;
        @IdRes public static final int videoguideing = 0x7f0c06bd;
        @IdRes public static final int videoview = 0x7f0c05f4;
        /**
         * view1 and view_1 are likewise distinct IDs, 0x7f0c0102 and 0x7f0c0073. The underscore is
         * part of the name.
         */
        @IdRes public static final int view1 = 0x7f0c0102;
        @IdRes public static final int view_1 = 0x7f0c0073;
        @IdRes public static final int view_10 = 0x7f0c00d1;
        @IdRes public static final int view_2 = 0x7f0c0077;
        @IdRes public static final int view_21 = 0x7f0c0202;
        @IdRes public static final int view_22 = 0x7f0c0611;
        @IdRes public static final int view_3 = 0x7f0c00d4;
        @IdRes public static final int view_4 = 0x7f0c00dc;
        @IdRes public static final int view_5 = 0x7f0c00dd;
        @IdRes public static final int view_6 = 0x7f0c00de;
        @IdRes public static final int view_7 = 0x7f0c00f4;
        /**
         * Mixed-case names such as view_RL_MIRROR are kept exactly as written. The constant name
         * must match the resource name character for character to refer to the same ID.
         */
        @IdRes public static final int view_RL_MIRROR = 0x7f0c05bf;
        @IdRes public static final int view_RL_TimeZone = 0x7f0c05bb;
        @IdRes public static final int view_RL_ZoneDelaytime = 0x7f0c0514;
        @IdRes public static final int view_RL_relevance_action = 0x7f0c0511;
        @IdRes public static final int view_RL_set_alarmcontrol = 0x7f0c05b0;
        @IdRes public static final int view_choose = 0x7f0c013e;
        @IdRes public static final int view_delete = 0x7f0c056a;
        @IdRes public static final int view_devname = 0x7f0c05a1;
        @IdRes public static final int view_getmoreinfo = 0x7f0c05d6;
        @IdRes public static final int view_led = 0x7f0c05ac;
        @IdRes public static final int view_line = 0x7f0c00b9;
        @IdRes public static final int view_line_1 = 0x7f0c0215;
        @IdRes public static final int view_net = 0x7f0c05cc;
        @IdRes public static final int view_relevance_actioncall = 0x7f0c0569;
        @IdRes public static final int view_secret = 0x7f0c05b5;
        @IdRes public static final int view_set_autoalarm_time = 0x7f0c05a5;
        @IdRes public static final int view_set_record_time = 0x7f0c05a8;
        @IdRes public static final int view_share_to_other = 0x7f0c05c7;
        @IdRes public static final int view_short = 0x7f0c050a;
        @IdRes public static final int view_show = 0x7f0c06a4;
        @IdRes public static final int view_time = 0x7f0c05c3;
        @IdRes public static final int view_username = 0x7f0c01fb;
        @IdRes public static final int view_wifi = 0x7f0c05c2;
        @IdRes public static final int viewfinder_view = 0x7f0c007a;
        @IdRes public static final int viewfirst = 0x7f0c0137;
        @IdRes public static final int viewline = 0x7f0c00f6;
        @IdRes public static final int viewpage = 0x7f0c038c;
        @IdRes public static final int viewpager = 0x7f0c0011;
        @IdRes public static final int vt_set = 0x7f0c03cc;
        /**
         * webView (0x7f0c0533) and webview (0x7f0c0012) are separate IDs, so code that finds a web
         * view must use the one set on that view in its layout.
         */
        @IdRes public static final int webView = 0x7f0c0533;
        @IdRes public static final int webview = 0x7f0c0012;
        @IdRes public static final int wifi_qiangdu = 0x7f0c067f;
        @IdRes public static final int xiangce = 0x7f0c045b;
        @IdRes public static final int xiangce2 = 0x7f0c045f;
        /**
         * The xlistview footer and header IDs come in name order, but their entry numbers are not
         * ascending. For example, footer_content is 0x0710 while footer_progressbar is 0x0711 and
         * footer_hint_textview is 0x0712. Code that needs a range of these views must list each ID
         * rather than step through values.
         */
        @IdRes public static final int xlistview_footer_content = 0x7f0c0710;
        @IdRes public static final int xlistview_footer_hint_textview = 0x7f0c0712;
        @IdRes public static final int xlistview_footer_progressbar = 0x7f0c0711;
        /**
         * header_arrow is entry 0x0717, and header_progressbar after it is 0x0718. The
         * header_content to header_time entries fill 0x0713 to 0x0716, so the header IDs form the
         * contiguous block 0x0713 to 0x0718 only when taken in numeric order, not in the order
         * listed.
         */
        @IdRes public static final int xlistview_header_arrow = 0x7f0c0717;
        @IdRes public static final int xlistview_header_content = 0x7f0c0713;
        @IdRes public static final int xlistview_header_hint_textview = 0x7f0c0715;
        @IdRes public static final int xlistview_header_progressbar = 0x7f0c0718;
        @IdRes public static final int xlistview_header_text = 0x7f0c0714;
        @IdRes public static final int xlistview_header_time = 0x7f0c0716;
    }
}
