package com.syvorix.lib360net.Util;

/**
 * Background thread that asks the VM for a garbage collection once a minute, for the long
 * running video/alarm session.
 */
public class SystemGC {
	private static final String TAG = "SystemGC";
	private static final long INTERVAL_MS = 60 * 1000L;
	private static Thread gcThread = null;

	/** Starts the thread; a thread already running is kept. */
	public static synchronized void startSystemGCThreadFun() {
		if (gcThread != null && gcThread.isAlive()) {
			return;
		}
		gcThread = new Thread() {
			public void run() {
				while (!isInterrupted()) {
					try {
						sleep(INTERVAL_MS);
					} catch (InterruptedException e) {
						break;
					}
					System.gc();
					UtilYF.Log(UtilYF.DetailProcess, TAG, UtilYF.getLineInfo() + " gc free " + Runtime.getRuntime().freeMemory());
				}
			}
		};
		gcThread.setDaemon(true);
		gcThread.start();
	}
}
