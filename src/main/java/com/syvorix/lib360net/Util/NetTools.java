package com.syvorix.lib360net.Util;

/**
 * IPv4 helpers.
 */
public class NetTools {

	/**
	 * True when both IPv4 addresses are in the same /24 segment (first three parts equal), as
	 * home LANs are. False for null or malformed addresses.
	 */
	public static boolean YFSameNetworkSegment(String ip1, String ip2) {
		if (ip1 == null || ip2 == null) {
			return false;
		}
		String[] a = ip1.trim().split("\\.");
		String[] b = ip2.trim().split("\\.");
		if (a.length != 4 || b.length != 4) {
			return false;
		}
		for (int i = 0; i < 3; i++) {
			if (!a[i].equals(b[i])) {
				return false;
			}
		}
		return true;
	}
}
