/*
 * Builds the Wi-Fi form in code and turns button presses into step names that are broadcast to the
 * add-device host. The host answers through the WIFIListener callbacks. ciphertype starts from the
 * arguments and is replaced when the user picks a scanned network. next() checks the fields
 * against it and writes the shared GetuiApplication connection fields. It then either goes
 * straight to the sound step, when the phone already reports that SSID, or asks the host to join
 * the network and waits for isconnectOK. Both callbacks check isAdded, so an answer that arrives
 * after the page is gone is dropped.
 */
package com.sellavio.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.activity.AddNewDevice;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Add-device step: the Wi-Fi the camera should join. Arguments: SSID (the phone's current Wi-Fi,
 * "" when Wi-Fi is off) and Ciphertype (3 WPA, 2 WEP, 1 open, 0 unknown). Next stores the choice in
 * GetuiApplication.CONNETING_WIFI_SSID / PASSWORD / WIFICIPHER plus a new 6-digit CONNETING_WIFI_SETID,
 * makes sure the phone itself is on that Wi-Fi ("connect_wifi_test", answered by isconnectOK) and
 * then goes to the sound step ("result_qc_scan"). "Scan" asks AddNewDevice for the Wi-Fi list
 * ("wifi_scan", answered by ongetwifiChange).
 */
public class AddNewDeviceWifiFragment extends FragmentTemplete implements AddNewDevice.WIFIListener {

	private static final String TAG = "AddNewDeviceWifiFragment";
	private Context mContext;
	private EditText et_ssid, et_password;
	private TextView tv_state;
	/**
	 * Cipher code of the target network, either from the arguments or looked up for a scanned
	 * name: 3 WPA, 2 WEP, 1 open, 0 unknown.
	 */
	private int ciphertype;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		GetuiApplication.is_in_adddev_father_flag = false;
		Bundle args = getArguments();
		// Missing arguments mean an empty SSID and an unknown cipher.
		String ssid = args != null ? args.getString("SSID", "") : "";
		ciphertype = args != null ? args.getInt("Ciphertype", 0) : 0;

		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_title = new TextView(mContext);
		tv_title.setText("Wi-Fi");
		tv_title.setTextSize(20);
		et_ssid = new EditText(mContext);
		et_ssid.setHint("SSID");
		et_ssid.setSingleLine(true);
		et_ssid.setText(ssid == null ? "" : ssid);
		et_password = new EditText(mContext);
		et_password.setHint("Password");
		et_password.setSingleLine(true);
		et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		tv_state = new TextView(mContext);
		Button btn_scan = new Button(mContext);
		btn_scan.setText("Scan Wi-Fi");
		Button btn_next = new Button(mContext);
		btn_next.setText("Next");
		Button btn_nowifi = new Button(mContext);
		btn_nowifi.setText("No Wi-Fi?");
		Button btn_back = new Button(mContext);
		btn_back.setText("Back");
		root.addView(tv_title);
		root.addView(et_ssid);
		root.addView(et_password);
		root.addView(tv_state);
		root.addView(btn_scan);
		root.addView(btn_next);
		root.addView(btn_nowifi);
		root.addView(btn_back);

