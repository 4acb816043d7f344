package com.calvedor;
import android.support.annotation.IdRes;

/**
 * The fields are static final ints with literal values, so each one is a compile-time constant.
 * That lets it be used as an annotation argument or a switch case label. The cost is that javac
 * copies the number into every class that uses it. After a value here changes, every user must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * The class is named id in lowercase so references read R2.id.name, the same shape as an
     * Android R.id lookup. Every value follows the Android resource ID layout 0xPPTTEEEE: package
     * byte 0x7f, type byte 0x0c for all IDs here, then a 16-bit entry index. For example, RL_g_2 =
     * 0x7f0c01aa is entry 0x01aa, which is 426. Each value must equal the ID the app's resource
     * table gives the same name. If they drift apart, findViewById with the constant finds a
     * different view or returns null. Fields are listed in ASCII order of name: uppercase first,
     * then names starting with an underscore, then lowercase, so View_line comes before
     * __leak_canary_action, which comes before about_version_code. Keep new entries in that order.
     */
    public static final class id{
        @IdRes
        public static final int RL_g_2=0x7f0c01aa;
        @IdRes
        public static final int RL_getaccout=0x7f0c0575;
        @IdRes
        public static final int RL_getaddress=0x7f0c0212;
        @IdRes
        public static final int RL_getmoreinfo=0x7f0c05d5;
        @IdRes
        public static final int RL_goto_current_time=0x7f0c06d7;
        /**
         * Landscape counterparts carry the _land suffix and their own ID, 0x7f0c06ec here against
         * 0x7f0c06d7 for RL_goto_current_time. Code that must work in both orientations has to
         * check both constants.
         */
        @IdRes
        public static final int RL_goto_current_time_land=0x7f0c06ec;
        @IdRes
        public static final int RL_group_do=0x7f0c0074;
        @IdRes
        public static final int RL_group_if=0x7f0c0070;
        @IdRes
        public static final int RL_hadbinding_dev=0x7f0c0646;
        @IdRes
        public static final int RL_holdtospk=0x7f0c0112;
        @IdRes
        public static final int RL_holdtospk_land=0x7f0c06de;
        @IdRes
        public static final int RL_humidity=0x7f0c0290;
        @IdRes
        public static final int RL_identifying=0x7f0c062a;
        @IdRes
        public static final int RL_if=0x7f0c005d;
        @IdRes
        public static final int RL_imag_show=0x7f0c0059;
        @IdRes
        public static final int RL_imageshow=0x7f0c065c;
        @IdRes
        public static final int RL_img=0x7f0c03ba;
        @IdRes
        public static final int RL_info=0x7f0c004b;
        @IdRes
        public static final int RL_info2=0x7f0c057e;
        @IdRes
        public static final int RL_input=0x7f0c014b;
        @IdRes
        public static final int RL_input_identifying_code=0x7f0c0629;
        @IdRes
        public static final int RL_item=0x7f0c04f2;
        @IdRes
        public static final int RL_iv_TimeZone=0x7f0c05b8;
        @IdRes
        public static final int RL_lastopentime=0x7f0c0585;
        @IdRes
        public static final int RL_list=0x7f0c05fa;
        @IdRes
        public static final int RL_lock_record=0x7f0c0566;
        @IdRes
        public static final int RL_lock_record1=0x7f0c0551;
        @IdRes
        public static final int RL_lock_record2=0x7f0c0553;
        @IdRes
        public static final int RL_lock_record3=0x7f0c0554;
        @IdRes
        public static final int RL_lock_record4=0x7f0c0555;
        @IdRes
        public static final int RL_look_pic=0x7f0c05d9;
        @IdRes
        public static final int RL_look_real_video=0x7f0c05db;
        @IdRes
        public static final int RL_look_record=0x7f0c05d7;
        @IdRes
        public static final int RL_m_door_lock=0x7f0c022e;
        @IdRes
        public static final int RL_main_stream_set=0x7f0c058d;
        @IdRes
        public static final int RL_moreinfo=0x7f0c01e3;
        @IdRes
        public static final int RL_moreset=0x7f0c0650;
        @IdRes
        public static final int RL_msg_share=0x7f0c0663;
        @IdRes
        public static final int RL_name=0x7f0c005b;
        @IdRes
        public static final int RL_name2=0x7f0c050b;
        @IdRes
        public static final int RL_nosound=0x7f0c050d;
        @IdRes
        public static final int RL_nothing=0x7f0c0370;
        @IdRes
        public static final int RL_one_user=0x7f0c02d6;
        @IdRes
        public static final int RL_online=0x7f0c055d;
        @IdRes
        public static final int RL_open=0x7f0c068c;
        @IdRes
        public static final int RL_openpush=0x7f0c0557;
        @IdRes
        public static final int RL_operation_log=0x7f0c05c4;
        @IdRes
        public static final int RL_othertemperature=0x7f0c028f;
        @IdRes
        public static final int RL_outlet=0x7f0c02be;
        @IdRes
        public static final int RL_outlet1=0x7f0c0170;
        @IdRes
        public static final int RL_outlet2=0x7f0c0175;
        @IdRes
        public static final int RL_outlet2_1=0x7f0c0180;
        @IdRes
        public static final int RL_outlet2_2=0x7f0c0185;
        @IdRes
        public static final int RL_outlet2_3=0x7f0c018a;
        @IdRes
        public static final int RL_outlet3=0x7f0c017a;
        @IdRes
        public static final int RL_outlet4=0x7f0c0690;
        @IdRes
        public static final int RL_oxymethylene=0x7f0c028c;
        @IdRes
        public static final int RL_progressbar=0x7f0c052c;
        @IdRes
        public static final int RL_qrcodeshow=0x7f0c00c7;
        @IdRes
        public static final int RL_quit=0x7f0c0462;
        @IdRes
        public static final int RL_real_remote=0x7f0c0242;
        @IdRes
        public static final int RL_record=0x7f0c06d1;
        @IdRes
        public static final int RL_record_land=0x7f0c06e1;
        @IdRes
        public static final int RL_record_timeINFO=0x7f0c059b;
        @IdRes
        public static final int RL_relevance_action=0x7f0c02a0;
        @IdRes
        public static final int RL_relieve_bind=0x7f0c0649;
        @IdRes
        public static final int RL_remote=0x7f0c03c4;
        @IdRes
        public static final int RL_restart_dev=0x7f0c05ce;
        @IdRes
        public static final int RL_result=0x7f0c02c1;
        @IdRes
        public static final int RL_save_account=0x7f0c0454;
        @IdRes
        public static final int RL_save_data=0x7f0c0318;
        @IdRes
        public static final int RL_see_more_record=0x7f0c056d;
        @IdRes
        public static final int RL_seekbar=0x7f0c0698;
        @IdRes
        public static final int RL_seesaveinfo=0x7f0c064b;
        @IdRes
        public static final int RL_seevideo=0x7f0c031b;
        /**
         * RL_select_all (0x7f0c0376) and RL_selectall (0x7f0c0608) are two different IDs whose
         * names differ only by the underscore. Pick the one that matches the layout being handled.
         */
        @IdRes
        public static final int RL_select_all=0x7f0c0376;
        @IdRes
        public static final int RL_selectall=0x7f0c0608;
        @IdRes
        public static final int RL_sendsound=0x7f0c01c6;
        @IdRes
        public static final int RL_set_Close_Networking_alarm=0x7f0c05c8;
        @IdRes
        public static final int RL_set_alarmcontrol=0x7f0c05ad;
        @IdRes
        public static final int RL_set_autoalarm_time=0x7f0c05a2;
        @IdRes
        public static final int RL_set_record_time=0x7f0c05a6;
        @IdRes
        public static final int RL_setmydev2=0x7f0c01d0;
        @IdRes
        public static final int RL_share=0x7f0c03c7;
        @IdRes
        public static final int RL_share_Delete=0x7f0c03cd;
        @IdRes
        public static final int RL_shareinfo=0x7f0c0665;
        @IdRes
        public static final int RL_sharetime=0x7f0c00fb;
        @IdRes
        public static final int RL_show_animation=0x7f0c01c0;
        @IdRes
        public static final int RL_show_inPlayback=0x7f0c06c5;
        @IdRes
        public static final int RL_showcompany=0x7f0c0051;
        @IdRes
        public static final int RL_showcompany2=0x7f0c0054;
        @IdRes
        public static final int RL_showinfo=0x7f0c0094;
        @IdRes
        public static final int RL_showinfo5=0x7f0c036f;
        @IdRes
        public static final int RL_showinfotiming=0x7f0c036d;
        @IdRes
        public static final int RL_showing=0x7f0c0708;
        @IdRes
        public static final int RL_showinputeqcode=0x7f0c01ff;
        @IdRes
        public static final int RL_showmsg=0x7f0c036a;
        @IdRes
        public static final int RL_shownoting=0x7f0c0066;
        @IdRes
        public static final int RL_showzonename=0x7f0c0504;
        @IdRes
        public static final int RL_smartcontrl=0x7f0c010c;
        @IdRes
        public static final int RL_smartcontrol1=0x7f0c0527;
        @IdRes
        public static final int RL_smoke=0x7f0c0252;
        @IdRes
        public static final int RL_tab_lay=0x7f0c06d0;
        @IdRes
        public static final int RL_takepic=0x7f0c06d3;
        @IdRes
        public static final int RL_takepic_land=0x7f0c06e3;
        @IdRes
        public static final int RL_telephone=0x7f0c0205;
        @IdRes
        public static final int RL_temperature=0x7f0c01e4;
        @IdRes
        public static final int RL_text_head=0x7f0c05e0;
        @IdRes
        public static final int RL_time=0x7f0c0133;
        @IdRes
        public static final int RL_time_sort=0x7f0c05ff;
        @IdRes
        public static final int RL_timing=0x7f0c036e;
        @IdRes
        public static final int RL_title=0x7f0c0048;
        @IdRes
        public static final int RL_title_bar=0x7f0c00c5;
        @IdRes
        public static final int RL_title_bar_land=0x7f0c06e5;
        @IdRes
        public static final int RL_touch=0x7f0c058a;
        @IdRes
        public static final int RL_tv_nothing=0x7f0c0373;
        @IdRes
        public static final int RL_tv_time=0x7f0c06d6;
        @IdRes
        public static final int RL_type_sort=0x7f0c0602;
        @IdRes
        public static final int RL_update=0x7f0c045a;
        @IdRes
        public static final int RL_user=0x7f0c0441;
        @IdRes
        public static final int RL_user_feedback=0x7f0c045e;
        @IdRes
        public static final int RL_userinfo=0x7f0c00f7;
        @IdRes
        public static final int RL_username=0x7f0c00f8;
        @IdRes
        public static final int RL_videoplay=0x7f0c0092;
        @IdRes
        public static final int RL_voiceLightalarm=0x7f0c024e;
        @IdRes
        public static final int RL_weixinshare=0x7f0c0661;
        @IdRes
        public static final int RL_whole=0x7f0c01d7;
        @IdRes
        public static final int RL_whole_ui=0x7f0c0614;
        @IdRes
        public static final int RL_wifiinfo=0x7f0c014c;
        @IdRes
        public static final int RL_wifiset=0x7f0c05c0;
        /**
         * RL_x and RL_x_2 have adjacent entries, 0x01a4 and 0x01a5, but nothing in this file keeps
         * them adjacent. Look each one up by name rather than adding 1.
         */
        @IdRes
        public static final int RL_x=0x7f0c01a4;
        @IdRes
        public static final int RL_x_2=0x7f0c01a5;
        @IdRes
        public static final int RLshareinfo=0x7f0c0106;
        @IdRes
        public static final int Rl_smartcontrol=0x7f0c06d9;
        @IdRes
        public static final int SL_power=0x7f0c00d3;
        @IdRes
        public static final int STROKE=0x7f0c003c;
        @IdRes
        public static final int SemiCircleSpin=0x7f0c002c;
        @IdRes
        public static final int SquareSpin=0x7f0c002d;
        /**
         * The seven weekday toggles happen to sit on consecutive entries, Monday 0x0639 through
         * Sunday 0x063f, although the fields are listed alphabetically starting with Friday. Refer
         * to each one by name. Arithmetic such as Monday plus an offset holds only while the
         * resource table keeps this exact assignment.
         */
        @IdRes
        public static final int TBtn_Friday=0x7f0c063d;
        @IdRes
        public static final int TBtn_Monday=0x7f0c0639;
        @IdRes
        public static final int TBtn_Saturday=0x7f0c063e;
        @IdRes
        public static final int TBtn_Sunday=0x7f0c063f;
        @IdRes
        public static final int TBtn_Thursday=0x7f0c063c;
        @IdRes
        public static final int TBtn_Tuesday=0x7f0c063a;
        @IdRes
        public static final int TBtn_Wednesday=0x7f0c063b;
        @IdRes
        public static final int TV_2=0x7f0c0154;
        @IdRes
        public static final int TV_3=0x7f0c0156;
        @IdRes
        public static final int TV_AC_BG=0x7f0c030c;
        @IdRes
        public static final int TV_AC_YG=0x7f0c030b;
        @IdRes
        public static final int TV_AI_BG=0x7f0c030a;
        @IdRes
        public static final int TV_AI_YG=0x7f0c0309;
        @IdRes
        public static final int TV_A_C_NAME=0x7f0c02f8;
        @IdRes
        public static final int TV_A_C_VALUE=0x7f0c02f9;
        @IdRes
        public static final int TV_A_I_NAME=0x7f0c02f6;
        @IdRes
        public static final int TV_A_I_VALUE=0x7f0c02f7;
        @IdRes
        public static final int TV_ArmingDate1name=0x7f0c0638;
        @IdRes
        public static final int TV_ArmingType=0x7f0c01f2;
        @IdRes
        public static final int TV_Arming_cycle=0x7f0c01f3;
        @IdRes
        public static final int TV_Armingaction=0x7f0c0636;
        @IdRes
        public static final int TV_Armingendtime=0x7f0c0643;
        @IdRes
        public static final int TV_Armingstarttime=0x7f0c0641;
        @IdRes
        public static final int TV_BC_BG=0x7f0c0310;
        @IdRes
        public static final int TV_BC_YG=0x7f0c030f;
        @IdRes
        public static final int TV_BI_BG=0x7f0c030e;
        @IdRes
        public static final int TV_BI_YG=0x7f0c030d;
        @IdRes
        public static final int TV_B_C_NAME=0x7f0c02fc;
        @IdRes
        public static final int TV_B_C_VALUE=0x7f0c02fd;
        @IdRes
        public static final int TV_B_I_NAME=0x7f0c02fa;
        @IdRes
        public static final int TV_B_I_VALUE=0x7f0c02fb;
        @IdRes
        public static final int TV_CC_BG=0x7f0c0314;
        @IdRes
        public static final int TV_CC_YG=0x7f0c0313;
        @IdRes
        public static final int TV_CI_BG=0x7f0c0312;
        @IdRes
        public static final int TV_CI_YG=0x7f0c0311;
        @IdRes
        public static final int TV_C_C_NAME=0x7f0c0300;
        @IdRes
        public static final int TV_C_C_VALUE=0x7f0c0301;
        @IdRes
        public static final int TV_C_I_NAME=0x7f0c02fe;
        @IdRes
        public static final int TV_C_I_VALUE=0x7f0c02ff;
        @IdRes
        public static final int TV_ChooseCount=0x7f0c0573;
        @IdRes
        public static final int TV_ChooseType=0x7f0c0572;
        @IdRes
        public static final int TV_DChannel=0x7f0c0224;
        @IdRes
        public static final int TV_DEV_AreaName=0x7f0c05d3;
        @IdRes
        public static final int TV_DEV_ID=0x7f0c067c;
        @IdRes
        public static final int TV_DEV_IP=0x7f0c0689;
        @IdRes
        public static final int TV_DEV_MAC=0x7f0c0688;
        /**
         * Names are case-sensitive. TV_DEV_NAME (0x7f0c067a) and TV_DEV_Name (0x7f0c02f0), two
         * fields down, are separate views, and a handler that checks one does not fire for the
         * other.
         */
        @IdRes
        public static final int TV_DEV_NAME=0x7f0c067a;
        @IdRes
        public static final int TV_DEV_Name=0x7f0c02f0;
        @IdRes
        public static final int TV_DEV_TYPE=0x7f0c067b;
        @IdRes
        public static final int TV_DEV_WIFI=0x7f0c067e;
        @IdRes
        public static final int TV_DEV_WIFI_strength=0x7f0c0681;
        @IdRes
        public static final int TV_DEV_version=0x7f0c0683;
        @IdRes
        public static final int TV_DevName=0x7f0c05d2;
        @IdRes
        public static final int TV_ELECTRIC=0x7f0c00e9;
        @IdRes
        public static final int TV_ELECTRIC_INFO=0x7f0c00eb;
        @IdRes
        public static final int TV_HW_version=0x7f0c0685;
        @IdRes
        public static final int TV_L_BG=0x7f0c0306;
        @IdRes
        public static final int TV_L_YG=0x7f0c0305;
        @IdRes
        public static final int TV_Lockrecord_ID=0x7f0c056f;
        @IdRes
        public static final int TV_Lockrecord_name=0x7f0c056e;
        @IdRes
        public static final int TV_NetChannel=0x7f0c021e;
        @IdRes
        public static final int TV_PLAY_VIDEO=0x7f0c00d6;
        @IdRes
        public static final int TV_PLAY_VIDEO_INFO=0x7f0c00d8;
        @IdRes
        public static final int TV_PTZ=0x7f0c00f1;
        @IdRes
        public static final int TV_PTZ_INFO=0x7f0c00f3;
        @IdRes
        public static final int TV_REC_TIME=0x7f0c0316;
        @IdRes
        public static final int TV_REMOTE=0x7f0c00e1;
        @IdRes
        public static final int TV_REMOTE_INFO=0x7f0c00e3;
        @IdRes
        public static final int TV_RF_dev_IDname=0x7f0c013a;
        @IdRes
        public static final int TV_RF_dev_system=0x7f0c0503;
        @IdRes
        public static final int TV_RF_dev_takepicdelaytime2=0x7f0c0517;
        @IdRes
        public static final int TV_RF_dev_takepicdelaytimename=0x7f0c0516;
        @IdRes
        public static final int TV_SAMRT_CONTROL=0x7f0c00ed;
        @IdRes
        public static final int TV_SEND_PUSH=0x7f0c00d9;
        @IdRes
        public static final int TV_SEND_PUSH_INFO=0x7f0c00db;
        @IdRes
        public static final int TV_SMART_CONTROL_INFO=0x7f0c00ef;
        @IdRes
        public static final int TV_SMART_SAFE=0x7f0c00e5;
        @IdRes
        public static final int TV_SMART_SAFE_INFO=0x7f0c00e7;
        @IdRes
        public static final int TV_STATE=0x7f0c0325;
        @IdRes
        public static final int TV_T_BG=0x7f0c0308;
        @IdRes
        public static final int TV_T_YG=0x7f0c0307;
        @IdRes
        public static final int TV_WHICHTYPE=0x7f0c02e5;
        @IdRes
        public static final int TV_ZoneAlarmType=0x7f0c0515;
        @IdRes
        public static final int TV_ZoneDelaytime=0x7f0c0510;
        @IdRes
        public static final int TV_ZoneName=0x7f0c0505;
        @IdRes
        public static final int TV_ZoneType=0x7f0c0136;
        @IdRes
        public static final int TV_Zone_ID=0x7f0c013b;
        @IdRes
        public static final int TV_Zone_ID_comefrom=0x7f0c0509;
        @IdRes
        public static final int TV_Zone_ID_comefromname=0x7f0c0508;
        @IdRes
        public static final int TV_Zone_TYPE=0x7f0c0506;
        @IdRes
        public static final int TV_Zone_TYPE_INFO=0x7f0c0507;
        @IdRes
        public static final int TV_accountname=0x7f0c02df;
        @IdRes
        public static final int TV_alarm_ID=0x7f0c05d4;
        @IdRes
        public static final int TV_alarm_time=0x7f0c02ef;
        @IdRes
        public static final int TV_batterystate=0x7f0c0296;
        @IdRes
        public static final int TV_brightness_count=0x7f0c06a8;
        @IdRes
        public static final int TV_cameraName=0x7f0c03bf;
        @IdRes
        public static final int TV_cameraNameinfo=0x7f0c03be;
        @IdRes
        public static final int TV_childaccount=0x7f0c0167;
        @IdRes
        public static final int TV_choose_dev=0x7f0c013c;
        @IdRes
        public static final int TV_choose_wifi=0x7f0c012e;
        @IdRes
        public static final int TV_contrast_count=0x7f0c06ab;
        @IdRes
        public static final int TV_correntstateinfo=0x7f0c01de;
        @IdRes
        public static final int TV_country=0x7f0c069a;
        @IdRes
        public static final int TV_dev_name=0x7f0c0616;
        @IdRes
        public static final int TV_dev_state=0x7f0c0617;
        @IdRes
        public static final int TV_do_flag=0x7f0c0060;
        @IdRes
        public static final int TV_do_info=0x7f0c0061;
        @IdRes
        public static final int TV_do_value=0x7f0c006e;
        @IdRes
        public static final int TV_elc_ID=0x7f0c02f1;
        @IdRes
        public static final int TV_endtime=0x7f0c01f1;
        @IdRes
        public static final int TV_group=0x7f0c006f;
        @IdRes
        public static final int TV_group_do_value=0x7f0c0076;
        @IdRes
        public static final int TV_group_first=0x7f0c0071;
        @IdRes
        public static final int TV_group_if_value=0x7f0c0072;
        @IdRes
        public static final int TV_group_info=0x7f0c0057;
        @IdRes
        public static final int TV_group_second=0x7f0c0075;
        @IdRes
        public static final int TV_hold_to_spk=0x7f0c0114;
        @IdRes
        public static final int TV_hold_to_spk_land=0x7f0c06e0;
        @IdRes
        public static final int TV_hw_info=0x7f0c028d;
        @IdRes
        public static final int TV_if_flag=0x7f0c005e;
        @IdRes
        public static final int TV_if_info=0x7f0c005f;
        @IdRes
        public static final int TV_if_value=0x7f0c006d;
        @IdRes
        public static final int TV_lastopentime=0x7f0c0571;
        @IdRes
        public static final int TV_lastopentime_1=0x7f0c0570;
        @IdRes
        public static final int TV_leftCurrent_NAME=0x7f0c02f2;
        @IdRes
        public static final int TV_leftCurrent_VALUE=0x7f0c02f3;
        @IdRes
        public static final int TV_mainaccount=0x7f0c0166;
        @IdRes
        public static final int TV_name1=0x7f0c01f0;
        @IdRes
        public static final int TV_niName=0x7f0c02e1;
        @IdRes
        public static final int TV_nothing=0x7f0c055a;
        @IdRes
        public static final int TV_nowstate=0x7f0c01dd;
        @IdRes
        public static final int TV_nowstateinfo=0x7f0c01e2;
        @IdRes
        public static final int TV_num_count=0x7f0c0101;
        @IdRes
        public static final int TV_openlockusername=0x7f0c056b;
        @IdRes
        public static final int TV_path=0x7f0c0532;
        @IdRes
        public static final int TV_phoneloginlocation=0x7f0c0633;
        @IdRes
        public static final int TV_phonelogintime=0x7f0c0631;
        @IdRes
        public static final int TV_phonename=0x7f0c0630;
        @IdRes
        public static final int TV_progress=0x7f0c0697;
        @IdRes
        public static final int TV_rate_of_progress=0x7f0c0087;
        @IdRes
        public static final int TV_result=0x7f0c02c3;
        @IdRes
        public static final int TV_saturation_count=0x7f0c06ae;
        @IdRes
        public static final int TV_set_action=0x7f0c02da;
        @IdRes
        public static final int TV_setdown=0x7f0c0706;
        @IdRes
        public static final int TV_settime=0x7f0c02dc;
        @IdRes
        public static final int TV_setup=0x7f0c0704;
        @IdRes
        public static final int TV_shareDEVID=0x7f0c0677;
        @IdRes
        public static final int TV_share_devname=0x7f0c0676;
        @IdRes
        public static final int TV_share_username=0x7f0c0667;
        @IdRes
        public static final int TV_sharetime=0x7f0c0668;
        @IdRes
        public static final int TV_sharetype=0x7f0c0678;
        @IdRes
        public static final int TV_show_image1=0x7f0c01c3;
        @IdRes
        public static final int TV_show_image2=0x7f0c01c4;
        @IdRes
        public static final int TV_show_image3=0x7f0c01c5;
        @IdRes
        public static final int TV_showinfo=0x7f0c0149;
        @IdRes
        public static final int TV_showinfo1=0x7f0c051b;
        @IdRes
        public static final int TV_showinfo2=0x7f0c051f;
        @IdRes
        public static final int TV_showinfo3=0x7f0c0523;
        @IdRes
        public static final int TV_starttime=0x7f0c01ef;
        @IdRes
        public static final int TV_state=0x7f0c0157;
        @IdRes
        public static final int TV_switch_state=0x7f0c02c0;
        @IdRes
        public static final int TV_taketime=0x7f0c05e5;
        @IdRes
        public static final int TV_telephone=0x7f0c0207;
        @IdRes
        public static final int TV_telephonename=0x7f0c0206;
        @IdRes
        public static final int TV_temperature_NAME=0x7f0c02f4;
        @IdRes
        public static final int TV_temperature_VALUE=0x7f0c02f5;
        @IdRes
        public static final int TV_text_show=0x7f0c061e;
        @IdRes
        public static final int TV_text_show2=0x7f0c013d;
        @IdRes
        public static final int TV_time=0x7f0c0155;
        @IdRes
        public static final int TV_tonal_count=0x7f0c06b1;
        @IdRes
        public static final int TV_username=0x7f0c02d9;
        @IdRes
        public static final int TV_version=0x7f0c045c;
        @IdRes
        public static final int TV_zonenumber=0x7f0c01ed;
        @IdRes
        public static final int TV_zonetypename=0x7f0c01ec;
        @IdRes
        public static final int Text_dev_mode=0x7f0c03bd;
        @IdRes
        public static final int Text_dev_type=0x7f0c03bc;
        @IdRes
        public static final int Text_network_speed_land=0x7f0c06eb;
        @IdRes
        public static final int TimeZoneListView=0x7f0c0216;
        @IdRes
        public static final int ToggleButton_open_Push=0x7f0c0558;
        @IdRes
        public static final int Togglebtn_save_account=0x7f0c062e;
        @IdRes
        public static final int Toglebtn_Close_Networking_alarm=0x7f0c05cb;
        @IdRes
        public static final int TriangleSkewSpin=0x7f0c002e;
        @IdRes
        public static final int Tv_count=0x7f0c01b3;
        @IdRes
        public static final int Tx_value=0x7f0c035f;
        @IdRes
        public static final int VIEW=0x7f0c036c;
        @IdRes
        public static final int View_1=0x7f0c020b;
        @IdRes
        public static final int View_line=0x7f0c01d9;
        /**
         * These names start with a double underscore and must stay spelled exactly as the resource
         * names. Renaming a field here does not rename the view ID, so the constant would no
         * longer match its resource.
         */
        @IdRes
        public static final int __leak_canary_action=0x7f0c0043;
        @IdRes
        public static final int __leak_canary_display_leak_list=0x7f0c0042;
        @IdRes
        public static final int __leak_canary_row_connector=0x7f0c0046;
        @IdRes
        public static final int __leak_canary_row_more=0x7f0c0047;
        @IdRes
        public static final int __leak_canary_row_text=0x7f0c0044;
        @IdRes
        public static final int __leak_canary_row_time=0x7f0c0045;
        /**
         * Entry index 0 still gives a nonzero ID, 0x7f0c0000, so a test against 0 for "no ID" does
         * not exclude this one.
         */
        @IdRes
        public static final int about_version_code=0x7f0c0000;
        @IdRes
        public static final int account_list=0x7f0c02de;
    }
}
