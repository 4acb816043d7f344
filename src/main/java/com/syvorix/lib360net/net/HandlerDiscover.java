package com.syvorix.lib360net.net;

import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.lib.LibJson;

import org.json.JSONException;

/**
 * The library's LAN discovery callbacks (started by lib360StartDevDiscover): one call per device
 * that answers the discovery, with the device's description as JSON. LibJson puts it on the LAN
 * device lists (LanDeviceList), where the device list and the add-device screens find it.
 */
public class HandlerDiscover {

    private static final String TAG = "HandlerDiscover";

    /** A device of the common LAN protocol: {devid,Type,devsn,ip,port,eth_mac,location,bLock,sosver,sappver,vport}. */
    public static void onDiscoverDevice(String msg) {
        if (!UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
            return;
        }
        try {
            LibJson.getInstance().jsonPareCommonDeviceInfo(msg);
        } catch (JSONException e) {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " bad device info " + msg);
        }
    }

    /** A 360 device: the common fields plus nch (channels) and setid (the code of its last Wi-Fi setup). */
    public static void onDiscover360Device(String msg) {
        if (!UtilYF.StringValidity(TAG, UtilYF.getLineInfo() + TAG, msg)) {
            return;
        }
        try {
            LibJson.getInstance().jsonPare360DeviceInfo(msg);
        } catch (JSONException e) {
            UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " bad 360 device info " + msg);
        }
    }
}
