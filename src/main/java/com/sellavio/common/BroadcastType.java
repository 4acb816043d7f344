/*
 * Defines the shared string vocabulary of the app: a few literal values, the platform
 * connectivity-change action, a broadcast permission name and many identifier families, each built
 * at class initialization from one stem. A family puts "sharpnode" before its stem and appends a
 * private tail, giving up to three strings: a Req name, a Resp name and a Key_-prefixed key. The
 * tails are ordinary static fields, so the composed values are computed once, top to bottom, when
 * the class first initializes. That same step reads two directory paths from FileUtil. getInstance
 * lazily creates an instance, though every member is static.
 */
package com.sellavio.common;

/**
 * No field of the class is an instance field, so the object returned by getInstance holds nothing
 * of its own and every value is reached through the class name. Static initializers run in the
 * order written, so a composed field may name reqTail, respTail, respTail2 or keyHead only below
 * their declarations; the compiler rejects such a simple-name forward reference.
 */
public class BroadcastType {

    /**
     * _NUMBER0 through _NUMBER7 are the digits as String values, not ints, so they match only
     * through String.equals against the same text: "7" equals _NUMBER7, while "07" or the int 7
     * does not. As literal static finals they are inlined into callers, and reading one does not
     * start initialization of this class.
     */
    public static final String _NUMBER0 = "0";
    public static final String _NUMBER1 = "1";
    public static final String _NUMBER2 = "2";
    public static final String _NUMBER3 = "3";
    public static final String _NUMBER4 = "4";
    public static final String _NUMBER5 = "5";
    public static final String _NUMBER6 = "6";
    public static final String _NUMBER7 = "7";
    /**
     * YES and NO are upper case, and String.equals is case-sensitive, so "yes" or "Yes" matches
     * neither; only equalsIgnoreCase treats those spellings alike.
     */
    public static final String YES = "YES";
    public static final String NO = "NO";
    /**
     * TRUE and FALSE have exactly the text that String.valueOf(boolean) and Boolean.toString
     * produce, so a boolean turned into text equals one of them; Boolean.parseBoolean turns "true"
     * back into true and any other string, null included, into false.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    /**
     * Same text as the platform constant ConnectivityManager.CONNECTIVITY_ACTION. Being a plain
     * literal, it is a compile-time constant, so unlike the composed names further down it can
     * serve as a case label in a switch on a String.
     */
    public static final String NetWorkState = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * The signature permission that the manifest declares for the app's own broadcasts. A
     * receiver registered with it takes broadcasts only from this app (and the system).
     */
    public static final String P_APP_BROADCAST = "com.calvedor.permission.APP_BROADCAST";

    private static String TAG = "BroadcastType";
    /**
     * Starts null; the first getInstance call fills it, and from then on the null check fails and
     * the stored reference is returned.
     */
    private static BroadcastType instance = null;

    /**
     * Checks instance first: on the first call it is null, so a new object is built and stored,
     * and each later call skips construction and returns the stored one. Because every field is
     * static, which object a caller holds changes no value it reads.
     */
    public static BroadcastType getInstance()
    {
        if(instance == null)
        {
            instance = new BroadcastType();
        }
        return instance;
    }

    /**
     * reqTail, respTail and respTail2 end the request, response and second-response names, and
     * keyHead begins each key. They are not final, so any expression that uses them is evaluated
     * at run time during class initialization instead of being folded by the compiler. Such
     * results cannot be switch case labels and are read from this class, not inlined. Example:
     * B_TestBroadcast_REQ = "sharpnodeTestBroadcast" + "Req" = "sharpnodeTestBroadcastReq".
     */
    private static String reqTail  = "Req";
    /**
     * Each composed final gets a new string built from the tail's value at initialization, so a
     * later assignment to reqTail or respTail inside this class would leave every name already
     * built unchanged.
     */
    private static String respTail  = "Resp";
    /**
     * respTail2 is read only by B_GetAllSmartDeviceInfo_RESP2, which becomes
     * "sharpnodeGetAllSmartDeviceInfoResp2". The plain response of that family ends in "Resp", so
     * the two never compare equal.
     */
    private static String respTail2  = "Resp2";
    /**
     * keyHead goes before the stem, so I_TestBroadcast is "Key_sharpnodeTestBroadcast". A key
     * carries no tail, so it never equals the Req or Resp string of its own family.
     */
    private static String keyHead  = "Key_";
    private static String Debuge = "Debuge";
    /**
     * Filled once, during class initialization, with whatever FileUtil.getPath returns. The field
     * is public and not final, so any class may reassign it, and every reader in the process then
     * sees the new value. If this call or the next one throws, initialization fails with
     * ExceptionInInitializerError, and later uses of the class raise NoClassDefFoundError.
     */
    public static String currentDevImageDir = FileUtil.getPath();
    /**
     * Because initialization runs these FileUtil calls, they also run on the first read of any
     * composed name, such as B_SystemInit_REQ, or on the first getInstance call. Reading a literal
     * constant such as YES or NetWorkState does not run them, because the compiler inlines it.
     */
    public static String recentChatDir = FileUtil.getRecentChatPath();
    /**
     * The suffix already holds its leading dot, so joining it to a base name needs no separator:
     * "chat" + recentChatTail is "chat.jpg".
     */
    public static String recentChatTail = ".jpg";
    /**
     * Mutable public statics starting at 10000 and 0. Nothing here limits their range, so an
     * assignment anywhere in the process changes the value all readers see.
     */
    public static int defupnpportbase = 10000;
    public static int defupnpuserportbase = 0;

    /**
     * Both language strings are plain literals that share the sharpnode prefix but are built
     * without any tail or Key_ head. They are compile-time constants and fall outside the
     * Req/Resp/Key_ pattern.
     */
    public static final String CHOOSELANGUAGE   = "sharpnodelanguage";
    public static final String FILENAMELANGUAGE = "sharpnodechoose_language";


    /**
     * These bare values differ from the composed names of the same stems near the end:
     * B_CHANGE_WIFI_RESULT_REQ is "sharpnodeCHANGE_WIFI_RESULTReq" and I_CHANGE_WIFI_RESULT is
     * "Key_sharpnodeCHANGE_WIFI_RESULT", and neither equals "CHANGE_WIFI_RESULT".
     */
    public static final String CHANGE_WIFI_RESULT   = "CHANGE_WIFI_RESULT";
    public static final String CHANGE_ACTION_RESULT   = "CHANGE_ACTION_RESULT";


    //测试广播

    public static final String B_TestBroadcast_REQ          = "sharpnodeTestBroadcast" + reqTail;
    /**
     * Each family below lists, over one stem, a Req name, the Key_ key and a Resp name. Here they
     * are "sharpnodeTestBroadcastReq", "Key_sharpnodeTestBroadcast" and
     * "sharpnodeTestBroadcastResp". Editing the stem text on one line only makes that string
     * differ from its two siblings.
     */
    public static final String I_TestBroadcast          = keyHead + "sharpnodeTestBroadcast";
    public static final String B_TestBroadcast_RESP         = "sharpnodeTestBroadcast" + respTail;



    // 录制状态
    public static final String B_RecordFlieState_REQ          = "sharpnodeRecordFlieState" + reqTail;
    /**
     * Values are compared character for character, so the stem "sharpnodeRecordFlieState" has to
     * stay identical on all three lines. The results are "sharpnodeRecordFlieStateReq",
     * "Key_sharpnodeRecordFlieState" and "sharpnodeRecordFlieStateResp".
     */
    public static final String I_RecordFlieState          = keyHead + "sharpnodeRecordFlieState";
    public static final String B_RecordFlieState_RESP         = "sharpnodeRecordFlieState" + respTail;

    //系统初始化
    public static final String B_SystemInit_REQ          = "sharpnodeSystemInit" + reqTail;
    /**
     * Gives "sharpnodeSystemInitReq" and "sharpnodeSystemInitResp". Reordering whole families
     * changes no value, since each depends only on its own stem and on the tails declared above.
     */
    public static final String I_SystemInit          = keyHead + "sharpnodeSystemInit";
    public static final String B_SystemInit_RESP         = "sharpnodeSystemInit" + respTail;

    //发送局域网监控到了哪些设备信息
    public static final String B_ReportLanDevListState_REQ          = "sharpnodeReportLanDevListState" + reqTail;
    /**
     * The Lan and Wan families differ only inside the stem, so "sharpnodeReportLanDevListStateReq"
     * and "sharpnodeReportWanDevListStateReq" are separate strings that an equals test never
     * confuses.
     */
    public static final String I_ReportLanDevListState          = keyHead + "sharpnodeReportLanDevListState";
    public static final String B_ReportLanDevListState_RESP         = "sharpnodeReportLanDevListState" + respTail;

    public static final String B_ReportWanDevListState_REQ          = "sharpnodeReportWanDevListState" + reqTail;
    public static final String I_ReportWanDevListState          = keyHead + "sharpnodeReportWanDevListState";
    public static final String B_ReportWanDevListState_RESP         = "sharpnodeReportWanDevListState" + respTail;

    public static final String B_WanRefreDevList_REQ = "sharpnodeWanRefreDevList" + reqTail;
    /**
     * Stem "sharpnodeWanRefreDevList", giving "sharpnodeWanRefreDevListReq" and
     * "Key_sharpnodeWanRefreDevList"; it shares no stem with the Wan list-state family just above.
     */
    public static final String I_WanRefreDevList = keyHead + "sharpnodeWanRefreDevList";
    public static final String B_WanRefreDevList_RESP = "sharpnodeWanRefreDevList" + respTail;

    //ConnectDeviceStream
    public static final String B_ConnectDeviceStream_REQ = "sharpnodeConnectDeviceStream" + reqTail;
    /**
     * Stem "sharpnodeConnectDeviceStream". The Internet family further down puts "Internet" right
     * after the prefix, giving "sharpnodeInternetConnectDeviceStreamReq", so the two never compare
     * equal even though both end in the same words.
     */
    public static final String I_ConnectDeviceStream = keyHead + "sharpnodeConnectDeviceStream";
    public static final String B_ConnectDeviceStream_RESP = "sharpnodeConnectDeviceStream" + respTail;

    //上报视频连接状态
    public static final String B_ReportVideoConnectState_REQ = "sharpnodeReportVideoConnectState" + reqTail;
    public static final String I_ReportVideoConnectState = keyHead + "sharpnodeReportVideoConnectState";
    public static final String B_ReportVideoConnectState_RESP = "sharpnodeReportVideoConnectState" + respTail;

    //上报视频播放状态
    public static final String B_ReportVideoPlayState_REQ = "sharpnodeReportVideoPlayState" + reqTail;
    /**
     * Stem "sharpnodeReportVideoPlayState". The SD variant on the following lines inserts "SD"
     * after "Report", yielding "sharpnodeReportSDVideoPlayStateReq", a separate value.
     */
    public static final String I_ReportVideoPlayState = keyHead + "sharpnodeReportVideoPlayState";
    public static final String B_ReportVideoPlayState_RESP = "sharpnodeReportVideoPlayState" + respTail;

    public static final String B_ReportSDVideoPlayState_REQ = "sharpnodeReportSDVideoPlayState" + reqTail;
    public static final String I_ReportSDVideoPlayState = keyHead + "sharpnodeReportSDVideoPlayState";
    public static final String B_ReportSDVideoPlayState_RESP = "sharpnodeReportSDVideoPlayState" + respTail;

    //上报带宽
    public static final String B_ReportBitrate_REQ = "sharpnodeReportBitrate" + reqTail;
    /**
     * Gives "sharpnodeReportBitrateReq", "Key_sharpnodeReportBitrate" and
     * "sharpnodeReportBitrateResp".
     */
    public static final String I_ReportBitrate = keyHead + "sharpnodeReportBitrate";
    public static final String B_ReportBitrate_RESP = "sharpnodeReportBitrate" + respTail;

    // 切换视频质量
    public static final String B_SwitchVideoQuality_REQ          = "sharpnodeSwitchVideoQuality" + reqTail;
    public static final String I_SwitchVideoQuality          = keyHead + "sharpnodeSwitchVideoQuality";
    public static final String B_SwitchVideoQuality_RESP         = "sharpnodeSwitchVideoQuality" + respTail;


    // 广域网切换视频质量
    public static final String B_InternetSwitchVideoQuality_REQ          = "sharpnodeInternetSwitchVideoQuality" + reqTail;
    /**
     * "Internet" sits right after the prefix, so "sharpnodeInternetSwitchVideoQualityResp" and
     * "sharpnodeSwitchVideoQualityResp" are distinct. An endsWith test on "SwitchVideoQualityResp"
     * would still accept both, while equals accepts one.
     */
    public static final String I_InternetSwitchVideoQuality          = keyHead + "sharpnodeInternetSwitchVideoQuality";
    public static final String B_InternetSwitchVideoQuality_RESP         = "sharpnodeInternetSwitchVideoQuality" + respTail;

    //上报连接模式
    public static final String B_ReprotConnectMode_REQ          = "sharpnodeReprotConnectMode" + reqTail;
    /**
     * Stem text is "sharpnodeReprotConnectMode", so the Req value is
     * "sharpnodeReprotConnectModeReq". Any peer must hold this same text for an equals test to
     * succeed.
     */
    public static final String I_ReprotConnectMode          = keyHead + "sharpnodeReprotConnectMode";
    public static final String B_ReprotConnectMode_RESP         = "sharpnodeReprotConnectMode" + respTail;

