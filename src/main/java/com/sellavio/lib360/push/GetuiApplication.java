package com.sellavio.lib360.push;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calvedor.R;
import com.CalneDor.CalneDorApi.IAXCloud;
import com.sellavio.adapter.GroupStatusEntity;
import com.dalneTia.SmartDeviceState;
import com.sellavio.bean.BundlingPhoneInfo;
import com.sellavio.bean.DateInfo;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.HardwareFlagInfo;
import com.sellavio.bean.HW_value_Info;
import com.sellavio.bean.LockRemarkname;
import com.sellavio.bean.NewsItem;
import com.sellavio.bean.ShowALLsmartInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.DeviceShareInfo;
import com.sellavio.common.ElectricDeviceMsgRecord;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.LockRecord;
import com.sellavio.common.LoginInfo;
import com.sellavio.common.OneDayRecordInfo;
import com.sellavio.common.SendBroadcast;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.DatabaseService;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.util.AXLog;
import com.sellavio.util.AppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.taldaza.sdkinterface.LibAnxinVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Application. Holds the state the screens share (account, chosen device, lists shown by
 * several screens, flags that one screen sets and another reads), sends the app's request
 * broadcasts, maps error codes to texts, and wraps the database calls the screens make from
 * outside an Activity.
 */
public class GetuiApplication extends Application {
    private static final String TAG = "GetuiApplication";

    public static GetuiApplication mApplication = null;
    /** Background work of the screens (database, xml, network waits). */
    public static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    public static DatabaseContext Global_DatabaseContext = null;

    /** Account logged in, and the server address it belongs to. */
    public static String UserName = "";
    public static String PassWord = "";
    public static String ServerAddress = "";
    public static boolean loginOK = false;
    /** Language of the texts shown ("en", "zh" ...). */
    public static String language = Locale.getDefault().getLanguage();

    /** Device chosen on the device list / settings screens. */
    public static String Choosed_DevID = "";
    public static int Choosed_DevType = 0;
    /** Connection parameters of the device being set. */
    public static AllParam gxsinternet = new AllParam();
    public static int Is_Online_Flag = 0;
    public static int is_have_ptz_flag = 0;
    /** Serial number of the next parameter xml sent to a device. */
    public static int PUC_ID = 1;
    public static int getdevNamber = 0;
    public static String NowchooseDevID = "";

    /** Video player: device shown, its type and channel, LAN address, SD-card timeline. */
    public static DevListInfo videoplay_DevInfo = new DevListInfo();
    public static int video_playing_dev_type = -1;
    public static int crrect_chn = 0;
    public static int crrect_devtype = 0;
    public static LanDeviceInfo gxsLanDeviceInfo = new LanDeviceInfo();
    private static InternetSetInfo internetSetInfo = new InternetSetInfo();
    public static List<DateInfo> daylist = new ArrayList<DateInfo>();
    public static List<OneDayRecordInfo> arealist = new ArrayList<OneDayRecordInfo>();
    public static List<DateInfo> real_all_daylist = new ArrayList<DateInfo>();
    public static List<OneDayRecordInfo> real_all_arealist = new ArrayList<OneDayRecordInfo>();
    public static boolean isgetdaylistflag = false;
    public static boolean isgetalldataflag = false;
    public static boolean isshowtimewheel = false;
    public static boolean isvideohadconnectflag = false;
    public static boolean issetflag = false;
    /** Stream mode label shown by the player. */
    public static String resultString = "";
    public static int spk_seekbar_getProgress = 0;
    public static int mic_seekbar_getProgress = 0;

