package com.syvorix.lib360net.Data;

import com.sellavio.common.GlobalArea;

/**
 * Server environment of the session: the top (main) server and the work server the login was
 * moved to, plus the work server's version from the device list.
 */
public class EnvBuffer {
    public static String mainSvr = "";
    public static int port = 0;
    public static String workSvr = "";
    /** Work server as a domain name, before resolution. */
    public static String workSvrDomain = "";
    public static int workPort = 0;
    /** "SVRV" of the last device list. */
    public static int workSvrVerion = 0;

    /**
     * Fills any server field still unset from the current login (GlobalArea) before a session
     * uses them.
     */
    public static void initEnv() {
        if (mainSvr == null || mainSvr.length() == 0) mainSvr = GlobalArea.topSvr;
        if (port <= 0) port = GlobalArea.topPort;
        if (workSvr == null || workSvr.length() == 0) workSvr = GlobalArea.LoginSvr;
        if (workPort <= 0) workPort = GlobalArea.LoginPort;
    }
}
