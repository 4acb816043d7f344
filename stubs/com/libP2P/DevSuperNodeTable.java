// Stand-in for the P2P SDK's super node table: keeps which super nodes each device may use.
package com.libP2P;

import java.util.ArrayList;
import java.util.List;

public class DevSuperNodeTable {
	private static final List<DevSuperNodeInfo> list = new ArrayList<DevSuperNodeInfo>();

	/** Adds the pair; false when the device already has this super node (or the entry is incomplete). */
	public static synchronized boolean setDevSuperNodeInfoList(DevSuperNodeInfo info) {
		if (info == null || info.getDevID() == null || info.getUniqueIdentfier() == null) {
			return false;
		}
		if (find(info.getDevID(), info.getUniqueIdentfier()) >= 0) {
			return false;
		}
		list.add(info);
		return true;
	}

	/** Removes the super node that failed for this device; false when it was not in the table. */
	public static synchronized boolean deleteSCSNDisconnectDevUdpModeInfo(String devID, String superNode) {
		int i = find(devID, superNode);
		if (i < 0) {
			return false;
		}
		list.remove(i);
		return true;
	}

	private static int find(String devID, String superNode) {
		for (int i = 0; i < list.size(); i++) {
			DevSuperNodeInfo n = list.get(i);
			if (n.getDevID().equals(devID) && n.getUniqueIdentfier().equals(superNode)) {
				return i;
			}
		}
		return -1;
	}
}
