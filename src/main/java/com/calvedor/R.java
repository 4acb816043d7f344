package com.calvedor;

public final class R {
    public static final class styleable {
        public static final int AVLoadingIndicatorView[] = {
                0x7f010001,
                0x7f010002
        };
        public static final int AVLoadingIndicatorView_indicator=0;
            public static final int AVLoadingIndicatorView_indicator_color=1;

        public static final int GxsProgressWheel[] = {
                0x7f010003,
                0x7f010004,
                0x7f010005,
                0x7f010006,
                0x7f010007,
                0x7f010008,
                0x7f010009,
                0x7f01000a,
                0x7f01000b,
                0x7f01000c
        };
        public static final int GxsProgressWheel_matProg_barColor=1;
        public static final int GxsProgressWheel_matProg_barSpinCycleTime=5;
        public static final int GxsProgressWheel_matProg_barWidth=8;
        public static final int GxsProgressWheel_matProg_circleRadius=6;
        public static final int GxsProgressWheel_matProg_fillRadius=7;
        public static final int GxsProgressWheel_matProg_linearProgress=9;
        public static final int GxsProgressWheel_matProg_progressIndeterminate=0;
        public static final int GxsProgressWheel_matProg_rimColor=2;
        public static final int GxsProgressWheel_matProg_rimWidth=3;
        public static final int GxsProgressWheel_matProg_spinSpeed=4;

        public static final int HorizontalListView[] = {
                0x010100e0,
                0x01010129,
                0x010103a5,
                0x7f01000d
        };
        public static final int HorizontalListView_android_divider=1;
        public static final int HorizontalListView_android_fadingEdgeLength=0;
        public static final int HorizontalListView_android_requiresFadingEdge=2;
        public static final int HorizontalListView_dividerWidth=3;

        public static final int MoreTextStyle[] = {
                0x7f01000e,
                0x7f01000f,
                0x7f010010,
                0x7f010011
        };
        public static final int MoreTextStyle_maxLine=2;
        public static final int MoreTextStyle_mytextColor=1;
        public static final int MoreTextStyle_mytextSize=0;
        public static final int MoreTextStyle_text=3;

        public static final int NumberProgressBar[] = {
                0x7f010012,
                0x7f010013,
                0x7f010014,
                0x7f010015,
                0x7f010016,
                0x7f010017,
                0x7f010018,
                0x7f010019,
                0x7f01001a
        };
        public static final int NumberProgressBar_maax=1;
        public static final int NumberProgressBar_progress=0;
        public static final int NumberProgressBar_progress_reached_bar_height=4;
        public static final int NumberProgressBar_progress_reached_color=3;
        public static final int NumberProgressBar_progress_text_color=7;
        public static final int NumberProgressBar_progress_text_offset=8;
        public static final int NumberProgressBar_progress_text_size=6;
        public static final int NumberProgressBar_progress_unreached_bar_height=5;
        public static final int NumberProgressBar_progress_unreached_color=2;

        public static final int PickerUI[] = {
                0x7f01001b,
                0x7f01001c,
                0x7f01001d,
                0x7f01001e,
                0x7f01001f,
                0x7f010020,
                0x7f010021,
                0x7f010022,
                0x7f010023,
                0x7f010024,
                0x7f010025,
                0x7f010026
        };
        public static final int PickerUI_autoDismiss=2;
        public static final int PickerUI_backgroundColor=0;
        public static final int PickerUI_blur=7;
        public static final int PickerUI_blur_FilterColor=9;
        public static final int PickerUI_blur_downScaleFactor=8;
        public static final int PickerUI_blur_radius=10;
        public static final int PickerUI_blur_use_renderscript=11;
        public static final int PickerUI_entries=4;
        public static final int PickerUI_itemsClickables=3;
        public static final int PickerUI_linesCenterColor=1;
        public static final int PickerUI_textCenterColor=5;
        public static final int PickerUI_textNoCenterColor=6;

        public static final int PowerImageView[] = {
                0x7f010027
        };
        public static final int PowerImageView_auto_play=0;