    //UDPService
    public static final String StartUDPService = "StartUDPService";
    /**
     * The bare StartUDPService above is a literal with no prefix or tail, so it stays a
     * compile-time constant. Its composed siblings, such as "sharpnodeStartUDPServiceReq", are
     * computed at initialization, and the bare value equals none of them.
     */
    public static final String B_StartUDPService_REQ                = "sharpnodeStartUDPService" + reqTail;
    public static final String I_StartUDPService                = keyHead + "sharpnodeStartUDPService";
    public static final String B_StartUDPService_RESP               = "sharpnodeStartUDPService" + respTail;

    //UDPService
    public static final String StopUDPService = "StopUDPService";
    /**
     * Start and Stop families differ only in the verb inside the stem:
     * "sharpnodeStopUDPServiceReq" against "sharpnodeStartUDPServiceReq".
     */
    public static final String B_StopUDPService_REQ                = "sharpnodeStopUDPService" + reqTail;
    public static final String I_StopUDPService                = keyHead + "sharpnodeStopUDPService";
    public static final String B_StopUDPService_RESP               = "sharpnodeStopUDPService" + respTail;

    //NotifyDeviceUDPHole UDPHole
    public static final String NotifyDeviceUDPHole = "NotifyDeviceUDPHole";
    /**
     * Gives "sharpnodeNotifyDeviceUDPHoleReq" and "sharpnodeNotifyDeviceUDPHoleResp". The bare
     * NotifyDeviceUDPHole stays a separate, unprefixed value.
     */
    public static final String B_NotifyDeviceUDPHole_REQ        = "sharpnodeNotifyDeviceUDPHole" + reqTail;
    public static final String I_NotifyDeviceUDPHole        = keyHead + "sharpnodeNotifyDeviceUDPHole";
    public static final String B_NotifyDeviceUDPHole_RESP      = "sharpnodeNotifyDeviceUDPHole" + respTail;

    //StartUDPAlive UDPAlive
    public static final String StartUDPAlive = "StartUDPAlive";
    public static final String B_StartUDPAlive_REQ              = "sharpnodeStartUDPAlive" + reqTail;
    /**
     * Key "Key_sharpnodeStartUDPAlive". The AddUDPAliveDev family below has its own stem, so
     * "sharpnodeAddUDPAliveDevReq" never equals "sharpnodeStartUDPAliveReq".
     */
    public static final String I_StartUDPAlive              = keyHead + "sharpnodeStartUDPAlive";
    public static final String B_StartUDPAlive_RESP             = "sharpnodeStartUDPAlive" + respTail;

    //AddUDPAliveDev UDPAlive
    public static final String AddUDPAliveDev = "AddUDPAliveDev";
    public static final String B_AddUDPAliveDev_REQ             = "sharpnodeAddUDPAliveDev" + reqTail;
    public static final String I_AddUDPAliveDev             = keyHead + "sharpnodeAddUDPAliveDev";
    public static final String B_AddUDPAliveDev_RESP            = "sharpnodeAddUDPAliveDev" + respTail;

    //NotifyUpdateUDPInfo
    public static final String NotifyUpdateUDPInfo = "NotifyUpdateUDPInfo";
    public static final String B_NotifyUpdateUDPInfo_REQ        = "sharpnodeNotifyUpdateUDPInfo" + reqTail;
    /**
     * Gives "Key_sharpnodeNotifyUpdateUDPInfo" and "sharpnodeNotifyUpdateUDPInfoResp".
     */
    public static final String I_NotifyUpdateUDPInfo        = keyHead + "sharpnodeNotifyUpdateUDPInfo";
    public static final String B_NotifyUpdateUDPInfo_RESP       = "sharpnodeNotifyUpdateUDPInfo" + respTail;

    //TestUDPPort
    public static final String TestUDPPort = "TestUDPPort";
    public static final String B_TestUDPPort_REQ               = "sharpnodeTestUDPPort" + reqTail;
    /**
     * Gives "sharpnodeTestUDPPortReq" and "sharpnodeTestUDPPortResp"; the bare TestUDPPort is just
     * "TestUDPPort".
     */
    public static final String I_TestUDPPort               = keyHead + "sharpnodeTestUDPPort";
    public static final String B_TestUDPPort_RESP              = "sharpnodeTestUDPPort" + respTail;




    //ExitSystem
    public static final String B_ExitSystem_REQ = "sharpnodeExitSystem" + reqTail;
    /**
     * Gives "sharpnodeExitSystemReq", "Key_sharpnodeExitSystem" and "sharpnodeExitSystemResp".
     */
    public static final String I_ExitSystem = keyHead + "sharpnodeExitSystem";
    public static final String B_ExitSystem_RESP = "sharpnodeExitSystem" + respTail;

    //ResourcesRecovery
    public static final String B_ResourcesRecovery_REQ = "sharpnodeResourcesRecovery" + reqTail;
    public static final String I_ResourcesRecovery = keyHead + "sharpnodeResourcesRecovery";
    public static final String B_ResourcesRecovery_RESP = "sharpnodeResourcesRecovery" + respTail;

    /**
     * The constant names are upper case but the stem is mixed case, so the value is
     * "sharpnodeAlarmPushReq", not "sharpnodeALARMPUSHReq"; since String.equals is case-sensitive,
     * only the mixed-case text matches.
     */
    public static final String B_ALARMPUSH_REQ = "sharpnodeAlarmPush" + reqTail;
    public static final String I_ALARMPUSH = keyHead + "sharpnodeAlarmPush";
    public static final String B_ALARMPUSH_RESP = "sharpnodeAlarmPush" + respTail;

    public static final String B_GetAlarmPush_REQ = "sharpnodeGetAlarmPush" + reqTail;
    public static final String I_GetAlarmPush = keyHead + "sharpnodeGetAlarmPush";
    public static final String B_GetAlarmPush_RESP = "sharpnodeGetAlarmPush" + respTail;

    /**
     * "sharpnodeSetAllAlarmPush" is a prefix of "sharpnodeSetAllAlarmPushOFF", but the tail lands
     * after each stem: "sharpnodeSetAllAlarmPushReq" against "sharpnodeSetAllAlarmPushOFFReq".
     * Equality keeps them apart, while a startsWith test on the shorter stem would accept both.
     */
    public static final String B_SetAllAlarmPush_REQ = "sharpnodeSetAllAlarmPush" + reqTail;
    public static final String I_SetAllAlarmPush = keyHead + "sharpnodeSetAllAlarmPush";
    public static final String B_SetAllAlarmPush_RESP = "sharpnodeSetAllAlarmPush" + respTail;

    public static final String B_SetAllAlarmPushOFF_REQ = "sharpnodeSetAllAlarmPushOFF" + reqTail;
    public static final String I_SetAllAlarmPushOFF = keyHead + "sharpnodeSetAllAlarmPushOFF";
    public static final String B_SetAllAlarmPushOFF_RESP = "sharpnodeSetAllAlarmPushOFF" + respTail;

    /**
     * Gives "sharpnodeSetSingleAlarmPushReq" and "Key_sharpnodeSetSingleAlarmPush"; its stem
     * starts "SetSingle", not "SetAll", so none of the three values equals one from the two
     * families above.
     */
    public static final String B_SetSingleAlarmPush_REQ = "sharpnodeSetSingleAlarmPush" + reqTail;
    public static final String I_SetSingleAlarmPush = keyHead + "sharpnodeSetSingleAlarmPush";
    public static final String B_SetSingleAlarmPush_RESP = "sharpnodeSetSingleAlarmPush" + respTail;

    public static final String B_AlarmPicDownLoad_REQ = "sharpnodeAlarmPicDownLoad" + reqTail;
    /**
     * Picture and AVI families differ only in the stem: "Key_sharpnodeAlarmPicDownLoad" against
     * "Key_sharpnodeAlarmAVIDownLoad", with the same split in their Req and Resp values.
     */
    public static final String I_AlarmPicDownLoad = keyHead + "sharpnodeAlarmPicDownLoad";
    public static final String B_AlarmPicDownLoad_RESP = "sharpnodeAlarmPicDownLoad" + respTail;

    public static final String B_AlarmAVIDownLoad_REQ = "sharpnodeAlarmAVIDownLoad" + reqTail;
    public static final String I_AlarmAVIDownLoad = keyHead + "sharpnodeAlarmAVIDownLoad";
    public static final String B_AlarmAVIDownLoad_RESP = "sharpnodeAlarmAVIDownLoad" + respTail;

    public static final String B_GetSingleDevPush_REQ = "sharpnodeGetSingleDevPush" + reqTail;
    /**
     * Gives "Key_sharpnodeGetSingleDevPush" and "sharpnodeGetSingleDevPushResp".
     */
    public static final String I_GetSingleDevPush = keyHead + "sharpnodeGetSingleDevPush";
    public static final String B_GetSingleDevPush_RESP = "sharpnodeGetSingleDevPush" + respTail;

    //AddDevice


    public static final String B_AddDevFatherFragment_REQ = "sharpnodeAddDevFatherFragment" + reqTail;

    /**
     * The add-device entries do not follow the three-line layout. The Father and NextLed Req
     * names, such as "sharpnodeAddDevNextLedFragmentReq", have no Resp partner and no key of their
     * own. The single key I_AddDevFragment is "Key_sharpnodeAddDevFragment", a stem that matches
     * none of them.
     */
    public static final String B_AddDevNextLedFragment_REQ = "sharpnodeAddDevNextLedFragment" + reqTail;


    public static final String I_AddDevFragment = keyHead + "sharpnodeAddDevFragment";

    public static final String B_AddDevNextSetFragment_REQ = "sharpnodeAddDevNextSetFragment" + respTail;

    /**
     * The stem is lower case after the prefix, giving "sharpnodechoosefileReq" and
     * "Key_sharpnodechoosefile"; this family has no Resp name.
     */
    public static final String B_CHOOSEFILE_REQ = "sharpnodechoosefile" + reqTail;
    public static final String I_CHOOSEFILE = keyHead + "sharpnodechoosefile";

    //InternetModule InternetAuto
    public static final String B_AutoInternetLogin_REQ          = "sharpnodeAutoInternetLogin" + reqTail;
    /**
     * The constant name omits "Internet", but the stem includes it, so the value is
     * "sharpnodeAutoStopInternetLoginReq". No key or Resp shares this stem.
     */
    public static final String B_AutoStopLogin_REQ              = "sharpnodeAutoStopInternetLogin" + reqTail;
    public static final String I_AutoInternetLogin          = keyHead + "sharpnodeAutoInternetLogin";
    public static final String B_AutoInternetLogin_RESP         = "sharpnodeAutoInternetLogin" + respTail;

    //InternetModule internetLogin
    public static final String B_InternetLogin_REQ              = "sharpnodeInternetLogin" + reqTail;
    /**
     * The literal already holds "B_StopLogin_REQ" and reqTail is appended after it, so the value
     * is "sharpnodeB_StopLogin_REQReq"; any equals test needs that full text.
     */
    public static final String B_StopLogin_REQ                  = "sharpnodeB_StopLogin_REQ" + reqTail;
    public static final String I_InternetLogin              = keyHead + "sharpnodeInternetLogin";
    public static final String B_InternetLogin_RESP             = "sharpnodeInternetLogin" + respTail;

    //InternetModule internetLoginSecond
    public static final String B_InternetLoginSecond_REQ        = "sharpnodeInternetLoginSecond" + reqTail;
    /**
     * Stem "sharpnodeInternetLoginSecond" begins with the login stem above, so a startsWith test
     * on "sharpnodeInternetLogin" accepts both families. An equals test still tells
     * "sharpnodeInternetLoginReq" from "sharpnodeInternetLoginSecondReq".
     */
    public static final String I_InternetLoginSecond        = keyHead + "sharpnodeInternetLoginSecond";
    public static final String B_InternetLoginSecond_RESP       = "sharpnodeInternetLoginSecond" + respTail;

    //InternetModule InternetDevlist
    public static final String B_InternetDevlist_REQ = "sharpnodeInternetDevlist" + reqTail;
    /**
     * Named without a _REQ suffix, yet built with reqTail: "sharpnodeStopAxv2InternetDevlistReq".
     * No key or Resp shares its stem.
     */
    public static final String B_StopAxv2InternetDevlist = "sharpnodeStopAxv2InternetDevlist" + reqTail;
    public static final String I_InternetDevlist = keyHead + "sharpnodeInternetDevlist";
    public static final String B_InternetDevlist_RESP = "sharpnodeInternetDevlist" + respTail;

    //InternetConnectDeviceStream
    public static final String B_InternetConnectDeviceStream_REQ = "sharpnodeInternetConnectDeviceStream" + reqTail;
    public static final String I_InternetConnectDeviceStream = keyHead + "sharpnodeInternetConnectDeviceStream";
    public static final String B_InternetConnectDeviceStream_RESP = "sharpnodeInternetConnectDeviceStream" + respTail;

    //GetAlarmParam
    public static final String B_GetAlarmParam_REQ          = "sharpnodeGetAlarmParam" + reqTail;
    /**
     * Get and Set families for one subject differ only by the verb in the stem, for example
     * "sharpnodeGetAlarmParamReq" and "sharpnodeSetAlarmParamReq". The OSD, WIFI, Audio,
     * MainStream and SubStream pairs that follow are split the same way.
     */
    public static final String I_GetAlarmParam          = keyHead + "sharpnodeGetAlarmParam";
    public static final String B_GetAlarmParam_RESP         = "sharpnodeGetAlarmParam" + respTail;

