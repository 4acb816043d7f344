/*
 * Drives one curtain through broadcasts. Button commands and the opening QUERY go out through
 * GxsAppUtil.getHWcorrectinfos as B_ControlDetector_REQ, and state fetches go out as
 * B_GetSmartDeviceState_REQ. One receiver handles the replies and the rename/close requests.
 * Handler messages 1-3 tie these together: a command timeout, clearing the result text, and a
 * state fetch, which several timers post. Subclasses change only the button labels, the OPT values
 * and the state text, through the three protected hooks.
 */
package com.sellavio.smarthome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;

import java.util.ArrayList;

/**
 * Screen of a curtain controller (zone type 22), opened with ZID, DevID and ZoneName. Open, close
 * and stop go out as CL_OPT commands (P1 control queue); after the device accepts one the state is
 * polled every second for 10 s, and every 10 s while the screen is open. The state (bits of
 * Sample0, saved to the SD database) shows as open / closed / stopped (curtaininfo5/6/7). Details
 * opens the rename/delete screen, which retitles or closes this one by B_CloseSwitchActivity_REQ.
 */
public class CurtainMainActivity extends BaseActivity {

	/**
	 * Instruct name used for the button commands and for the opening QUERY.
	 */
	protected static final String ACTION = "CL_OPT";
	/**
	 * Flag sent with the opening QUERY; the receiver compares reply field 1 with it to tell that
	 * reply apart from button-command replies.
	 */
	private static final String C_GetStateFLAG = "GetCurtainStateFLAG";

	protected Context mContext;
	protected String currentDevID, currentZID, currentZoneName;
	private TextView tv_title, tv_onlinestate, tv_state, tv_result;
	private Button[] buttons;
	/**
	 * Created on the first showState call and reused on later calls.
	 */
	private DatabaseContext SDcard_dbContext;
	/**
	 * Set in onDestroy; the background loop checks it before each 10 s sleep and stops.
	 */
	private boolean stopflag = false;
	/**
	 * Stays true until the first failed state fetch, so only one error toast is shown.
	 */
	private boolean isfirstflag = true;

	/** Labels and OPT values of the three command buttons. */
	protected String[] getCommandLabels() {
		return new String[] { "Open", "Close", "Stop" };
	}

	/**
	 * Paired with getCommandLabels by index: buildView reads values[i] for label i, so this array
	 * must be at least as long as the labels array.
	 */
	protected String[] getCommandValues() {
		return new String[] { "OPEN", "CLOSE", "STOP" };
	}

	/** State text for Sample0: curtain open (27 set, 26 clear), closed (26 set, 27 clear), stopped. */
	protected int getStateText(String sample0) {
		// Example: bit 27 set and bit 26 clear gives curtaininfo5; both set or both clear falls
		// through to curtaininfo7.
		boolean b27 = GxsUtil.checklockBYTEstate(27, sample0);
		boolean b26 = GxsUtil.checklockBYTEstate(26, sample0);
		if (b27 && !b26) {
			return R.string.curtaininfo5;
		} else if (b26 && !b27) {
			return R.string.curtaininfo6;
		}
		return R.string.curtaininfo7;
	}

