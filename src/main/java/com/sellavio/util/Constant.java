/*
 * Holds shared constants in an interface, so any class can read them, either by implementing it or
 * by naming it, without an instance. Most members are string values set out in groups under blank
 * lines and banner comments. A later block holds int device-type codes written in hex, and the
 * last member, Timezones, is a 97-row table of {id, UTC offset text, string resource id from R}.
 * Ids run 1 to 97 in order, so the row for id n sits at index n - 1; for example, id 34 is
 * Timezones[33] with offset "+00:00". Offsets never decrease down the table and several rows share
 * one, so only the id picks out a single row. The rows are Object arrays, so readers cast each
 * cell back to Integer or String.
 */
package com.sellavio.util;

import com.calvedor.R;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each line
 * change nothing. final binds only the reference, so the rows of the Timezones array at the end
 * can still be written.
 */
public interface Constant {

	/**
	 * SP_DOWNLOAD_PATH starts with the SP_NAME text plus a dot ("download", then "download.path"),
	 * so a startsWith test on SP_NAME matches both.
	 */
	public static final String SP_NAME = "download";
	public static final String SP_DOWNLOAD_PATH = "download.path";
	public static final String STATE = "STATE";
	
	/**
	 * Like most members here, each STREAM_ value spells its own field name. Renaming a field
	 * leaves every string built or compared with it unchanged, while editing a value changes all
	 * of them.
	 */
	public static final String STREAM_UUID = "STREAM_UUID";
	public static final String STREAM_URL  = "STREAM_URL";
	public static final String STREAM_SIZE = "STREAM_SIZE";
	public static final String STREAM_ID = "STREAM_ID";
	
	/**
	 * ZONE, ZONETYPE and ZONEACTION have no underscore after ZONE, and ZONES_SIZE has an S there.
	 * So a prefix test on "ZONE_" picks only ZONE_CH, ZONE_X, ZONE_Y and ZONE_BINDV.
	 */
	public static final String ZONE_CH = "ZONE_CH";
	public static final String ZONE_X  = "ZONE_X";
	public static final String ZONE_Y  = "ZONE_Y";
	public static final String ZONE_BINDV  = "ZONE_BINDV";
	public static final String ZONE  = "ZONE";
	public static final String ZONETYPE  = "ZONETYPE";
	public static final String ZONEACTION = "ZONEACTION";
	public static final String ZONES_SIZE = "ZONES_SIZE";
	public static final String ZID = "ZID";
	public static final String RFLD = "RFLD";
	public static final String RFLDS_SIZE = "RFLDS_SIZE";
	public static final String RFLDS_ZID = "RFLDS_SIZE";
	/**
	 * String comparison is case-sensitive, so lowercase values such as devalarmaccount, devtype
	 * and listsize never equal an uppercase spelling of the same word.
	 */
	public static final String devalarmaccount = "devalarmaccount";
	public static final String CHANNEL_CH  = "CHANNEL_CH";
	public static final String CHANNEL_TXT = "CHANNEL_TXT";
	public static final String CHANNEL_SIZE = "CHANNEL_SIZE";
	public static final String RUNTIMEREC = "RUNTIMEREC";
	public static final String ONVIF = "ONVIF";
	public static final String ONVIF_SIZE = "ONVIF_SIZE";
	public static final String CAM_EN = "CAM_EN";
	public static final String RECPLANS_SIZE = "RECPLANS_SIZE";
	public static final String devtype = "devtype";
	public static final String listsize = "listsize";
	/**
	 * LOGIN, NET, DEVID and BASIC end in an underscore and work as prefixes: appending an id keeps
	 * the parts apart, e.g. LOGIN + "7" gives "dev_login_7".
	 */
	public static final String LOGIN = "dev_login_";
	
	public static final String NET = "dev_net_";
	public static final String VALID = "VALID"; 
	public static final String NAME = "NAME";
	public static final String DEVID = "dev_id_";
	public static final String devname = "devname";
	public static final String SID = "SID";
	public static final String OWNER  = "OWNER";
	public static final String USER = "USER";
	public static final String DELAY = "DELAY";
	