    //setAlarmParam
    public static final String B_SetAlarmParam_REQ          = "sharpnodeSetAlarmParam" + reqTail;
    public static final String I_SetAlarmParam          = keyHead + "sharpnodeSetAlarmParam";
    public static final String B_SetAlarmParam_RESP         = "sharpnodeSetAlarmParam" + respTail;

    //SetOSDParam
    public static final String B_SetOSDParam_REQ                = "sharpnodeSetOSDParam" + reqTail;
    /**
     * The stem keeps its capitals, so the value is "sharpnodeSetOSDParamReq", and a text such as
     * "sharpnodeSetOsdParamReq" would not match.
     */
    public static final String I_SetOSDParam                = keyHead + "sharpnodeSetOSDParam";
    public static final String B_SetOSDParam_RESP               = "sharpnodeSetOSDParam" + respTail;

    //GetOSDParam
    public static final String B_GetOSDParam_REQ                = "sharpnodeGetOSDParam" + reqTail;
    public static final String I_GetOSDParam                = keyHead + "sharpnodeGetOSDParam";
    public static final String B_GetOSDParam_RESP               = "sharpnodeGetOSDParam" + respTail;

    // SetWIFIParam
    public static final String B_SetWIFIParam_REQ               = "sharpnodeSetWIFIParam" + reqTail;
    public static final String I_SetWIFIParam               = keyHead + "sharpnodeSetWIFIParam";
    /**
     * Gives "sharpnodeSetWIFIParamResp"; the Get family just below yields
     * "sharpnodeGetWIFIParamResp".
     */
    public static final String B_SetWIFIParam_RESP                  = "sharpnodeSetWIFIParam" + respTail;

    //GetWIFIParam
    public static final String B_GetWIFIParam_REQ               = "sharpnodeGetWIFIParam" + reqTail;
    public static final String I_GetWIFIParam               = keyHead + "sharpnodeGetWIFIParam";
    public static final String B_GetWIFIParam_RESP              = "sharpnodeGetWIFIParam" + respTail;

    //GetAudioParam
    public static final String B_GetAudioParam_REQ              = "sharpnodeGetAudioParam" + reqTail;
    public static final String I_GetAudioParam              = keyHead + "sharpnodeGetAudioParam";
    public static final String B_GetAudioParam_RESP             = "sharpnodeGetAudioParam" + respTail;

    //SetAudioParam
    public static final String B_SetAudioParam_REQ                = "sharpnodeSetAudioParam" + reqTail;
    public static final String I_SetAudioParam                = keyHead + "sharpnodeSetAudioParam";
    public static final String B_SetAudioParam_RESP               = "sharpnodeSetAudioParam" + respTail;



    //SetMainStream
    public static final String B_SetMainStream_REQ              = "sharpnodeSetMainStream" + reqTail;
    /**
     * Main and Sub stream families differ inside the stem: "Key_sharpnodeSetMainStream" against
     * "Key_sharpnodeSetSubStream".
     */
    public static final String I_SetMainStream              = keyHead + "sharpnodeSetMainStream";
    public static final String B_SetMainStream_RESP             = "sharpnodeSetMainStream" + respTail;

    //GetMainStream
    public static final String B_GetMainStream_REQ              = "sharpnodeGetMainStream" + reqTail;
    public static final String I_GetMainStream              = keyHead + "sharpnodeGetMainStream";
    public static final String B_GetMainStream_RESP             = "sharpnodeGetMainStream" + respTail;

    //SetSubStream
    public static final String B_SetSubStream_REQ               = "sharpnodeSetSubStream" + reqTail;
    public static final String I_SetSubStream               = keyHead + "sharpnodeSetSubStream";
    public static final String B_SetSubStream_RESP              = "sharpnodeSetSubStream" + respTail;

    //GetSubStream
    public static final String B_GetSubStream_REQ               = "sharpnodeGetSubStream" + reqTail;
    public static final String I_GetSubStream               = keyHead + "sharpnodeGetSubStream";
    public static final String B_GetSubStream_RESP              = "sharpnodeGetSubStream" + respTail;

    //SetDeviceLocation
    public static final String B_SetDeviceLocation_REQ   = "sharpnodeSetDeviceLocation" + reqTail;
    /**
     * Gives "sharpnodeSetDeviceLocationReq", "Key_sharpnodeSetDeviceLocation" and
     * "sharpnodeSetDeviceLocationResp".
     */
    public static final String I_SetDeviceLocation   = keyHead + "sharpnodeSetDeviceLocation";
    public static final String B_SetDeviceLocation_RESP  = "sharpnodeSetDeviceLocation" + respTail;

    //SetParamState
    public static final String B_SetParamState_REQ   = "sharpnodeSetAlarmParamState" + reqTail;
    /**
     * The constant names say SetParamState, but the stem is "sharpnodeSetAlarmParamState". The
     * values are therefore "sharpnodeSetAlarmParamStateReq", "Key_sharpnodeSetAlarmParamState" and
     * "sharpnodeSetAlarmParamStateResp".
     */
    public static final String I_SetParamState   = keyHead + "sharpnodeSetAlarmParamState";
    public static final String B_SetParamState_RESP  = "sharpnodeSetAlarmParamState" + respTail;

    //CancelParam
    public static final String B_CancelParam_REQ            = "sharpnodeCancelParam" + reqTail;
    public static final String I_CancelParam            = keyHead + "sharpnodeCancelParam";
    public static final String B_CancelParam_RESP           = "sharpnodeCancelParam" + respTail;

    //SetUPNP
    public static final String B_SetUPNP_REQ            = "sharpnodeSetUPNP" + reqTail;
    /**
     * Gives "sharpnodeSetUPNPReq"; case matters, so "sharpnodeSetUpnpReq" would not match.
     */
    public static final String I_SetUPNP            = keyHead + "sharpnodeSetUPNP";
    public static final String B_SetUPNP_RESP           = "sharpnodeSetUPNP" + respTail;


    //MoreInfo
    public static final String B_MoreInfo_REQ            = "sharpnodeMoreInfo" + reqTail;
    public static final String I_MoreInfo            = keyHead + "sharpnodeMoreInfo";
    public static final String B_MoreInfo_RESP           = "sharpnodeMoreInfo" + respTail;

    //ReferAlarmInfoList
    public static final String B_ReferAlarmInfoList_REQ         = "sharpnodeReferAlarmInfoList" + reqTail;
    /**
     * The Stop family below wraps this stem: "sharpnodeStopReferAlarmInfoListReq" contains
     * "ReferAlarmInfoListReq", so a contains or endsWith test would accept both, while equals
     * accepts one.
     */
    public static final String I_ReferAlarmInfoList         = keyHead + "sharpnodeReferAlarmInfoList";
    public static final String B_ReferAlarmInfoList_RESP            = "sharpnodeReferAlarmInfoList" + respTail;

    // 设置分辨率
    public static final String B_SetVideoQuality_REQ            = "sharpnodeSetVideoQuality" + reqTail;
    /**
     * "sharpnodeSetVideoQuality" and "sharpnodeGetVideoQuality" are distinct from the earlier
     * SwitchVideoQuality stem, so the three families never share a value.
     */
    public static final String I_SetVideoQuality            = keyHead + "sharpnodeSetVideoQuality";
    public static final String B_SetVideoQuality_RESP           = "sharpnodeSetVideoQuality" + respTail;

    // 查询分辨率
    public static final String B_GetVideoQuality_REQ            = "sharpnodeGetVideoQuality" + reqTail;
    public static final String I_GetVideoQuality            = keyHead + "sharpnodeGetVideoQuality";
    public static final String B_GetVideoQuality_RESP           = "sharpnodeGetVideoQuality" + respTail;

    //StopReferAlarmInfoList
    public static final String B_StopReferAlarmInfoList_REQ         = "sharpnodeStopReferAlarmInfoList" + reqTail;
    public static final String I_StopReferAlarmInfoList         = keyHead + "sharpnodeStopReferAlarmInfoList";
    public static final String B_StopReferAlarmInfoList_RESP            = "sharpnodeStopReferAlarmInfoList" + respTail;

    //AddDevToUser
    public static final String B_AddDevToUser_REQ           = "sharpnodeAddDevToUser" + reqTail;
    /**
     * Gives "sharpnodeAddDevToUserReq"; the delete family below uses the different word order
     * "FromUserDelDev", giving "sharpnodeFromUserDelDevReq".
     */
    public static final String I_AddDevToUser           = keyHead + "sharpnodeAddDevToUser";
    public static final String B_AddDevToUser_RESP          = "sharpnodeAddDevToUser" + respTail;

    //FromUserDelDev
    public static final String B_FromUserDelDev_REQ         = "sharpnodeFromUserDelDev" + reqTail;
    public static final String I_FromUserDelDev         = keyHead + "sharpnodeFromUserDelDev";
    public static final String B_FromUserDelDev_RESP            = "sharpnodeFromUserDelDev" + respTail;

    //RegisterUser
    public static final String B_RegisterUser_REQ           = "sharpnodeRegisterUser" + reqTail;
    public static final String I_RegisterUser           = keyHead + "sharpnodeRegisterUser";
    public static final String B_RegisterUser_RESP          = "sharpnodeRegisterUser" + respTail;

    //GetVerifyCode
    public static final String B_GetVerifyCode_REQ          = "sharpnodeGetVerifyCode" + reqTail;
    public static final String I_GetVerifyCode          = keyHead + "sharpnodeGetVerifyCode";
    public static final String B_GetVerifyCode_RESP         = "sharpnodeGetVerifyCode" + respTail;

    //ResetPasswordReciveSvrInfo
    public static final String B_ResetPasswordReciveSvrInfo_REQ         = "sharpnodeResetPasswordReciveSvrInfo" + reqTail;
    /**
     * "sharpnodeResetPassword" is a prefix of "sharpnodeResetPasswordReciveSvrInfo", yet the tails
     * keep the values apart: "sharpnodeResetPasswordReq" against
     * "sharpnodeResetPasswordReciveSvrInfoReq".
     */
    public static final String I_ResetPasswordReciveSvrInfo         = keyHead + "sharpnodeResetPasswordReciveSvrInfo";
    public static final String B_ResetPasswordReciveSvrInfo_RESP            = "sharpnodeResetPasswordReciveSvrInfo" + respTail;

    //ResetPassword
    public static final String B_ResetPassword_REQ          = "sharpnodeResetPassword" + reqTail;
    public static final String I_ResetPassword          = keyHead + "sharpnodeResetPassword";
    public static final String B_ResetPassword_RESP         = "sharpnodeResetPassword" + respTail;

    //StopUpdateUserInfo
    public static final String B_StopUpdateUserInfo_REQ         = "sharpnodeStopUpdateUserInfo" + reqTail;
    public static final String I_StopUpdateUserInfo         = keyHead + "sharpnodeStopUpdateUserInfo";
    public static final String B_StopUpdateUserInfo_RESP            = "sharpnodeStopUpdateUserInfo" + respTail;


    //Thumbnail
    public static final String B_Thumbnail_REQ          = "sharpnodeThumbnail" + reqTail;
    /**
     * Gives "sharpnodeThumbnailReq", "Key_sharpnodeThumbnail" and "sharpnodeThumbnailResp".
     */
    public static final String I_Thumbnail          = keyHead + "sharpnodeThumbnail";
    public static final String B_Thumbnail_RESP         = "sharpnodeThumbnail" + respTail;


    //GetParam 建立的会话
    public static final String B_GetParam_REQ           = "sharpnodeGetParam" + reqTail;
    /**
     * GetParam, SetParam and StopSendParam each have their own stem, giving
     * "sharpnodeGetParamReq", "sharpnodeSetParamReq" and "sharpnodeStopSendParamReq".
     */
    public static final String I_GetParam           = keyHead + "sharpnodeGetParam";
    public static final String B_GetParam_RESP          = "sharpnodeGetParam" + respTail;

    //SetParam 建立的会话
    public static final String B_SetParam_REQ           = "sharpnodeSetParam" + reqTail;
    public static final String I_SetParam           = keyHead + "sharpnodeSetParam";
    public static final String B_SetParam_RESP          = "sharpnodeSetParam" + respTail;

    //StopSendParam 释放会话
    public static final String B_StopSendParam_REQ          = "sharpnodeStopSendParam" + reqTail;
    public static final String I_StopSendParam          = keyHead + "sharpnodeStopSendParam";
    public static final String B_StopSendParam_RESP         = "sharpnodeStopSendParam" + respTail;

    //CFGUpdate 配置信息更新
    public static final String B_CFGUpdate_REQ          = "sharpnodeCFGUpdate" + reqTail;
    /**
     * "sharpnodeStopCFGUpdate" contains "CFGUpdate" but not the whole stem "sharpnodeCFGUpdate",
     * so only a contains test on "CFGUpdate" would match both families.
     */
    public static final String I_CFGUpdate          = keyHead + "sharpnodeCFGUpdate";
    public static final String B_CFGUpdate_RESP         = "sharpnodeCFGUpdate" + respTail;

    //StopCFGUpdate 停止CFG连接
    public static final String B_StopCFGUpdate_REQ          = "sharpnodeStopCFGUpdate" + reqTail;
    public static final String I_StopCFGUpdate          = keyHead + "sharpnodeStopCFGUpdate";
    public static final String B_StopCFGUpdate_RESP         = "sharpnodeStopCFGUpdate" + respTail;


