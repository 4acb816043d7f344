package com.CalneDor.interfaces;

import com.taldaza.sdkData.SdkInternetDevice;

import java.util.List;

/**
 * Device list fetched from the dealer URL: success, the server's recCode (-1 when none), the
 * device count and the devices (null on a transport failure).
 */
public interface IGetURLDevlist {
	void GetURLDevlist(boolean success, int recCode, int count, List<SdkInternetDevice> devList);
}