	public static final String BASIC = "dev_basic_";
	public static final String HWDATA = "HWDATA";
	public static final String HW = "HW";
	public static final String RECYCLE = "RECYCLE";
	public static final String RUNTIME = "RUNTIME";
	public static final String SYSTIME = "SYSTIME";
	/**
	 * SAVEWIFI and WIFIPWS hold lowercase text under uppercase names, so code must reference the
	 * constant rather than retype the field name.
	 */
	public static final String SAVEWIFI = "savewifi";
	public static final String WIFIPWS ="wifipws";
	public static final String IS360MODE = "IS360MODE";
	public static final String ISHEX = "ISHEX";

    /**
     * The tag values carry a lowercase suffix, so each differs from the plain word beside it. For
     * example, MIRROR is "MIRROR" while MIRROR_TAG is "MIRROR_tag". Volume_SetTAG ends in "_flag"
     * instead of "_tag".
     */
    public static final String LED_TAG = "led_open_tag";
    public static final String ALARM_CONTROL_TAG = "alarm_control_tag";
    public static final String ALARM = "ALARM";
    public static final String MIRROR = "MIRROR";
    public static final String Volume_SetTAG = "volume_set_flag";



  	 public static final String WIFI_TAG = "SET_WIFI_tag";

  	/**
  	 * Each value from WIFI through SECURITYTYPE equals its field name. EN is a prefix of ENTM and
  	 * ENTXT, so only equals, not startsWith, tells the three apart.
  	 */
  	public static final String WIFI   = "WIFI";
	public static final String IP     = "IP";
	public static final String MAC    = "MAC";
	public static final String GOP    = "GOP";
	public static final String FPS    = "FPS";
	public static final String QUALITY    = "QUALITY";
	public static final String RESOLUTION    = "RESOLUTION";
	public static final String BPS    = "BPS";
	public static final String OSD    = "OSD";
	public static final String TIME   = "TIME";
	public static final String TEXT   = "TEXT";
	public static final String MIRROR_TAG   = "MIRROR_tag";
	public static final String AUDIOCODE   = "AUDIOCODE";
	public static final String AUDIOSAMPLERATE   = "AUDIOSAMPLERATE";
	public static final String AUDIOSAMPLESIZE   = "AUDIOSAMPLESIZE";
	public static final String AUDIOTYPE   = "AUDIOTYPE";
	public static final String MICVOL   = "MICVOL";
	public static final String SPKVOL   = "SPKVOL";
	public static final String EN    = "EN";
	public static final String ENTM  = "ENTM";
	public static final String ENTXT = "ENTXT";
	public static final String TZ    = "TZ";
	public static final String LEDAUTO    = "LEDAUTO";
	public static final String SECRET_TAG  = "SECRET_tag";
	public static final String SECRET  = "SECRET";
	public static final String SECURITYTYPE  = "SECURITYTYPE";
	
	
	/**
	 * These again equal their field names. PRE_REC_TIME ends with the whole REC_TIME text, so an
	 * endsWith test on REC_TIME matches both.
	 */
	public static final String CENTER_SVR   = "CENTER_SVR";
	public static final String CENTER_PORT  = "CENTER_PORT";
	public static final String PUATYPE      = "PUATYPE";
	public static final String PUAID        = "PUAID";
	public static final String devAccessPermission = "devAccessPermission";
	public static final String PRE_REC_TIME = "PRE_REC_TIME";
	public static final String REC_TIME = "REC_TIME";
	public static final String ALM_TIME = "ALM_TIME";
	public static final String LOCATION = "LOCATION";

	/**
	 * The nine CAM_ values, counting CAM_EN above, are all distinct and each equals its field
	 * name.
	 */
	public static final String CAM_TYPE 	 = "CAM_TYPE";    
	public static final String CAM_ONLINE    = "CAM_ONLINE";  
	
