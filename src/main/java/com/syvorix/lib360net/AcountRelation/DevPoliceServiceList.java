package com.syvorix.lib360net.AcountRelation;

import com.sellavio.bean.DevListInfo;
import com.sellavio.common.PoliceServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud-recording (police service, type 110) state of each device of the account
 * ("PoliceList"); devices the server did not list are added as not registered.
 */
public class DevPoliceServiceList {
    private static final List<PoliceServiceInfo> policeServiceInfoList = new ArrayList<PoliceServiceInfo>();

    public static void setPoliceServiceInfoList(PoliceServiceInfo node) {
        if (node == null) return;
        synchronized (policeServiceInfoList) {
            policeServiceInfoList.add(node);
        }
    }

    /** Adds a device the server did not list: its id and serial, state 0 (not registered). */
    public static void setPoliceServiceInfoList(DevListInfo dev) {
        if (dev == null) return;
        PoliceServiceInfo node = new PoliceServiceInfo();
        node.setDevid(dev.getDevID());
        node.setDevsn(dev.getDevsn());
        node.setType(0x6e);
        node.setState(0);
        setPoliceServiceInfoList(node);
    }

    /** The node at index, or null when out of range. */
    public static PoliceServiceInfo getPoliceServiceInfoListNode(int index) {
        synchronized (policeServiceInfoList) {
            if (index >= 0 && index < policeServiceInfoList.size()) return policeServiceInfoList.get(index);
            return null;
        }
    }

    /**
     * Copies the node at index into out. 0 on success, -1 when out of range or out is null.
     */
    public static int getPoliceServiceInfoListNode(int index, PoliceServiceInfo out) {
        PoliceServiceInfo node = getPoliceServiceInfoListNode(index);
        if (node == null || out == null) return -1;
        out.setDevid(node.getDevid());
        out.setDevsn(node.getDevsn());
        out.setTid(node.getTid());
        out.setTarget(node.getTarget());
        out.setType(node.getType());
        out.setState(node.getState());
        out.setReqTime(node.getReqTime());
        return 0;
    }

    public static int getPoliceServiceInfoListLength() {
        synchronized (policeServiceInfoList) {
            return policeServiceInfoList.size();
        }
    }

    public static void cleanPoliceServiceInfoList() {
        synchronized (policeServiceInfoList) {
            policeServiceInfoList.clear();
        }
    }
}
