package com.syvorix.lib360net.ClientApiEX;

/**
 * Hands the work server and the login to the native client (commonnet) once login step 2 has
 * found them (LibJson.PareSvrInfo).
 */
public class ClientSupportSvr {
    static {
        System.loadLibrary("commonnet");
    }

    /** Returns >= 0 when the native client took the parameters. */
    public static native int InitJniSysteamParam(String svr, int port, String user, String password, String phoneID);
}
