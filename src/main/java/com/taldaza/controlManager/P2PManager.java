package com.taldaza.controlManager;

import com.sellavio.common.GlobalArea;
import com.syvorix.lib360net.Data.DiscoverDeviceNode;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.taldaza.sdkData.SDKInternetDeviceList;
import com.taldaza.sdkData.SdkInternetDevice;

/**
 * Live stream of a generation-2 device for the SDK facade.
 */
public class P2PManager {
	private static final String TAG = "sdkP2PManager";
	private static final int TIMEOUT_MS = 15000;
	private static final int REC_FPS = 25;

	/**
	 * Opens the stream of channel chn (stream subch: 0 main, 1 sub) and blocks while the native
	 * layer receives it. mode 0 streams on the LAN from the address LAN discovery found; any other
	 * mode (or a device not on the LAN) goes through the device's signal server. Returns the
	 * native result, -1 when the device is not in the SDK list.
	 */
	public int InternetRateStreamThraead(String user, String devID, int mode, int chn, int subch) {
		SdkInternetDevice dev = SDKInternetDeviceList.getInternetDevListNode(devID);
		if (dev == null) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " device not found " + devID);
			return -1;
		}
		LibNet360 ln360 = LibNet360.getInstance();
		if (mode == 0) {
			DiscoverDeviceNode node = LanDeviceList.getLanDeviceListNode(devID);
			if (node != null && node.getD360() != null) {
				return ln360.New360LANStartGetStream(devID, chn, subch, TIMEOUT_MS, true, node.getD360().getIp(),
						node.getD360().getPort(), node.getD360().getEth_mac());
			}
		}
		return ln360.lib360InternetGetStream(devID, dev.getMsgSvrIp(), dev.getMsgSvrPort(), user,
				GlobalArea.LoginPassword, chn, GlobalArea.getPhoneID(), subch, TIMEOUT_MS, REC_FPS);
	}
}
