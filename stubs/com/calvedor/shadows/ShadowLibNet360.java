// Stand-in for the native library commonnet behind LibNet360: answers from the model in Cloud,
// through the same static Java callbacks (HandlerNetWork ...) the real library calls.
package com.calvedor.shadows;

import com.syvorix.lib360net.net.LibNet360;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LibNet360.class)
public class ShadowLibNet360 {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected int lib360Init(int flag) {
		Cloud.libRunState = 0;
		return 0;
	}

	@Implementation
	protected int New360GetLibRunState() {
		return Cloud.libRunState;
	}

	@Implementation
	protected int lib360StartDevDiscover() {
		return Cloud.libRunState;
	}
	// ---- video (VideoCloud): live streams, SD-card playback, talk and pan/tilt ----

	/** Live video over the internet for an account that owns (or was shared) the device. */
	@Implementation
	protected int New360InternetGetStream(String devID, String signSvr, int signPort, String userName,
			String password, int videoChannel, String phoneId, int connecType, int connectTimeout, int lastVideoFrame,
			int videoFormat, boolean upnpEnabled, String upnpUrl, int upnpPort, String deviceIdentifier,
			String clientVersion, int clientLowerVersion) {
		Cloud.Account a = Cloud.account(userName);
		if (a == null || !a.password.equals(password) || !a.devIDs.contains(devID)) {
			return -500;
		}
		return VideoCloud.openLive(devID, videoChannel, videoFormat, deviceIdentifier, false);
	}

	/** Live video straight from the camera on the same LAN. */
	@Implementation
	protected int New360LANStartGetStream(String devID, int videoChannel, int streamType, int recTimeout,
			boolean isClinet, String lanIp, int lanPort, String lanMac) {
		return VideoCloud.openLive(devID, videoChannel, streamType, null, false);
	}

	@Implementation
	protected int New360InternetStopStream(String devID) {
		VideoCloud.stop();
		return 0;
	}

	@Implementation
	protected int New360LANStopStream(String devID, int videoChannel, int flag, int streamType) {
		VideoCloud.stop();
		return 0;
	}

	/** A recording of the camera's SD card from startTime ("yyyy-MM-dd HH:mm:ss", phone time). */
	@Implementation
	protected boolean NewD360GetSDStream(String svr, String phoneName, String devkey, int port, String devid,
			int channel, String devkey2, String startTime, int timeout, int type, int isP2P, int flag) {
		try {
			long start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(startTime)
					.getTime() / 1000;
			return VideoCloud.openSD(devid, channel, start, phoneName) == 0;
		} catch (Exception e) {
			return false;
		}
	}

	@Implementation
	protected int New360LANSendSpeak(byte[] btData, int len, int channel) {
		return VideoCloud.talk(len);
	}

	@Implementation
	protected int New360WANSendSpeak(byte[] btData, int len, int channel) {
		return VideoCloud.talk(len);
	}

	/** Turns the camera: command 1-8, or a Pelco-D command in svrKey (second generation). */
	@Implementation
	protected int New360PTZControl(String devID, int channel, String svrKey, int command, int speed,
			String devKey, String svr, String user, int recTimeout, int port, int p2p, int flag, String host, int zone,
			int term) {
		return VideoCloud.ptz(devID, svrKey, command);
	}
}
