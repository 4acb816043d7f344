package com.syvorix.lib360net.cfg;

import java.util.HashMap;
import java.util.Map;

/**
 * Short ids the server gave each device (PUA "shortid"), used for UDP keep-alive.
 */
public class DevSvrIDList {
    private static final Map<String, String> identifierFromSvr = new HashMap<String, String>();

    /** Stores (or replaces) the short id of devID; null ids are ignored. */
    public static void setIdentifierFromSvrList(String devID, String shortID) {
        if (devID == null || shortID == null) return;
        synchronized (identifierFromSvr) {
            identifierFromSvr.put(devID, shortID);
        }
    }
}
