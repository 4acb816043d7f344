// Stand-in for the P2P SDK's UDP penetration session: runs the keep-alive thread over the nodes
// that UDPKeepAlive holds, until interrupted (e.g. on a network change).
package com.libP2P;

public class UDPPenetrationSession {
	private static final long INTERVAL_MS = 20 * 1000;
	private static final long MAX_AGE_MS = 3 * 60 * 1000;
	private static Thread keepLiveThread;

	static synchronized void startUdpKeepLiveThread() {
		if (keepLiveThread != null && keepLiveThread.isAlive()) {
			return;
		}
		keepLiveThread = new Thread("UdpKeepLive") {
			public void run() {
				try {
					while (!isInterrupted()) {
						if (UDPKeepAlive.keepAliveRound(System.currentTimeMillis(), MAX_AGE_MS) == 0) {
							return;
						}
						sleep(INTERVAL_MS);
					}
				} catch (InterruptedException e) {
					// stopped
				}
			}
		};
		keepLiveThread.setDaemon(true);
		keepLiveThread.start();
	}

	public static synchronized void interruptUdpKeepLiveThread() {
		if (keepLiveThread != null) {
			keepLiveThread.interrupt();
			keepLiveThread = null;
		}
	}
}
