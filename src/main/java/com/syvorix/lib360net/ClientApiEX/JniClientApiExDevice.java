package com.syvorix.lib360net.ClientApiEX;

/**
 * Accessory (zone) management on a camera/hub through the native library commonnet. svr/port is
 * the device's signal server; smartID is the accessory id as a number. Results >= 0 mean
 * success.
 */
public class JniClientApiExDevice {
    private static JniClientApiExDevice mInstance = null;

    static {
        System.loadLibrary("commonnet");
    }

    public static synchronized JniClientApiExDevice getInstance() {
        if (mInstance == null) {
            mInstance = new JniClientApiExDevice();
        }
        return mInstance;
    }

    public native int addSmartDevice(String svr, int port, int flag, String devID, long smartID, String name,
                                     int zoneAction, int delay, int zoneType, String user, int ptzSet, int bindChn,
                                     int live, int ch);

    public native int updateSmartDevice(String svr, int port, int flag, String devID, long smartID, String name,
                                        int zoneAction, int delay, int zoneType, String user, int ptzSet, int bindChn,
                                        int live, int ch);

    public native int delSmartDevice(String svr, int port, String devID, long smartID, String user);
}
