/*
 * Builds a small form in code with a network-name field, a password field and a save button, and
 * prefills the name from the phone's current Wi-Fi connection. Saving checks the name and whether
 * the device can be reached, puts an XML parameter set into the shared parameter holders and
 * broadcasts a set-parameter request. A receiver registered in onCreate waits for the matching
 * response and posts to the handler, which closes the screen on success or shows an error. A
 * 30-second delayed message reports a network error when no answer arrives, and onDestroy drops
 * pending messages and unregisters the receiver.
 */
package com.sellavio.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvedor.R;
import com.sellavio.common.AllParam;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;

/**
 * Moves the chosen camera (GetuiApplication.Choosed_DevID) to another Wi-Fi network: the user
 * types the network name (prefilled with the phone's current one) and password, and the
 * device gets a WIFI parameter set (B_SetParam_REQ); status 255 in B_SetParam_RESP is
 * success, 30 s without an answer a network error. Started with extra CHANGEWIFI="YES".
 */
public class ChangeWIFI extends BaseActivity {
	/**
	 * Set as the instruct ID of each request and passed again when reading the response, so
	 * answers to requests made by other screens can be told apart.
	 */
	private static final String BroadcastTAG = "ChangeWIFI";
	/**
	 * Security type written into the XML; the password is always sent with this type.
	 */
	private static final int SECURITY_WPA = 3;
	private Context mContext;
	private EditText ET_ssid;
	private EditText ET_password;
	/**
	 * True from registerReceiver in onCreate until unregisterReceiver in onDestroy, so the
	 * receiver is never unregistered twice.
	 */
	private boolean registered = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		int pad = StaticData.dip2px(this, 16);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		ET_ssid = new EditText(this);
		ET_ssid.setHint("SSID");
		ET_ssid.setSingleLine(true);
		ET_password = new EditText(this);
		ET_password.setHint("Password");
		ET_password.setSingleLine(true);
		ET_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button btn_ok = new Button(this);
		btn_ok.setText(R.string.save);
		root.addView(ET_ssid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(ET_password, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(btn_ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null && wifiManager.getConnectionInfo() != null && wifiManager.getConnectionInfo().getSSID() != null) {
			// The platform reports a readable SSID inside double quotes, so they are stripped; a
			// value starting with '<' is the platform's placeholder for an unknown network and is
			// not shown.
			String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
			if (!ssid.startsWith("<")) {
				ET_ssid.setText(ssid);
			}
		}
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastType.B_SetParam_RESP);
		registerReceiver(receiver, filter);
		registered = true;
	}

	private void send() {
		String devID = GetuiApplication.Choosed_DevID;
		String ssid = ET_ssid.getText().toString().trim();
		if (ssid.length() == 0) {
			ET_ssid.requestFocus();
			return;
		}
		// The save stops only when the device can be reached neither through the cloud nor on the
		// LAN; either one is enough.
		if (!GxsUtil.isOnline(devID) && !GxsUtil.isLANOnline(devID)) {
			ToastUtil.toast(mContext, getString(R.string.dev_offline_donot));
			return;
		}
		// PUC_ID is read and then increased, so each request carries a new number.
		String xml = MakeXML.getWIFI_VALUE_Xml(GetuiApplication.PUC_ID++ + "", "1", ssid,
				ET_password.getText().toString(), "" + SECURITY_WPA, "0", "", "", "");
		AllParam param = GxsUtil.getDEVdata(mContext, devID);
		param.setXml(xml);
		param.setInstructID(BroadcastTAG);
		GetuiApplication.gxsinternet = param;
		GlobalArea.setAllParam(param);
		// The request travels through the shared holders filled just above, so they must be set
		// before this broadcast.
		GetuiApplication.sendbroadcast(BroadcastType.B_SetParam_REQ, BroadcastType.I_SetParam, "");
		// Removing the old timeout first means a second tap restarts the 30-second window instead
		// of leaving two timeouts pending.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 30 * 1000);
	}

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				ToastUtil.toast(mContext, getString(R.string.Save_successful));
				finish();
			} else if (msg.what == 1) {
				ToastUtil.toast(mContext, getString(R.string.Network_anomalies));
			} else if (msg.what == 2) {
				ToastUtil.toast(mContext, getString(R.string.set_failure));
			}
		}
	};

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BroadcastType.B_SetParam_RESP.equals(intent.getAction())) {
				String response = intent.getStringExtra(BroadcastType.I_SetParam);
				String statu = GxsUtil.getnullresultString(response, "YES", BroadcastTAG);
				// A response for this tag carries a result under either "YES" or "NO"; when
				// neither lookup finds one, the broadcast is ignored and the timeout stays armed.
				if (statu == null && GxsUtil.getnullresultString(response, "NO", BroadcastTAG) == null) {
					return; // an answer to another screen's request
				}
				handler.removeMessages(1);
				// Only status 255 counts as success: a "NO" answer gives a null status and so
				// message 2, as does any other status.
				handler.sendEmptyMessage("255".equals(statu) ? 0 : 2);
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Drops a pending timeout so no toast or finish runs after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		if (registered) {
			unregisterReceiver(receiver);
			registered = false;
		}
		super.onDestroy();
	}
}