    //EnterQuitLearnMode  进入退出学习
    public static final String B_EnterQuitLearnMode_REQ         = "sharpnodeEnterQuitLearnMode" + reqTail;
    /**
     * Enter and Exit families differ only in the first word of the stem:
     * "Key_sharpnodeEnterQuitLearnMode" against "Key_sharpnodeExitQuitLearnMode".
     */
    public static final String I_EnterQuitLearnMode         = keyHead + "sharpnodeEnterQuitLearnMode";
    public static final String B_EnterQuitLearnMode_RESP            = "sharpnodeEnterQuitLearnMode" + respTail;

    //ExitQuitLearnMode  退出学习
    public static final String B_ExitQuitLearnMode_REQ          = "sharpnodeExitQuitLearnMode" + reqTail;
    public static final String I_ExitQuitLearnMode          = keyHead + "sharpnodeExitQuitLearnMode";
    public static final String B_ExitQuitLearnMode_RESP         = "sharpnodeExitQuitLearnMode" + respTail;

    // 重启设备

    public static final String B_Reboot_REQ         = "sharpnodeReboot" + reqTail;
    /**
     * Gives "sharpnodeRebootReq", "Key_sharpnodeReboot" and "sharpnodeRebootResp".
     */
    public static final String I_Reboot         = keyHead + "sharpnodeReboot";
    public static final String B_Reboot_RESP            = "sharpnodeReboot" + respTail;


    //获取布防区域
    public static final String B_GetZoneList_REQ            = "sharpnodeGetZoneList" + reqTail;
    public static final String I_GetZoneList            = keyHead + "sharpnodeGetZoneList";
    public static final String B_GetZoneList_RESP           = "sharpnodeGetZoneList" + respTail;


    //获取自动布防时间设定
    public static final String B_GETAUTO_Arming_Time_REQ        = "sharpnodeAUTO_Arming_Time" + reqTail;
    /**
     * The Req constant is spelled B_GETAUTO_ while the key and Resp use GetAUTO; Java names are
     * case-sensitive, so each must be referenced as declared. The stem drops the verb:
     * "sharpnodeAUTO_Arming_TimeReq", "Key_sharpnodeAUTO_Arming_Time",
     * "sharpnodeAUTO_Arming_TimeResp".
     */
    public static final String I_GetAUTO_Arming_Time        = keyHead + "sharpnodeAUTO_Arming_Time";
    public static final String B_GetAUTO_Arming_Time_RESP       = "sharpnodeAUTO_Arming_Time" + respTail;


    //获取录像计划
    public static final String B_GETAUTO_Record_Time_REQ        = "sharpnodeAUTO_Record_Time" + reqTail;
    /**
     * Built the same way as the arming family, without the verb: "sharpnodeAUTO_Record_TimeReq"
     * and "Key_sharpnodeAUTO_Record_Time".
     */
    public static final String I_GetAUTO_Record_Time        = keyHead + "sharpnodeAUTO_Record_Time";
    public static final String B_GetAUTO_Record_Time_RESP       = "sharpnodeAUTO_Record_Time" + respTail;

    //查询学习模式
    public static final String B_GET_RF_Learn_SET_REQ       = "sharpnodeRF_Learn_SET" + reqTail;
    /**
     * The Req constant uses GET_ and the others Get_, but all share the stem
     * "sharpnodeRF_Learn_SET", giving "sharpnodeRF_Learn_SETReq" and "sharpnodeRF_Learn_SETResp".
     */
    public static final String I_Get_RF_Learn_SET       = keyHead + "sharpnodeRF_Learn_SET";
    public static final String B_Get_RF_Learn_SET_RESP      = "sharpnodeRF_Learn_SET" + respTail;



    //RunState
    public static final String B_RunState_REQ          = "sharpnodeRunState" + reqTail;
    public static final String I_RunState          = keyHead + "sharpnodeRunState";
    public static final String B_RunState_RESP         = "sharpnodeRunState" + respTail;

    //获取最新的参数    GetLastConfig
    public static final String B_GetLastConfig_REQ          = "sharpnodeGetLastConfig" + reqTail;
    /**
     * Gives "Key_sharpnodeGetLastConfig" and "sharpnodeGetLastConfigResp".
     */
    public static final String I_GetLastConfig          = keyHead + "sharpnodeGetLastConfig";
    public static final String B_GetLastConfig_RESP         = "sharpnodeGetLastConfig" + respTail;


    //报警通知    AlarmNotify
    public static final String B_AlarmNotify_REQ            = "sharpnodeAlarmNotify" + reqTail;
    /**
     * Stem "sharpnodeAlarmNotify"; the NewAlarmNotify family further down inserts "New" after the
     * prefix, so "sharpnodeNewAlarmNotifyReq" never equals "sharpnodeAlarmNotifyReq".
     */
    public static final String I_AlarmNotify            = keyHead + "sharpnodeAlarmNotify";
    public static final String B_AlarmNotify_RESP           = "sharpnodeAlarmNotify" + respTail;


    //获取SD卡录像
    public static final String B_GetD360SDRecordFileList_REQ    = "sharpnodeGetD360SDRecordFileList" + reqTail;
    /**
     * Gives "sharpnodeGetD360SDRecordFileListReq"; the Info family below ends its stem in
     * "FileInfo" instead of "FileList".
     */
    public static final String I_GetD360SDRecordFileList    = keyHead + "sharpnodeGetD360SDRecordFileList";
    public static final String B_GetD360SDRecordFileList_RESP   = "sharpnodeGetD360SDRecordFileList" + respTail;

    //退出
    public static final String B_StopD360SDSession_REQ      = "sharpnodeStopD360SDSession" + reqTail;
    public static final String I_StopD360SDSession      = keyHead + "sharpnodeStopD360SDSession";
    public static final String B_StopD360SDSession_RESP     = "sharpnodeStopD360SDSession" + respTail;

    //GetD360SDRecordFileInfo
    public static final String B_GetD360SDRecordFileInfo_REQ        = "sharpnodeGetD360SDRecordFileInfo" + reqTail;
    public static final String I_GetD360SDRecordFileInfo        = keyHead + "sharpnodeGetD360SDRecordFileInfo";
    public static final String B_GetD360SDRecordFileInfo_RESP       = "sharpnodeGetD360SDRecordFileInfo" + respTail;

    //Getbuttom_bar_group
    public static final String B_Getbuttom_bar_group_REQ        = "sharpnodeGetbuttom_bar_group" + reqTail;
    /**
     * The key's constant name ends in Info, but its value does not: I_Getbuttom_bar_groupInfo is
     * "Key_sharpnodeGetbuttom_bar_group", the stem of the Req and Resp around it.
     */
    public static final String I_Getbuttom_bar_groupInfo        = keyHead + "sharpnodeGetbuttom_bar_group";
    public static final String B_Getbuttom_bar_group_RESP       = "sharpnodeGetbuttom_bar_group" + respTail;

    //取消推送
    public static final String B_DelBindPushService_REQ     = "sharpnodeDelBindPushService" + reqTail;
    public static final String I_DelBindPushService     = keyHead + "sharpnodeDelBindPushService";
    public static final String B_DelBindPushService_RESP    = "sharpnodeDelBindPushService" + respTail;


    //获取录像文件列表
    public static final String B_GetRecFlieList_REQ         = "sharpnodeGetRecFlieList" + reqTail;
    /**
     * Gives "sharpnodeGetRecFlieListReq" and "Key_sharpnodeGetRecFlieList".
     */
    public static final String I_GetRecFlieList         = keyHead + "sharpnodeGetRecFlieList";
    public static final String B_GetRecFlieList_RESP            = "sharpnodeGetRecFlieList" + respTail;

    //播放控制
    public static final String B_PlayBackControl_REQ            = "sharpnodePlayBackControl" + reqTail;
    public static final String I_PlayBackControl            = keyHead + "sharpnodePlayBackControl";
    public static final String B_PlayBackControl_RESP           = "sharpnodePlayBackControl" + respTail;


    //NotifyPlayRealTimeStream
    public static final String B_NotifyPlayRealTimeStream_REQ   = "sharpnodeNotifyPlayRealTimeStream" + reqTail;
    /**
     * Gives "sharpnodeNotifyPlayRealTimeStreamReq" and "sharpnodeNotifyPlayRealTimeStreamResp".
     */
    public static final String I_NotifyPlayRealTimeStream   = keyHead + "sharpnodeNotifyPlayRealTimeStream";
    public static final String B_NotifyPlayRealTimeStream_RESP  = "sharpnodeNotifyPlayRealTimeStream" + respTail;


    //NotifyConnectIngDevStream
    public static final String B_NotifyConnectIngDevStream_REQ          = "sharpnodeNotifyConnectIngDevStream" + reqTail;
    public static final String I_NotifyConnectIngDevStream          = keyHead + "sharpnodeNotifyConnectIngDevStream";
    public static final String B_NotifyConnectIngDevStream_RESP         = "sharpnodeNotifyConnectIngDevStream" + respTail;


    //ConnectSDStream
    public static final String B_ConnectSDStream_REQ        = "sharpnodeConnectSDStream" + reqTail;
    /**
     * ConnectSDStream, SDStreamToRTStream and SDStreamSwitchRTStream have three separate stems,
     * such as "sharpnodeSDStreamToRTStreamReq" and "sharpnodeSDStreamSwitchRTStreamReq", so none
     * of their values coincide.
     */
    public static final String I_ConnectSDStream        = keyHead + "sharpnodeConnectSDStream";
    public static final String B_ConnectSDStream_RESP       = "sharpnodeConnectSDStream" + respTail;

    //SDStreamToRTStream
    public static final String B_SDStreamToRTStream_REQ             = "sharpnodeSDStreamToRTStream" + reqTail;
    public static final String I_SDStreamToRTStream             = keyHead + "sharpnodeSDStreamToRTStream";
    public static final String B_SDStreamToRTStream_RESP                = "sharpnodeSDStreamToRTStream" + respTail;


    //SD录像播放时间
    public static final String B_SDStreamPlayTime_REQ               = "sharpnodeSDStreamPlayTime" + reqTail;
    /**
     * Gives "Key_sharpnodeSDStreamPlayTime" and "sharpnodeSDStreamPlayTimeResp".
     */
    public static final String I_SDStreamPlayTime               = keyHead + "sharpnodeSDStreamPlayTime";
    public static final String B_SDStreamPlayTime_RESP              = "sharpnodeSDStreamPlayTime" + respTail;


    //SDStreamSwitchRTStream
    public static final String B_SDStreamSwitchRTStream_REQ             = "sharpnodeSDStreamSwitchRTStream" + reqTail;
    public static final String I_SDStreamSwitchRTStream             = keyHead + "sharpnodeSDStreamSwitchRTStream";
    public static final String B_SDStreamSwitchRTStream_RESP                = "sharpnodeSDStreamSwitchRTStream" + respTail;

    //PUAInteruptENVThread
    public static final String B_PUAInteruptENVThread_REQ               = "sharpnodePUAInteruptENVThread" + reqTail;
    public static final String I_PUAInteruptENVThread               = keyHead + "sharpnodePUAInteruptENVThread";
    public static final String B_PUAInteruptENVThread_RESP              = "sharpnodePUAInteruptENVThread" + respTail;

    //StopPUANetInfoUpdate
    public static final String B_StopPUANetInfoUpdate_REQ               = "sharpnodeStopPUANetInfoUpdate" + reqTail;
    public static final String I_StopPUANetInfoUpdate               = keyHead + "sharpnodeStopPUANetInfoUpdate";
    public static final String B_StopPUANetInfoUpdate_RESP              = "sharpnodeStopPUANetInfoUpdate" + respTail;

    //切换到360设备
    public static final String B_ChangeTo360Device_REQ              = "sharpnodeChangeTo360Device" + reqTail;
    /**
     * Gives "sharpnodeChangeTo360DeviceReq" and "Key_sharpnodeChangeTo360Device".
     */
    public static final String I_ChangeTo360Device              = keyHead + "sharpnodeChangeTo360Device";
    public static final String B_ChangeTo360Device_RESP             = "sharpnodeChangeTo360Device" + respTail;

    //正在播放录像文件
    public static final String B_CurrentRecRecordUpdate_REQ             = "sharpnodeCurrentRecRecordUpdate" + reqTail;
    /**
     * Current, Add and Del record families all end in "RecRecordUpdate", so an endsWith test on
     * "RecRecordUpdateReq" matches all three, while "sharpnodeCurrentRecRecordUpdateReq",
     * "sharpnodeAddRecRecordUpdateReq" and "sharpnodeDelRecRecordUpdateReq" stay distinct.
     */
    public static final String I_CurrentRecRecordUpdate             = keyHead + "sharpnodeCurrentRecRecordUpdate";
    public static final String B_CurrentRecRecordUpdate_RESP                = "sharpnodeCurrentRecRecordUpdate" + respTail;

    //增加录像文件
    public static final String B_AddRecRecordUpdate_REQ             = "sharpnodeAddRecRecordUpdate" + reqTail;
    public static final String I_AddRecRecordUpdate             = keyHead + "sharpnodeAddRecRecordUpdate";
    public static final String B_AddRecRecordUpdate_RESP                = "sharpnodeAddRecRecordUpdate" + respTail;

    //删除录像文件
    public static final String B_DelRecRecordUpdate_REQ             = "sharpnodeDelRecRecordUpdate" + reqTail;
    public static final String I_DelRecRecordUpdate             = keyHead + "sharpnodeDelRecRecordUpdate";
    public static final String B_DelRecRecordUpdate_RESP                = "sharpnodeDelRecRecordUpdate" + respTail;

