// Stand-in for the security SDK's police defence engine: keeps the defence requests of the
// account's devices as the cloud last reported them.
package com.libnew.LibSecurity;

import com.syvorix.lib360net.SDKUtil.SDKPolicdDefenceInfo;

import java.util.ArrayList;
import java.util.List;

public class SDKPoliceDefenceEngine {
	private static final List<SDKPolicdDefenceInfo> list = new ArrayList<SDKPolicdDefenceInfo>();

	public static synchronized void cleanSDKPolicdDefenceInfoList() {
		list.clear();
	}

	public static synchronized void setSDKPolicdDefenceInfoList(SDKPolicdDefenceInfo info) {
		if (info != null) {
			list.add(info);
		}
	}

	public static synchronized List<SDKPolicdDefenceInfo> getSDKPolicdDefenceInfoList() {
		return new ArrayList<SDKPolicdDefenceInfo>(list);
	}
}
