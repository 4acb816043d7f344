package com.sellavio.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalneTia.SmartDeviceSample;
import com.dalneTia.SmartDeviceState;
import com.libP2P.UdpPUAInfo;
import com.sellavio.bean.HW_value_Info;
import com.sellavio.bean.LockRemarkname;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.DeveceInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsUtil;
import com.syvorix.lib360net.Data.PUANetInfo;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.PUANetInfoList;
import com.taldaza.sdkinterface.LibAnxinVideo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Process-wide state of the network layer: the login and top (dispatch) servers, the account,
 * and the parameter objects that a screen stores here before it broadcasts a request, so that
 * the receiver of the request reads them back (set/get pairs). Results the native layer parses
 * (device parameters, smart-home state, alarms, lock and meter records) are stored here too;
 * the records are saved to the databases.
 */
public class GlobalArea {
    private static final String TAG = "GlobalArea";

    /**
     * Protocol generation of the cloud; its ordinal is passed to the native calls. NEW (1) is the
     * one in use: login server resolved from a domain, credentials kept globally.
     */
    public enum Version {
        OLD, NEW
    }

    public static Version VersionControl = Version.NEW;

    /** Payloads of B_AXV2GetStream_REQ: first connection, and connection after a drop. */
    public static final String CONNECT = "connect";
    public static final String RECONNECT = "reconnect";

    /**
     * Dispatch (top) server as typed by the user, its resolved address and port. The default is
     * the dealer's server, unless the system property "cloud.topdomain" names another host.
     */
    public static String topDomain = System.getProperty("cloud.topdomain", "www.dealer-server.example");
    public static String topSvr = "";
    public static int topPort = 7005;

    /** Work server given by the dispatch server at login, and the account logged in. */
    public static String LoginSvr = "";
    public static int LoginPort = 0;
    public static String LoginUser = "";
    public static String LoginPassword = "";

    /** Short id the server gave this phone. */
    public static String fromSvrGetID = "";

    public static boolean StartGetPUAInfo = true;
    public static boolean StartGetCFG = true;

    /** True while real-time video plays; set false when the player closes. */
    public static boolean RTVPlayState = false;
    /** True while the UDP stream thread runs. */
    public static boolean udpThreadState = false;
    /** Connect mode of the current internet video (5 = UDP), -1 when none. */
    public static int internetVideoConnectMode = -1;
    /** Time (ms) the last stream request started. */
    public static long testGetTimeMill = 0;

    private static String phoneID = null;
    private static long maxTid = 0;
    private static int RTVPlayTime = 0;
    private static long SDPlayerTime = 0;

    private static AllParam allParam = new AllParam();
    private static TerminalParam terminalParam = new TerminalParam();
    private static DevAlarmList devAlarmList = new DevAlarmList();
    private static DevAlarmList lockRecord = new DevAlarmList();
    private static ChangDeviceMode changDeviceMode = new ChangDeviceMode();
    private static AxV2GetStream axV2GetStream = new AxV2GetStream();
    private static AX2MULSetInfo aX2MULSetInfo = new AX2MULSetInfo();
    private static PushParam pushParam = new PushParam();
    private static BackData backData = new BackData();
    private static BackData getBackData = new BackData();
    private static D360SDSessionInfo d360SDSessionInfoControl = new D360SDSessionInfo();
    private static D360VideoFileInfo d360VideoFileInfo = new D360VideoFileInfo();
    private static SmartDeviceSampleNode smartDeviceSampleNode = new SmartDeviceSampleNode();
    private static SmartDeviceState smartDeviceState = null;
    private static AlarmParame alarmParame = new AlarmParame();
    private static AudioParame audioParame = new AudioParame();
    private static OSD osd = new OSD();
    private static WifiParame wifiParame = new WifiParame();
    private static StreamParame mainStreamParame = new StreamParame();
    private static StreamParame subStreamParame = new StreamParame();
    private static User360Info user360Info = new User360Info();
    private static RunState runState = new RunState();
    private static ElectricDeviceState electricDeviceState = new ElectricDeviceState();
    private static PreAlarm_AlarmThreshold preAlarm_AlarmThreshold = new PreAlarm_AlarmThreshold();
    private static NatInfo natInfo = new NatInfo();
    private static final UdpPUAInfo udpPUAInfo = new UdpPUAInfo();
    /** Raw card/password list last reported per lock zone (smart id). */
    private static final Map<String, String> smartIDPS = new HashMap<String, String>();