        public static final int PullToRefresh[] = {
                0x7f010028,
                0x7f010029,
                0x7f01002a,
                0x7f01002b,
                0x7f01002c,
                0x7f01002d,
                0x7f01002e,
                0x7f01002f,
                0x7f010030,
                0x7f010031,
                0x7f010032,
                0x7f010033,
                0x7f010034,
                0x7f010035,
                0x7f010036,
                0x7f010037,
                0x7f010038,
                0x7f010039,
                0x7f01003a
        };
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;

        public static final int RippleView[] = {
                0x7f01003b,
                0x7f01003c,
                0x7f01003d
        };
        public static final int RippleViewRL[] = {
            0x7f01003e,
            0x7f01003f,
            0x7f010040,
            0x7f010041,
            0x7f010042,
            0x7f010043,
            0x7f010044,
            0x7f010045,
            0x7f010046,
            0x7f010047
        };
        public static final int RippleView_alphaFactor=1;
        public static final int RippleView_hover=2;
        public static final int RippleView_rippleColor=0;

        public static final int RippleViewRL_rv_alpha=0;
        public static final int RippleViewRL_rv_centered=5;
        public static final int RippleViewRL_rv_color=4;
        public static final int RippleViewRL_rv_framerate=1;
        public static final int RippleViewRL_rv_rippleDuration=2;
        public static final int RippleViewRL_rv_ripplePadding=7;
        public static final int RippleViewRL_rv_type=6;
        public static final int RippleViewRL_rv_zoom=8;
        public static final int RippleViewRL_rv_zoomDuration=3;
        public static final int RippleViewRL_rv_zoomScale=9;

        public static final int RoundProgressBar[] = {
                0x7f010048,
                0x7f010049,
                0x7f01004a,
                0x7f01004b,
                0x7f01004c,
                0x7f01004d,
                0x7f01004e,
                0x7f01004f
        };
        public static final int RoundProgressBar_max=5;
        public static final int RoundProgressBar_roundColor=0;
        public static final int RoundProgressBar_roundProgressColor=1;
        public static final int RoundProgressBar_roundWidth=2;
        public static final int RoundProgressBar_style=7;
        public static final int RoundProgressBar_textColor=3;
        public static final int RoundProgressBar_textIsDisplayable=6;
        public static final int RoundProgressBar_textSize=4;

        public static final int SlidingMenu[] = {
                0x7f010050,
                0x7f010051,
                0x7f010052,
                0x7f010053,
                0x7f010054,
                0x7f010055,
                0x7f010056,
                0x7f010057,
                0x7f010058,
                0x7f010059,
                0x7f01005a,
                0x7f01005b,
                0x7f01005c,
                0x7f01005d
        };
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;

    public static final int Themes[] = {
        0x7f01005e
    };
    public static final int Themes_numberProgressBarStyle = 0;
    }

    public static final class xml {
        public static final int device_filter=0x7f050000;
    }

