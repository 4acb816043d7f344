/*
 * Wraps the native work-server calls for sharing devices and reading the arm/disarm log. Each
 * public request starts a thread that passes the stored login (server, port, user, password, phone
 * id) to a native method, turns the reply into a percent-separated message and broadcasts it
 * through send. List requests clear their list, the native call refills it through
 * onBackDeviceShareNode or onBackAlarmLogNode, and the count in the response is read afterwards;
 * screens then read the list through the count and node getters. Deletes and permission updates
 * change the cached share list only when the native result is not negative.
 */
package com.syvorix.lib360net.ClientApiEX;

import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.lib.LibJson;
import com.sellavio.common.AlarmLogInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.DeviceInfoResp;
import com.sellavio.common.DeviceShareInfo;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;

import java.util.ArrayList;
import java.util.List;

/**
 * Device sharing and the arm/disarm log on the work server, through the native library
 * commonnet. Every call runs on its own thread and answers with a broadcast whose message is
 * "YES|NO%&lt;subject&gt;%&lt;result or error code&gt;". String natives return their payload, or
 * "error:&lt;code&gt;" on failure; list natives deliver one node per callback.
 */
public class CSAgent {
    private static final String TAG = "CSAgent";
    /**
     * Prefix marking a string reply as a failure; the rest of the reply is the error code.
     */
    private static final String ERROR = "error:";

    /** Devices shared by this account (QueryShareInfo). */
    private static final List<SharedDevice> sharedDeviceList = new ArrayList<SharedDevice>();
    /** Entries of the last GetAlarmLog. */
    private static final List<AlarmLogInfo> alarmLogList = new ArrayList<AlarmLogInfo>();

    static {
        // Runs when the class is first used, before any native method below can be called.
        System.loadLibrary("commonnet");
    }

    /** A share entry as kept by this class. */
    public static class SharedDevice extends DeviceShareInfo {
        /**
         * Logs one share on a single line for tracing.
         */
        public void print(String tag) {
            UtilYF.Log(UtilYF.KeyProcess, tag, UtilYF.getLineInfo() + " id " + getId() + " devID " + getDevID()
                    + " user " + getUser() + " permission " + getPermission() + " time " + getTime());
        }
    }

    private static native String NativeGetInviteCode(String svr, int port, String user, String password,
                                                     String phoneID, String devID, int permission);

    private static native String NativeCommitInviteCode(String svr, int port, String user, String password,
                                                        String phoneID, String code);

    private static native int NativeQueryShareInfo(String svr, int port, String user, String password, String phoneID);

    private static native int NativeDelShareInfo(String svr, int port, String user, String password, String phoneID,
                                                 int id);

    private static native int NativeUpdateSharePermission(String svr, int port, String user, String password,
                                                          String phoneID, int id, int permission);

    private static native int NativeGetAlarmLog(String svr, int port, String user, String password, String phoneID,
                                                String startTime, int index);

    /**
     * Asks for an invite code that lets another account use devID with the permission bits.
     * B_GetInviteCode_RESP: "YES%devID%code" or "NO%devID%error".
     */
    public static void GetInviteCode(final String devID, final int permission) {
        new Thread() {
            public void run() {
                String resp = NativeGetInviteCode(GlobalArea.LoginSvr, GlobalArea.LoginPort, GlobalArea.LoginUser,
                        GlobalArea.LoginPassword, GlobalArea.getPhoneID(), devID, permission);
                // errorOf picks the branch: a reply "error:5" gives "NO%devID%5", while any other
                // non-empty reply is the code itself and becomes the third field after "YES" and
                // devID.
                String err = errorOf(resp);
                String msg = err == null ? UtilYF.createMsgPercent("YES", devID, resp)
                        : UtilYF.createMsgPercent("NO", devID, err);
                send(BroadcastType.B_GetInviteCode_RESP, BroadcastType.I_GetInviteCode, msg);
            }
        }.start();
    }

