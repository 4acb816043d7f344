/*
 * Shows the pairing steps with an endless progress bar. A receiver for B_CloseActivity_REQ,
 * registered after the layout is set, closes the screen; Cancel closes it too, and onDestroy
 * unregisters the receiver.
 */
package com.sellavio.smarthome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.StaticData;

/**
 * Guide shown while a smart lock (GetuiApplication.lockcorrect_ZoneName) joins its hub. The
 * calling LockMainActivity polls the lock's state and, once it has joined, sends
 * B_CloseActivity_REQ "YES", which closes this screen. Cancel closes it early.
 */
public class Lock_checkOnlineActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context mContext = this;
		// 20 dp of padding, converted to pixels for this display.
		int pad = StaticData.dip2px(mContext, 20);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView tv_title = new TextView(mContext);
		tv_title.setTextSize(20);
		tv_title.setText(GetuiApplication.lockcorrect_ZoneName);
		TextView tv_info = new TextView(mContext);
		tv_info.setText("1. Open the lock's battery cover.\n2. Press the lock's pairing (SET) key until it beeps.\n"
				+ "3. Keep the lock near the hub and wait; this screen closes when the lock has joined.");
		ProgressBar progress = new ProgressBar(mContext);
		// Indeterminate, since no progress value is reported while the lock joins.
		progress.setIndeterminate(true);
		Button btn_cancel = new Button(mContext);
		btn_cancel.setText(android.R.string.cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing here also leads to onDestroy, which removes the receiver.
				finish();
			}
		});
		root.addView(tv_title);
		root.addView(tv_info);
		root.addView(progress);
		root.addView(btn_cancel);
		setContentView(root);

		// Only this action is received; the extra is checked in onReceive.
		registerReceiver(receiver, new IntentFilter(BroadcastType.B_CloseActivity_REQ));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any exception from unregistering is swallowed, so destruction always completes.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any other value, or a missing extra, leaves the screen open; calling equals on the
			// literal keeps a null extra from throwing.
			if ("YES".equals(intent.getStringExtra(BroadcastType.I_CloseActivity))) {
				finish();
			}
		}
	};
}