    public static final class style {
        public static final int ActionSheetDialogAnimation=0x7f090002;
        public static final int ActionSheetDialogStyle=0x7f090003;
        public static final int AlertDialogStyle=0x7f090004;
        public static final int AnimBottom=0x7f090005;
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090006;
        public static final int ButtomBar=0x7f090007;
        public static final int ButtomBarImg=0x7f090008;
        public static final int ButtomBarTextNor=0x7f090009;
        public static final int Dialog=0x7f09000a;
        public static final int ImageViewfront=0x7f09000b;
        public static final int LL_elcgsm1=0x7f09000c;
        public static final int ListCatalog=0x7f09000d;
        public static final int ListItem=0x7f09000e;
        public static final int MoreTextViewforfaq=0x7f09000f;
        public static final int MyCheckBox=0x7f090010;
        public static final int NoTitle=0x7f090011;
        public static final int PickerUI_Center_Item=0x7f090012;
        public static final int PickerUI_Far_Center_Item=0x7f090013;
        public static final int PickerUI_ListView=0x7f090014;
        public static final int PickerUI_Near_Center_Item=0x7f090015;
        public static final int PickerUI_No_Center_Item=0x7f090016;
        public static final int PickerUI_Small_Item=0x7f090017;
        public static final int PopDialogStyleBottom=0x7f090018;
        public static final int RL_elcgsm1=0x7f090019;
        public static final int RL_elcgsm2=0x7f09001a;
        public static final int Remote_control=0x7f09001b;
        public static final int Remote_control2=0x7f09001c;
        public static final int Theme_UMDefault=0x7f09001d;
        public static final int Theme_UMDialog=0x7f09001e;
        public static final int Translucent=0x7f09001f;
        public static final int Translucent2=0x7f090020;
        public static final int WheelDialogStyle=0x7f090021;
        public static final int __LeakCanary_Base=0x7f090001;
        public static final int armingTextView=0x7f090022;
        public static final int blend_theme_dialog=0x7f090023;
        public static final int checkbox_power_set=0x7f090024;
        public static final int checkbox_power_set2=0x7f090025;
        public static final int chooseed=0x7f090026;
        public static final int gxsdialog=0x7f090027;
        public static final int imagefront=0x7f090028;
        public static final int imagefront3=0x7f090029;
        public static final int img_elcgsm1=0x7f09002a;
        public static final int line_center_default=0x7f09002b;
        public static final int loading_dialog=0x7f09002c;
        public static final int mmloading_dialog=0x7f09002d;
        public static final int myRelativeLayout3=0x7f09002e;
        public static final int myRelativeLayout4=0x7f09002f;
        public static final int myRelativeLayout5=0x7f090030;
        public static final int myRelativeLayoutalone=0x7f090031;
        public static final int myRelativeLayoutmid=0x7f090032;
        public static final int myact=0x7f090033;
        public static final int myline=0x7f090034;
        public static final int mylineblue=0x7f090035;
        public static final int mytext=0x7f090036;
        public static final int mytext2=0x7f090037;
        public static final int mytext4=0x7f090038;
        public static final int mytext5=0x7f090039;
        public static final int mytext6=0x7f09003a;
        public static final int mytext7=0x7f09003b;
        public static final int mytext9=0x7f09003c;
        public static final int mytextchannel=0x7f09003d;
        public static final int mytextforfaq=0x7f09003e;
        public static final int mytextmore=0x7f09003f;
        public static final int mytheme=0x7f090040;
        public static final int operationlogRelativeLayout=0x7f090041;
        public static final int operationlogimgview=0x7f090042;
        public static final int operationloglineview=0x7f090043;
        public static final int operationlogtextview=0x7f090044;
        public static final int power_set_info1=0x7f090045;
        public static final int power_set_info2=0x7f090046;
        public static final int progressBarHorizontal_color=0x7f090047;
        public static final int progressbar_style=0x7f090048;
        public static final int shareOKTranslucent=0x7f090049;
        public static final int shareTranslucent=0x7f09004a;
        public static final int smartTextView=0x7f09004b;
        public static final int tab_but_linear=0x7f09004c;
        public static final int top_all=0x7f09004d;
        public static final int top_group=0x7f09004e;
        public static final int top_photo_all=0x7f09004f;
        public static final int top_photo_pic=0x7f090050;
        public static final int top_photo_video=0x7f090051;
        public static final int tv_elcgsm1=0x7f090052;
        public static final int tv_elcgsm2=0x7f090053;
        public static final int tv_elcgsm3=0x7f090054;
        public static final int tv_elcgsm4=0x7f090055;
        public static final int tv_elcgsm5=0x7f090056;
        public static final int umeng_socialize_action_bar_item_im=0x7f090057;
        public static final int umeng_socialize_action_bar_item_tv=0x7f090058;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f090059;
        public static final int umeng_socialize_dialog_anim_fade=0x7f09005a;
        public static final int umeng_socialize_dialog_animations=0x7f09005b;
        public static final int umeng_socialize_divider=0x7f09005c;
        public static final int umeng_socialize_edit_padding=0x7f09005d;
        public static final int umeng_socialize_list_item=0x7f09005e;
        public static final int umeng_socialize_popup_dialog=0x7f09005f;
        public static final int umeng_socialize_popup_dialog_anim=0x7f090060;
        public static final int umeng_socialize_shareboard_animation=0x7f090061;
    }

