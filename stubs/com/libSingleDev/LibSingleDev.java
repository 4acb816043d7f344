// Stand-in for the single-device (AX2) stream SDK. The stream comes from the stand-in's camera
// (com.calvedor.shadows.VideoCloud), whose frames land in the V2AV queues: GetAnxinV2AVStream
// holds the session open (blocking, as the real receive loop does) until stopAX2AVstream ends it
// or the camera drops it.
package com.libSingleDev;

import android.util.Log;

import com.calvedor.shadows.VideoCloud;

public class LibSingleDev {
	private static final String TAG = "LibSingleDev";
	private static final LibSingleDev instance = new LibSingleDev();

	private boolean inited;
	private boolean streaming;
	private boolean stopRequested;
	private String streamDevID;

	public static LibSingleDev getInstance() {
		return instance;
	}

	/** Returns 0 on the first call, 1 when the library was already initialised. */
	public synchronized int libSingleInit() {
		if (inited) {
			return 1;
		}
		inited = true;
		return 0;
	}

	/**
	 * Opens the stream of devID (through fwdHost:fwdPort, or localIP:localPort on the LAN) and
	 * blocks until stopAX2AVstream or until the camera drops it. Returns 0 when stopped, -1 when
	 * not initialised or there is no address to reach the device, -2 when another stream is open,
	 * -3 when the camera refused it (unknown, offline or in privacy mode), -4 when it dropped.
	 */
	public int GetAnxinV2AVStream(String devID, String fwdHost, int fwdPort, String localIP, int localPort,
			int streamPlayMode, int chn, int streamType) {
		boolean viaFwd = fwdHost != null && fwdHost.length() > 0 && fwdPort > 0;
		boolean viaLan = localIP != null && localIP.length() > 0 && localPort > 0;
		synchronized (this) {
			if (!inited || devID == null || devID.length() == 0 || !(viaFwd || viaLan)) {
				Log.e(TAG, "GetAnxinV2AVStream refused: inited " + inited + " dev " + devID);
				return -1;
			}
			if (streaming) {
				return -2;
			}
			if (VideoCloud.openLive(devID, chn, streamType, null, true) < 0) {
				return -3;
			}
			VideoCloud.Session session = VideoCloud.current();
			streaming = true;
			stopRequested = false;
			streamDevID = devID;
			Log.i(TAG, "stream open " + devID + " mode " + streamPlayMode + " chn " + chn + " type " + streamType
					+ " via " + (viaFwd ? fwdHost + ":" + fwdPort : localIP + ":" + localPort));
			try {
				while (!stopRequested && session.isOpen()) {
					wait(50);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			boolean dropped = !stopRequested;
			if (session == VideoCloud.current()) {
				VideoCloud.stop();
			}
			streaming = false;
			streamDevID = null;
			notifyAll();
			return dropped ? -4 : 0;
		}
	}

	/** Ends the open stream; returns 0 when one was open, -1 otherwise. */
	public synchronized int stopAX2AVstream() {
		if (!streaming) {
			return -1;
		}
		Log.i(TAG, "stream stop " + streamDevID);
		stopRequested = true;
		notifyAll();
		return 0;
	}
}