	/** 1: control timeout, 2: hide the result text, 3: query the state. */
	private Handler handler = new Handler() {
		// Message 1 is posted 10 s ahead by sendCommand and removed when a control reply arrives,
		// so it fires only when no reply came. Message 3 fetches the state with flag
		// "curtain_stateflag"; its answer arrives as B_GetSmartDeviceState_RESP.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				showResult(false);
			} else if (msg.what == 2) {
				tv_result.setText("");
			} else if (msg.what == 3) {
				GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, "", "", "curtain_stateflag", 0, 0, 0, 0,
						BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// On this early return no receiver is registered and no poll thread is started; onDestroy
		// still runs, and its unregister call sits inside a try.
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
			return;
		}
		Intent intent = getIntent();
		// The extras are read before buildView because the title uses currentZoneName.
		currentZID = intent.getStringExtra("ZID");
		currentDevID = intent.getStringExtra("DevID");
		currentZoneName = intent.getStringExtra("ZoneName");
		setContentView(buildView());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_GetSmartDeviceState_RESP);
		intentFilter.addAction(BroadcastType.B_ControlDetector_RESP);
		intentFilter.addAction(BroadcastType.B_CloseSwitchActivity_REQ);
		// Registered before the QUERY below is sent, so that its reply can be received.
		registerReceiver(receiver, intentFilter);
		// When the device accepts this QUERY, the receiver posts message 3, which fetches the
		// state.
		GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, ACTION, "<OPT VAL=\"QUERY\" />", C_GetStateFLAG, 0, 0,
				0, 0, BroadcastType.B_ControlDetector_REQ, BroadcastType.I_ControlDetector);
		// Shows the state stored in the database at once, before any reply arrives.
		showState();
		// Posts message 3 every 10 s until stopflag is set; an interrupt ends the loop silently.
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					while (!stopflag) {
						Thread.sleep(10000);
						handler.sendEmptyMessage(3);
					}
				} catch (InterruptedException e) {
				}
			}
		});
	}

	private View buildView() {
		int pad = StaticData.dip2px(mContext, 15);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		tv_title = new TextView(mContext);
		tv_title.setTextSize(20);
		tv_title.setText(currentZoneName);
		tv_onlinestate = new TextView(mContext);
		tv_state = new TextView(mContext);
		tv_result = new TextView(mContext);
		root.addView(tv_title);
		root.addView(tv_onlinestate);
		root.addView(tv_state);
		root.addView(tv_result);
		String[] labels = getCommandLabels();
		final String[] values = getCommandValues();
		// One button per label; every button calls sendCommand with its own value.
		buttons = new Button[labels.length];
		for (int i = 0; i < labels.length; i++) {
			// Copied to a final local so each listener keeps the value of its own iteration.
			final String value = values[i];
			buttons[i] = new Button(mContext);
			buttons[i].setText(labels[i]);
			buttons[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendCommand(value);
				}
			});
			root.addView(buttons[i]);
		}
		Button btn_particulars = new Button(mContext);
		btn_particulars.setText("Details");
		btn_particulars.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The details screen gets the same three extras and answers through
				// B_CloseSwitchActivity_REQ, which the receiver handles.
				Intent mIntent = new Intent(mContext, SocketSubActivity.class);
				mIntent.putExtra("ZID", currentZID);
				mIntent.putExtra("ZoneName", currentZoneName);
				mIntent.putExtra("DevID", currentDevID);
				startActivity(mIntent);
			}
		});
		root.addView(btn_particulars);
		return root;
	}

	private void sendCommand(String value) {
		// When the check fails, nothing is sent and the buttons stay enabled.
		if (!GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) {
			return;
		}
		// The buttons stay disabled until showResult runs, on a reply or on timeout message 1.
		setButtonsEnabled(false);
		tv_result.setText(R.string.communication);
		// Drops any earlier timeout so only one is pending. Example: a command sent at t=0 times
		// out at t=10 s unless a reply arrives first.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 10 * 1000);
		// The command value doubles as the flag, so reply field 1 is not C_GetStateFLAG and the
		// receiver treats the reply as a command result.
		GxsAppUtil.getHWcorrectinfos(mContext, currentDevID, currentZID, ACTION, "<OPT VAL=\"" + value + "\" />", value, 0, 0,
				0, 0, BroadcastType.B_ControlDetector_REQ, BroadcastType.I_ControlDetector);
	}

	private void setButtonsEnabled(boolean enabled) {
		for (Button b : buttons) {
			b.setEnabled(enabled);
		}
	}

	/**
	 * Success text stays 4 s and failure text 2 s before message 2 clears it; removing message 2
	 * first restarts that timer.
	 */
	private void showResult(boolean ok) {
		setButtonsEnabled(true);
		tv_result.setText(ok ? R.string.zerolightinfo1 : R.string.openclockinfo14);
		handler.removeMessages(2);
		handler.sendEmptyMessageDelayed(2, ok ? 4000 : 2000);
	}

	/** Shows the online state and the curtain state stored for this zone. */
	protected void showState() {
		if (SDcard_dbContext == null) {
			SDcard_dbContext = new DatabaseContext(mContext);
			SdCardDBHelper dbOpenHelper = new SdCardDBHelper(SDcard_dbContext);
			SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		}
		// When both the server and LAN online checks fail, the database is not read.
		if (!GxsUtil.isOnline(currentDevID) && !GxsUtil.isLANOnline(currentDevID)) {
			tv_onlinestate.setText(R.string.remindinfo27);
			tv_state.setText(R.string.unknow);
			return;
		}
		ArrayList<SmartHomeDevInfo> infos = SDcard_dbContext.findSmartHomeDev_Info(currentZID, GetuiApplication.UserName,
				GetuiApplication.ServerAddress);
		// With no stored row for this zone, the state stays unknown.
		if (infos == null || infos.size() == 0) {
			tv_state.setText(R.string.unknow);
			return;
		}
		String sample0 = infos.get(0).getSample0();
		// When bit 31 of Sample0 is set, remindinfo22 is shown and the curtain bits are ignored.
		if (GxsUtil.checklockBYTEstate(31, sample0)) {
			tv_onlinestate.setText(R.string.remindinfo22);
			tv_state.setText(R.string.unknow);
		} else {
			tv_onlinestate.setText(R.string.remindinfo24);
			tv_state.setText(getStateText(sample0));
		}
	}

	@Override
	protected void onDestroy() {
		stopflag = true;
		super.onDestroy();
		// Drops the pending timeout, text-clear and fetch messages so none runs after the screen
		// is gone.
		handler.removeCallbacksAndMessages(null);
		// If unregistering throws (receiver never registered after an early finish), the refresh
		// broadcast below is skipped as well.
		try {
			unregisterReceiver(receiver);
			GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
		} catch (Exception e) {
		}
	}

	/** "-1" means the hub did not answer (offlineText); other codes are shown by their meaning. */
	private void showError(String errcord, int offlineText) {
		// Example: "-1" shows offlineText; any other code goes through GetuiApplication.errorCord;
		// a null or empty result shows no toast.
		String text = "-1".equals(errcord) ? mContext.getResources().getString(offlineText) : GetuiApplication.errorCord(errcord);
		if (text != null && !text.isEmpty()) {
			ToastUtil.toast(mContext, text);
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// "closerefresh" closes the screen; any other non-null extra is the new name for the
			// title.
			if (BroadcastType.B_CloseSwitchActivity_REQ.equals(action)) {
				String author = intent.getStringExtra(BroadcastType.I_CloseSwitchActivity);
				if ("closerefresh".equals(author)) {
					finish();
				} else if (author != null) {
					currentZoneName = author;
					tv_title.setText(currentZoneName);
				}
			} else if (BroadcastType.B_GetSmartDeviceState_RESP.equals(action)) {
				String author = intent.getStringExtra(BroadcastType.I_GetSmartDeviceState);
				// Reply fields are read by position: 2 is the result, 3 the error code, 4 the zone
				// ID.
				if ("YES".equals(GxsUtil.getSubString(author, 2))) {
					String zid = GxsUtil.getSubString(author, 4);
					if (GlobalArea.getSmartDeviceState() != null && zid.equals(GlobalArea.getSmartDeviceState().getSmartID())) {
						// Saved only when the global state belongs to this zone, and before
						// showState, so showState reads the new Sample0.
						GetuiApplication.DatabaseContext_saveSmartHomeDev_Info(GlobalArea.getSmartDeviceState());
					}
					showState();
				} else if (isfirstflag) {
					// Polling repeats, so a query error is shown once.
					isfirstflag = false;
					showError(GxsUtil.getSubString(author, 3), R.string.openclockinfo17);
				}
			} else if (BroadcastType.B_ControlDetector_RESP.equals(action)) {
				String author = intent.getStringExtra(BroadcastType.I_ControlDetector);
				String tag = GxsUtil.getSubString(author, 1);
				boolean ok = "YES".equals(GxsUtil.getSubString(author, 2));
				// A QUERY reply changes neither the buttons nor the result text, and does not
				// cancel the command timeout.
				if (C_GetStateFLAG.equals(tag)) {
					if (ok) {
						handler.sendEmptyMessage(3);
					}
					return;
				}
				// Removed before showResult so a later message 1 cannot overwrite this result with
				// a failure.
				handler.removeMessages(1);
				showResult(ok);
				if (ok) {
					// Follow the curtain for 10 s after an accepted command.
					for (int i = 1; i <= 10; i++) {
						// Example: accepted at t=0 posts fetches at 1000, 2000, … 10000 ms, on top
						// of the 10 s background poll.
						handler.sendEmptyMessageDelayed(3, i * 1000);
					}
				} else {
					// For "-1" the toast shows openclockinfo18; the buttons were already
					// re-enabled by showResult.
					showError(GxsUtil.getSubString(author, 3), R.string.openclockinfo18);
				}
			}
		}
	};
}