	public static final String CAM_CH  		 = "CAM_CH";
	public static final String CAM_NAME  	 = "CAM_NAME";   
	public static final String CAM_USR  	 = "CAM_USR";
	public static final String CAM_PWD  	 = "CAM_PWD";    
	public static final String CAM_URL  	 = "CAM_URL";
	public static final String CAM_UUID  	 = "CAM_UUID";

/*****************以下是系统相关*********************/
	public  static final String SYSTEM1  ="1";
	/**
	 * SYSTEM1 to SYSTEM6 and SYSTEM10 to SYSTEM13 are decimal digit strings, and the run skips 7
	 * to 9. Being strings, "10" and "1" are compared by equals, not by numeric order.
	 */
	public  static final String SYSTEM2  ="2";
	public  static final String SYSTEM3  ="3";
	public  static final String SYSTEM4  ="4";
	public  static final String SYSTEM5  ="5";
	public  static final String SYSTEM6  ="6";
	public  static final String SYSTEM10  ="10";
	public  static final String SYSTEM11  ="11";
	public  static final String SYSTEM12  ="12";
	public  static final String SYSTEM13  ="13";
    public  static final String wifiEN  ="wifiEN";
    public  static final String wifisignal  ="wifisignal";
    public  static final String SIGNAL  ="SIGNAL";


/************以下是未进入密码状态*****************/
    public  static final String SYSTEMA   ="A";
    /**
     * SYSTEMA to SYSTEMF hold one uppercase letter each, A to F. These one-character values never
     * equal the eight-character SYSTEM_ strings below, even where the last character matches.
     */
    public  static final String SYSTEMB   ="B";
    public  static final String SYSTEMC   ="C";
    public  static final String SYSTEMD   ="D";
    public  static final String SYSTEME   ="E";
    public  static final String SYSTEMF   ="F";
    public  static final String secretstate   ="secretstate";
/*************************************************/
	public  static final String SYSTEM_1   ="0000000A";
	/**
	 * SYSTEM_1 through SYSTEM_FC are eight-character, zero-padded uppercase hex strings running
	 * without gaps from "0000000A" to "00000012". So SYSTEM_7 ("00000010") directly follows
	 * SYSTEM_6 ("0000000F").
	 */
	public  static final String SYSTEM_2   ="0000000B";
	public  static final String SYSTEM_3   ="0000000C";
	public  static final String SYSTEM_4   ="0000000D";
	public  static final String SYSTEM_5   ="0000000E";
	public  static final String SYSTEM_6   ="0000000F";
	public  static final String SYSTEM_7   ="00000010";
	public  static final String SYSTEM_8   ="00000011";
	public  static final String SYSTEM_FC  ="00000012";

	/**
	 * These repeat SYSTEM_1 to SYSTEM_6 in lowercase hex. String.equals is case-sensitive, so
	 * "0000000a" does not equal "0000000A", and a caller accepting either spelling has to test
	 * both constants or use equalsIgnoreCase.
	 */
	public  static final String SYSTEM_1_1   ="0000000a";
	public  static final String SYSTEM_2_2   ="0000000b";
	public  static final String SYSTEM_3_3   ="0000000c";
	public  static final String SYSTEM_4_4   ="0000000d";
	public  static final String SYSTEM_5_5   ="0000000e";
	public  static final String SYSTEM_6_6   ="0000000f";
	
	public static final String LIVE = "LIVE";
	public static final String RECPLANS = "RECPLANS";
	/**
	 * From RF_IR_MODE down to Burglar_mesh_alarm2 the codes are two characters long, and no two of
	 * them are equal. A new code added to this run must keep that, because equal strings cannot be
	 * told apart by any comparison.
	 */
	public static final String RF_IR_MODE = "18";
	public static final String Welcome = "20";
	public static final String RemoteControl = "23";
	public static final String Curtain_controlle = "22";
	public static final String Zero_Light_SWITCH = "21";
	public static final String SOS_alarm = "30";