    /** Smart home: accessory lists of the pages, the page shown, the lock being looked at. */
    public static ArrayList<SmartHomeDevInfo> fregment1datas = new ArrayList<SmartHomeDevInfo>();
    public static ArrayList<SmartHomeDevInfo> fregment2datas = new ArrayList<SmartHomeDevInfo>();
    public static ArrayList<SmartHomeDevInfo> videopalySmartdatas = new ArrayList<SmartHomeDevInfo>();
    public static List<ShowALLsmartInfo> allsmartlist = new ArrayList<ShowALLsmartInfo>();
    public static List<ShowALLsmartInfo> allsmartlist2 = new ArrayList<ShowALLsmartInfo>();
    public static SmartHomeDevInfo addhardwareinfo = null;
    public static Object SmarthomeFragmentBUF = null;
    public static int whichsmarthomePage = 0;
    public static String nowhadcountZID = "";
    public static boolean dialogoutflag = false;
    public static boolean is_in_remote_activity_flag = false;
    public static String lockcorrect_DEVID = "";
    public static String lockcorrect_ZID = "";
    public static String lockcorrect_ZoneName = "";
    public static String lockcorrect_ZoneCardID = "";
    public static String lockcorrect_CardName = "";
    public static ArrayList<GroupStatusEntity> ELC_alarm_dataList = new ArrayList<GroupStatusEntity>();

    /** Adding a device: Wi-Fi it is given, model chosen, progress flags. */
    public static String CONNETING_WIFI_SSID = "";
    public static String CONNETING_WIFI_PASSWORD = "";
    public static int CONNETING_WIFICIPHER = 0;
    public static String CONNETING_WIFI_SETID = "";
    public static String SAVE_WIFI_SSID = "";
    public static String APname = "";
    public static String whichTypechoose = "360";
    public static boolean registerserverflag = false;
    public static int changeNameOK = 0;
    public static int OUT_FLAG = 0;
    public static int wifiokcount = 0;
    public static boolean is_in_change_wifi_flag = false;
    public static boolean is_in_adddev_father_flag = false;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float getMetrics = 0;

    /** Alarm messages: list shown, the one opened, refresh state. */
    public static List<NewsItem> newslist = new ArrayList<NewsItem>();
    public static String newalarmDevID = "";
    public static String newalarmDevname = "";
    public static String newalarmAreaName = "";
    public static String newalarmalarmID = "";
    public static String newalarmDate = "";
    public static long newalarmTimeStamp = 0;
    public static int newalarmflag = 0;
    public static String is_Edit_alarminfo_flag = "false";
    public static boolean is_Edit_photoinfo_flag = false;
    public static boolean PushFreshening = false;
    public static boolean PushFreshenOK = false;
    public static boolean RefreashState = false;
    public static String firstgotoflag = "";
    public static String firstgotoflag2 = "";

    /** Account settings: terminals, shares, bound phone, sign-out state. */
    public static CopyOnWriteArrayList<BundlingPhoneInfo> terminal_List = new CopyOnWriteArrayList<BundlingPhoneInfo>();
    public static List<DeviceShareInfo> sharelistdatas = new ArrayList<DeviceShareInfo>();
    public static Object settingFragment = null;
    public static String bindingPhone = "";
    public static int is_main_phone_flag = 0;
    public static int is_open_terminal_flag = 0;
    public static int is_terminal_close_flag = 0;
    public static boolean is_changpws_tooffline_flag = false;
    public static int is_had_getassociated_flag = 0;
    /** Result of the push unbind at sign-out: 0 waiting, 1 done, 2 failed. */
    public static int outlogin = 0;
    /** Downloaded update package, set by the download service. */
    public static Uri downIdUri = null;

    /**
     * LAN address, port, channel and stream type of the device whose video is shown.
     */
    public static class LanDeviceInfo {
        private String ip = "";
        private int vport;
        private int chn;
        private int streamType;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getVport() {
            return vport;
        }

        public void setVport(int vport) {
            this.vport = vport;
        }

        public int getChn() {
            return chn;
        }

        public void setChn(int chn) {
            this.chn = chn;
        }

        public int getStreamType() {
            return streamType;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // Every broadcast of the network layer goes out through this context.
        SendBroadcast.setContext(this);
        // The server the app talks to and whose remembered accounts the login screen lists: the
        // one chosen on Set_Server_Address_Activity and saved at each login.
        ServerAddress = PreferenceUtil.readString(this, "dev_login_", "LOGIN_CET_serveraddress");
        if (ServerAddress.length() > 0) {
            IAXCloud.SetDealerName(ServerAddress);
        }
        DefaulteChooselanguage();
        AXLog.e(TAG, "onCreate language " + language);
    }

