/*
 * Keeps a process-wide static list of PUANetInfo records keyed by device ID, and every method that
 * touches the list locks on one shared string. setPUANetInfoList adds a record or updates the one
 * with the same device ID, updatePUANatUdpInfo changes only the UDP address of an existing record,
 * and the index methods read or remove entries. A background thread body, when run, first empties
 * the list. It then repeats one step about every 25 seconds, after a first 3-second wait: for each
 * online internet device of category 1 it queues a "GetPuaNet" request in EnvNet, then wakes
 * EnvNet's worker.
 */
package com.syvorix.lib360net.net;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Data.PUANetInfo;
import com.syvorix.lib360net.Util.HHDeviceType;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.GlobalArea;

import java.util.ArrayList;
import java.util.List;

public class PUANetInfoList {

    private static final String TAG = "PUANetInfoList";
    /**
     * Device IDs in this list stay unique as long as entries are added only through
     * setPUANetInfoList.
     */
    private static List<PUANetInfo> mPUANetInfoList = new ArrayList<>();  // PUA 网络信息
    /**
     * The one lock object for all list access; the list methods here synchronize on it, not on the
     * list.
     */
    private static String synPUANetInfo = "PUANetInfoSyn";
    /* PUA 信息更新线程 */
    private static Thread puaNetInfoUpdateThread = null;
    /**
     * Loop flag for the update thread: it keeps looping while this is false, and run() resets it
     * to false both on entry and on exit.
     */
    private static boolean puaNetInfoUpdateThreadState = false;

    /**
     * The lock covers only reading the reference; callers get the same list object that the other
     * methods change.
     */
    public static List<PUANetInfo> getPUANetInfoList() {
        synchronized (synPUANetInfo) {
            return mPUANetInfoList;
        }
    }

    /**
     * Returns null when index is at or past the end, e.g. index 3 on a 3-entry list.
     */
    public static PUANetInfo getPUANetInfoListNode(int index) {
        synchronized (synPUANetInfo) {
            if(mPUANetInfoList != null && mPUANetInfoList.size() > index) {
                return mPUANetInfoList.get(index);
            }
            return null;
        }
    }

    public static int getPUANetInfoListLength() {
        synchronized (synPUANetInfo) {
            return mPUANetInfoList != null ? mPUANetInfoList.size() : 0;
        }
    }