    //SD卡层断开
    public static final String B_SDLinkDisconnected_REQ             = "sharpnodeSDLinkDisconnected" + reqTail;
    /**
     * Gives "sharpnodeSDLinkDisconnectedReq"; the ConnectSDLink family a few lines down uses
     * "sharpnodeConnectSDLink" as its stem.
     */
    public static final String I_SDLinkDisconnected             = keyHead + "sharpnodeSDLinkDisconnected";
    public static final String B_SDLinkDisconnected_RESP                = "sharpnodeSDLinkDisconnected" + respTail;

    //实时视频断开
    public static final String B_RTVideoDisconnect_REQ              = "sharpnodeRTVideoDisconnect" + reqTail;
    public static final String I_RTVideoDisconnect              = keyHead + "sharpnodeRTVideoDisconnect";
    public static final String B_RTVideoDisconnect_RESP             = "sharpnodeRTVideoDisconnect" + respTail;

    //ConnectSDLink
    public static final String B_ConnectSDLink_REQ              = "sharpnodeConnectSDLink" + reqTail;
    public static final String I_ConnectSDLink              = keyHead + "sharpnodeConnectSDLink";
    public static final String B_ConnectSDLink_RESP             = "sharpnodeConnectSDLink" + respTail;

    //更新密码
    public static final String B_UpdatePassword_REQ             = "sharpnodeUpdatePassword" + reqTail;
    /**
     * "sharpnodeStopUpdatePassword" contains the update stem after "Stop", so only a contains test
     * joins the two families.
     */
    public static final String I_UpdatePassword             = keyHead + "sharpnodeUpdatePassword";
    public static final String B_UpdatePassword_RESP                = "sharpnodeUpdatePassword" + respTail;

    //停止更新密码
    public static final String B_StopUpdatePassword_REQ             = "sharpnodeStopUpdatePassword" + reqTail;
    public static final String I_StopUpdatePassword             = keyHead + "sharpnodeStopUpdatePassword";
    public static final String B_StopUpdatePassword_RESP            = "sharpnodeStopUpdatePassword" + respTail;

    //Debug重连RTVideo
    public static final String B_DebugReConnectRTVideo_REQ          = "sharpnodeDebugReConnectRTVideo" + reqTail;
    /**
     * The Debug family prefixes "Debug" to the reconnect stem: "sharpnodeDebugReConnectRTVideoReq"
     * against "sharpnodeReConnectRTVideoReq".
     */
    public static final String I_DebugReConnectRTVideo          = keyHead + "sharpnodeDebugReConnectRTVideo";
    public static final String B_DebugReConnectRTVideo_RESP         = "sharpnodeDebugReConnectRTVideo" + respTail;

    //重连RTVideo
    public static final String B_ReConnectRTVideo_REQ               = "sharpnodeReConnectRTVideo" + reqTail;
    public static final String I_ReConnectRTVideo               = keyHead + "sharpnodeReConnectRTVideo";
    public static final String B_ReConnectRTVideo_RESP              = "sharpnodeReConnectRTVideo" + respTail;

    //系统开始运行
    public static final String B_SystemStartRun_REQ             = "sharpnodeSystemStartRun" + reqTail;
    /**
     * Gives "Key_sharpnodeSystemStartRun"; the three Req-only names after this family, such as
     * "sharpnodeMainactivity_gooutReq", have no key or Resp.
     */
    public static final String I_SystemStartRun             = keyHead + "sharpnodeSystemStartRun";
    public static final String B_SystemStartRun_RESP                = "sharpnodeSystemStartRun" + respTail;

    //刷新设备名
    public static final String B_RefreshDevName_REQ             = "sharpnodeRefreshDevName" + reqTail;

    //刷新设备列表
    public static final String B_DevListRefresh_REQ             = "sharpnodeDevListRefresh" + reqTail;

    //退出
    public static final String B_GoOUT_REQ                  = "sharpnodeMainactivity_goout" + reqTail;

    //IR_Refresh
    public static final String B_IR_REFRESH_REQ         = "sharpnodeIR_Refresh" + reqTail;
    /**
     * Unlike the Req-only names just above, this family is complete: "sharpnodeIR_RefreshReq",
     * "Key_sharpnodeIR_Refresh" and "sharpnodeIR_RefreshResp".
     */
    public static final String I_IR_REFRESH         = keyHead + "sharpnodeIR_Refresh";
    public static final String B_IR_REFRESH_RESP            = "sharpnodeIR_Refresh" + respTail;

    //debugConnectVideoTime
    public static final String B_DebugConnectVideoTime_REQ          = "sharpnodeDebugConnectVideoTime" + reqTail;
    public static final String I_DebugConnectVideoTime          = keyHead + "sharpnodeDebugConnectVideoTime";
    public static final String B_DebugConnectVideoTime_RESP         = "sharpnodeDebugConnectVideoTime" + respTail;

    //CloseRecordAudio
    public static final String B_CloseRecordAudio_REQ               = "sharpnodeCloseRecordAudio" + reqTail;
    /**
     * Gives "sharpnodeCloseRecordAudioReq" and "sharpnodeCloseRecordAudioResp".
     */
    public static final String I_CloseRecordAudio               = keyHead + "sharpnodeCloseRecordAudio";
    public static final String B_CloseRecordAudio_RESP              = "sharpnodeCloseRecordAudio" + respTail;

    //新的AlarmNotify
    public static final String B_NewAlarmNotify_REQ         = "sharpnodeNewAlarmNotify" + reqTail;
    public static final String I_NewAlarmNotify         = keyHead + "sharpnodeNewAlarmNotify";
    public static final String B_NewAlarmNotify_RESP            = "sharpnodeNewAlarmNotify" + respTail;


    //刷新声音
    public static final String B_refrenshvoice_REQ          = "sharpnoderefrenshvoice" + reqTail;
    /**
     * The stem is lower case after the prefix: "sharpnoderefrenshvoiceReq" and
     * "Key_sharpnoderefrenshvoice".
     */
    public static final String I_refrenshvoice          = keyHead + "sharpnoderefrenshvoice";
    public static final String B_refrenshvoice_RESP         = "sharpnoderefrenshvoice" + respTail;

    //CancelCurrentAlarm
    public static final String B_CancelCurrentAlarm_REQ     = "sharpnodeCancelCurrentAlarm" + reqTail;
    public static final String I_CancelCurrentAlarm     = keyHead + "sharpnodeCancelCurrentAlarm";
    public static final String B_CancelCurrentAlarm_RESP    = "sharpnodeCancelCurrentAlarm" + respTail;

    //DefaultPushSet
    public static final String B_DefaultPushSet_REQ         = "sharpnodeDefaultPushSet" + reqTail;
    public static final String I_DefaultPushSet         = keyHead + "sharpnodeDefaultPushSet";
    public static final String B_DefaultPushSet_RESP            = "sharpnodeDefaultPushSet" + respTail;

    //OpenOrCloseTerminalLock
    public static final String B_OpenOrCloseTerminalLock_REQ            = "sharpnodeOpenOrCloseTerminalLock" + reqTail;
    /**
     * Gives "sharpnodeOpenOrCloseTerminalLockReq"; the terminal families that follow each have
     * their own stem.
     */
    public static final String I_OpenOrCloseTerminalLock            = keyHead + "sharpnodeOpenOrCloseTerminalLock";
    public static final String B_OpenOrCloseTerminalLock_RESP           = "sharpnodeOpenOrCloseTerminalLock" + respTail;

    //GetTerminalList
    public static final String B_GetTerminalList_REQ            = "sharpnodeGetTerminalList" + reqTail;
    public static final String I_GetTerminalList            = keyHead + "sharpnodeGetTerminalList";
    public static final String B_GetTerminalList_RESP           = "sharpnodeGetTerminalList" + respTail;

    //UpdateTerminalInfo
    public static final String B_UpdateTerminalInfo_REQ             = "sharpnodeUpdateTerminalInfo" + reqTail;
    public static final String I_UpdateTerminalInfo             = keyHead + "sharpnodeUpdateTerminalInfo";
    public static final String B_UpdateTerminalInfo_RESP                = "sharpnodeUpdateTerminalInfo" + respTail;

    //UpdateTerminalInfoDsc
    public static final String B_UpdateTerminalInfoDsc_REQ              = "sharpnodeUpdateTerminalInfoDsc" + reqTail;
    /**
     * "sharpnodeUpdateTerminalInfo" is a prefix of "sharpnodeUpdateTerminalInfoDsc", but with
     * tails the values become "sharpnodeUpdateTerminalInfoReq" and
     * "sharpnodeUpdateTerminalInfoDscReq".
     */
    public static final String I_UpdateTerminalInfoDsc              = keyHead + "sharpnodeUpdateTerminalInfoDsc";
    public static final String B_UpdateTerminalInfoDsc_RESP             = "sharpnodeUpdateTerminalInfoDsc" + respTail;

    //DeleteTerminal
    public static final String B_DeleteTerminal_REQ             = "sharpnodeDeleteTerminal" + reqTail;
    public static final String I_DeleteTerminal             = keyHead + "sharpnodeDeleteTerminal";
    public static final String B_DeleteTerminal_RESP                = "sharpnodeDeleteTerminal" + respTail;

    //VerifyTerminalReq
    public static final String B_VerifyTerminal_REQ         = "sharpnodeVerifyTerminal" + reqTail;
    public static final String I_VerifyTerminal         = keyHead + "sharpnodeVerifyTerminal";
    public static final String B_VerifyTerminal_RESP            = "sharpnodeVerifyTerminal" + respTail;

    //RequestPhoneLoginVerify
    public static final String B_RequestPhoneLoginVerify_REQ            = "sharpnodeRequestPhoneLoginVerify" + reqTail;
    /**
     * Gives "Key_sharpnodeRequestPhoneLoginVerify" and "sharpnodeRequestPhoneLoginVerifyResp".
     */
    public static final String I_RequestPhoneLoginVerify            = keyHead + "sharpnodeRequestPhoneLoginVerify";
    public static final String B_RequestPhoneLoginVerify_RESP           = "sharpnodeRequestPhoneLoginVerify" + respTail;

    //NotifyUserInfo
    public static final String B_NotifyUserInfo_REQ             = "sharpnodeNotifyUserInfo" + reqTail;
    public static final String I_NotifyUserInfo             = keyHead + "sharpnodeNotifyUserInfo";
    public static final String B_NotifyUserInfo_RESP                = "sharpnodeNotifyUserInfo" + respTail;


    /**
     * These single names skip the family layout. B_TakePic_REQ already ends in "_REQ" before
     * reqTail, giving "sharpnodeB_TakePic_REQReq".
     */
    public static final String B_TakePic_REQ = "sharpnodeB_TakePic_REQ"+ reqTail;
    /**
     * B_OFFLINE_RESP is "sharpnodeB_OFF_LINEResp", with underscores and a B_ inside the stem that
     * the constant name lacks.
     */
    public static final String B_OFFLINE_RESP = "sharpnodeB_OFF_LINE"+ respTail;
    /**
     * Gives "sharpnodeCLOSE_VIDEOPLAYResp"; there is no Req or key for this stem.
     */
    public static final String B_CLOSE_VIDEOPLAY_RESP = "sharpnodeCLOSE_VIDEOPLAY"+ respTail;
    /**
     * The constant name begins with CLOSE_, but the stem does not: the value is
     * "sharpnodeADDHARDWARESHOWResp".
     */
    public static final String B_CLOSE_ADDHARDWARESHOW_RESP = "sharpnodeADDHARDWARESHOW"+ respTail;

    //RelatedAccount
    public static final String B_RelatedAccount_REQ             = "sharpnodeRelatedAccount" + reqTail;
    public static final String I_RelatedAccount             = keyHead + "sharpnodeRelatedAccount";
    public static final String B_RelatedAccount_RESP                = "sharpnodeRelatedAccount" + respTail;

    //StopRelatedAccount
    public static final String B_StopRelatedAccount_REQ             = "sharpnodeStopRelatedAccount" + reqTail;
    /**
     * Related and UnRelated families differ inside the stem: "sharpnodeStopRelatedAccountReq"
     * against "sharpnodeStopUnRelatedAccountReq".
     */
    public static final String I_StopRelatedAccount             = keyHead + "sharpnodeStopRelatedAccount";
    public static final String B_StopRelatedAccount_RESP                = "sharpnodeStopRelatedAccount" + respTail;

    //UnRelatedAccount
    public static final String B_UnRelatedAccount_REQ               = "sharpnodeUnRelatedAccount" + reqTail;
    public static final String I_UnRelatedAccount               = keyHead + "sharpnodeUnRelatedAccount";
    public static final String B_UnRelatedAccount_RESP              = "sharpnodeUnRelatedAccount" + respTail;

    //StopUnRelatedAccount
    public static final String KeyContent = "StopUnRelatedAccount";
    /**
     * KeyContent above holds "StopUnRelatedAccount", a bare literal with no prefix; the composed
     * Req for the same stem is "sharpnodeStopUnRelatedAccountReq".
     */
    public static final String B_StopUnRelatedAccount_REQ               = "sharpnodeStopUnRelatedAccount" + reqTail;
    public static final String I_StopUnRelatedAccount               = keyHead + "sharpnodeStopUnRelatedAccount";
    public static final String B_StopUnRelatedAccount_RESP              = "sharpnodeStopUnRelatedAccount" + respTail;


    //GetRelatedAccountList
    public static final String B_GetRelatedAccountList_REQ          = "sharpnodeGetRelatedAccountList" + reqTail;
    public static final String I_GetRelatedAccountList          = keyHead + "sharpnodeGetRelatedAccountList";
    public static final String B_GetRelatedAccountList_RESP         = "sharpnodeGetRelatedAccountList" + respTail;