		btn_scan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_state.setText("Scanning...");
				// The scan result comes back later through ongetwifiChange.
				send("wifi_scan");
			}
		});
		btn_nowifi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send("nowifi");
			}
		});
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While an existing device's Wi-Fi is being changed, Back returns to that flow.
				// For the 503, 603 and VH104D models it goes to the LED check, and otherwise to
				// the model choice.
				if (GetuiApplication.is_in_change_wifi_flag) {
					send("back");
				} else if ("503".equals(GetuiApplication.whichTypechoose) || "603".equals(GetuiApplication.whichTypechoose)
						|| "VH104D".equals(GetuiApplication.whichTypechoose)) {
					send("led");
				} else {
					send("Choose_type");
				}
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		});
		return root;
	}

	private void send(String step) {
		GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, step);
	}

	private void next() {
		// The SSID is trimmed but the password is not, so spaces in a password are kept.
		String ssid = et_ssid.getText().toString().trim();
		String password = et_password.getText().toString();
		if (TextUtils.isEmpty(ssid)) {
			ToastUtil.toast(mContext, "Please enter the Wi-Fi name");
			return;
		}
		// A protected Wi-Fi needs its password; an unknown cipher is taken as WPA when one is given.
		if (ciphertype != 1 && TextUtils.isEmpty(password) && ciphertype != 0) {
			ToastUtil.toast(mContext, "Please enter the Wi-Fi password");
			return;
		}
		int cipher = ciphertype;
		if (cipher == 0) {
			// With an unknown cipher, an empty password is taken as an open network (1).
			cipher = TextUtils.isEmpty(password) ? 1 : 3;
		}
		GetuiApplication.CONNETING_WIFI_SSID = ssid;
		GetuiApplication.CONNETING_WIFI_PASSWORD = password;
		GetuiApplication.CONNETING_WIFICIPHER = cipher;
		// nextInt(900000) gives 0 to 899999, so the id runs from 100000 to 999999 and always has
		// six digits.
		GetuiApplication.CONNETING_WIFI_SETID = String.valueOf(100000 + new Random().nextInt(900000));
		ToastUtil.gxsLog("add", TAG + " ssid=" + ssid + " cipher=" + cipher + " setid=" + GetuiApplication.CONNETING_WIFI_SETID);
		// This is broadcast before the SSID is compared, so the host gets it on both paths.
		send("save_connected_ssid");
		// The connection test is skipped when the phone already reports this SSID.
		if (ssid.equals(currentSSID())) {
			send("result_qc_scan");
		} else {
			tv_state.setText("Connecting to " + ssid + "...");
			send("connect_wifi_test");
		}
	}

	private String currentSSID() {
		try {
			WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			String s = wm.getConnectionInfo().getSSID();
			// For a UTF-8 name, getSSID returns it wrapped in double quotes, so every double quote
			// is removed before comparing. Any failure is treated as no current Wi-Fi.
			return s == null ? "" : s.replaceAll("\"", "");
		} catch (Exception e) {
			return "";
		}
	}

	/** Result of AddNewDevice's attempt to join the phone to the chosen Wi-Fi. */
	@Override
	public void isconnectOK(boolean isOK) {
		if (!isAdded()) {
			return;
		}
		if (isOK) {
			tv_state.setText("");
			send("result_qc_scan");
		} else {
			// The user stays on the form to fix the password and press Next again.
			tv_state.setText("Could not connect to " + GetuiApplication.CONNETING_WIFI_SSID + ", check the password");
		}
	}

	/** Scan result: lets the user pick one of the Wi-Fi names found. */
	@Override
	public void ongetwifiChange(final List<ScanResult> wifilist, String CONNETING_WIFI_SSID, int getwifiok) {
		if (!isAdded()) {
			return;
		}
		// Clears the "Scanning..." text.
		tv_state.setText("");
		final ArrayList<String> names = new ArrayList<String>();
		if (wifilist != null) {
			for (ScanResult r : wifilist) {
				// Skips networks with an empty name and duplicate names from several access
				// points, keeping the order in which they were first seen.
				if (!TextUtils.isEmpty(r.SSID) && !names.contains(r.SSID)) {
					names.add(r.SSID);
				}
			}
		}
		if (names.isEmpty()) {
			ToastUtil.toast(mContext, "No Wi-Fi found");
			return;
		}
		new AlertDialog.Builder(mContext).setItems(names.toArray(new String[names.size()]),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String ssid = names.get(which);
						et_ssid.setText(ssid);
						// Assumes the host activity is AddNewDevice. The picked network's cipher
						// replaces the one from the arguments, so next() checks against it.
						ciphertype = ((AddNewDevice) mContext).getCipherType(mContext, ssid);
					}
				}).show();
	}
}
