package com.sellavio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvorix.lib360net.Data.TestData;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.taldaza.sdkinterface.LibAnxinVideo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.InternetHandler;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.NetUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.calvedor.BuildConfig;
import com.calvedor.MainActivity;
import com.calvedor.R;

import java.lang.ref.WeakReference;

/**
 * Launcher (splash). Starts the native library when it is not running, then logs in again with the
 * account saved by Login_activity (prefs dev_login_ LOGIN_CET_*; logout removes them). Success opens
 * MainActivity; a refused login opens Login_activity with the error code as extra "result" ("-400":
 * this phone must be verified with an SMS code); no saved account, no network or a timeout opens
 * Login_activity without it.
 */
public class WelcomeActivity extends BaseActivity {
	private static final String TAG = "WelcomeActivity";
	private static final int MSG_LOGIN_OK = 0;
	private static final int MSG_LOGIN_FAIL = 1;
	private static final int MSG_TIMEOUT = 2;
	/** Same 30 s watchdog as Login_activity (300 x 100 ms). */
	private static final long LOGIN_TIMEOUT_MS = 30 * 1000L;

	private Context mContext;
	private TextView tv_state;
	private Handler handler;
	private boolean hasRegister = false;
	private boolean handedOver = false;
	private String userName;
	private String password;

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BroadcastType.B_InternetLogin_RESP.equals(intent.getAction())) {
				InternetHandler.startGetDevList = 0;
				String author = intent.getStringExtra(BroadcastType.I_InternetLogin);
				AXLog.e(TAG, "auto login author:" + author);
				if ("YES%0".equals(author)) {
					handler.sendEmptyMessage(MSG_LOGIN_OK);
				} else {
					// "NO%-400", "NO%-500", "NO": the code (if any) goes to the login screen
					Message msg = handler.obtainMessage(MSG_LOGIN_FAIL);
					String[] parts = author == null ? new String[0] : author.split("%");
					msg.obj = parts.length > 1 ? parts[1] : null;
					handler.sendMessage(msg);
				}
			} else if (BroadcastType.B_InternetLoginSecond_REQ.equals(intent.getAction())) {
				// second login step, as Login_activity does it
				UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " auto login second step");
				LibNet360.getInstance().IntenetLogin(GlobalArea.LoginSvr, GlobalArea.LoginPort,
						GlobalArea.LoginUser, GlobalArea.LoginPassword, TestData.recTimeout, TestData.sendTimeout);
			}
		}
	};

	private static class MyHandler extends Handler {
		private WeakReference<WelcomeActivity> activity;

		MyHandler(WelcomeActivity activity) {
			this.activity = new WeakReference<WelcomeActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			WelcomeActivity welcome = activity.get();
			if (welcome != null) {
				welcome.doHandleMessage(msg);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		handler = new MyHandler(this);
		setContentView(buildSplashView());

		// Login_activity comes back here while New360GetLibRunState() is -1: start the library once.
		LibNet360 ln360 = LibNet360.getInstance();
		if (ln360.New360GetLibRunState() == -1) {
			LibAnxinVideo.InitSystemSDK(getApplicationContext());
		}
		if (ln360.New360GetLibRunState() == -1) {
			// Opening the login screen now would only bounce back here.
			AXLog.e(TAG, "native library did not start");
			tv_state.setText(getResources().getString(R.string.have_error));
			return;
		}
		// Let the splash draw first.
		handler.post(new Runnable() {
			@Override
			public void run() {
				autoLogin();
			}
		});
	}

	private LinearLayout buildSplashView() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setBackgroundColor(Color.WHITE);

		TextView tv_name = new TextView(this);
		tv_name.setText(R.string.app_name);
		tv_name.setTextSize(28);
		tv_name.setTextColor(Color.parseColor("#10bce8"));
		tv_name.setGravity(Gravity.CENTER);
		root.addView(tv_name);

		TextView tv_version = new TextView(this);
		tv_version.setText(BuildConfig.VERSION_NAME);
		tv_version.setTextColor(Color.GRAY);
		tv_version.setGravity(Gravity.CENTER);
		root.addView(tv_version);

		ProgressBar progress = new ProgressBar(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = StaticData.dip2px(this, 24);
		root.addView(progress, lp);

		tv_state = new TextView(this);
		tv_state.setTextColor(Color.GRAY);
		tv_state.setGravity(Gravity.CENTER);
		root.addView(tv_state);
		return root;
	}

	/**
	 * Sends the same B_InternetLogin_REQ "server%user%password" as Login_activity.login() with the
	 * saved values, or goes straight to the login screen when nothing is saved or there is no network.
	 */
	private void autoLogin() {
		userName = PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username");
		password = PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password");
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password) || !NetUtil.checkNet(mContext)) {
			gotoLogin(null);
			return;
		}
		String server = PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_serveraddress");
		if (TextUtils.isEmpty(server)) {
			server = GlobalArea.topDomain;
		}
		GetuiApplication.ServerAddress = server;
		StaticData.isFirst_LAN_refreshXML = true;
		StaticData.isFirst_Internet_refreshXML = true;
		StaticData.isFirstIn = true;

		registerLoginReceiver();
		tv_state.setText(getResources().getString(R.string.In_login));
		GetuiApplication.sendbroadcast(BroadcastType.B_InternetLogin_REQ, BroadcastType.I_InternetLogin,
				server + "%" + userName + "%" + password);
		handler.sendEmptyMessageDelayed(MSG_TIMEOUT, LOGIN_TIMEOUT_MS);
	}

	private void registerLoginReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_InternetLogin_RESP);
		intentFilter.addAction(BroadcastType.B_InternetLoginSecond_REQ);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, intentFilter);
		}
		hasRegister = true;
	}

	private void doHandleMessage(Message msg) {
		if (handedOver) {
			return;
		}
		handler.removeMessages(MSG_TIMEOUT);
		if (msg.what == MSG_LOGIN_OK) {
			// the same state Login_activity sets on success
			GetuiApplication.loginOK = true;
			GetuiApplication.UserName = userName;
			GetuiApplication.PassWord = password;
			GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ,
					BroadcastType.I_InternetDevlist, userName + "%" + password);
			handedOver = true;
			startActivity(new Intent(mContext, MainActivity.class));
			finish();
		} else if (msg.what == MSG_LOGIN_FAIL) {
			gotoLogin((String) msg.obj);
		} else if (msg.what == MSG_TIMEOUT) {
			GetuiApplication.sendbroadcast(BroadcastType.B_StopLogin_REQ, BroadcastType.I_InternetLogin, "");
			gotoLogin(null);
		}
	}

	/** Opens Login_activity; result is the refused login's code, e.g. "-400", or null. */
	private void gotoLogin(String result) {
		if (handedOver) {
			return;
		}
		handedOver = true;
		Intent intent = new Intent(mContext, Login_activity.class);
		if (!TextUtils.isEmpty(result)) {
			intent.putExtra("result", result);
		}
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		if (hasRegister) {
			hasRegister = false;
			try {
				unregisterReceiver(receiver);
			} catch (Exception e) {
			}
		}
	}
}