    /**
     * Sends the app-local broadcast type carrying payload under the extra key id; receivers of
     * the app answer with the matching _RESP broadcast.
     */
    public static void sendbroadcast(String type, String id, String payload) {
        if (mApplication == null) {
            AXLog.e(TAG, "sendbroadcast without application: " + type);
            return;
        }
        Intent intent = new Intent(type);
        intent.setPackage(mApplication.getPackageName());
        intent.putExtra(id, payload);
        mApplication.sendBroadcast(intent);
    }

    /**
     * Same as sendbroadcast with a number carried as an int extra.
     */
    public static void sendbroadcast(String type, String id, int payload) {
        if (mApplication == null) {
            AXLog.e(TAG, "sendbroadcast without application: " + type);
            return;
        }
        Intent intent = new Intent(type);
        intent.setPackage(mApplication.getPackageName());
        intent.putExtra(id, payload);
        mApplication.sendBroadcast(intent);
    }

    /**
     * Field which (1-based) of a "%"-separated reply, e.g. ("NO%-500", 2) gives "-500"; null when
     * the reply has fewer fields.
     */
    public static String getSubString(String tag, int which) {
        if (tag == null) {
            return null;
        }
        return GxsUtil.getSubString(tag, which);
    }

    /**
     * Text shown for an error code of a reply; "" for none.
     */
    public static String errorCord(String code) {
        if (code == null || code.trim().length() == 0 || mApplication == null) {
            return "";
        }
        code = code.trim();
        int res;
        if (code.equals("0")) {
            res = R.string.errcode_success;
        } else if (code.equals("-1")) {
            res = R.string.Network_anomalies;
        } else if (code.equals("-400")) {
            res = R.string.saveaccountinfo22;
        } else if (code.equals("-500")) {
            res = R.string.Login_failed_account_or_password_mistake;
        } else if (code.equals("-614")) {
            res = R.string.user_exists;
        } else if (code.equals("-620")) {
            res = R.string.unknownserveraddress;
        } else if (code.equals("-700")) {
            res = R.string.result_Database_operation_failure;
        } else {
            return mApplication.getString(R.string.have_error) + " (" + code + ")";
        }
        return mApplication.getString(res);
    }

    /**
     * True when the account state of this process is gone (the process was restarted without a
     * login): the caller then closes or goes to the welcome screen.
     */
    public static boolean gotowelcomeactivity(Context context) {
        boolean lost = UserName == null || UserName.length() == 0 || PassWord == null || PassWord.length() == 0;
        if (lost) {
            AXLog.e(TAG, "no logged-in account, back to welcome");
        }
        return lost;
    }

    /**
     * Applies the language chosen in the settings (file "sharpnodechoose_language", key
     * "sharpnodelanguage") to the app's resources and keeps its code in language.
     */
    public static void DefaulteChooselanguage() {
        if (mApplication == null) {
            return;
        }
        Resources resources = mApplication.getResources();
        Configuration config = resources.getConfiguration();
        String chosen = PreferenceUtil.readString(mApplication, BroadcastType.FILENAMELANGUAGE, "sharpnodelanguage");
        if (chosen != null && chosen.length() > 0) {
            Locale locale = AppUtil.choose_language(chosen, config);
            if (locale != null) {
                config.locale = locale;
                resources.updateConfiguration(config, resources.getDisplayMetrics());
            }
        }
        if (config.locale != null) {
            language = config.locale.getLanguage();
        }
    }

    /** Login servers and account of this run. */
    public static LoginInfo getLoginInfo() {
        return LibAnxinVideo.GetLoginInfo();
    }

    public static String getPHONE_IMEI() {
        return GlobalArea.getPhoneID();
    }

    /** Highest alarm tid stored for the account, 0 when none. */
    public static long getMAXTidFromDatebaseservice() {
        if (mApplication == null) {
            return 0;
        }
        return new DatabaseService(mApplication).findMaxTidAlarmInfo(UserName, ServerAddress);
    }

    /** Connection settings of the video being opened. */
    public static void setInternetSetInfo(InternetSetInfo info) {
        internetSetInfo = info;
    }

    public static InternetSetInfo getInternetSetInfo() {
        return internetSetInfo;
    }

    /** Name of a device as stored for the account. */
    public static String getDevInfo_name(String devID) {
        return GxsUtil.getDEVname(mApplication, devID);
    }