    /**
     * Accepts an invite code. B_CommitInviteCode_RESP: "YES%devID%0" with the shared device, or
     * "NO%code%error".
     */
    public static void CommitInviteCode(final String code) {
        new Thread() {
            public void run() {
                String resp = NativeCommitInviteCode(GlobalArea.LoginSvr, GlobalArea.LoginPort, GlobalArea.LoginUser,
                        GlobalArea.LoginPassword, GlobalArea.getPhoneID(), code);
                String err = errorOf(resp);
                String msg;
                if (err == null) {
                    // The reply is parsed only to report which device was shared; when parsing
                    // gives null the response is still YES, with an empty device id.
                    DeviceInfoResp info = LibJson.getInstance().pareSharedDeviceInfo(resp);
                    String devID = info != null ? info.getDevID() : "";
                    msg = UtilYF.createMsgPercent("YES", devID, "0");
                } else {
                    // On failure the submitted code fills the middle field, since no device id is
                    // known.
                    msg = UtilYF.createMsgPercent("NO", code, err);
                }
                send(BroadcastType.B_CommitInviteCode_RESP, BroadcastType.I_CommitInviteCode, msg);
            }
        }.start();
    }

    /** Refills the share list. B_QueryShareInfo_RESP: "YES%count%0" or "NO%0%error". */
    public static void QueryShareInfo() {
        new Thread() {
            public void run() {
                // Cleared before the native call because that call delivers entries through
                // onBackDeviceShareNode; readers should wait for the response, as the list is
                // empty or partly filled until then.
                synchronized (sharedDeviceList) {
                    sharedDeviceList.clear();
                }
                int ret = NativeQueryShareInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, GlobalArea.LoginUser,
                        GlobalArea.LoginPassword, GlobalArea.getPhoneID());
                // The count comes from the list after the native call returns, not from ret; a
                // negative ret is sent as the error code.
                String msg = ret >= 0 ? UtilYF.createMsgPercent("YES", "" + GetSharedDeviceCount(), "0")
                        : UtilYF.createMsgPercent("NO", "0", "" + ret);
                send(BroadcastType.B_QueryShareInfo_RESP, BroadcastType.I_QueryShareInfo, msg);
            }
        }.start();
    }

    /** Ends the share with this id. B_DelShareInfo_RESP: "YES|NO%id%result". */
    public static void DelShareInfo(final int id) {
        new Thread() {
            public void run() {
                int ret = NativeDelShareInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, GlobalArea.LoginUser,
                        GlobalArea.LoginPassword, GlobalArea.getPhoneID(), id);
                // The cached list changes only when the server accepted the delete.
                if (ret >= 0) {
                    synchronized (sharedDeviceList) {
                        // Walks backwards so removing an entry does not shift the next one past
                        // the index; every entry with this id is removed.
                        for (int i = sharedDeviceList.size() - 1; i >= 0; i--) {
                            if (sharedDeviceList.get(i).getId() == id) sharedDeviceList.remove(i);
                        }
                    }
                }
                send(BroadcastType.B_DelShareInfo_RESP, BroadcastType.I_DelShareInfo,
                        UtilYF.createMsgPercent(ret >= 0 ? "YES" : "NO", "" + id, "" + ret));
            }
        }.start();
    }

    /** Changes the permission bits of a share. B_UpdatePermission_RESP: "YES|NO%id%result". */
    public static void UpdateSharePermission(final int id, final int permission) {
        new Thread() {
            public void run() {
                int ret = NativeUpdateSharePermission(GlobalArea.LoginSvr, GlobalArea.LoginPort, GlobalArea.LoginUser,
                        GlobalArea.LoginPassword, GlobalArea.getPhoneID(), id, permission);
                // Updates the cached entries in place so the list matches the server without a new
                // query.
                if (ret >= 0) {
                    synchronized (sharedDeviceList) {
                        for (SharedDevice node : sharedDeviceList) {
                            if (node.getId() == id) node.setPermission(permission);
                        }
                    }
                }
                send(BroadcastType.B_UpdatePermission_RESP, BroadcastType.I_UpdatePermission,
                        UtilYF.createMsgPercent(ret >= 0 ? "YES" : "NO", "" + id, "" + ret));
            }
        }.start();
    }

    /**
     * Reads the arm/disarm log from startTime ("yyyy-MM-dd HH:mm:ss"), page index.
     * B_GetAlarmLog_RESP: "YES%count%0" or "NO%0%error".
     */
    public static void GetAlarmLog(final String startTime, final int index) {
        new Thread() {
            public void run() {
                // Cleared first for the same reason as the share list: onBackAlarmLogNode refills
                // it during the native call.
                synchronized (alarmLogList) {
                    alarmLogList.clear();
                }
                int ret = NativeGetAlarmLog(GlobalArea.LoginSvr, GlobalArea.LoginPort, GlobalArea.LoginUser,
                        GlobalArea.LoginPassword, GlobalArea.getPhoneID(), startTime, index);
                int count;
                // Read under the lock because callbacks add to this list.
                synchronized (alarmLogList) {
                    count = alarmLogList.size();
                }
                String msg = ret >= 0 ? UtilYF.createMsgPercent("YES", "" + count, "0")
                        : UtilYF.createMsgPercent("NO", "0", "" + ret);
                send(BroadcastType.B_GetAlarmLog_RESP, BroadcastType.I_GetAlarmLog, msg);
            }
        }.start();
    }

    public static int GetSharedDeviceCount() {
        synchronized (sharedDeviceList) {
            return sharedDeviceList.size();
        }
    }

    /** The share at index, or null when out of range. */
    public static SharedDevice GetSharedDeviceNode(int index) {
        synchronized (sharedDeviceList) {
            if (index >= 0 && index < sharedDeviceList.size()) return sharedDeviceList.get(index);
            return null;
        }
    }

    /** Entries of the last GetAlarmLog. */
    public static int GetAlarmLogCount() {
        synchronized (alarmLogList) {
            return alarmLogList.size();
        }
    }

    /** The log entry at index of the last GetAlarmLog, or null when out of range. */
    public static AlarmLogInfo GetAlarmLogNode(int index) {
        synchronized (alarmLogList) {
            if (index >= 0 && index < alarmLogList.size()) return alarmLogList.get(index);
            return null;
        }
    }

    /** Native callback: one share, {"DeviceShareNode" : {...} }. */
    public static void onBackDeviceShareNode(String msg) {
        // Messages that fail the validity check are dropped without adding a node.
        if (!UtilYF.StringValidity(TAG, TAG, msg)) return;
        DeviceShareInfo info = LibJson.getInstance().pareDeviceShareLogInfo(msg);
        // The parsed fields are copied into a new SharedDevice, so the list holds objects of this
        // class's own type.
        SharedDevice node = new SharedDevice();
        node.setId(info.getId());
        node.setDid(info.getDid());
        node.setUid(info.getUid());
        node.setDevID(info.getDevID());
        node.setUser(info.getUser());
        node.setPermission(info.getPermission());
        node.setTime(info.getTime());
        synchronized (sharedDeviceList) {
            sharedDeviceList.add(node);
        }
    }

    /** Native callback: one log entry, {"LogNode" : {...} }. */
    public static void onBackAlarmLogNode(String msg) {
        if (!UtilYF.StringValidity(TAG, TAG, msg)) return;
        AlarmLogInfo info = LibJson.getInstance().pareAlarmLogInfo(msg);
        // Entries that do not parse are skipped, so the count can be lower than the number of
        // callbacks.
        if (info != null) {
            synchronized (alarmLogList) {
                alarmLogList.add(info);
            }
        }
    }

    /** The error code of a string reply, or null when it is a payload. */
    private static String errorOf(String resp) {
        // A null or empty reply counts as error -1, "error:7" yields "7", and anything else is a
        // payload and gives null.
        if (resp == null || resp.length() == 0) return "-1";
        if (resp.startsWith(ERROR)) return resp.substring(ERROR.length());
        return null;
    }

    private static void send(String action, String key, String msg) {
        // Every response is logged before it is broadcast, so the trace shows each result.
        UtilYF.Log(UtilYF.KeyProcess, "DSI" + TAG, UtilYF.getLineInfo() + " " + action + " " + msg);
        SendBroadcast.getInstance().sendBroadcastAPIEx(action, key, msg, TAG);
    }
}