    //PTZControl
    public static final String PTZKeyContent = "PTZControl";
    /**
     * PTZKeyContent holds the bare "PTZControl", while the composed forms are
     * "sharpnodePTZControlReq" and "Key_sharpnodePTZControl". The AXV2PtzControl family further
     * down uses the stem "sharpnodeAXV2PtzControl", so the two never collide.
     */
    public static final String B_PTZControl_REQ = "sharpnodePTZControl" + reqTail;
    public static final String I_PTZControl = keyHead + "sharpnodePTZControl";
    public static final String B_PTZControl_RESP = "sharpnodePTZControl" + respTail;

    //StartPoliceService
    public static final String StartPoliceService = "StartPoliceService";
    /**
     * Five police-service families follow, each with its own stem, such as
     * "sharpnodeStartPoliceServiceReq" and "sharpnodeStopStartPoliceServiceReq". A contains test
     * on "PoliceService" would accept all of them, and equals accepts one.
     */
    public static final String B_StartPoliceService_REQ             = "sharpnodeStartPoliceService" + reqTail;
    public static final String I_StartPoliceService             = keyHead + "sharpnodeStartPoliceService";
    public static final String B_StartPoliceService_RESP                = "sharpnodeStartPoliceService" + respTail;

    //StopStartPoliceService
    public static final String StopStartPoliceService = "StopStartPoliceService";
    public static final String B_StopStartPoliceService_REQ             = "sharpnodeStopStartPoliceService" + reqTail;
    public static final String I_StopStartPoliceService             = keyHead + "sharpnodeStopStartPoliceService";
    public static final String B_StopStartPoliceService_RESP                = "sharpnodeStopStartPoliceService" + respTail;

    //StartCancelPoliceService
    public static final String StartCancelPoliceService = "StartCancelPoliceService";
    public static final String B_StartCancelPoliceService_REQ               = "sharpnodeStartCancelPoliceService" + reqTail;
    public static final String I_StartCancelPoliceService               = keyHead + "sharpnodeStartCancelPoliceService";
    public static final String B_StartCancelPoliceService_RESP              = "sharpnodeStartCancelPoliceService" + respTail;

    //StopCancelPoliceService
    public static final String StopCancelPoliceService = "StopCancelPoliceService";
    public static final String B_StopCancelPoliceService_REQ                = "sharpnodeStopCancelPoliceService" + reqTail;
    public static final String I_StopCancelPoliceService                = keyHead + "sharpnodeStopCancelPoliceService";
    public static final String B_StopCancelPoliceService_RESP               = "sharpnodeStopCancelPoliceService" + respTail;

    //GetPoliceService
    public static final String GetPoliceService = "GetPoliceService";
    /**
     * Gives "sharpnodeGetPoliceServiceReq"; the later Commit, DevState and Cancel police families
     * again use separate stems.
     */
    public static final String B_GetPoliceService_REQ               = "sharpnodeGetPoliceService" + reqTail;
    public static final String I_GetPoliceService               = keyHead + "sharpnodeGetPoliceService";
    public static final String B_GetPoliceService_RESP              = "sharpnodeGetPoliceService" + respTail;


    //AXV2GetVideoStream
    public static final String AXV2GetStream = "AXV2GetStream";
    /**
     * Gives "sharpnodeAXV2GetStreamReq", "Key_sharpnodeAXV2GetStream" and
     * "sharpnodeAXV2GetStreamResp".
     */
    public static final String B_AXV2GetStream_REQ              = "sharpnodeAXV2GetStream" + reqTail;
    public static final String I_AXV2GetStream              = keyHead + "sharpnodeAXV2GetStream";
    public static final String B_AXV2GetStream_RESP             = "sharpnodeAXV2GetStream" + respTail;

    //AXV2StreamRateChange
    public static final String AXV2StreamRate = "AXV2StreamRate";
    public static final String B_AXV2StreamRate_REQ             = "sharpnodeAXV2StreamRate" + reqTail;
    public static final String I_AXV2StreamRate             = keyHead + "sharpnodeAXV2StreamRate";
    public static final String B_AXV2StreamRate_RESP                = "sharpnodeAXV2StreamRate" + respTail;

    //AXV2StopStream
    public static final String AXV2StopStream = "AXV2StopStream";
    public static final String B_AXV2StopStream_REQ             = "sharpnodeAXV2StopStream" + reqTail;
    public static final String I_AXV2StopStream             = keyHead + "sharpnodeAXV2StopStream";
    public static final String B_AXV2StopStream_RESP                = "sharpnodeAXV2StopStream" + respTail;

    //StartAXV2StreamMonitor
    public static final String StartAXV2StreamMonitor = "StartAXV2StreamMonitor";
    /**
     * Start and Stop monitor families: "sharpnodeStartAXV2StreamMonitorReq" against
     * "sharpnodeStopAXV2StreamMonitorReq".
     */
    public static final String B_StartAXV2StreamMonitor_REQ             = "sharpnodeStartAXV2StreamMonitor" + reqTail;
    public static final String I_StartAXV2StreamMonitor             = keyHead + "sharpnodeStartAXV2StreamMonitor";
    public static final String B_StartAXV2StreamMonitor_RESP                = "sharpnodeStartAXV2StreamMonitor" + respTail;

    //StopAXV2StreamMonitor
    public static final String StopAXV2StreamMonitor = "StopAXV2StreamMonitor";
    public static final String B_StopAXV2StreamMonitor_REQ              = "sharpnodeStopAXV2StreamMonitor" + reqTail;
    public static final String I_StopAXV2StreamMonitor              = keyHead + "sharpnodeStopAXV2StreamMonitor";
    public static final String B_StopAXV2StreamMonitor_RESP             = "sharpnodeStopAXV2StreamMonitor" + respTail;

    //SwtichAXV2Stream
    public static final String SwtichAXV2Stream = "SwtichAXV2Stream";
    /**
     * Stem text is "sharpnodeSwtichAXV2Stream", giving "sharpnodeSwtichAXV2StreamReq"; any peer
     * must use this same spelling.
     */
    public static final String B_SwtichAXV2Stream_REQ                   = "sharpnodeSwtichAXV2Stream" + reqTail;
    public static final String I_SwtichAXV2Stream                   = keyHead + "sharpnodeSwtichAXV2Stream";
    public static final String B_SwtichAXV2Stream_RESP                  = "sharpnodeSwtichAXV2Stream" + respTail;

    //AXV2SetAlarm
    public static final String AXV2SetAlarm = "AXV2SetAlarm";
    public static final String B_AXV2SetAlarm_REQ               = "sharpnodeAXV2SetAlarm" + reqTail;
    public static final String I_AXV2SetAlarm               = keyHead + "sharpnodeAXV2SetAlarm";
    public static final String B_AXV2SetAlarm_RESP              = "sharpnodeAXV2SetAlarm" + respTail;

    //AXV2GetAlarm
    public static final String AXV2GetAlarm = "AXV2GetAlarm";
    public static final String B_AXV2GetAlarm_REQ               = "sharpnodeAXV2GetAlarm" + reqTail;
    public static final String I_AXV2GetAlarm               = keyHead + "sharpnodeAXV2GetAlarm";
    public static final String B_AXV2GetAlarm_RESP              = "sharpnodeAXV2GetAlarm" + respTail;

    //AXV2StopGetAlarm
    public static final String AXV2StopGetAlarm = "AXV2StopGetAlarm";
    /**
     * Gives "sharpnodeAXV2StopGetAlarmReq"; "AXV2GetAlarm" sits inside this stem, so only
     * contains-style matching would join the two families.
     */
    public static final String B_AXV2StopGetAlarm_REQ               = "sharpnodeAXV2StopGetAlarm" + reqTail;
    public static final String I_AXV2StopGetAlarm               = keyHead + "sharpnodeAXV2StopGetAlarm";
    public static final String B_AXV2StopGetAlarm_RESP              = "sharpnodeAXV2StopGetAlarm" + respTail;

    //AXV2PtzControl
    public static final String AXV2PtzControl = "AXV2PtzControl";
    public static final String B_AXV2PtzControl_REQ             = "sharpnodeAXV2PtzControl" + reqTail;
    public static final String I_AXV2PtzControl             = keyHead + "sharpnodeAXV2PtzControl";
    public static final String B_AXV2PtzControl_RESP                = "sharpnodeAXV2PtzControl" + respTail;

    //ControlDetectorClean
    public static final String ControlDetectorClean = "ControlDetectorClean";
    /**
     * "sharpnodeControlDetector" is a prefix of "sharpnodeControlDetectorClean", but with tails
     * the values differ: "sharpnodeControlDetectorCleanReq" against "sharpnodeControlDetectorReq".
     */
    public static final String B_ControlDetectorClean_REQ   = "sharpnodeControlDetectorClean" + reqTail;
    public static final String I_ControlDetectorClean   = keyHead + "sharpnodeControlDetectorClean";
    public static final String B_ControlDetectorClean_RESP  = "sharpnodeControlDetectorClean" + respTail;

    //ControlDetector
    public static final String ControlDetector = "ControlDetector";
    public static final String B_ControlDetector_REQ            = "sharpnodeControlDetector" + reqTail;
    public static final String I_ControlDetector            = keyHead + "sharpnodeControlDetector";
    public static final String B_ControlDetector_RESP           = "sharpnodeControlDetector" + respTail;

    /**
     * 传感器状态
     */
    public static final String GetSmartDeviceState = "GetSmartDeviceState";
    public static final String B_GetSmartDeviceState_REQ            = "sharpnodeGetSmartDeviceState" + reqTail;
    /**
     * Gives "Key_sharpnodeGetSmartDeviceState"; the sample family below uses
     * "sharpnodeGetSmartDeviceSample".
     */
    public static final String I_GetSmartDeviceState            = keyHead + "sharpnodeGetSmartDeviceState";
    public static final String B_GetSmartDeviceState_RESP           = "sharpnodeGetSmartDeviceState" + respTail;

    /**
     * 传感器数据
     */
    public static final String GetSmartDeviceSample = "GetSmartDeviceSample";
    public static final String B_GetSmartDeviceSample_REQ           = "sharpnodeGetSmartDeviceSample" + reqTail;
    public static final String I_GetSmartDeviceSample           = keyHead + "sharpnodeGetSmartDeviceSample";
    public static final String B_GetSmartDeviceSample_RESP          = "sharpnodeGetSmartDeviceSample" + respTail;



    //GetAppInfo
    public static final String GetAppInfo = "GetAppInfo";
    public static final String B_GetAppInfo_REQ             = "sharpnodeGetAppInfo" + reqTail;
    public static final String I_GetAppInfo             = keyHead + "sharpnodeGetAppInfo";
    public static final String B_GetAppInfo_RESP                = "sharpnodeGetAppInfo" + respTail;

    //StopUpdateAppInfo
    public static final String StopUpdateAppInfo = "StopUpdateAppInfo";
    /**
     * StopUpdateAppInfo and UpdateAppInfo: "sharpnodeStopUpdateAppInfoReq" contains
     * "UpdateAppInfoReq", so only a contains or endsWith test would take one for the other.
     */
    public static final String B_StopUpdateAppInfo_REQ              = "sharpnodeStopUpdateAppInfo" + reqTail;
    public static final String I_StopUpdateAppInfo              = keyHead + "sharpnodeStopUpdateAppInfo";
    public static final String B_StopUpdateAppInfo_RESP             = "sharpnodeStopUpdateAppInfo" + respTail;

    //UpdateAppInfo
    public static final String UpdateAppInfo = "UpdateAppInfo";
    public static final String B_UpdateAppInfo_REQ              = "sharpnodeUpdateAppInfo" + reqTail;
    public static final String I_UpdateAppInfo              = keyHead + "sharpnodeUpdateAppInfo";
    public static final String B_UpdateAppInfo_RESP             = "sharpnodeUpdateAppInfo" + respTail;

    //GetLockRecord
    public static final String GetLockRecord = "GetLockRecord";
    public static final String B_GetLockRecord_REQ              = "sharpnodeGetLockRecord" + reqTail;
    public static final String I_GetLockRecord              = keyHead + "sharpnodeGetLockRecord";
    public static final String B_GetLockRecord_RESP             = "sharpnodeGetLockRecord" + respTail;

    //StopGetLockRecord
    public static final String StopGetLockRecord = "StopGetLockRecord";
    /**
     * Gives "sharpnodeStopGetLockRecordReq" and "Key_sharpnodeStopGetLockRecord".
     */
    public static final String B_StopGetLockRecord_REQ              = "sharpnodeStopGetLockRecord" + reqTail;
    public static final String I_StopGetLockRecord              = keyHead + "sharpnodeStopGetLockRecord";
    public static final String B_StopGetLockRecord_RESP             = "sharpnodeStopGetLockRecord" + respTail;

    //GetIDCardPS
    public static final String GetIDCardPS = "GetIDCardPS";
    public static final String B_GetIDCardPS_REQ                = "sharpnodeGetIDCardPS" + reqTail;
    public static final String I_GetIDCardPS                = keyHead + "sharpnodeGetIDCardPS";
    public static final String B_GetIDCardPS_RESP               = "sharpnodeGetIDCardPS" + respTail;