    public static final class string {
        public static final int Activities_Zooe=0x7f080000;
        public static final int ActivityZones=0x7f080001;
        public static final int Add_new_action=0x7f080002;
        public static final int Add_new_device=0x7f080003;
        public static final int Adjust_volume_failure=0x7f080004;
        public static final int Adjust_volume_success=0x7f080005;
        public static final int Again_according_exit_program=0x7f080006;
        public static final int AlarmState=0x7f080007;
        public static final int All_time_zooe=0x7f080008;
        public static final int Audible_and_visual_alarm=0x7f080009;
        public static final int Audio_parameters=0x7f08000a;
        public static final int Automatic_removal_plan=0x7f08000b;
        public static final int Automatic_video_program=0x7f08000c;
        public static final int BWMS_info1=0x7f08000d;
        public static final int BWMS_info2=0x7f08000e;
        public static final int BWMS_info3=0x7f08000f;
        public static final int BWMS_info4=0x7f080010;
        public static final int BWMS_info5=0x7f080011;
        public static final int BWMS_title=0x7f080012;
        public static final int Burglar_mesh_alarm_info1=0x7f080013;
        public static final int Burglar_mesh_alarm_info2=0x7f080014;
        public static final int Burglar_mesh_alarm_info3=0x7f080015;
        public static final int Burglar_mesh_alarm_info4=0x7f080016;
        public static final int Burglar_mesh_alarm_info5=0x7f080017;
        public static final int Burglar_mesh_alarm_title=0x7f080018;
        public static final int CO_ALARM_info1=0x7f080019;
        public static final int CO_ALARM_info2=0x7f08001a;
        public static final int CO_ALARM_info3=0x7f08001b;
        public static final int CO_ALARM_info4=0x7f08001c;
        public static final int CO_ALARM_info5=0x7f08001d;
        public static final int CO_ALARM_title=0x7f08001e;
        public static final int COconcentration=0x7f08001f;
        public static final int Camera_Name=0x7f080020;
        public static final int Capture_latency=0x7f080021;
        public static final int Click_reconnect=0x7f080022;
        public static final int Close_All=0x7f080023;
        public static final int Cloth_machine_control=0x7f080024;
        public static final int Connect_wifi_failure=0x7f080025;
        public static final int Connect_wifi_timeout=0x7f080026;
        public static final int Correct_camera_images=0x7f080027;
        public static final int Current_version=0x7f080028;
        public static final int Curtain_controller=0x7f080029;
        public static final int Data_update=0x7f08002a;
        public static final int Delete=0x7f08002b;
        public static final int Delete_failed=0x7f08002c;
        public static final int Deleteall=0x7f08002d;
        public static final int Determine_reboot=0x7f08002e;
        public static final int DoorContact_info1=0x7f08002f;
        public static final int DoorContact_info2=0x7f080030;
        public static final int DoorContact_info3=0x7f080031;
        public static final int DoorContact_info4=0x7f080032;
        public static final int DoorContact_info5=0x7f080033;
        public static final int DoorContact_title=0x7f080034;
        public static final int Download=0x7f080035;
        public static final int Emergency_button_alarm=0x7f080036;
        public static final int Empty_have_read=0x7f080037;
        public static final int Enable_All=0x7f080038;
        public static final int Endtime_not_less_than_starttime=0x7f080039;
        public static final int Equipment_not_restart=0x7f08003a;
        public static final int Everyday=0x7f08003b;
        public static final int Exit_Learning_success=0x7f08003c;
        public static final int Exit_from_account=0x7f08003d;
        public static final int Exit_learning_mode=0x7f08003e;
        public static final int Extraordinary=0x7f08003f;
        public static final int FAQanswer1=0x7f080040;
        public static final int FAQanswer10=0x7f080041;
        public static final int FAQanswer11=0x7f080042;
        public static final int FAQanswer12=0x7f080043;
        public static final int FAQanswer13=0x7f080044;
        public static final int FAQanswer14=0x7f080045;
        public static final int FAQanswer15=0x7f080046;
        public static final int FAQanswer16=0x7f080047;
        public static final int FAQanswer17=0x7f080048;
        public static final int FAQanswer18=0x7f080049;
        public static final int FAQanswer19=0x7f08004a;
        public static final int FAQanswer2=0x7f08004b;
        public static final int FAQanswer20=0x7f08004c;
        public static final int FAQanswer21=0x7f08004d;
        public static final int FAQanswer22=0x7f08004e;
        public static final int FAQanswer23=0x7f08004f;
        public static final int FAQanswer24=0x7f080050;
        public static final int FAQanswer25=0x7f080051;
        public static final int FAQanswer26=0x7f080052;
        public static final int FAQanswer27=0x7f080053;
        public static final int FAQanswer28=0x7f080054;
        public static final int FAQanswer29=0x7f080055;
        public static final int FAQanswer3=0x7f080056;
        public static final int FAQanswer30=0x7f080057;
        public static final int FAQanswer31=0x7f080058;
        public static final int FAQanswer4=0x7f080059;
        public static final int FAQanswer5=0x7f08005a;
        public static final int FAQanswer6=0x7f08005b;
        public static final int FAQanswer7=0x7f08005c;
        public static final int FAQanswer8=0x7f08005d;
        public static final int FAQanswer9=0x7f08005e;
        public static final int FAQinfo1=0x7f08005f;
        public static final int FAQinfo10=0x7f080060;
        public static final int FAQinfo11=0x7f080061;
        public static final int FAQinfo12=0x7f080062;
        public static final int FAQinfo13=0x7f080063;
        public static final int FAQinfo14=0x7f080064;
        public static final int FAQinfo15=0x7f080065;
        public static final int FAQinfo16=0x7f080066;
        public static final int FAQinfo17=0x7f080067;
        public static final int FAQinfo18=0x7f080068;
        public static final int FAQinfo19=0x7f080069;
        public static final int FAQinfo2=0x7f08006a;
        public static final int FAQinfo20=0x7f08006b;
        public static final int FAQinfo21=0x7f08006c;
        public static final int FAQinfo22=0x7f08006d;
        public static final int FAQinfo23=0x7f08006e;
        public static final int FAQinfo24=0x7f08006f;
        public static final int FAQinfo25=0x7f080070;
        public static final int FAQinfo26=0x7f080071;
        public static final int FAQinfo27=0x7f080072;
        public static final int FAQinfo28=0x7f080073;
        public static final int FAQinfo29=0x7f080074;
        public static final int FAQinfo3=0x7f080075;
        public static final int FAQinfo30=0x7f080076;
        public static final int FAQinfo31=0x7f080077;
        public static final int FAQinfo4=0x7f080078;
        public static final int FAQinfo5=0x7f080079;
        public static final int FAQinfo6=0x7f08007a;
        public static final int FAQinfo7=0x7f08007b;
        public static final int FAQinfo8=0x7f08007c;
        public static final int FAQinfo9=0x7f08007d;
        public static final int Failed_config=0x7f08007e;
        public static final int Failed_get_list=0x7f08007f;
        public static final int FiresZones=0x7f080080;
        public static final int Formaldehyde_alarm_info1=0x7f080081;
        public static final int Formaldehyde_alarm_info2=0x7f080082;
        public static final int Formaldehyde_alarm_info3=0x7f080083;
        public static final int Formaldehyde_alarm_info4=0x7f080084;
        public static final int Formaldehyde_alarm_info5=0x7f080085;
        public static final int Formaldehyde_alarm_title=0x7f080086;
        public static final int Friday=0x7f080087;
        public static final int GasZones=0x7f080088;
        public static final int Gas_alarm=0x7f080089;
        public static final int Gas_alarm_info1=0x7f08008a;
        public static final int Gas_alarm_info2=0x7f08008b;
        public static final int Gas_alarm_info3=0x7f08008c;
        public static final int Gas_alarm_info4=0x7f08008d;
        public static final int Gas_alarm_info5=0x7f08008e;
        public static final int Gas_alarm_title=0x7f08008f;
        public static final int HW_RF_ID_INFO1=0x7f080090;
        public static final int HW_VERSION=0x7f080091;
        public static final int HostageZones=0x7f080092;
        public static final int IP_address=0x7f080093;
        public static final int InPrivate=0x7f080094;
        public static final int In_Restart=0x7f080095;
        public static final int In_buffer=0x7f080096;
        public static final int In_login=0x7f080097;
        public static final int Infrared_curtain=0x7f080098;
        public static final int Infrared_curtain_info1=0x7f080099;
    }
}
