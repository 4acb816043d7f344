package com.calvedor;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as static final ints with constant initializers. Java copies such
 * values into every class that reads them at compile time. Changing a value here therefore has no
 * effect on callers that were already compiled until they are rebuilt as well.
 */
public final class R2 {

	/**
	 * The nested class is lowercase so references read as R2.drawable.name, matching the Android R
	 * class layout. Only drawable IDs belong in this class.
	 */
	public static final class drawable {
		@DrawableRes
		public static final int btn_key6_pre = 0x7f0200e1;
		/** 键 */
		@DrawableRes
		public static final int btn_key7_nor = 0x7f0200e2;
		/** 键 */
		@DrawableRes
		public static final int btn_key7_pre = 0x7f0200e3;
		/** 键 */
		@DrawableRes
		public static final int btn_key8_nor = 0x7f0200e4;
		/** 键 */
		@DrawableRes
		public static final int btn_key8_pre = 0x7f0200e5;
		/** 键 */
		@DrawableRes
		public static final int btn_key9_nor = 0x7f0200e6;
		/** 键 */
		@DrawableRes
		public static final int btn_key9_pre = 0x7f0200e7;
		/** 登陆的设置按钮 */
		@DrawableRes
		public static final int btn_login_set = 0x7f0200e8;
		/** 主界面的商城按钮 */
		@DrawableRes
		public static final int btn_mall = 0x7f0200e9;
		/** 获取焦点和按下时的菜单背景 */
		@DrawableRes
		public static final int btn_menu_enable = 0x7f0200ea;
		@DrawableRes
		public static final int btn_menu_nor = 0x7f0200eb;
		@DrawableRes
		public static final int btn_menu_pre = 0x7f0200ec;
		@DrawableRes
		public static final int btn_mmmnormal1 = 0x7f0200ed;
		/** 获取焦点和按下时的模式背景 */
		@DrawableRes
		public static final int btn_model_enable = 0x7f0200ee;
		@DrawableRes
		public static final int btn_model_nor = 0x7f0200ef;
		@DrawableRes
		public static final int btn_model_pre = 0x7f0200f0;
		/**菜单--更多*/
		@DrawableRes
		public static final int btn_more = 0x7f0200f1;
		@DrawableRes
		public static final int btn_nofull_nor = 0x7f0200f2;
		@DrawableRes
		public static final int btn_nofull_pre = 0x7f0200f3;

		/** 正常 */
		@DrawableRes
		public static final int btn_normal = 0x7f0200f4;
		@DrawableRes
		public static final int btn_normal2 = 0x7f0200f5;
		@DrawableRes
		public static final int btn_normal3 = 0x7f0200f6;
		@DrawableRes
		public static final int btn_normal4 = 0x7f0200f7;
		@DrawableRes
		public static final int btn_normal5 = 0x7f0200f8;
		@DrawableRes
		public static final int btn_normal6 = 0x7f0200f9;
		@DrawableRes
		public static final int btn_normal7 = 0x7f0200fa;
		@DrawableRes
		public static final int btn_normal8 = 0x7f0200fb;
		@DrawableRes
		public static final int btn_normal_xy1= 0x7f0200fc;
		@DrawableRes
		public static final int btn_off_nor = 0x7f0200fd;
		@DrawableRes
		public static final int btn_off_pre = 0x7f0200fe;
		/** 弹框的ok正常和按下 */
		@DrawableRes
		public static final int btn_ok_nor = 0x7f0200ff;
		@DrawableRes
		public static final int btn_ok_pre = 0x7f020100;
		@DrawableRes
		public static final int btn_on_nor = 0x7f020101;
		@DrawableRes
		public static final int btn_on_pre = 0x7f020102;
		@DrawableRes
		public static final int btn_onoff = 0x7f020103;
		/**相册选择的全部按钮**/
		@DrawableRes
		public static final int btn_photo_all = 0x7f020104;
		/**相册选择的照片按钮**/
		@DrawableRes
		public static final int btn_photo_pic = 0x7f020105;
		/**相册选择的视频按钮**/
		@DrawableRes
		public static final int btn_photo_video = 0x7f020106;
		/**视频播放按钮**/
		@DrawableRes
		public static final int btn_playvideo = 0x7f020107;
		@DrawableRes
		public static final int btn_press2 = 0x7f020108;
		@DrawableRes
		public static final int btn_record02_nor = 0x7f020109;
		@DrawableRes
		public static final int btn_record02_pre = 0x7f02010a;
		@DrawableRes
		public static final int btn_record_nor = 0x7f02010b;
		@DrawableRes
		public static final int btn_record_pre = 0x7f02010c;
		/** 注册获取验证码 */
		@DrawableRes
		public static final int btn_regist_vercode = 0x7f02010d;
		@DrawableRes
		public static final int btn_registbg = 0x7f02010e;
		@DrawableRes
		public static final int btn_relativelayout = 0x7f02010f;
		/**摄像头-遥控器*/
		@DrawableRes
		public static final int btn_remote_mute = 0x7f020110;
		/**摄像头-遥控器*/
		@DrawableRes
		public static final int btn_remote_off = 0x7f020111;
		/**摄像头-遥控器*/
		@DrawableRes
		public static final int btn_remote_on = 0x7f020112;
		/**摄像头-遥控器*/
		@DrawableRes
		public static final int btn_remote_sos = 0x7f020113;
		/**录像重复**/
		@DrawableRes
		public static final int btn_repeat_nor = 0x7f020114;
		/**录像重复**/
		@DrawableRes
		public static final int btn_repeat_pre = 0x7f020115;
		@DrawableRes
		public static final int btn_saveshare = 0x7f020116;
		