    //UpdateIDCardPS
    public static final String UpdateIDCardPS = "UpdateIDCardPS";
    /**
     * Gives "sharpnodeUpdateIDCardPSReq"; the Stop family further down wraps it as
     * "sharpnodeStopUpdateIDCardPSReq".
     */
    public static final String B_UpdateIDCardPS_REQ             = "sharpnodeUpdateIDCardPS" + reqTail;
    public static final String I_UpdateIDCardPS             = keyHead + "sharpnodeUpdateIDCardPS";
    public static final String B_UpdateIDCardPS_RESP                = "sharpnodeUpdateIDCardPS" + respTail;

    //CloseActivity
    public static final String CloseActivity = "CloseActivity";
    public static final String B_CloseActivity_REQ              = "sharpnodeCloseActivity" + reqTail;
    public static final String I_CloseActivity              = keyHead + "sharpnodeCloseActivity";
    public static final String B_CloseActivity_RESP             = "sharpnodeCloseActivity" + respTail;

    //CloseSwitchActivity
    public static final String CloseSwitchActivity = "CloseSwitchActivity";
    /**
     * "sharpnodeCloseSwitchActivity" and "sharpnodeCloseActivity" give distinct Req, key and Resp
     * values.
     */
    public static final String B_CloseSwitchActivity_REQ                = "sharpnodeCloseSwitchActivity" + reqTail;
    public static final String I_CloseSwitchActivity                = keyHead + "sharpnodeCloseSwitchActivity";
    public static final String B_CloseSwitchActivity_RESP               = "sharpnodeCloseSwitchActivity" + respTail;

    //StopUpdateIDCardPS
    public static final String StopUpdateIDCardPS = "StopUpdateIDCardPS";
    public static final String B_StopUpdateIDCardPS_REQ             = "sharpnodeStopUpdateIDCardPS" + reqTail;
    public static final String I_StopUpdateIDCardPS             = keyHead + "sharpnodeStopUpdateIDCardPS";
    public static final String B_StopUpdateIDCardPS_RESP                = "sharpnodeStopUpdateIDCardPS" + respTail;

    //StreamPlayMode
    public static final String B_StreamPlayMode_REQ             = "sharpnodeStreamPlayMode" + reqTail;
    /**
     * A complete family without a bare name constant: "sharpnodeStreamPlayModeReq",
     * "Key_sharpnodeStreamPlayMode", "sharpnodeStreamPlayModeResp".
     */
    public static final String I_StreamPlayMode             = keyHead + "sharpnodeStreamPlayMode";
    public static final String B_StreamPlayMode_RESP                = "sharpnodeStreamPlayMode" + respTail;

    //AddOrUpdateBackupData
    public static final String AddOrUpdateBackupData = "AddOrUpdateBackupData";
    public static final String B_AddOrUpdateBackupData_REQ              = "sharpnodeAddOrUpdateBackupData" + reqTail;
    public static final String I_AddOrUpdateBackupData              = keyHead + "sharpnodeAddOrUpdateBackupData";
    public static final String B_AddOrUpdateBackupData_RESP             = "sharpnodeAddOrUpdateBackupData" + respTail;

    //QueryBackupDataUpdateTime
    public static final String QueryBackupDataUpdateTime = "QueryBackupDataUpdateTime";
    /**
     * Gives "sharpnodeQueryBackupDataUpdateTimeReq"; the four backup families share the words
     * "BackupData" but have separate stems.
     */
    public static final String B_QueryBackupDataUpdateTime_REQ          = "sharpnodeQueryBackupDataUpdateTime" + reqTail;
    public static final String I_QueryBackupDataUpdateTime          = keyHead + "sharpnodeQueryBackupDataUpdateTime";
    public static final String B_QueryBackupDataUpdateTime_RESP         = "sharpnodeQueryBackupDataUpdateTime" + respTail;

    //DeleteBackupData
    public static final String DeleteBackupData = "DeleteBackupData";
    public static final String B_DeleteBackupData_REQ               = "sharpnodeDeleteBackupData" + reqTail;
    public static final String I_DeleteBackupData               = keyHead + "sharpnodeDeleteBackupData";
    public static final String B_DeleteBackupData_RESP              = "sharpnodeDeleteBackupData" + respTail;

    //GetBackupData
    public static final String GetBackupData = "GetBackupData";
    public static final String B_GetBackupData_REQ              = "sharpnodeGetBackupData" + reqTail;
    public static final String I_GetBackupData              = keyHead + "sharpnodeGetBackupData";
    public static final String B_GetBackupData_RESP             = "sharpnodeGetBackupData" + respTail;

    //GetAllSmartDeviceInfo
    public static final String GetAllSmartDeviceInfo = "GetAllSmartDeviceInfo";
    public static final String B_GetAllSmartDeviceInfo_REQ              = "sharpnodeGetAllSmartDeviceInfo" + reqTail;
    public static final String I_GetAllSmartDeviceInfo              = keyHead + "sharpnodeGetAllSmartDeviceInfo";
    public static final String B_GetAllSmartDeviceInfo_RESP             = "sharpnodeGetAllSmartDeviceInfo" + respTail;
    /**
     * The only name built with respTail2: "sharpnodeGetAllSmartDeviceInfoResp2". It shares its
     * stem with the Resp line above and differs only in the trailing "2".
     */
    public static final String B_GetAllSmartDeviceInfo_RESP2        = "sharpnodeGetAllSmartDeviceInfo" + respTail2;

    //DelayNotifyAllSmartThread
    public static final String DelayNotifyAllSmartThread = "DelayNotifyAllSmartThread";
    /**
     * Gives "Key_sharpnodeDelayNotifyAllSmartThread" and "sharpnodeDelayNotifyAllSmartThreadResp".
     */
    public static final String B_DelayNotifyAllSmartThread_REQ          = "sharpnodeDelayNotifyAllSmartThread" + reqTail;
    public static final String I_DelayNotifyAllSmartThread          = keyHead + "sharpnodeDelayNotifyAllSmartThread";
    public static final String B_DelayNotifyAllSmartThread_RESP         = "sharpnodeDelayNotifyAllSmartThread" + respTail;

    //TakePhotosSuccess
    public static final String TakePhotosSuccess = "TakePhotosSuccess";
    public static final String B_TakePhotosSuccess_REQ              = "sharpnodeTakePhotosSuccess" + reqTail;
    public static final String I_TakePhotosSuccess              = keyHead + "sharpnodeTakePhotosSuccess";
    public static final String B_TakePhotosSuccess_RESP             = "sharpnodeTakePhotosSuccess" + respTail;

    //ElectricDevSetName
    public static final String ElectricDevSetName = "ElectricDevSetName";
    /**
     * The electric-device families each have their own stem, such as
     * "sharpnodeElectricDevSetNameReq" and "sharpnodeGetElectricDevStateReq".
     */
    public static final String B_ElectricDevSetName_REQ             = "sharpnodeElectricDevSetName" + reqTail;
    public static final String I_ElectricDevSetName             = keyHead + "sharpnodeElectricDevSetName";
    public static final String B_ElectricDevSetName_RESP                = "sharpnodeElectricDevSetName" + respTail;

    //GetElectricDevState
    public static final String GetElectricDevState = "GetElectricDevState";
    public static final String B_GetElectricDevState_REQ                = "sharpnodeGetElectricDevState" + reqTail;
    public static final String I_GetElectricDevState                = keyHead + "sharpnodeGetElectricDevState";
    public static final String B_GetElectricDevState_RESP               = "sharpnodeGetElectricDevState" + respTail;

    //GetElectricDevAlarm
    public static final String GetElectricDevAlarm = "GetElectricDevAlarm";
    public static final String B_GetElectricDevAlarm_REQ                = "sharpnodeGetElectricDevAlarm" + reqTail;
    public static final String I_GetElectricDevAlarm                = keyHead + "sharpnodeGetElectricDevAlarm";
    public static final String B_GetElectricDevAlarm_RESP               = "sharpnodeGetElectricDevAlarm" + respTail;

    //ElectricDevSendMsg
    public static final String ElectricDevSendMsg = "ElectricDevSendMsg";
    public static final String B_ElectricDevSendMsg_REQ             = "sharpnodeElectricDevSendMsg" + reqTail;
    public static final String I_ElectricDevSendMsg             = keyHead + "sharpnodeElectricDevSendMsg";
    public static final String B_ElectricDevSendMsg_RESP                = "sharpnodeElectricDevSendMsg" + respTail;

    //BindElectricDeviceCamera
    public static final String BindElectricDeviceCamera = "BindElectricDeviceCamera";
    /**
     * Gives "sharpnodeBindElectricDeviceCameraReq" and "sharpnodeBindElectricDeviceCameraResp".
     */
    public static final String B_BindElectricDeviceCamera_REQ               = "sharpnodeBindElectricDeviceCamera" + reqTail;
    public static final String I_BindElectricDeviceCamera               = keyHead + "sharpnodeBindElectricDeviceCamera";
    public static final String B_BindElectricDeviceCamera_RESP              = "sharpnodeBindElectricDeviceCamera" + respTail;

    //GetPreAlarmShould
    public static final String GetPreAlarmShould = "GetPreAlarmShould";
    public static final String B_GetPreAlarmShould_REQ              = "sharpnodeGetPreAlarmShould" + reqTail;
    public static final String I_GetPreAlarmShould              = keyHead + "sharpnodeGetPreAlarmShould";
    public static final String B_GetPreAlarmShould_RESP             = "sharpnodeGetPreAlarmShould" + respTail;

    //CommitPoliceServiceInfo
    public static final String CommitPoliceServiceInfo = "CommitPoliceServiceInfo";
    public static final String B_CommitPoliceServiceInfo_REQ                = "sharpnodeCommitPoliceServiceInfo" + reqTail;
    public static final String I_CommitPoliceServiceInfo                = keyHead + "sharpnodeCommitPoliceServiceInfo";
    public static final String B_CommitPoliceServiceInfo_RESP               = "sharpnodeCommitPoliceServiceInfo" + respTail;

    //DevPoliceServiceState
    public static final String DevPoliceServiceState = "DevPoliceServiceState";
    /**
     * Gives "Key_sharpnodeDevPoliceServiceState"; the Cancel family just below ends in
     * "CancelPoliceService", like the earlier StartCancel and StopCancel stems, but its values
     * differ from theirs.
     */
    public static final String B_DevPoliceServiceState_REQ              = "sharpnodeDevPoliceServiceState" + reqTail;
    public static final String I_DevPoliceServiceState              = keyHead + "sharpnodeDevPoliceServiceState";
    public static final String B_DevPoliceServiceState_RESP             = "sharpnodeDevPoliceServiceState" + respTail;

    //CancelPoliceService
    public static final String CancelPoliceService = "CancelPoliceService";
    public static final String B_CancelPoliceService_REQ                = "sharpnodeCancelPoliceService" + reqTail;
    public static final String I_CancelPoliceService                = keyHead + "sharpnodeCancelPoliceService";
    public static final String B_CancelPoliceService_RESP               = "sharpnodeCancelPoliceService" + respTail;

    //Goto_IR_Learn_Mode
    public static final String Goto_IR_Learn_Mode = "Goto_IR_Learn_Mode";
    /**
     * Two bare names share this group, and each gets its own Req and key but no Resp:
     * "sharpnodeGoto_IR_Learn_ModeReq" and "sharpnodeDatafrom_IR_Learn_ModeReq".
     */
    public static final String Datafrom_IR_Learn_Mode = "Datafrom_IR_Learn_Mode";
    public static final String B_Goto_IR_Learn_Mode_REQ             = "sharpnodeGoto_IR_Learn_Mode" + reqTail;
    public static final String I_Goto_IR_Learn_Mode             = keyHead + "sharpnodeGoto_IR_Learn_Mode";
    public static final String B_Datafrom_IR_Learn_Mode_REQ             = "sharpnodeDatafrom_IR_Learn_Mode" + reqTail;
    public static final String I_Datafrom_IR_Learn_Mode             = keyHead + "sharpnodeDatafrom_IR_Learn_Mode";

    /**
     * From here to the change-result names, each group has a bare name, a Req and a key, but no
     * Resp. Here they are "LOCK_RECORD_RENAME", "sharpnodeLOCK_RECORD_RENAMEReq" and
     * "Key_sharpnodeLOCK_RECORD_RENAME".
     */
    public static final String LOCK_RECORD_RENAME = "LOCK_RECORD_RENAME";
    public static final String B_LOCK_RECORD_RENAME_REQ             = "sharpnodeLOCK_RECORD_RENAME" + reqTail;
    public static final String I_LOCK_RECORD_RENAME             = keyHead + "sharpnodeLOCK_RECORD_RENAME";

    public static final String RF_IR_QUIT_ACTIVITY = "RF_IR_QUIT_ACTIVITY";
    public static final String B_RF_IR_QUIT_ACTIVITY_REQ            = "sharpnodeRF_IR_QUIT_ACTIVITY" + reqTail;
    public static final String I_RF_IR_QUIT_ACTIVITY            = keyHead + "sharpnodeRF_IR_QUIT_ACTIVITY";

    public static final String FRAGMENT1_REFRESH = "FRAGMENT1_REFRESH";
    public static final String B_FRAGMENT1_REFRESH_REQ              = "sharpnodeFRAGMENT1_REFRESH" + reqTail;
    public static final String I_FRAGMENT1_REFRESH              = keyHead + "sharpnodeFRAGMENT1_REFRESH";

    /**
     * REFRESH_IR_SEND_OK and GET_IR_SEND_OK differ in the first word, giving
     * "sharpnodeREFRESH_IR_SEND_OKReq" and "sharpnodeGET_IR_SEND_OKReq".
     */
    public static final String REFRESH_IR_SEND_OK = "REFRESH_IR_SEND_OK";
    public static final String B_REFRESH_IR_SEND_OK_REQ             = "sharpnodeREFRESH_IR_SEND_OK" + reqTail;
    public static final String I_REFRESH_IR_SEND_OK             = keyHead + "sharpnodeREFRESH_IR_SEND_OK";