	public static final String B    		= "B";
	public static final String S    		= "S";
	public static final String H    		= "H";
	public static final String C    		= "C";
	public static final String START  		= "START";
	public static final String END  		= "END";
	/**
	 * These command words pair OPEN with CLOSE for each target (LIGHT1 to LIGHT3, CZ, CL, MLOCK),
	 * and the CL group adds STOP, UP and DOWN. Every value equals its field name.
	 */
	public static final String LIGHT1OPEN="LIGHT1OPEN";
	public static final String LIGHT1CLOSE="LIGHT1CLOSE";
	public static final String LIGHT2OPEN="LIGHT2OPEN";
	public static final String LIGHT2CLOSE="LIGHT2CLOSE";
	public static final String LIGHT3OPEN="LIGHT3OPEN";
	public static final String LIGHT3CLOSE="LIGHT3CLOSE";
	public static final String CZOPEN= "CZOPEN";
	public static final String CZCLOSE="CZCLOSE";
	public static final String CLOPEN= "CLOPEN";
	public static final String CLCLOSE="CLCLOSE";
	public static final String CLSTOP="CLSTOP";
	public static final String CLUP="CLUP";
	public static final String CLDOWN="CLDOWN";
	public static final String Smoke_alarm="50";
	/**
	 * Gas_alarm2/Gas_alarm and CO_ALARM/CO_ALARM2 hold the same two characters in upper and lower
	 * case ("A0"/"a0", "A1"/"a1"). Matching either form with equals needs both constants.
	 */
	public static final String Gas_alarm2="A0";
	public static final String Gas_alarm="a0";
	public static final String BWMS="29";
	public static final String CO_ALARM="A1";
	public static final String CO_ALARM2="a1";
	public static final String Vibration_alarm="70";
	public static final String DoorContact="41";
	/**
	 * SmartLock, SmartLock2 and SmartLock3 carry three separate codes, "17", "27" and "28". Code
	 * that treats them alike must test each one.
	 */
	public static final String SmartLock="17";
	public static final String SmartLock2="27";
	public static final String SmartLock3="28";
	public static final String PWR="PWR";
	public static final String MLOCKOPEN="MLOCKOPEN";
	public static final String MLOCKCLOSE="MLOCKCLOSE";	
	/**
	 * MLock is a two-digit code, while MLOCKOPEN and MLOCKCLOSE above are command words. The field
	 * names differ mainly in case, so check which one is meant when editing.
	 */
	public static final String MLock="24";
	public static final String ELCsafetyGSM="25";
	public static final String Curtain_levelers="26";
	public static final String Formaldehyde_alarm="16";
	/**
	 * PIR is eight characters, the width of the SYSTEM_ and SYSTEM_DEVSELF_ strings, while PIR2 is
	 * two, the width of the codes around it. equals treats them as different strings.
	 */
	public static final String PIR="00000000";
	public static final String PIR2="00";
	/**
	 * Infrared_curtain and Infrared_curtain2, like the two Burglar_mesh_alarm codes below, differ
	 * only in their last digit ("80"/"81", "90"/"91").
	 */
	public static final String Infrared_curtain="80";
	public static final String Infrared_curtain2="81";
	public static final String Smart_SWITCH="19";
	public static final String Light_controller="13";
	public static final String placard="14";
	public static final String Smart_Power_Plug="15";
	public static final String Switch_alarm="11";
	public static final String Burglar_mesh_alarm="90";
	public static final String Burglar_mesh_alarm2="91";



	/**
	 * RUNTIMEALARM and RUNTIMESECRET are uppercase, while the other values in this group are
	 * lowercase. Each one matches the case of its field name.
	 */
	public static final String RUNTIMEALARM   ="RUNTIMEALARM";
    public static final String alarmstate   ="alarmstate";
    public static final String runtimedevid   ="runtimedevid";
    public static final String RUNTIMESECRET   ="RUNTIMESECRET";
	public static final String onlinestate   ="onlinestate";
	public static final String recordstate   ="recordstate";
	public static final String secondalarmstate   ="secondalarmstate";
	public static final String runtimelistsize   ="runtimelistsize";
	