		@DrawableRes
		public static final int btn_screemshot01_nor = 0x7f020117;
		@DrawableRes
		public static final int btn_screemshot01_pre = 0x7f020118;
		@DrawableRes
		public static final int btn_screemshot02_nor = 0x7f020119;
		@DrawableRes
		public static final int btn_screemshot02_pre = 0x7f02011a;
		/**相册-查看照片**/
		@DrawableRes
		public static final int btn_seepic = 0x7f02011b;
		/**相册-查看视频**/
		@DrawableRes
		public static final int btn_seevideo = 0x7f02011c;
		/**相册-选择**/
		@DrawableRes
		public static final int btn_selectmore = 0x7f02011d;
		@DrawableRes
		public static final int btn_set_disable = 0x7f02011e;
		@DrawableRes
		public static final int btn_set_nor = 0x7f02011f;
		@DrawableRes
		public static final int btn_set_pre = 0x7f020120;
		@DrawableRes
		public static final int btn_shut_v5_pressed = 0x7f020121;
		/**签到按钮**/
		@DrawableRes
		public static final int btn_sign_nor = 0x7f020122;
		/**签到按钮**/
		@DrawableRes
		public static final int btn_sign_pre = 0x7f020123;
		/**滑动塔块*/
		@DrawableRes
		public static final int btn_slider1 = 0x7f020124;
		@DrawableRes
		public static final int btn_slider2 = 0x7f020125;
		/**SOS-正常*/
		@DrawableRes
		public static final int btn_sos_nor = 0x7f020126;
		/**SOS-按下*/
		@DrawableRes
		public static final int btn_sos_pre = 0x7f020127;
		@DrawableRes
		public static final int btn_speak01_disable = 0x7f020128;
		@DrawableRes
		public static final int btn_speak01_nor = 0x7f020129;
		@DrawableRes
		public static final int btn_speak01_pre = 0x7f02012a;
		/**主界面，聊天*/
		@DrawableRes
		public static final int btn_speak_disable = 0x7f02012b;
		/**主界面，聊天*/
		@DrawableRes
		public static final int btn_speak_nor = 0x7f02012c;
		/**主界面，聊天*/
		@DrawableRes
		public static final int btn_speak_pre = 0x7f02012d;
		/**摄像机-站立**/
		@DrawableRes
		public static final int btn_stand = 0x7f02012e;
		/**摄像机-站立**/
		@DrawableRes
		public static final int btn_stand_nor = 0x7f02012f;
		/**摄像机-站立**/
		@DrawableRes
		public static final int btn_stand_pre = 0x7f020130;
		/**切换摄像头-返回**/
		@DrawableRes
		public static final int btn_switch_back = 0x7f020131;
		/**切换摄像头-更多**/
		@DrawableRes
		public static final int btn_switch_more = 0x7f020132;
		@DrawableRes
		public static final int btn_switchoff = 0x7f020133;
		@DrawableRes
		public static final int btn_switchon = 0x7f020134;
		/**
		 * The _en variants are separate IDs from their plain counterparts, one entry apart
		 * (0x7f020135 and 0x7f020136). Code choosing between them must name the field directly
		 * rather than adding an offset.
		 */
		@DrawableRes
		public static final int btn_tv_av_ch_nor = 0x7f020135;
		@DrawableRes
		public static final int btn_tv_av_ch_nor_en = 0x7f020136;
		@DrawableRes
		public static final int btn_tv_av_ch_pre = 0x7f020137;
		@DrawableRes
		public static final int btn_tv_av_ch_pre_en = 0x7f020138;
		/** 向上——小图标**/
		@DrawableRes
		public static final int btn_up_2 = 0x7f020139;
		/** 视频回放-返回**/
		@DrawableRes
		public static final int btn_video_back_normal = 0x7f02013a;
		/** 视频回放-返回**/
		@DrawableRes
		public static final int btn_video_back_press = 0x7f02013b;
		/** 视频播放禁用**/
		@DrawableRes
		public static final int btn_videoplay_dis = 0x7f02013c;
		/** 视频播放正常**/
		@DrawableRes
		public static final int btn_videoplay_nor = 0x7f02013d;
		/** 视频播放按下**/
		@DrawableRes
		public static final int btn_videoplay_pre = 0x7f02013e;
		/** 视频清晰度**/
		@DrawableRes
		public static final int btn_videosdhd = 0x7f02013f;
		/** 设备详情语音控制**/
		@DrawableRes
		public static final int btn_voice1 = 0x7f020140;
		/** 设备详情语音控制**/
		@DrawableRes
		public static final int btn_voice2 = 0x7f020141;
		/**设备详情-语音控制，正常*/
		@DrawableRes
		public static final int btn_voice_nor = 0x7f020142;
		/**设备详情-语音控制，按下*/
		@DrawableRes
		public static final int btn_voice_pre = 0x7f020143;
		@DrawableRes
		public static final int btn_welcome = 0x7f020144;
		@DrawableRes
		public static final int btn_welcome_2 = 0x7f020145;
		@DrawableRes
		public static final int btn_xy2 = 0x7f020146;
		@DrawableRes
		public static final int btn_xy3 = 0x7f020147;
		@DrawableRes
		public static final int btn_xy4 = 0x7f020148;
		@DrawableRes
		public static final int btn_xy5 = 0x7f020149;
		@DrawableRes
		public static final int btn_xy_back_green = 0x7f02014a;
		@DrawableRes
		public static final int btn_xy_nor1 = 0x7f02014b;
		
