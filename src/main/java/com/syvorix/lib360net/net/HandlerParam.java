package com.syvorix.lib360net.net;

import com.syvorix.lib360net.Data.LanDeviceList;

/**
 * Queue of device-list requests for the cloud worker (LanDeviceList.getInternetDevList).
 */
public class HandlerParam {

	/** Drops every queued device-list request. */
	public static void cleanGetInternetDevList() {
		LanDeviceList.cleanGetInternetDevList();
	}
}
