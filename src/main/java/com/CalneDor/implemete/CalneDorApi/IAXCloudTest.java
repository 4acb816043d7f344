package com.CalneDor.implemete.CalneDorApi;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.sellavio.common.GlobalArea;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.cfg.SvrConfig;
import com.syvorix.lib360net.cfg.VersionCifg;

/**
 * Start-up check of the CalneDor API: logs the SDK version and the servers it is set up with.
 * It changes nothing, so it is safe on every start of the main screen.
 */
public class IAXCloudTest {
	private static final String TAG = "IAXCloudTest";

	public static void test() {
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " SDK " + VersionCifg.SDKV
				+ " dealer " + SvrConfig.getDealerName()
				+ " topDomain " + GlobalArea.topDomain + " LoginSvr " + GlobalArea.LoginSvr + ":" + GlobalArea.LoginPort
				+ " sendPhone " + IAXCloud.getSendPhone());
	}
}
