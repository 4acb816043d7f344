package com.taldaza.sdkData;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices set through LibAnxinVideo.setInternetDeviceList. Hold synSDKInternetDevList while
 * changing internetDevList.
 */
public class SDKInternetDeviceList {
	public static final Object synSDKInternetDevList = new Object();
	public static List<SdkInternetDevice> internetDevList = new ArrayList<SdkInternetDevice>();

	/** The device with this id, or null. */
	public static SdkInternetDevice getInternetDevListNode(String devID) {
		if (devID == null) return null;
		synchronized (synSDKInternetDevList) {
			if (internetDevList == null) return null;
			for (SdkInternetDevice dev : internetDevList) {
				if (dev != null && devID.equals(dev.getDevID())) return dev;
			}
		}
		return null;
	}

	/** Type code of the device with this id, or -1 when it is not in the list. */
	public static int getDevType(String devID) {
		SdkInternetDevice dev = getInternetDevListNode(devID);
		return dev == null ? -1 : dev.getType();
	}
}