    public static final String GET_IR_SEND_OK = "GET_IR_SEND_OK";
    public static final String B_GET_IR_SEND_OK_REQ             = "sharpnodeGET_IR_SEND_OK" + reqTail;
    public static final String I_GET_IR_SEND_OK             = keyHead + "sharpnodeGET_IR_SEND_OK";

    public static final String UPDATE_REMOTE_DATA = "UPDATE_REMOTE_DATA";
    public static final String B_UPDATE_REMOTE_DATA_REQ             = "sharpnodeUPDATE_REMOTE_DATA" + reqTail;
    public static final String I_UPDATE_REMOTE_DATA             = keyHead + "sharpnodeUPDATE_REMOTE_DATA";

    /**
     * "sharpnodeUPDATE_REMOTE_DATA" is a prefix of this stem, yet the Req values differ:
     * "sharpnodeUPDATE_REMOTE_DATAReq" against "sharpnodeUPDATE_REMOTE_DATA_RESULTReq".
     */
    public static final String UPDATE_REMOTE_DATA_RESULT = "UPDATE_REMOTE_DATA_RESULT";
    public static final String B_UPDATE_REMOTE_DATA_RESULT_REQ             = "sharpnodeUPDATE_REMOTE_DATA_RESULT" + reqTail;
    public static final String I_UPDATE_REMOTE_DATA_RESULT             = keyHead + "sharpnodeUPDATE_REMOTE_DATA_RESULT";

    /**
     * These reuse the bare stems declared near the top, CHANGE_WIFI_RESULT and
     * CHANGE_ACTION_RESULT, but spell the text out as literals, so editing those top constants
     * would not change these values.
     */
    public static final String B_CHANGE_WIFI_RESULT_REQ             = "sharpnodeCHANGE_WIFI_RESULT" + reqTail;
    public static final String I_CHANGE_WIFI_RESULT             = keyHead + "sharpnodeCHANGE_WIFI_RESULT";

    public static final String B_CHANGE_ACTION_RESULT_REQ               = "sharpnodeCHANGE_ACTION_RESULT" + reqTail;
    public static final String I_CHANGE_ACTION_RESULT               = keyHead + "sharpnodeCHANGE_ACTION_RESULT";

    public static final String FINDRECORD_RESULT = "FINDRECORD_RESULT";
    /**
     * Gives "sharpnodeFINDRECORD_RESULTReq" and "Key_sharpnodeFINDRECORD_RESULT".
     */
    public static final String B_FINDRECORD_RESULT_REQ              = "sharpnodeFINDRECORD_RESULT" + reqTail;
    public static final String I_FINDRECORD_RESULT              = keyHead + "sharpnodeFINDRECORD_RESULT";

    //PhoneVirtualityRemote
    public static final String PhoneVirtualityRemote = "PhoneVirtualityRemote";
    public static final String B_PhoneVirtualityRemote_REQ              = "sharpnodePhoneVirtualityRemote" + reqTail;
    public static final String I_PhoneVirtualityRemote              = keyHead + "sharpnodePhoneVirtualityRemote";
    public static final String B_PhoneVirtualityRemote_RESP             = "sharpnodePhoneVirtualityRemote" + respTail;

    //MirrorControl
    public static final String MirrorControl = "MirrorControl";
    /**
     * Gives "sharpnodeMirrorControlReq" and "sharpnodeMirrorControlResp".
     */
    public static final String B_MirrorControl_REQ              = "sharpnodeMirrorControl" + reqTail;
    public static final String I_MirrorControl              = keyHead + "sharpnodeMirrorControl";
    public static final String B_MirrorControl_RESP             = "sharpnodeMirrorControl" + respTail;


    //AddSmartDevice
    public static final String AddSmartDevice = "AddSmartDevice";
    public static final String B_AddSmartDevice_REQ                 = "sharpnodeAddSmartDevice" + reqTail;
    public static final String I_AddSmartDevice                 = keyHead + "sharpnodeAddSmartDevice";
    public static final String B_AddSmartDevice_RESP                = "sharpnodeAddSmartDevice" + respTail;

    //DelSmartDevice
    public static final String DelSmartDevice = "DelSmartDevice";
    /**
     * Add, Del and Update smart-device families differ in the verb: "sharpnodeDelSmartDeviceReq",
     * for instance.
     */
    public static final String B_DelSmartDevice_REQ             = "sharpnodeDelSmartDevice" + reqTail;
    public static final String I_DelSmartDevice             = keyHead + "sharpnodeDelSmartDevice";
    public static final String B_DelSmartDevice_RESP                = "sharpnodeDelSmartDevice" + respTail;

    //UpdateSmartDevice
    public static final String UpdateSmartDevice = "UpdateSmartDevice";
    public static final String B_UpdateSmartDevice_REQ              = "sharpnodeUpdateSmartDevice" + reqTail;
    public static final String I_UpdateSmartDevice              = keyHead + "sharpnodeUpdateSmartDevice";
    public static final String B_UpdateSmartDevice_RESP             = "sharpnodeUpdateSmartDevice" + respTail;

    //SetDeviceName
    public static final String SetDeviceName = "SetDeviceName";
    /**
     * Gives "sharpnodeSetDeviceNameReq"; the earlier ElectricDevSetName family uses the stem
     * "sharpnodeElectricDevSetName", so their values never match.
     */
    public static final String B_SetDeviceName_REQ              = "sharpnodeSetDeviceName" + reqTail;
    public static final String I_SetDeviceName              = keyHead + "sharpnodeSetDeviceName";
    public static final String B_SetDeviceName_RESP             = "sharpnodeSetDeviceName" + respTail;

    //VoiceSetWifi
    public static final String VoiceSetWifi = "VoiceSetWifi";
    public static final String B_VoiceSetWifi_REQ               = "sharpnodeVoiceSetWifi" + reqTail;
    public static final String I_VoiceSetWifi               = keyHead + "sharpnodeVoiceSetWifi";
    public static final String B_VoiceSetWifi_RESP              = "sharpnodeVoiceSetWifi" + respTail;

    //UpdateAlarmPlan
    public static final String UpdateAlarmPlan = "UpdateAlarmPlan";
    public static final String B_UpdateAlarmPlan_REQ                = "sharpnodeUpdateAlarmPlan" + reqTail;
    public static final String I_UpdateAlarmPlan                = keyHead + "sharpnodeUpdateAlarmPlan";
    public static final String B_UpdateAlarmPlan_RESP               = "sharpnodeUpdateAlarmPlan" + respTail;

    //UpdateRecordPlan
    public static final String UpdateRecordPlan = "UpdateRecordPlan";
    public static final String B_UpdateRecordPlan_REQ               = "sharpnodeUpdateRecordPlan" + reqTail;
    public static final String I_UpdateRecordPlan               = keyHead + "sharpnodeUpdateRecordPlan";
    public static final String B_UpdateRecordPlan_RESP              = "sharpnodeUpdateRecordPlan" + respTail;

    //GetUserSvrInfo
    public static final String GetUserSvrInfo = "GetUserSvrInfo";
    public static final String B_GetUserSvrInfo_REQ             = "sharpnodeGetUserSvrInfo" + reqTail;
    public static final String I_GetUserSvrInfo             = keyHead + "sharpnodeGetUserSvrInfo";
    public static final String B_GetUserSvrInfo_RESP                = "sharpnodeGetUserSvrInfo" + respTail;

    //SetX03Wifi 设置新的wifi
    public static final String SetX03Wifi = "SetX03Wifi";
    /**
     * Gives "sharpnodeSetX03WifiReq"; the VoiceSetWifi family above uses "sharpnodeVoiceSetWifi".
     */
    public static final String B_SetX03Wifi_REQ             = "sharpnodeSetX03Wifi" + reqTail;
    public static final String I_SetX03Wifi             = keyHead + "sharpnodeSetX03Wifi";
    public static final String B_SetX03Wifi_RESP                = "sharpnodeSetX03Wifi" + respTail;

    //PlayVoice
    public static final String PlayVoice = "PlayVoice";
    public static final String B_PlayVoice_REQ              = "sharpnodePlayVoice" + reqTail;
    public static final String I_PlayVoice              = keyHead + "sharpnodePlayVoice";
    public static final String B_PlayVoice_RESP             = "sharpnodePlayVoice" + respTail;

    //GetAlarmLog
    public static final String GetAlarmLog = "GetAlarmLog";
    /**
     * Gives "Key_sharpnodeGetAlarmLog" and "sharpnodeGetAlarmLogResp".
     */
    public static final String B_GetAlarmLog_REQ                = "sharpnodeGetAlarmLog" + reqTail;
    public static final String I_GetAlarmLog                = keyHead + "sharpnodeGetAlarmLog";
    public static final String B_GetAlarmLog_RESP               = "sharpnodeGetAlarmLog" + respTail;

    //GetInviteCode
    public static final String GetInviteCode = "GetInviteCode";
    public static final String B_GetInviteCode_REQ              = "sharpnodeGetInviteCode" + reqTail;
    public static final String I_GetInviteCode              = keyHead + "sharpnodeGetInviteCode";
    public static final String B_GetInviteCode_RESP             = "sharpnodeGetInviteCode" + respTail;

    //CommitInviteCode
    public static final String CommitInviteCode = "CommitInviteCode";
    /**
     * Get and Commit invite families: "sharpnodeGetInviteCodeReq" against
     * "sharpnodeCommitInviteCodeReq".
     */
    public static final String B_CommitInviteCode_REQ               = "sharpnodeCommitInviteCode" + reqTail;
    public static final String I_CommitInviteCode               = keyHead + "sharpnodeCommitInviteCode";
    public static final String B_CommitInviteCode_RESP              = "sharpnodeCommitInviteCode" + respTail;

    //QueryShareInfo
    public static final String QueryShareInfo = "QueryShareInfo";
    public static final String B_QueryShareInfo_REQ             = "sharpnodeQueryShareInfo" + reqTail;
    public static final String I_QueryShareInfo             = keyHead + "sharpnodeQueryShareInfo";
    public static final String B_QueryShareInfo_RESP                = "sharpnodeQueryShareInfo" + respTail;

    //DelShareInfo
    public static final String DelShareInfo = "DelShareInfo";
    /**
     * Gives "sharpnodeDelShareInfoReq"; the query family above uses "sharpnodeQueryShareInfo".
     */
    public static final String B_DelShareInfo_REQ               = "sharpnodeDelShareInfo" + reqTail;
    public static final String I_DelShareInfo               = keyHead + "sharpnodeDelShareInfo";
    public static final String B_DelShareInfo_RESP              = "sharpnodeDelShareInfo" + respTail;

    //UpdatePermission
    public static final String UpdatePermission = "UpdatePermission";
    public static final String B_UpdatePermission_REQ               = "sharpnodeUpdatePermission" + reqTail;
    public static final String I_UpdatePermission               = keyHead + "sharpnodeUpdatePermission";
    public static final String B_UpdatePermission_RESP              = "sharpnodeUpdatePermission" + respTail;

    //DowloadSchedule
    public static final String DowloadSchedule = "DowloadSchedule";
    public static final String B_DowloadSchedule_REQ                = "sharpnodeDowloadSchedule" + reqTail;
    public static final String I_DowloadSchedule                = keyHead + "sharpnodeDowloadSchedule";
    public static final String B_DowloadSchedule_RESP               = "sharpnodeDowloadSchedule" + respTail;

    //DeleteshareDev
    public static final String DeleteshareDev = "DeleteshareDev";
    /**
     * Stem text is "sharpnodeDeleteshareDev", with a lower-case "s" inside, so
     * "sharpnodeDeleteShareDevReq" would not match.
     */
    public static final String B_DeleteshareDev_REQ             = "sharpnodeDeleteshareDev" + reqTail;
    public static final String I_DeleteshareDev             = keyHead + "sharpnodeDeleteshareDev";
    public static final String B_DeleteshareDev_RESP                = "sharpnodeDeleteshareDev" + respTail;

    /**
     * SetTimeZones and VerifyServer are private, so no other class can read these bare names. The
     * composed fields below spell their stems out as literals instead of reading them, so editing
     * these two values changes none of the composed strings.
     */
    private static final String SetTimeZones         = "SetTimeZones";
    private static final String VerifyServer         = "VerifyServer";

    //SetTimeZones 设置对时使用的时区
    public static final String B_SetTimeZones_REQ               = "sharpnodeSetTimeZones" + reqTail;
    /**
     * Gives "sharpnodeSetTimeZonesReq", "Key_sharpnodeSetTimeZones" and
     * "sharpnodeSetTimeZonesResp".
     */
    public static final String I_SetTimeZones               = keyHead + "sharpnodeSetTimeZones";
    public static final String B_SetTimeZones_RESP              = "sharpnodeSetTimeZones" + respTail;

    //VerifyServer
    public static final String B_VerifyServer_REQ               = "sharpnodeVerifyServer" + reqTail;
    /**
     * Gives "sharpnodeVerifyServerReq", "Key_sharpnodeVerifyServer" and
     * "sharpnodeVerifyServerResp".
     */
    public static final String I_VerifyServer               = keyHead + "sharpnodeVerifyServer";
    public static final String B_VerifyServer_RESP              = "sharpnodeVerifyServer" + respTail;

}
