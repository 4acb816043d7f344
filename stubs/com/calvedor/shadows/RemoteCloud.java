// Stand-in for an alarm host's remote as the cloud passes it on (arm, disarm, SOS, mute), and for
// the rights a shared account has on a device: the owner may do everything, an account the device
// was shared with only what its share grants (the mask chosen in SetPowerForOther). Part of the
// model in Cloud; each command changes the device and is written to its arm/disarm log (DeviceCloud).
package com.calvedor.shadows;

import android.util.Log;

import java.util.Collections;

public final class RemoteCloud {
	private static final String TAG = "RemoteCloud";
	/** Remote commands, as the app sends them. */
	public static final int SOS = 1, MUTE = 2, DISARM = 4, ARM = 8;
	/** Share rights: remote control, smart security, smart control, pan/tilt, electric data. */
	public static final int RIGHT_REMOTE = 4, RIGHT_SMART_SAFE = 8, RIGHT_SMART_CONTROL = 0x10, RIGHT_PTZ = 0x20,
			RIGHT_ELECTRIC = 0x40;
	/** Device parameter: "1" while the host's siren sounds (SOS), "0" once muted or disarmed. */
	public static final String SIREN = "siren";

	private RemoteCloud() {
	}

	/** The rights user has on the device: all for its owner, the share's mask for another account, else 0. */
	public static synchronized int rights(String devID, String user) {
		Cloud.Device d = Cloud.device(devID);
		if (d == null || user == null) {
			return 0;
		}
		if (user.equals(d.owner)) {
			return 0xff;
		}
		for (DeviceCloud.Share s : DeviceCloud.shares) {
			if (s.devID.equals(devID) && s.user.equals(user)) {
				return s.permission;
			}
		}
		return 0;
	}

	/** Armed: the device's ALARM EN (what a configuration query reports). */
	public static synchronized boolean armed(Cloud.Device d) {
		return "1".equals(ParamCloud.get(d, "ALARM", "EN"));
	}

	/**
	 * A remote command on an online device the user has: true when the host carried it out; false
	 * for a wrong login, an offline or foreign device, a share without the remote right, or an
	 * unknown command.
	 */
	public static synchronized boolean command(String user, String password, String devID, int code) {
		Cloud.Device d = ParamCloud.access(user, password, devID, "remote");
		if (d == null) {
			return false;
		}
		if ((rights(devID, user) & RIGHT_REMOTE) == 0) {
			Log.w(TAG, "remote " + code + " on " + devID + " refused: " + user + " has no remote right");
			return false;
		}
		return carry(d, code, user);
	}

	/**
	 * Carries out a remote command on the host (for the library path above, and for the vihiapi
	 * remotecontrol call, which names the device only); false for an unknown command.
	 */
	static boolean carry(Cloud.Device d, int code, String by) {
		String operate;
		if (code == ARM || code == DISARM) {
			ParamCloud.put(d, "SYSTEM", "ALARM", Collections.singletonMap("EN", code == ARM ? "1" : "0"));
			if (code == DISARM) {
				d.params.put(SIREN, "0");
			}
			operate = code == ARM ? "arm" : "disarm";
		} else if (code == SOS) {
			d.params.put(SIREN, "1");
			operate = "sos";
		} else if (code == MUTE) {
			d.params.put(SIREN, "0");
			operate = "mute";
		} else {
			return false;
		}
		DeviceCloud.logOperation(d.id, operate, code, 0);
		Log.i(TAG, operate + " on " + d.id + " by " + by);
		return true;
	}
}