    /**
     * Unique id of this phone, sent with every cloud request: the device id the rest of the app
     * uses (GxsUtil.getDeviceIMEI), or, where the system gives none, a random id created once
     * and kept in the preferences.
     */
    public static synchronized String getPhoneID() {
        if (phoneID == null) {
            Context context = GetuiApplication.mApplication;
            if (context == null) {
                return "";
            }
            String id = null;
            try {
                id = GxsUtil.getDeviceIMEI(context);
            } catch (Exception e) {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " no device id: " + e);
            }
            if (id == null || id.length() == 0) {
                SharedPreferences sp = context.getSharedPreferences("dev_login_", Context.MODE_PRIVATE);
                id = sp.getString("PHONE_ID", null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    sp.edit().putString("PHONE_ID", id).apply();
                }
            }
            phoneID = id;
        }
        return phoneID;
    }

    /**
     * Identifier of this phone towards the stream server: the phone id.
     */
    public static String getSvrPhoneID() {
        return getPhoneID();
    }

    /**
     * Playing time of the current stream in ms: the SD-card position while a recording plays,
     * otherwise now.
     */
    public static long getRealTime() {
        if (SDPlayerTime > 0) {
            return SDPlayerTime;
        }
        return System.currentTimeMillis();
    }

    public static void setSDPlayerTime(long sdPlayerTime) {
        SDPlayerTime = sdPlayerTime;
    }

    public static long getSDPlayerTime() {
        return SDPlayerTime;
    }

    public static void setRTVPlayTime(int rtvPlayTime) {
        RTVPlayTime = rtvPlayTime;
    }

    public static int getRTVPlayTime() {
        return RTVPlayTime;
    }

    /**
     * Play mode chosen for a device from its PUA network info (LAN, TCP, forward ...), or -1
     * when the device has no PUA info yet.
     */
    public static int getDevConnectMode(String devID) {
        for (int i = 0; i < PUANetInfoList.getPUANetInfoListLength(); i++) {
            PUANetInfo node = PUANetInfoList.getPUANetInfoListNode(i);
            if (node != null && devID != null && devID.equals(node.getDevID())) {
                return node.getPlayMode();
            }
        }
        return -1;
    }

    /**
     * Saves one alarm of the alarm list to the alarm table under the current account and keeps
     * the highest tid seen.
     */
    public static void saveDevAlarmInfo(DeveceInfo info) {
        if (info == null) {
            return;
        }
        synchronized (GlobalArea.class) {
            if (info.getTid() > maxTid) {
                maxTid = info.getTid();
            }
        }
        info.setuserName(GetuiApplication.UserName);
        info.setServerAddress(GetuiApplication.ServerAddress);
        if (GetuiApplication.mApplication != null) {
            new DatabaseService(GetuiApplication.mApplication).saveAlarmInfo(info);
        }
        // a caller of the SDK (LibAnxinVideo.SetAlarmMaxTidInterface) gets each new alarm too
        if (LibAnxinVideo.iNotifyAlarmIf != null) {
            AlarmMsg msg = new AlarmMsg();
            msg.setDevID(info.getDevID());
            msg.setAlarmType(info.getalarmType());
            msg.setAreaName(info.getalarmAreaName());
            msg.setChannel(info.getChannel());
            msg.setAlarmTime(info.getalarmTime());
            msg.setTid(info.getTid());
            LibAnxinVideo.notifyAlarmInfo(msg);
        }
    }

    /**
     * Highest alarm tid held: the larger of the one seen in this run and the one in the alarm
     * table.
     */
    public static long getMaxTid() {
        long tid = GetuiApplication.getMAXTidFromDatebaseservice();
        synchronized (GlobalArea.class) {
            return Math.max(tid, maxTid);
        }
    }

    /**
     * Saves one lock record under the current account.
     */
    public static void SaveLockRecord(LockRecord record) {
        if (record == null || record.getSmartID() == null) {
            return;
        }
        record.setUser(GetuiApplication.UserName);
        record.setSvr(GetuiApplication.ServerAddress);
        GetuiApplication.getDatabaseContext().saveLockRecordInfo_Info(record);
    }

    /**
     * Saves one alarm record of an electricity meter under the current account.
     */
    public static void saveElctricDeviceRecord(ElectricDeviceMsgRecord record) {
        if (record == null || record.getSmartID() == null) {
            return;
        }
        record.setusename(GetuiApplication.UserName);
        record.setSvr(GetuiApplication.ServerAddress);
        GetuiApplication.getDatabaseContext().saveELC_GSM_alarm_Info(record);
    }

    /**
     * Saves one sample of a smart accessory (hub devID, zone smartID) to the sample table.
     */
    public static void SaveSmartHomeSample(SmartDeviceSample sample) {
        if (sample == null || sample.getSmartID() == null || sample.getSampleTime() == null) {
            return;
        }
        HW_value_Info info = new HW_value_Info();
        info.setDevID(sample.getDevID());
        info.setZoneID(sample.getSmartID());
        info.setSample0(sample.getSample0());
        info.setSample1(sample.getSample1());
        info.setSample2(sample.getSample2());
        info.setSample3(sample.getSample3());
        info.setHwTid(String.valueOf(sample.getLastID()));
        info.setSampleTime(sample.getSampleTime());
        info.setUsername(GetuiApplication.UserName);
        info.setSvr(GetuiApplication.ServerAddress);
        GetuiApplication.getDatabaseContext().saveHW_value_Info(info);
    }

    /**
     * Saves the name (remark) of one card of a lock zone; the card belongs to the lock being
     * looked at.
     */
    public static void SaveCardPS(String smartID, String cardID, String name) {
        if (smartID == null || cardID == null) {
            return;
        }
        LockRemarkname remark = new LockRemarkname();
        remark.setZoneID(smartID);
        remark.setCardID(cardID);
        remark.setCardRemakename(name);
        // The reply names the lock by its decimal id; its hub is the one holding that zone.
        String devID = "";
        try {
            devID = GxsUtil.getDevIDfromOneHW(GetuiApplication.mApplication,
                    String.format(java.util.Locale.US, "%08X", Long.parseLong(smartID)));
        } catch (NumberFormatException e) {
            devID = "";
        }
        remark.setDevID(devID.length() > 0 ? devID : GetuiApplication.lockcorrect_DEVID);
        remark.setUsername(GetuiApplication.UserName);
        remark.setSvr(GetuiApplication.ServerAddress);
        GetuiApplication.getDatabaseContext().saveLockCardInfo_Info(remark);
    }

    /**
     * Keeps the card list text last reported for a lock zone ("" when it has none).
     */
    public static void SaveSmartIDPS(String smartID, String ps) {
        synchronized (smartIDPS) {
            smartIDPS.put(smartID, ps);
        }
    }

    public static String getSmartIDPS(String smartID) {
        synchronized (smartIDPS) {
            return smartIDPS.get(smartID);
        }
    }

    /**
     * Stores this phone's public UDP address as found by the STUN exchange.
     */
    public static void setUdpPUAInfo(String wanIP, int udpPort) {
        synchronized (udpPUAInfo) {
            udpPUAInfo.setPlayerWanIP(wanIP);
            udpPUAInfo.setPlayerWanUdpPort(udpPort);
        }
        UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " udp wanIP " + wanIP + " port " + udpPort);
    }

    public static UdpPUAInfo getUdpPUAInfo() {
        return udpPUAInfo;
    }

    public static NatInfo getNatInfo() {
        return natInfo;
    }

    public static void setNatInfo(NatInfo info) {
        natInfo.setNatInfo(info);
    }

    public static AllParam getAllParam() {
        return allParam;
    }

    public static void setAllParam(AllParam param) {
        allParam = param;
    }

    public static TerminalParam getTerminalParam() {
        return terminalParam;
    }

    public static void setTerminalParam(TerminalParam param) {
        terminalParam = param;
    }

    public static DevAlarmList getDevAlarmList() {
        return devAlarmList;
    }

    public static void setDevAlarmList(DevAlarmList list) {
        devAlarmList = list;
    }

    public static DevAlarmList getLockRecord() {
        return lockRecord;
    }

    public static void setLockRecord(DevAlarmList list) {
        lockRecord = list;
    }

    public static ChangDeviceMode getChangDeviceMode() {
        return changDeviceMode;
    }

    public static void setChangDeviceMode(ChangDeviceMode mode) {
        changDeviceMode = mode;
    }

    public static AxV2GetStream getAxV2GetStream() {
        return axV2GetStream;
    }

    public static void setAxV2GetStream(AxV2GetStream stream) {
        axV2GetStream = stream;
    }

    public static AX2MULSetInfo getAX2MULSetInfo() {
        return aX2MULSetInfo;
    }

    public static void setAX2MULSetInfo(AX2MULSetInfo info) {
        aX2MULSetInfo = info;
    }

    public static PushParam getPushParam() {
        return pushParam;
    }

    public static void setPushParam(PushParam param) {
        pushParam = param;
    }

    /** Backup file to upload, or the one to fetch. */
    public static BackData getBackData() {
        return backData;
    }

    public static void setBackData(BackData data) {
        backData = data;
    }

    /** Backup file info as the server reported it. */
    public static BackData getGetBackData() {
        return getBackData;
    }

    public static void setGetBackData(BackData data) {
        getBackData = data;
    }

    public static D360SDSessionInfo getD360SDSessionInfoControl() {
        return d360SDSessionInfoControl;
    }

    public static void setD360SDSessionInfoControl(D360SDSessionInfo info) {
        d360SDSessionInfoControl = info;
    }

    public static D360VideoFileInfo getD360VideoFileInfo() {
        return d360VideoFileInfo;
    }

    public static void setD360VideoFileInfo(D360VideoFileInfo info) {
        d360VideoFileInfo = info;
    }

    public static SmartDeviceSampleNode getSmartDeviceSampleNode() {
        return smartDeviceSampleNode;
    }

    public static void setSmartDeviceSampleNode(SmartDeviceSampleNode node) {
        smartDeviceSampleNode = node;
    }

    /** Last state reported for a smart accessory, null before the first report. */
    public static SmartDeviceState getSmartDeviceState() {
        return smartDeviceState;
    }

    public static void setSmartDeviceState(SmartDeviceState state) {
        smartDeviceState = state;
    }

    public static AlarmParame getAlarmParame() {
        return alarmParame;
    }

    public static void setAlarmParame(AlarmParame param) {
        alarmParame = param;
    }

    public static AudioParame getAudioParame() {
        return audioParame;
    }

    public static void setAudioParame(AudioParame param) {
        audioParame = param;
    }

    public static OSD getOSD() {
        return osd;
    }

    public static void setOSD(OSD param) {
        osd = param;
    }

    public static WifiParame getWifiParame() {
        return wifiParame;
    }

    public static void setWifiParame(WifiParame param) {
        wifiParame = param;
    }

    public static StreamParame getMainStreamParame() {
        return mainStreamParame;
    }

    public static void setMainStreamParame(StreamParame param) {
        mainStreamParame = param;
    }

    public static StreamParame getSubStreamParame() {
        return subStreamParame;
    }

    public static void setSubStreamParame(StreamParame param) {
        subStreamParame = param;
    }

    public static User360Info getUser360Info() {
        return user360Info;
    }

    public static void setUser360Info(User360Info info) {
        user360Info = info;
    }

    public static RunState getRunState() {
        return runState;
    }

    public static void setRunState(RunState state) {
        runState = state;
    }

    public static ElectricDeviceState getElectricDeviceState() {
        return electricDeviceState;
    }

    public static void setElectricDeviceState(ElectricDeviceState state) {
        electricDeviceState = state;
    }

    public static PreAlarm_AlarmThreshold getPreAlarm_AlarmThreshold() {
        return preAlarm_AlarmThreshold;
    }

    public static void setPreAlarm_AlarmThreshold(PreAlarm_AlarmThreshold threshold) {
        preAlarm_AlarmThreshold = threshold;
    }
}
