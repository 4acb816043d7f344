package com.syvorix.lib360net.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Connections recorded per device and address. LibAnxinVideo drops to forward mode when an
 * entry already exists for the device at the same address.
 */
public class DevConnectMode {
    private static final List<ConnectMode> connectModeList = new ArrayList<ConnectMode>();

    /** Adds a connection, replacing one with the same device, address and port. */
    public static void setConnectMode(ConnectMode node) {
        if (node == null) return;
        synchronized (connectModeList) {
            ConnectMode old = getConnectMode(node.getDevID(), node.getIp(), node.getPort());
            if (old != null) connectModeList.remove(old);
            connectModeList.add(node);
        }
    }

    /** The entry for devID at ip:port, or null. */
    public static ConnectMode getConnectMode(String devID, String ip, int port) {
        if (devID == null) return null;
        synchronized (connectModeList) {
            for (ConnectMode node : connectModeList) {
                if (devID.equals(node.getDevID()) && port == node.getPort()
                        && (ip == null ? node.getIp() == null : ip.equals(node.getIp()))) {
                    return node;
                }
            }
        }
        return null;
    }

    public static void cleanDevConnectModeList() {
        synchronized (connectModeList) {
            connectModeList.clear();
        }
    }
}
