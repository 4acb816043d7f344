package com.sellavio.lib360.video;

import com.sellavio.common.GlobalArea;
import com.sellavio.common.NatInfo;
import com.syvorix.lib360net.Util.UtilYF;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Keeps this phone's NAT info (GlobalArea.getNatInfo) current: a background check notes the
 * LAN address and the public UDP address found by STUN, once a minute and at once when the
 * network changes.
 */
public class NetService {
	private static final String TAG = "NetService";
	private static final long CHECK_PERIOD_MS = 60 * 1000L;
	private static Thread natCheckThread = null;

	/**
	 * The network changed: forgets the old NAT info and runs the check now (starting the check
	 * thread on first use).
	 */
	public static synchronized void interruptNatCheckEx() {
		GlobalArea.getNatInfo().clearNatInfo();
		if (natCheckThread == null || !natCheckThread.isAlive()) {
			natCheckThread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						checkNat();
						try {
							Thread.sleep(CHECK_PERIOD_MS);
						} catch (InterruptedException e) {
							// woken by a network change: check again
						}
					}
				}
			}, "NatCheck");
			natCheckThread.setDaemon(true);
			natCheckThread.start();
		} else {
			natCheckThread.interrupt();
		}
	}

	private static synchronized void checkNat() {
		NatInfo nat = new NatInfo();
		nat.setNatInfo(GlobalArea.getNatInfo());
		nat.setLanIp(localIPv4());
		String wanIp = GlobalArea.getUdpPUAInfo().getPlayerWanIP();
		if (wanIp != null && wanIp.length() > 0) {
			nat.setWanIp(wanIp);
			nat.setNatType(GlobalArea.getUdpPUAInfo().getPlayerNatType());
		}
		GlobalArea.setNatInfo(nat);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " lan " + nat.getLanIp() + " wan " + nat.getWanIp());
	}

	/** First non-loopback IPv4 address of the phone, "" when offline. */
	private static String localIPv4() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " " + e);
		}
		return "";
	}
}