    /** Number of accessories stored for a hub. */
    public static int getDevidSmartHomeDevNUM(String devID) {
        return GxsUtil.getONEDEVsmarthomedevInfoes(mApplication, 5, devID).size();
    }

    /** True when the accessory code is already stored for the account. */
    public static boolean isSmartHomeExist(String zoneID) {
        if (zoneID == null || zoneID.length() == 0) {
            return false;
        }
        DatabaseContext db = getDatabaseContext();
        return db.findSmartHomeDev_Info(zoneID, UserName, ServerAddress).size() > 0
                || db.findSmartHomeDev_Info(zoneID.toUpperCase(Locale.US), UserName, ServerAddress).size() > 0;
    }

    /**
     * Makes a list view inside a dialog as tall as all its rows.
     */
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * The app's shared database context (sddb.db), opened on first use.
     */
    public static synchronized DatabaseContext getDatabaseContext() {
        if (Global_DatabaseContext == null) {
            Global_DatabaseContext = new DatabaseContext(mApplication.getApplicationContext());
            Global_DatabaseContext.Set_dbOpenHelper(new SdCardDBHelper(Global_DatabaseContext));
        }
        return Global_DatabaseContext;
    }

    public static ArrayList<InternetSetInfo> DatabaseService_findOneLanDeviceListInfo(String devID) {
        return new DatabaseService(mApplication).findOneLanDeviceListInfo(devID);
    }

    public static ArrayList<HardwareFlagInfo> DatabaseContext_getHardWareFlagInfo(String userandserviceaddress) {
        return getDatabaseContext().findHardware_flag_Info(userandserviceaddress);
    }

    /** Saves the flag row, or updates it when the account already has one for that accessory. */
    public static void DatabaseContext_saveHardWareFlagInfo(HardwareFlagInfo info) {
        DatabaseContext db = getDatabaseContext();
        if (db.findHardware_flag_Info(info.getSmartID(), info.getUserandserviceaddress()).size() == 0) {
            db.saveHardware_flag_Info(info);
        } else {
            db.updateHardware_flag_Info(info);
        }
    }

    /**
     * Writes a reported accessory state into the stored accessory rows of the account.
     */
    public static void DatabaseContext_saveSmartHomeDev_Info(SmartDeviceState state) {
        if (state == null || state.getSmartID() == null) {
            return;
        }
        DatabaseContext db = getDatabaseContext();
        ArrayList<SmartHomeDevInfo> rows = db.findSmartHomeDev_Info(state.getSmartID(), UserName, ServerAddress);
        if (rows.size() == 0) {
            // First report of an accessory of the account's hubs: its row starts from the zone.
            rows = GxsUtil.getOnesmarthomedevInfoes(mApplication, state.getSmartID());
            for (SmartHomeDevInfo row : rows) {
                row.setServiceaddress(ServerAddress);
                row.setZoneType(GxsUtil.getZoneType(row.getZoneID()));
                db.saveSmartHomeDev_Info(row);
            }
        }
        for (SmartHomeDevInfo row : rows) {
            row.setSample0("" + state.getSample0());
            row.setSample1("" + state.getSample1());
            row.setSample2("" + state.getSample2());
            row.setSample3("" + state.getSample3());
            db.updateSmartHomeDev_Info(row);
        }
    }

    /** Saves every accessory of the smart-control page groups. */
    public static void DatabaseContext_saveOneSmartHomeDev_Info(List<ShowALLsmartInfo> groups) {
        DatabaseContext db = getDatabaseContext();
        for (ShowALLsmartInfo group : groups) {
            if (group != null && group.getListinfo() != null) {
                for (SmartHomeDevInfo info : group.getListinfo()) {
                    // The zone loaders leave the server empty; rows are looked up by the account's.
                    if (info.getServiceaddress() == null || info.getServiceaddress().length() == 0) {
                        info.setServiceaddress(ServerAddress);
                    }
                    db.saveSmartHomeDev_Info(info);
                }
            }
        }
    }

    /** Saves the accessories shown beside the video. */
    public static void VideoplaySaveOneSmartHomeDev_Info(List<SmartHomeDevInfo> list) {
        DatabaseContext db = getDatabaseContext();
        for (SmartHomeDevInfo info : list) {
            db.saveSmartHomeDev_Info(info);
        }
    }