	//以下是标准定义
	//设置密码界面显示
	public static final String setPerssion = "setPerssion";
	//报警
	public static final String color_alarm = "#fe9400";
	//布防
	public static final String color_bufang = "#006dd4";
	//撤防
	public static final String color_chefang = "#3ed6ad";
	
	/**
	 * The SYSTEM_DEVSELF_ strings share the eight-character zero-padded form of the SYSTEM_ group
	 * but run "00000001" to "00000004". So neither group ever equals the other.
	 */
	public  static final String   SYSTEM_DEVSELF_1   ="00000001";
	public  static final String   SYSTEM_DEVSELF_2   ="00000002";
	public  static final String   SYSTEM_DEVSELF_3   ="00000003";
	public  static final String   SYSTEM_DEVSELF_4   ="00000004";

	public final static  String PRE_CAMERA360_APP = "mbeyes_app";
	//动防
	public final static String Arming_Cycle = "Arming_Cycle";

    /**
     * Device-type codes are int literals in hex; for example, DEV_AX_203 is 0x0031, i.e. 49. The
     * DEV_AX codes fill 0x0030 to 0x003a with each value used once, plus DEV_AX_904 at 0x0090. A
     * switch over them compiles only while all case values stay distinct.
     */
    public static final int DEV_AX_203  = 0x0031;
    public static final int DEV_AX_403  = 0x0030;
    public static final int DEV_AX_203D = 0x003a;
    public static final int DEV_AX_503  = 0x0032;
    public static final int DEV_AX_503_1080  = 0x0039;
    public static final int DEV_AX_803  = 0x0033;
    public static final int DEV_AX_303  = 0x0034;
    public static final int DEV_AX_603  = 0x0035;
    public static final int DEV_AX_403a = 0x0037;
    public static final int DEV_AX_803a = 0x0036;
    public static final int DEV_AX_203A = 0x0038;
    public static final int DEV_AX_904 = 0x0090;

	/**
	 * Switch_1 to Switch_3 take the consecutive values 0x2001 to 0x2004, apart from the other
	 * device codes.
	 */
	public static final int Switch_1 = 0x2001;
	public static final int Switch_1_2 = 0x2002;
	public static final int Switch_2 = 0x2003;
	public static final int Switch_3 = 0x2004;

