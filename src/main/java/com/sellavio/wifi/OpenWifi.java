/*
 * Drives one connection attempt per connect call: it turns Wi-Fi on if needed, registers a
 * network-state receiver through the owner, arms a timeout on the main looper, then adds and
 * enables a configuration for the target network. Whichever comes first, a connected broadcast for
 * the target, the check right after reconnect, the timeout or an early failure, calls finish. Only
 * the first finish of an attempt acts: it cancels the timeout, unregisters the receiver and calls
 * one of the two abstract callbacks.
 */
package com.sellavio.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.sellavio.util.AXLog;

import java.util.List;

/**
 * Joins the phone to a Wi-Fi network (for example the camera's access point) and reports
 * whether it got connected within a time limit. The owner registers the state receiver
 * (myRegisterReceiver / myUnregisterReceiver) and gets onNotifyWifiConnected or
 * onNotifyWifiConnectFailed once.
 */
public abstract class OpenWifi {
	private static final String TAG = "OpenWifi";
	/** cipher types: 1 open, 2 WEP, 3 WPA/WPA2 */
	private static final int CIPHER_NONE = 1;
	private static final int CIPHER_WEP = 2;
	private static final int CIPHER_WPA = 3;

	private final WifiManager wifiManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BroadcastReceiver receiver;
	private String targetSsid;
	/**
	 * Reset by connect and set by the first finish call; later calls to finish return at once.
	 */
	private boolean finished;

	public OpenWifi(Context context) {
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public abstract Intent myRegisterReceiver(BroadcastReceiver receiver, IntentFilter filter);

	public abstract void myUnregisterReceiver(BroadcastReceiver receiver);

	public abstract void onNotifyWifiConnected();

	public abstract void onNotifyWifiConnectFailed();

	/**
	 * Connects to ssid with the password and cipher type; fails after timeoutSeconds.
	 * removeOld first forgets networks saved under the same name.
	 */
	@SuppressWarnings("deprecation")
	public void connect(String ssid, String password, int cipher, int timeoutSeconds, boolean removeOld) {
		targetSsid = ssid;
		finished = false;
		// Fails at once, before a receiver or a timeout is created.
		if (wifiManager == null || ssid == null) {
			finish(false);
			return;
		}
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				if (info != null && info.isConnected() && isOnTarget()) {
					finish(true);
				}
			}
		};
		myRegisterReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// At the timeout the attempt still succeeds when the phone is already on the
				// target network, even if no connected broadcast was seen.
				finish(isOnTarget());
			}
		}, timeoutSeconds * 1000L);

		// WifiConfiguration keeps network names inside double quotes, so the name is quoted both
		// for the saved-network comparison and for the new entry.
		String quoted = "\"" + ssid + "\"";
		List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
		if (removeOld && saved != null) {
			for (WifiConfiguration c : saved) {
				// Removes every saved entry with the same quoted name, not just the first.
				if (quoted.equals(c.SSID)) {
					wifiManager.removeNetwork(c.networkId);
				}
			}
		}
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = quoted;
		if (cipher == CIPHER_WEP) {
			// Quoted keys are taken as text passphrases rather than hex.
			config.wepKeys[0] = "\"" + password + "\"";
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
		} else if (cipher == CIPHER_WPA) {
			config.preSharedKey = "\"" + password + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		} else {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		}
		int netId = wifiManager.addNetwork(config);
		AXLog.e(TAG, "connect " + ssid + " netId=" + netId);
		// addNetwork returns a negative id when the configuration is refused; enableNetwork with
		// true also disables the other saved networks so the phone moves to this one.
		if (netId < 0 || !wifiManager.enableNetwork(netId, true)) {
			finish(false);
			return;
		}
		wifiManager.reconnect();
		// Covers a phone that is already on the target, for which no new connected broadcast may
		// come.
		if (isOnTarget()) {
			finish(true);
		}
	}

	private boolean isOnTarget() {
		WifiInfo info = wifiManager.getConnectionInfo();
		if (info == null || info.getSSID() == null) {
			return false;
		}
		// Compares without quotes, so a reported name wrapped in double quotes still matches the
		// plain targetSsid.
		return info.getSSID().replace("\"", "").equals(targetSsid);
	}

	private void finish(boolean connected) {
		if (finished) {
			return;
		}
		finished = true;
		handler.removeCallbacksAndMessages(null);
		if (receiver != null) {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which is logged and ignored so the callback still runs.
			try {
				myUnregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				AXLog.e(TAG, "receiver not registered");
			}
			receiver = null;
		}
		if (connected) {
			onNotifyWifiConnected();
		} else {
			onNotifyWifiConnectFailed();
		}
	}
}
