package com.syvorix.lib360net.net;

/**
 * State of the D360 live video: the type of the last stream packet and the reconnect thread.
 */
public class HandlerVideo {
	/** Type of the last stream packet received; 0 after a reset. */
	public static int lastStreamType = 0;
	/** Set true to make the reconnect thread stop at its next check. */
	public static boolean d360VideoReconnectThreadFlage = false;
	/** The running reconnect thread, or null. */
	static Thread reconnectThread = null;

	/** Wakes the reconnect thread so it sees d360VideoReconnectThreadFlage at once. */
	public static void InterruptReconnectThread() {
		Thread t = reconnectThread;
		if (t != null) {
			t.interrupt();
		}
	}
}