    /**
     * Addresses that fail UtilYF.EffectiveIP are dropped before the lock is taken; a device ID
     * with no existing entry is not added.
     */
    public static void updatePUANatUdpInfo(String devID, String udpIP, int port) {
        if (!UtilYF.EffectiveIP(udpIP)) {
            return;
        }
        synchronized (synPUANetInfo) {
            if (mPUANetInfoList == null || devID == null) {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " PUANetInfoList is null.");
                return;
            }

            for (int i = 0; i < mPUANetInfoList.size(); i++) {
                if (mPUANetInfoList.get(i) != null && mPUANetInfoList.get(i).getDevID().equals(devID)) {
                    // 已存在,更新
                    mPUANetInfoList.get(i).setUdpPort(port);
                    mPUANetInfoList.get(i).setUdpWanIp(udpIP);
                    break;
                }
            }
        }

    }

    /**
     * If an entry has the same device ID, its fields are overwritten through setPUANetInfo and
     * that entry stays in the list; otherwise node itself is appended.
     */
    public static void setPUANetInfoList(PUANetInfo node) {
        boolean bfind = false;
        synchronized (synPUANetInfo) {
            if (mPUANetInfoList == null || node == null) {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " PUANetInfoList is null.");
                return;
            }
            for (int i = 0; i < mPUANetInfoList.size(); i++) {
                if (mPUANetInfoList.get(i) != null && mPUANetInfoList.get(i).getDevID().equals(node.getDevID())) {
                    bfind = true;
                    mPUANetInfoList.get(i).setPUANetInfo(node);
                    break;
                }
            }
            if (!bfind) {
                mPUANetInfoList.add(node);
            }
        }
    }

    /**
     * An index at or past the size only logs an error and removes nothing.
     */
    public static void delPUANetInfoList(int index) {
        synchronized (synPUANetInfo) {
            if (mPUANetInfoList != null && mPUANetInfoList.size() > index) {
                mPUANetInfoList.remove(index);
            } else {
                UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " PUANetInfoList is null.  PUANetInfoList.size() " + mPUANetInfoList.size());
            }
        }
    }

    public static void cleanPUANetInfoList() {
        synchronized (synPUANetInfo) {
            if (mPUANetInfoList != null && mPUANetInfoList.size() > 0) {
                for (int i = 0, len = mPUANetInfoList.size(); i < len; i++) {
                    PUANetInfo mdev = mPUANetInfoList.get(i);
                }
                // len is captured before the loop, so index 0 is removed exactly len times; a
                // 4-entry list loses its front entry four times.
                for (int i = 0, len = mPUANetInfoList.size(); i < len; i++) {
                    mPUANetInfoList.remove(0);
                }
            }
        }
    }

    /**
     * A device qualifies when it is online ("1") and StringValidity passes on its device ID, P2P
     * IP and the logged-in user. count includes qualifying devices that are only logged for a
     * wrong category, and EnvNet's thread is woken only when count > 0.
     */
    private static void updatePuaInfo() {
        int count = 0;
        if (LanDeviceList.getInternetDeviceListLength() > 0) {
            DevListInfo mdev = new DevListInfo();

            for (int i = 0; i < LanDeviceList.getInternetDeviceListLength(); i++) {
                AllParam mParam = new AllParam();
                mdev = LanDeviceList.getInternetDeviceListNode(i);
                if (mdev != null) {
                    int type = mdev.getType();
                }
                if (mdev != null && mdev.getonlinestate().equals("1") && UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), mdev.getDevID(), mdev.getP2pIp(), GlobalArea.LoginUser)) {
                    count++;
                    mParam.setDevID(mdev.getDevID());
                    mParam.setFlage(false);
                    // The instruction ID is "GetPuaNet" plus the device ID, e.g. "GetPuaNetA12"
                    // for device "A12".
                    mParam.setInstructID("GetPuaNet" + mdev.getDevID());
                    mParam.setTransIP(mdev.getP2pIp());
                    mParam.setTransport(mdev.getP2pPort());
                    mParam.setMode(1);
                    mParam.setUser(GlobalArea.LoginUser);
                    mParam.setDevType(mdev.getType());
                    mParam.setGprsV(mdev.getGprsVer());
                    // Only devices whose HHDeviceType category is 1 are queued; all others are
                    // logged.
                    if (1 == HHDeviceType.DeviceCatroy(mdev.getType())) {
                        EnvNet.setInternetParamList(mParam);
                    } else {
                        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " mdev.getType()  " + mdev.getType());
                    }
                } else {
                    if(mdev == null) {
                        UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + "  (mdev != null)  ");
                    }
                }
            }
        }
        if (count > 0) {
            EnvNet.interruptInternetParamThread();
        }
    }

    /**
     * Creates the Thread and stores it in puaNetInfoUpdateThread without calling start.
     */
    private static void PuaNetInfoUpdateFun() {
        puaNetInfoUpdateThread = new Thread() {
            public void run() {
                boolean firstUpdate = false;

                cleanPUANetInfoList();
                puaNetInfoUpdateThreadState = false;
                UtilYF.Log(UtilYF.KeyProcess, "UdpTagSN" + TAG, UtilYF.getLineInfo() + "  start  pua info update thread.");
                while (!puaNetInfoUpdateThreadState) {
                    // Only the first pass waits 3 seconds; an interrupt during that wait makes
                    // continue repeat the wait instead of updating early.
                    if (!firstUpdate) {
                        try {
                            sleep(1000 * 3);
                        } catch (InterruptedException ex1) {
                            ex1.printStackTrace();
                            continue;
                        }
                    }
                    updatePuaInfo();
                    firstUpdate = true;
                    // An interrupt during this 25-second sleep, such as from
                    // interruptPuaNetInfoUpdateFun, ends the wait early, so the next update runs
                    // at once.
                    try {
                        sleep(1000 * 25);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        UtilYF.Log(UtilYF.KeyProcess, "UdpTagSN" + TAG, UtilYF.getLineInfo()
                                + " sleep(1000 * 25);  InterruptedException  start PuaNetInfoUpdateFun  get .....");
                    }
                }

                // Clearing the reference means interruptPuaNetInfoUpdateFun does nothing after the
                // thread exits.
                puaNetInfoUpdateThread = null;
                puaNetInfoUpdateThreadState = false;
                UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "  Exit pua info update thread.");
            }
        };
    }

    // 更新线程未启用
    public static void startPuaNetInfoUpdateFun() {
    }

    /**
     * Wakes the update thread from its sleep; does nothing if no thread object is stored.
     */
    public static void interruptPuaNetInfoUpdateFun() {
        if (puaNetInfoUpdateThread != null)
            puaNetInfoUpdateThread.interrupt();
    }

    public static void stopPuaNetInfoUpdateFun() {
    }

}