    public static final int DEV_GW_100  = 0x0080;
    /**
     * DEV_VH104 is 0x000a, i.e. 10. DEV_VH104_8 has five hex digits, so it needs more than 16 bits
     * and does not fit in a short or char.
     */
    public static final int DEV_VH104   = 0x000a;
    public static final int DEV_VH104_8  = 0xa1008;
    public static final int DEV_104D    = 0x1042;
    /**
     * Each _G code is its plain counterpart plus 3: DEV_104M 0x1041 pairs with DEV_104M_G 0x1044,
     * DEV_104D 0x1042 with 0x1045, and DEV_104N 0x1043 with 0x1046.
     */
    public static final int DEV_104M    = 0x1041;
    public static final int DEV_104N    = 0x1043;
    public static final int DEV_104N_G  = 0x1046;
    public static final int DEV_104D_G  = 0x1045;
    public static final int DEV_104M_G  = 0x1044;
    public static final int DEV_AX_360  = 0x0020;
    public static final int DEV_EL_SAFE  = 0x0017;
    /**
     * 0 is also the default of an int field, so an unassigned int field already compares equal to
     * UNKNOW_DEV.
     */
    public static final int UNKNOW_DEV  = 0x0;
	/**
	 * The SUB_STREAM_ keys equal their field names and all share the "SUB_STREAM_" prefix.
	 */
	public final static String SUB_STREAM_SIZE = "SUB_STREAM_SIZE";
	public final static String SUB_STREAM_BPS = "SUB_STREAM_BPS";
	public final static String SUB_STREAM_GOP = "SUB_STREAM_GOP";
	public final static String SUB_STREAM_FPS = "SUB_STREAM_FPS";
	public final static String SUB_STREAM_CH = "SUB_STREAM_CH";
	public final static String SUB_STREAM_QUALITY = "SUB_STREAM_QUALITY";
	public final static String SUB_STREAM_RESOLUTION = "SUB_STREAM_RESOLUTION";
	public final static String SUB_STREAM_SID = "SUB_STREAM_SID";
	/**
	 * SUB_STREAM_0 and SUB_STREAM_1 drop the underscore in their values ("SUB_STREAM0",
	 * "SUB_STREAM1"). So a startsWith test on "SUB_STREAM_" misses these two.
	 */
	public final static String SUB_STREAM_0 = "SUB_STREAM0";
	public final static String SUB_STREAM_1 = "SUB_STREAM1";
	public final static String PLAN = "PLAN"; 
	public final static String PLANS = "PLANS"; 
	public final static String PLANS_SIZE = "PLANS_SIZE"; 
	 //检测
	public final static String INTERVAL = "INTERVAL";
	/**
	 * CHANNEL_S, CHANNEL_C, CHANNEL_B and CHANNEL_H differ only in the last letter. A one-letter
	 * slip still compiles and silently names another existing constant.
	 */
	public final static String ONLINE = "ONLINE";
	public final static String CHANNEL_S = "CHANNEL_S";
	public final static String CHANNEL_C = "CHANNEL_C";
	public final static String CHANNEL_B = "CHANNEL_B";
	public final static String CHANNEL_MIRROR = "CHANNEL_MIRROR";
	public final static String CHANNEL_OSDTM = "CHANNEL_OSDTM";
	public final static String CHANNEL_OSDTXT = "CHANNEL_OSDTXT";
	public final static String CHANNEL_H = "CHANNEL_H";
	//以上是标准定义
	
	//P2P 

	public static final String LOCKOPEN = "LOCKOPEN";
	public static final String LOCKCLOSE = "LOCKCLOSE";
	public static final String IMAGE = "IMAGE";
	public static final String LocalIP = "LocalIP";
	public static final String devid = "devid";
	public static final String ACTION = "ACTION";
	/**
	 * BACKUPDATANAME's value, "InfraredRemotesTable", does not follow its field name. Search for
	 * the constant, not its text, when tracing uses.
	 */
	public static final String BACKUPDATANAME = "InfraredRemotesTable";
	public static final String TransPort = "TransPort";
	public static final String TransIP = "TransIP";
	public static final String devTimeZones = "devTimeZones";
	public static final String Port = "Port";
	public static final String P2pIp = "P2pIp";
	public static final String P2pPort = "P2pPort";
	/**
	 * TARGET holds lowercase "target". With APP through NETWORKINGALARM below, it is one of the
	 * places where a value's case differs from its field name's, so compare through the constant.
	 */
	public static final String TARGET = "target";


	public static final String APP = "APP";
	public static final String SSID = "SSID";
	public static final String PASSW = "PASSW";
	public static final String ConnectMode = "ConnectMode";
	public static final String NETWORKINGALARM = "networkingalarm";