		@DrawableRes
		public static final int burglarmesh1 = 0x7f02014c;
		@DrawableRes
		public static final int burglarmesh1_2 = 0x7f02014d;
		
		@DrawableRes
		public static final int button_1_cec = 0x7f02014e;
		@DrawableRes
		public static final int button_1_def = 0x7f02014f;
		@DrawableRes
		public static final int button_1_hov = 0x7f020150;
		@DrawableRes
		public static final int button_bg_img2 = 0x7f020151;
		/**灰色的删除**/
		@DrawableRes
		public static final int button_del_style = 0x7f020152;
		@DrawableRes
		public static final int button_icon1 = 0x7f020153;
		@DrawableRes
		public static final int button_icon2 = 0x7f020154;
		@DrawableRes
		public static final int button_nor = 0x7f020155;
		@DrawableRes
		public static final int button_search_1 = 0x7f020156;
		@DrawableRes
		public static final int button_search_2 = 0x7f020157;
		@DrawableRes
		public static final int button_search_dis = 0x7f020158;
		@DrawableRes
		public static final int button_sel = 0x7f020159;
		@DrawableRes
		public static final int button_share_dis = 0x7f02015a;
		@DrawableRes
		public static final int button_share_nor = 0x7f02015b;
		@DrawableRes
		public static final int button_style = 0x7f02015c;
		@DrawableRes
		public static final int button_test_style = 0x7f02015d;
		@DrawableRes
		public static final int checbox_select = 0x7f02015e;
		@DrawableRes
		public static final int checkbox_power_choose = 0x7f02015f;
		/**显示注册和忘记密码输入框里面是否是可见的文字按钮**/
		@DrawableRes
		public static final int checkbox_seepassword = 0x7f020160;
		/**显示注册和忘记密码输入框里面是否是可见的文字按钮**/
		@DrawableRes
		public static final int checkbox_seepassword2 = 0x7f020161;
		@DrawableRes
		public static final int checkbox_selector = 0x7f020162;
		@DrawableRes
		public static final int chooseed = 0x7f020163;
		@DrawableRes
		public static final int chuanglian_close = 0x7f020164;
		@DrawableRes
		public static final int chuanglian_open = 0x7f020165;
		@DrawableRes
		public static final int chuanglian_updown_close = 0x7f020166;
		@DrawableRes
		public static final int chuanglian_updown_open = 0x7f020167;
		@DrawableRes
		public static final int ci_li_close_3 = 0x7f020168;
		@DrawableRes
		public static final int ci_li_close_w = 0x7f020169;
		@DrawableRes
		public static final int ci_li_open = 0x7f02016a;
		@DrawableRes
		public static final int ci_li_open_2 = 0x7f02016b;
		@DrawableRes
		public static final int ci_li_open_w = 0x7f02016c;
		/**
		 * cl1 to cl11 are declared in string order (cl1, cl10, cl11, cl2, …), and their IDs follow
		 * that order. cl10 is 0x7f02016e, not cl1 plus nine, so an index into this group cannot be
		 * turned into an ID by arithmetic.
		 */
		@DrawableRes
		public static final int cl1 = 0x7f02016d;
		@DrawableRes
		public static final int cl10 = 0x7f02016e;
		@DrawableRes
		public static final int cl11 = 0x7f02016f;
		@DrawableRes
		public static final int cl2 = 0x7f020170;
		@DrawableRes
		public static final int cl3 = 0x7f020171;
		@DrawableRes
		public static final int cl4 = 0x7f020172;
		@DrawableRes
		public static final int cl5 = 0x7f020173;
		@DrawableRes
		public static final int cl6 = 0x7f020174;
		@DrawableRes
		public static final int cl7 = 0x7f020175;
		@DrawableRes
		public static final int cl8 = 0x7f020176;
		@DrawableRes
		public static final int cl9 = 0x7f020177;
		/**清除数据**/
		@DrawableRes
		public static final int clear_button = 0x7f020178;
		/**加载中的线条**/
		@DrawableRes
		public static final int clip_loading = 0x7f020179;
		/**闹钟开**/
		@DrawableRes
		public static final int clockopen1 = 0x7f02017a;
		/** 关闭音量**/
		@DrawableRes
		public static final int close_sound_1 = 0x7f02017b;
		@DrawableRes
		public static final int co = 0x7f02017c;
		@DrawableRes
		public static final int coa = 0x7f02017d;
		@DrawableRes
		public static final int coa_2 = 0x7f02017e;
		/**警告图标**/
		@DrawableRes
		public static final int common_dialog_tip_alert = 0x7f02017f;
		@DrawableRes
		public static final int constact_all = 0x7f020180;
		/**联系人**/
		@DrawableRes
		public static final int constact_font = 0x7f020181;
		/**联系人-群组**/
		@DrawableRes
		public static final int constact_group = 0x7f020182;
		@DrawableRes
		public static final int container_dropshadow = 0x7f020183;
		@DrawableRes
		public static final int continue_default = 0x7f020184;
		@DrawableRes
		public static final int continue_press = 0x7f020185;
		/**遥控**/
		@DrawableRes
		public static final int control_nor = 0x7f020186;
		/**遥控**/
		@DrawableRes
		public static final int control_nor_2 = 0x7f020187;
		/**--------------遥控器布局按钮--------------------*/
		/**电源**/
		@DrawableRes
		public static final int controller_jd_btn_power = 0x7f020188;
		/**电源 H**/
		@DrawableRes
		public static final int controller_jd_btn_power_h = 0x7f020189;
		/**选择国家区号**/
		@DrawableRes
		public static final int countries = 0x7f02018a;
		/**布帘关闭**/
		@DrawableRes
		public static final int curtainclose1 = 0x7f02018b;
		@DrawableRes
		public static final int default_ptr_flip = 0x7f02018c;
		/**删除**/
		@DrawableRes
		public static final int del_nor = 0x7f02018d;
		/**删除**/
		@DrawableRes
		public static final int del_pre = 0x7f02018e;
		/**删除**/
		@DrawableRes
		public static final int delete_elc = 0x7f02018f;
		/**删除**/
		@DrawableRes
		public static final int delete_nor = 0x7f020190;
		/**删除**/
		@DrawableRes
		public static final int delete_pre = 0x7f020191;
		/**删除**/
		@DrawableRes
		public static final int delete_selector = 0x7f020192;
		/**门磁一**/
		@DrawableRes
		public static final int doorcontact1 = 0x7f020193;
		/**门磁**/
		@DrawableRes
		public static final int doorcontact1_2 = 0x7f020194;
		@DrawableRes
		public static final int doorlock1 = 0x7f020195;
		/**门锁**/
		@DrawableRes
		public static final int doorlock1_2 = 0x7f020196;
		@DrawableRes
		public static final int doorlock2 = 0x7f020197;
		@DrawableRes
		public static final int down01 = 0x7f020198;
		@DrawableRes
		public static final int down02 = 0x7f020199;
		@DrawableRes
		public static final int drag_scale_draw_dot = 0x7f02019a;
		@DrawableRes
		public static final int dtb = 0x7f02019b;
		/**设备编号**/
		@DrawableRes
		public static final int elc_id = 0x7f02019c;
		/**设备名称**/
		@DrawableRes
		public static final int elc_name = 0x7f02019d;
		@DrawableRes
		public static final int elcgsm = 0x7f02019e;
		@DrawableRes
		public static final int elcgsm_2 = 0x7f02019f;
		@DrawableRes
		public static final int ellipse3 = 0x7f0201a0;
		@DrawableRes
		public static final int ellipse5 = 0x7f0201a1;
		/** 用户注册**/
		@DrawableRes
		public static final int email_reg = 0x7f0201a2;
		@DrawableRes
		public static final int family_care_1 = 0x7f0201a3;
		@DrawableRes
		public static final int family_care_2 = 0x7f0201a4;
		/**风扇**/
		@DrawableRes
		public static final int fan1 = 0x7f0201a5;
		/**风扇**/
		@DrawableRes
		public static final int fan2 = 0x7f0201a6;
		/**甲醛**/
		@DrawableRes
		public static final int formaldehyde1 = 0x7f0201a7;
		/**甲醛**/
		@DrawableRes
		public static final int formaldehyde1_2 = 0x7f0201a8;
		/**可燃气体**/
		@DrawableRes
		public static final int gas1 = 0x7f0201a9;
		/**可燃气体**/
		@DrawableRes
		public static final int gas1_2 = 0x7f0201aa;
		/**分享成功**/
		@DrawableRes
		public static final int get_share_ok_bg = 0x7f0201ab;
		@DrawableRes
		public static final int get_share_ok_title = 0x7f0201ac;
		@DrawableRes
		public static final int gprs_cion = 0x7f0201ad;
		@DrawableRes
		public static final int gprs_real_b = 0x7f0201ae;
		@DrawableRes
		public static final int gprs_real_s2 = 0x7f0201af;
		@DrawableRes
		public static final int grid_item_border = 0x7f0201b0;
		@DrawableRes
		public static final int grid_item_border_2 = 0x7f0201b1;
		/**网关**/
		@DrawableRes
		public static final int gw = 0x7f0201b2;
		@DrawableRes
		public static final int gw2 = 0x7f0201b3;
		@DrawableRes
		public static final int gxsbtn_normal8 = 0x7f0201b4;
		@DrawableRes
		public static final int hcho = 0x7f0201b5;
		@DrawableRes
		public static final int hcho_2 = 0x7f0201b6;
		/**搜索框的背景**/
		@DrawableRes
		public static final int home_search_warn_bg = 0x7f0201b7;
		/**搜索框的背景**/
		@DrawableRes
		public static final int home_search_warn_bg2 = 0x7f0201b8;
		/**温湿度**/
		@DrawableRes
		public static final int humidity = 0x7f0201b9;
		@DrawableRes
		public static final int hwadd1 = 0x7f0201ba;
		@DrawableRes
		public static final int hwadd2 = 0x7f0201bb;
		@DrawableRes
		public static final int hwclose1 = 0x7f0201bc;
		@DrawableRes
		public static final int hwinfo1 = 0x7f0201bd;
		@DrawableRes
		public static final int hwmore1 = 0x7f0201be;
		@DrawableRes
		public static final int hwrecord1 = 0x7f0201bf;
		@DrawableRes
		public static final int ic_air_rate_2 = 0x7f0201c0;
		@DrawableRes
		public static final int ic_automodel = 0x7f0201c1;
		@DrawableRes
		public static final int ic_bg = 0x7f0201c2;
		@DrawableRes
		public static final int ic_button_cast_down_bg = 0x7f0201c3;
		@DrawableRes
		public static final int ic_button_cast_selector = 0x7f0201c4;
		@DrawableRes
		public static final int ic_button_cast_selector2 = 0x7f0201c5;
		@DrawableRes
		public static final int ic_button_cast_selector3 = 0x7f0201c6;
		@DrawableRes
		public static final int ic_button_cast_selector_main = 0x7f0201c7;
		@DrawableRes
		public static final int ic_button_cast_up_bg = 0x7f0201c8;
		@DrawableRes
		public static final int ic_button_ellipse_nor = 0x7f0201c9;
		@DrawableRes
		public static final int ic_button_ellipse_pre = 0x7f0201ca;
		@DrawableRes
		public static final int ic_button_ellipsewhite_nor = 0x7f0201cb;
		@DrawableRes
		public static final int ic_button_ellipsewhite_pre = 0x7f0201cc;
		@DrawableRes
		public static final int ic_button_home_down = 0x7f0201cd;
		@DrawableRes
		public static final int ic_button_home_up = 0x7f0201ce;
		@DrawableRes
		public static final int ic_button_longellipse_nor = 0x7f0201cf;
		@DrawableRes
		public static final int ic_button_longellipse_pre = 0x7f0201d0;
		@DrawableRes
		public static final int ic_button_longellipsewhite_nor = 0x7f0201d1;
		@DrawableRes
		public static final int ic_button_longellipsewhite_pre = 0x7f0201d2;
		@DrawableRes
		public static final int ic_button_round_down_bg = 0x7f0201d3;
		@DrawableRes
		public static final int ic_button_round_selector = 0x7f0201d4;
		@DrawableRes
		public static final int ic_button_round_up_bg = 0x7f0201d5;
		@DrawableRes
		public static final int ic_coldmodel_nor = 0x7f0201d6;
		@DrawableRes
		public static final int ic_coldmodel_pre = 0x7f0201d7;
		@DrawableRes
		public static final int ic_degree = 0x7f0201d8;
		@DrawableRes
		public static final int ic_desktop = 0x7f0201d9;
		/**每个网格的背景**/
		@DrawableRes
		public static final int ic_grid_bg_selector = 0x7f0201da;
		/**宫格按下之后的背景**/
		@DrawableRes
		public static final int ic_grid_down_bg = 0x7f0201db;
		@DrawableRes
		public static final int ic_grid_item_selector = 0x7f0201dc;
		/**每个网格的背景**/
		@DrawableRes
		public static final int ic_grid_up_bg = 0x7f0201dd;
		@DrawableRes
		public static final int ic_home = 0x7f0201de;
		@DrawableRes
		public static final int ic_home_selector = 0x7f0201df;
		@DrawableRes
		public static final int ic_hotmodel_nor = 0x7f0201e0;
		@DrawableRes
		public static final int ic_hotmodel_pre = 0x7f0201e1;
		/**
		 * These two entries have indexes 0x0391 and 0x0392, far above the surrounding run. The run
		 * goes up to 0x01e1 just before and resumes at 0x01e2 just after. Alphabetical name order
		 * therefore says nothing about value order, so never derive an ID from a neighbouring
		 * entry.
		 */
		@DrawableRes
		public static final int ic_item_down = 0x7f020391;
		@DrawableRes
		public static final int ic_item_up = 0x7f020392;
		/**
		 * The ascending sequence continues here from ic_hotmodel_pre (0x7f0201e1 then 0x7f0201e2).
		 * The two entries above sit outside it.
		 */
		@DrawableRes
		public static final int ic_launcher = 0x7f0201e2;
		/**列表的选择器**/
		@DrawableRes
		public static final int ic_list_item_selector = 0x7f0201e3;
		@DrawableRes
		public static final int ic_natualwind_nor = 0x7f0201e4;
		@DrawableRes
		public static final int ic_natualwind_pre = 0x7f0201e5;
		@DrawableRes
		public static final int ic_power_selector = 0x7f0201e6;
		@DrawableRes
		public static final int ic_poweroff = 0x7f0201e7;
		/**偏好设置默认背景**/
		@DrawableRes
		public static final int ic_preference_normal = 0x7f0201e8;
		/**偏好设置，按下背景**/
		@DrawableRes
		public static final int ic_preference_pressed = 0x7f0201e9;
		/**遥控器图标**/
		@DrawableRes
		public static final int ic_remotecontrol = 0x7f0201ea;
		@DrawableRes
		public static final int ic_study_info = 0x7f0201eb;
		@DrawableRes
		public static final int ic_tv = 0x7f0201ec;
		@DrawableRes
		public static final int ic_video_record = 0x7f0201ed;
		@DrawableRes
		public static final int ic_wetmodel_nor = 0x7f0201ee;
		@DrawableRes
		public static final int ic_wetmodel_pre = 0x7f0201ef;
		@DrawableRes
		public static final int ic_winddown = 0x7f0201f0;
		@DrawableRes
		public static final int ic_windleftright = 0x7f0201f1;
		@DrawableRes
		public static final int ic_windspeed_high = 0x7f0201f2;
		@DrawableRes
		public static final int ic_windspeed_low = 0x7f0201f3;
		@DrawableRes
		public static final int ic_windspeed_mid = 0x7f0201f4;
		@DrawableRes
		public static final int ic_windup = 0x7f0201f5;
		/**用户引导的向导界面**/
		@DrawableRes
		public static final int ic_wizards_one = 0x7f0201f6;
		@DrawableRes
		public static final int icn_play_big = 0x7f0201f7;
		@DrawableRes
		public static final int icon = 0x7f0201f8;
		/**
		 * icon_1, icon_2 and icon_3 are interleaved with icon_24h entries in the ID sequence
		 * (icon_2 0x7f0201fa, icon_24h 0x7f0201fb, icon_3 0x7f0201fd). Treat each name's value as
		 * independent.
		 */
		@DrawableRes
		public static final int icon_1 = 0x7f0201f9;
		@DrawableRes
		public static final int icon_2 = 0x7f0201fa;
		@DrawableRes
		public static final int icon_24h = 0x7f0201fb;
		@DrawableRes
		public static final int icon_24h_read = 0x7f0201fc;
		@DrawableRes
		public static final int icon_3 = 0x7f0201fd;
		@DrawableRes
		public static final int icon_4_def = 0x7f0201fe;
		@DrawableRes
		public static final int icon_4_hov = 0x7f0201ff;
		@DrawableRes
		public static final int icon_5_def = 0x7f020200;
		@DrawableRes
		public static final int icon_5_hov = 0x7f020201;
		@DrawableRes
		public static final int icon_6_def = 0x7f020202;
		@DrawableRes
		public static final int icon_6_hov = 0x7f020203;
		/**关于我们**/
		@DrawableRes
		public static final int icon_about = 0x7f020204;
		@DrawableRes
		public static final int icon_acc = 0x7f020205;
		@DrawableRes
		public static final int icon_account = 0x7f020206;
		@DrawableRes
		public static final int icon_binding = 0x7f020207;
		@DrawableRes
		public static final int icon_bindingshow = 0x7f020208;
		@DrawableRes
		public static final int icon_cancle_nor = 0x7f020209;
		@DrawableRes
		public static final int icon_cancle_pre = 0x7f02020a;
		@DrawableRes
		public static final int icon_chose01_nor = 0x7f02020b;
		@DrawableRes
		public static final int icon_chose01_pre = 0x7f02020c;
		@DrawableRes
		public static final int icon_chose02_nor = 0x7f02020d;
		@DrawableRes
		public static final int icon_chose02_pre = 0x7f02020e;
		/**验证码按钮**/
		@DrawableRes
		public static final int icon_code01 = 0x7f02020f;
		/**验证码按钮**/
		@DrawableRes
		public static final int icon_code02 = 0x7f020210;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect01 = 0x7f020211;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect02 = 0x7f020212;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect03 = 0x7f020213;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect04 = 0x7f020214;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect05 = 0x7f020215;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect06 = 0x7f020216;
		
		/**
		 * These entries continue the single ascending run from 0x7f020216 to 0x7f020217, despite
		 * the blank line above.
		 */
		@DrawableRes
		public static final int icon_control = 0x7f020217;
		@DrawableRes
		public static final int icon_control1 = 0x7f020218;
		@DrawableRes
		public static final int icon_control_disable = 0x7f020219;
		@DrawableRes
		public static final int icon_del_nor = 0x7f02021a;
		/**刷新控件——下拉**/
		@DrawableRes
		public static final int icon_down = 0x7f02021b;
		@DrawableRes
		public static final int icon_down_blue = 0x7f02021c;
		/** 意见反馈**/
		@DrawableRes
		public static final int icon_feedback = 0x7f02021d;
		/** 个人中心**/
		@DrawableRes
		public static final int icon_head = 0x7f02021e;
	}
}
