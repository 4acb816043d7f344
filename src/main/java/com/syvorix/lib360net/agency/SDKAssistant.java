package com.syvorix.lib360net.agency;

import com.syvorix.lib360net.AcountRelation.DevPoliceServiceList;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.PoliceServiceInfo;

/**
 * Account-level helpers of the SDK.
 */
public class SDKAssistant {
	private static final String TAG = "SDKAssistant";

	/**
	 * Cancels the alarm (police) service of every device of the account that has one registered
	 * (DevPoliceServiceList state 1), blocking. Returns how many were cancelled, or -1 for an
	 * invalid login.
	 */
	public static int CancelPoliceService(String user, String password) {
		if (!UtilYF.StringValidity(TAG, TAG, user, password, GlobalArea.LoginSvr)) {
			return -1;
		}
		LibNet360 ln360 = LibNet360.getInstance();
		int count = 0;
		for (int i = 0; i < DevPoliceServiceList.getPoliceServiceInfoListLength(); i++) {
			PoliceServiceInfo node = DevPoliceServiceList.getPoliceServiceInfoListNode(i);
			if (node == null || node.getState() != 1) {
				continue;
			}
			int ret = ln360.New360UnRegisterPoliceService(GlobalArea.LoginSvr, GlobalArea.LoginPort, user, password,
					GlobalArea.getPhoneID(), node.getDevid(), node.getTarget(), 15000, 15000);
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " devid " + node.getDevid() + " ret " + ret);
			if (ret >= 0) {
				node.setState(0);
				count++;
			}
		}
		return count;
	}
}