    public static void DatabaseContext_saveHW_value_Info(HW_value_Info info) {
        getDatabaseContext().saveHW_value_Info(info);
    }

    public static void DatabaseContext_deletetab(String table) {
        getDatabaseContext().delete(table);
    }

    public static ArrayList<LockRecord> DatabaseContext_findALLLockRecordInfo(String devID, String user, String svr) {
        return getDatabaseContext().findALLLockRecordInfo(devID, user, svr);
    }

    public static ArrayList<LockRecord> DatabaseContext_findOneZIDLockRecordInfo(String devID, String zid, String user, String svr) {
        return getDatabaseContext().findOneZIDLockRecordInfo(devID, zid, user, svr);
    }

    public static ArrayList<LockRecord> DatabaseContext_findOneZIDLockRecordInDateInfo(String devID, String zid, String user,
            String svr, String start, String end) {
        return getDatabaseContext().findOneZIDLockRecordInDateInfo(devID, zid, user, svr, start, end);
    }

    public static ArrayList<LockRecord> DatabaseContext_findOneZIDCardLockRecordInDateInfo(String devID, String zid, String card,
            String user, String svr, String start, String end) {
        return getDatabaseContext().findOneZIDCardLockRecordInDateInfo(devID, zid, card, user, svr, start, end);
    }

    public static ArrayList<LockRecord> DatabaseContext_findOneZIDactionLockRecordInDateInfo(String devID, String zid, String action,
            String user, String svr, String start, String end) {
        return getDatabaseContext().findOneZIDactionLockRecordInDateInfo(devID, zid, action, user, svr, start, end);
    }

    public static ArrayList<LockRemarkname> DatabaseContext_findLockCardInfo_Info(LockRemarkname info) {
        return getDatabaseContext().findLockCardInfo_Info(info);
    }

    public static ArrayList<ElectricDeviceMsgRecord> DatabaseContext_findOneELCgsmAlarm_Info(String devID, String user, String svr,
            String start, String end) {
        return getDatabaseContext().findELC_GSM_alarm_Info(devID, user, svr, start, end);
    }

    public static ArrayList<ElectricDeviceMsgRecord> DatabaseContext_findOneTimeELCgsmAlarm_Info(String devID, String user,
            String svr, String alarmTime) {
        return getDatabaseContext().find_onetimeELC_GSM_alarm_Info(devID, user, svr, alarmTime);
    }

    /** Time of the newest stored alarm of a meter. */
    public static String DatabaseContext_findLastTime_ELC_GSM_alarm_Info(String devID) {
        return getDatabaseContext().findLastTime_ELC_GSM_alarm_Info(devID);
    }

    /** Clears the app's notifications (shown alarms) once the main screen is open. */
    public void removeNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }

    /**
     * Turns alarm push on for the account, in the background.
     */
    public void startopenUserPushEnableThread() {
        final String user = UserName;
        final String password = PassWord;
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                AlarmHandler.getInstance().baiduYunPushBind(user, password, true);
            }
        });
    }

    /**
     * Asks the server, in the background, for the app info (card names) of each accessory of
     * the account's devices, once the device list is known (waits up to 30 s for it).
     */
    public void startAPPSvrInfoThreadFun() {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < 60 && LanDeviceList.getInternetDeviceListLength() == 0; i++) {
                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    return;
                }
                String phoneID = GlobalArea.getPhoneID();
                for (int i = 0; i < LanDeviceList.getInternetDeviceListLength(); i++) {
                    DevListInfo dev = LanDeviceList.getInternetDeviceListNode(i);
                    if (dev == null || dev.getDevID() == null) {
                        continue;
                    }
                    for (SmartHomeDevInfo acc : GxsUtil.getONEDEVsmarthomedevInfoes(mApplication, 5, dev.getDevID())) {
                        sendbroadcast(BroadcastType.B_GetAppInfo_REQ, BroadcastType.I_GetAppInfo,
                                UserName + "%" + PassWord + "%" + phoneID + "%" + acc.getZoneID());
                    }
                }
            }
        });
    }
}