	// {id, UTC offset, name string resource}
	Object[][] Timezones = {
			{1,"-12:00",R.string.zonetime1},{2,"-11:00",R.string.zonetime2},{3,"-11:00",R.string.zonetime3},
			{4,"-10:00",R.string.zonetime4},{5,"-09:00",R.string.zonetime5},{6,"-08:00",R.string.zonetime6},
			{7,"-08:00",R.string.zonetime7},{8,"-07:00",R.string.zonetime8},{9,"-07:00",R.string.zonetime9},
			{10,"-07:00",R.string.zonetime10},{11,"-06:00",R.string.zonetime11},{12,"-06:00",R.string.zonetime12},
			{13,"-06:00",R.string.zonetime13},{14,"-06:00",R.string.zonetime14},{15,"-05:00",R.string.zonetime15},
			{16,"-05:00",R.string.zonetime16},{17,"-05:00",R.string.zonetime17},{18,"-04:30",R.string.zonetime18},
			{19,"-04:00",R.string.zonetime19},{20,"-04:00",R.string.zonetime20},{21,"-04:00",R.string.zonetime21},
			{22,"-04:00",R.string.zonetime22},{23,"-04:00",R.string.zonetime23},{24,"-03:30",R.string.zonetime24},
			{25,"-03:00",R.string.zonetime25},{26,"-03:00",R.string.zonetime26},{27,"-03:00",R.string.zonetime27},
			{28,"-03:00",R.string.zonetime28},{29,"-03:00",R.string.zonetime29},{30,"-02:00",R.string.zonetime30},
			{31,"-02:00",R.string.zonetime31},{32,"-01:00",R.string.zonetime32},{33,"-01:00",R.string.zonetime33},
			{34,"+00:00",R.string.zonetime34},{35,"+00:00",R.string.zonetime35},{36,"+00:00",R.string.zonetime36},
			{37,"+00:00",R.string.zonetime37},{38,"+01:00",R.string.zonetime38},{39,"+01:00",R.string.zonetime39},
			{40,"+01:00",R.string.zonetime40},{41,"+01:00",R.string.zonetime41},{42,"+01:00",R.string.zonetime42},
			{43,"+01:00",R.string.zonetime43},{44,"+02:00",R.string.zonetime44},{45,"+02:00",R.string.zonetime45},
			{46,"+02:00",R.string.zonetime46},{47,"+02:00",R.string.zonetime47},{48,"+02:00",R.string.zonetime48},
			{49,"+02:00",R.string.zonetime49},{50,"+02:00",R.string.zonetime50},{51,"+02:00",R.string.zonetime51},
			{52,"+02:00",R.string.zonetime52},{53,"+03:00",R.string.zonetime53},{54,"+03:00",R.string.zonetime54},
			{55,"+03:00",R.string.zonetime55},{56,"+03:00",R.string.zonetime56},{57,"+03:00",R.string.zonetime97},
			{58,"+04:00",R.string.zonetime57},{59,"+04:00",R.string.zonetime58},{60,"+04:00",R.string.zonetime59},
			{61,"+04:00",R.string.zonetime60},{62,"+04:00",R.string.zonetime61},{63,"+04:30",R.string.zonetime62},
			{64,"+05:00",R.string.zonetime63},{65,"+05:00",R.string.zonetime64},{66,"+05:00",R.string.zonetime65},
			{67,"+05:30",R.string.zonetime66},{68,"+05:30",R.string.zonetime67},{69,"+05:30",R.string.zonetime68},
			{70,"+06:00",R.string.zonetime69},{71,"+06:00",R.string.zonetime70},{72,"+06:00",R.string.zonetime71},
			{73,"+06:30",R.string.zonetime72},{74,"+07:00",R.string.zonetime73},{75,"+07:00",R.string.zonetime74},
			{76,"+08:00",R.string.zonetime75},{77,"+08:00",R.string.zonetime76},{78,"+08:00",R.string.zonetime77},
			{79,"+08:00",R.string.zonetime78},{80,"+08:00",R.string.zonetime79},{81,"+08:00",R.string.zonetime80},
			{82,"+09:00",R.string.zonetime81},{83,"+09:00",R.string.zonetime82},{84,"+09:00",R.string.zonetime83},
			{85,"+09:30",R.string.zonetime84},{86,"+09:30",R.string.zonetime85},{87,"+10:00",R.string.zonetime86},
			{88,"+10:00",R.string.zonetime87},{89,"+10:00",R.string.zonetime88},{90,"+10:00",R.string.zonetime89},
			{91,"+10:00",R.string.zonetime90},{92,"+11:00",R.string.zonetime91},{93,"+11:00",R.string.zonetime92},
			{94,"+12:00",R.string.zonetime93},{95,"+12:00",R.string.zonetime94},{96,"+12:00",R.string.zonetime95},
			{97,"+13:00",R.string.zonetime96}
	};
}
