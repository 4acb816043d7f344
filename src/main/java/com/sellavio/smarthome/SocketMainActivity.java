/*
 * Shows one smart socket's online and on/off state and lets the user switch it on or off. Requests
 * go out through GxsAppUtil.getHWcorrectinfos, and replies come back as broadcasts to the receiver
 * registered in onResume. State replies are saved to the database, and showinitView then redraws
 * the screen from the stored record. A background loop posts message 3 every five seconds to
 * refresh the screen. After a successful OPEN or CLOSE reply, a second loop posts message 4 each
 * second until showinitView sees the requested state or fifteen rounds pass, and then message 5
 * gives up.
 */
package com.sellavio.smarthome;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavio.bean.LoadedImage;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsXMLinfo;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.ArrayList;

public class SocketMainActivity extends BaseActivity {
	private Context mContext;
	private TextView TV_switch_state, tv_onlinestate;
	private Button BTN_plan;
	private TitleBarView mTitleBarView;
	private ImageView img_online;

	private ArrayList<String> infovalues = new ArrayList<String>();
	private ArrayList<LoadedImage> items = new ArrayList<LoadedImage>();
	GxsXMLinfo gxsXMLinfo = new GxsXMLinfo();
	private String CorrectZID;// 本ID号
	/**
	 * Together with CorrectZID and CorrectZoneName, these come from the launching intent, and
	 * every request and database lookup on this screen is keyed by them.
	 */
	private String CorrectDevID;
	private String CorrectZoneName;

	private Button BTN_open;
	private Dialog myDialog;
	/**
	 * Set in onDestroy; the five-second polling loop sees it after its current sleep and ends.
	 */
	private boolean stopflag = false;
	/**
	 * Set true by showinitView when the reported state matches the requested one; the confirmation
	 * loop checks it and returns early.
	 */
	private boolean issetok = false;
	/**
	 * Bumped by each successful OPEN/CLOSE reply and read from pool threads, so a confirmation
	 * loop whose round is no longer current stops without posting its timeout.
	 */
	private volatile int checkRound = 0;
	/**
	 * Keeps repeated onResume calls from registering the receiver twice; it is never cleared, so
	 * the receiver stays registered until onDestroy.
	 */
	private boolean receiverregistered = false;
	private Button BTN_particulars;
	/**
	 * Limits the error toasts from failed state replies to the first failure seen on this screen.
	 */
	private boolean isfirstflag = true;

	private int switchState = 0;// switch=0代表未知/离线状态，1代表打开状态，2代表关闭状态
	/**
	 * 0 means no request is pending; 1 or 2 is the switchState value that showinitView must
	 * observe to confirm an OPEN or CLOSE.
	 */
	private int SET_switch_State = 0;// 代表打开的选择状态，为了防止状态查询到的不及时的问题

	private ImageView img_outlet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.socket_main_activity);
		mContext = this;
		// When this returns true, the activity finishes without reading extras or building views,
		// so init never runs and no polling thread starts.
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
		} else {
			Intent intent = getIntent();
			CorrectZID = intent.getStringExtra("ZID");
			CorrectDevID = intent.getStringExtra("DevID");
			CorrectZoneName = intent.getStringExtra("ZoneName");
			// Must come before init, which uses every view found here.
			findView();
			init();
		}
	}

	private void findView() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		TV_switch_state = (TextView) findViewById(R.id.TV_switch_state);
		tv_onlinestate = (TextView) findViewById(R.id.tv_onlinestate);
		BTN_open = (Button) findViewById(R.id.BTN_open);
		BTN_plan = (Button) findViewById(R.id.BTN_plan);
		img_online = (ImageView) findViewById(R.id.img_online);
		img_outlet = (ImageView) findViewById(R.id.img_outlet);
		BTN_particulars = (Button) findViewById(R.id.BTN_particulars);
	}

	private void init() {
		img_outlet.setBackgroundResource(R.drawable.outlet_close);
		img_outlet.invalidate();
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE,
				View.GONE);
		mTitleBarView.setTitleText(CorrectZoneName);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
			}
		});
		BTN_open.setOnClickListener(listener1);
		// Stays disabled until the first successful state reply enables it in the receiver.
		BTN_open.setEnabled(false);
		BTN_plan.setOnClickListener(listener1);
		BTN_particulars.setOnClickListener(listener1);

		// First request: asks for the device's stored state, tagged "clearflag".
		GxsAppUtil.getHWcorrectinfos(mContext, CorrectDevID, CorrectZID, "", "",
				"clearflag", 805306368L, 0, 0, 0,
				BroadcastType.B_GetSmartDeviceState_REQ,
				BroadcastType.I_GetSmartDeviceState);//获取数据库的信息

		// The query goes out as a control command tagged C_GetStateFLAG; when its success reply
		// arrives, the receiver follows it with a state request.
		GxsAppUtil.getHWcorrectinfos(mContext, CorrectDevID, CorrectZID,
				"KG_OPT", "<OPT VAL=\"QUERY\" />", C_GetStateFLAG, 0, 0, 0, 0,
				BroadcastType.B_ControlDetector_REQ,//开关查询
				BroadcastType.I_ControlDetector);

		// The loop sleeps before each post, so the first message 3 arrives about five seconds
		// after init; an interrupt ends the loop.
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			public void run() {
				try {
					while (!stopflag) {
						Thread.sleep(5000);
						handler.sendEmptyMessage(3);
					}
					ToastUtil.gxsLog("7777", "222退出线程");
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Created while the activity is constructed on the main thread, so it runs there and may touch
	 * views. Message codes: 1 is sent by the dialog, 2 and 5 close the dialog, 3 is the periodic
	 * refresh and 4 is the per-second confirmation query.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {// 对话框内容回调总处理
				
			} else if (msg.what == 2) {
				GetuiApplication.dialogoutflag = true;
				
			} else if (msg.what == 3) {
				// Asks for a fresh state and redraws from the database at once, so the screen
				// shows the last stored reply and catches up on a later tick.
				GxsAppUtil.getHWcorrectinfos(mContext, CorrectDevID, CorrectZID, "",
						"", "getopenstateflag",
						0, 0, 0, 0,
						BroadcastType.B_GetSmartDeviceState_REQ,
						BroadcastType.I_GetSmartDeviceState);
				ToastUtil.gxsLog("7777", "zoneid获取一次实时状态=" + CorrectZID);
				showinitView();
			} else if (msg.what == 4) {
				// Uses its own tag, "control_getopenstateflag", so these queries can be told apart
				// from the periodic ones.
				GxsAppUtil.getHWcorrectinfos(mContext, CorrectDevID, CorrectZID, "",
						"", "control_getopenstateflag",
						0, 0, 0, 0,
						BroadcastType.B_GetSmartDeviceState_REQ,
						BroadcastType.I_GetSmartDeviceState);
			} else if (msg.what == 5) {
				// Timeout after fifteen unconfirmed rounds: drops the pending request and stops
				// showinitView from treating a later match as confirmation.
				GetuiApplication.dialogoutflag = true;
				if (myDialog != null && myDialog.isShowing()) {
					myDialog.dismiss();
					myDialog = null;
				}
				SET_switch_State = 0;
				ischeckingflag = false;
				ToastUtil.toast(mContext, mContext.getResources().getString(
						R.string.openclockinfo14));
			}
		};
	};

	private View.OnClickListener listener1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.BTN_open:
				String actString = mContext.getResources().getString(
						R.string.openclockinfo13);
				// A closed socket (2) and an unknown one (0) both get OPEN; only a known open
				// socket (1) gets CLOSE. For example, switchState 2 sends "<OPT VAL=\"OPEN\" />"
				// tagged "OPEN", and the reply echoes that tag.
				switch (switchState) {
				case 0:
					actString = mContext.getResources().getString(
							R.string.openclockinfo13);// 发送开指令
					ToastUtil.gxsLog("7777", "发送开启指令");
					GxsAppUtil.getHWcorrectinfos(mContext, CorrectDevID, CorrectZID,
							"KG_OPT", "<OPT VAL=\"OPEN\" />", "OPEN",
							0, 0, 0, 0,
							BroadcastType.B_ControlDetector_REQ,
							BroadcastType.I_ControlDetector);
					break;
				case 1:
					actString = mContext.getResources().getString(
							R.string.openclockinfo15);
					ToastUtil.gxsLog("7777", "发送关闭指令");
					GxsAppUtil.getHWcorrectinfos(mContext, CorrectDevID, CorrectZID,
							"KG_OPT", "<OPT VAL=\"CLOSE\" />", "CLOSE",
							0, 0, 0, 0,
							BroadcastType.B_ControlDetector_REQ,
							BroadcastType.I_ControlDetector);

					break;
				case 2:
					actString = mContext.getResources().getString(
							R.string.openclockinfo13);// 发送开指令
					ToastUtil.gxsLog("7777", "发送开启指令2");
					GxsAppUtil.getHWcorrectinfos(mContext, CorrectDevID, CorrectZID,
							"KG_OPT", "<OPT VAL=\"OPEN\" />", "OPEN",
							0, 0, 0, 0,
							BroadcastType.B_ControlDetector_REQ,
							BroadcastType.I_ControlDetector);
					break;
				default:
					break;
				}

				// Cleared before the dialog is shown; every path that dismisses the dialog sets it
				// back to true first.
				GetuiApplication.dialogoutflag = false;
				// The dialog is kept so that showinitView, the timeout and the failure reply can
				// dismiss it.
				myDialog = GxsAppUtil.ShowDialog(mContext, actString, handler, 1, 300);

				break;
			case R.id.BTN_particulars:
				// Hands the same three identifiers on to the detail screen.
				Intent intent = new Intent(SocketMainActivity.this,
						SocketSubActivity.class);
				intent.putExtra("ZID", CorrectZID);
				intent.putExtra("ZoneName", CorrectZoneName);
				intent.putExtra("DevID", CorrectDevID);
				startActivity(intent);
				break;
			case R.id.BTN_plan:
				AXLog.e("wzytest", "计划任务呢点击");
				ToastUtil.toast(mContext, mContext.getResources().getString(
						R.string.openclockinfo16));
				break;
			}
		}
	};
	private DatabaseContext SDcard_dbContext;//数据库

	public void showinitView() {// 刷新模块
		// The database context is built once, on first use, and reused for every later refresh.
		if (SDcard_dbContext == null) {
			SDcard_dbContext = new DatabaseContext(mContext);
			// 此方法适应于SD卡形式的数据库储存
			SdCardDBHelper dbOpenHelper = new SdCardDBHelper(
					SDcard_dbContext);
			SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		}
		// Reads rows for this zone under the current user and server; only the first row is used
		// below.
		ArrayList<SmartHomeDevInfo> thisonehardwareinfos = SDcard_dbContext.findSmartHomeDev_Info(CorrectZID,
				GetuiApplication.UserName, GetuiApplication.ServerAddress);

		if (thisonehardwareinfos != null && thisonehardwareinfos.size() > 0) {//如果个数大于0，判断是否在线
			// The device counts as offline only when neither the normal check nor the LAN check
			// passes.
			if (!GxsUtil.isOnline(CorrectDevID)
					&& !GxsUtil.isLANOnline(CorrectDevID)) {
				tv_onlinestate.setText(mContext.getResources().getString(
						R.string.openclockinfo23));
				switchState = 0;
				img_online.setBackgroundResource(R.drawable.icon_online_2);
			} else {
				ToastUtil.gxsLog("7777", "" + GxsUtil
						.getlowBYTEvalue(thisonehardwareinfos.get(0)
								.getSample1()));

				// Tests bit 31 of the first row's sample0 field.
				boolean camera_pales_str = GxsUtil
						.checklockBYTEstate(31, thisonehardwareinfos
								.get(0).getSample0());// 亮电状态的查询

				if (camera_pales_str) {// 没有电
					tv_onlinestate.setText(mContext.getResources().getString(
							R.string.openclockinfo19));
					TV_switch_state.setText(mContext.getResources().getString(
							R.string.remindinfo48));
					tv_onlinestate.setTextColor(Color
							.parseColor(GxsAppUtil.getString(mContext,
									R.color.hl_gray4)));

					img_online.setBackgroundResource(R.drawable.icon_online_2);
					switchState = 0;
				} else {// 获取开关状态
					tv_onlinestate.setText(mContext.getResources().getString(
							R.string.openclockinfo20));
					img_online.setBackgroundResource(R.drawable.icon_online);
					tv_onlinestate.setTextColor(Color
							.parseColor(GxsAppUtil.getString(mContext,
									R.color.hl_gray4)));

					// When bit 29 is clear, the switch text and image are left as they were, and
					// switchState keeps its previous value.
					boolean camera_lockhold = GxsUtil
							.checklockBYTEstate(29, thisonehardwareinfos
									.get(0).getSample0());// 开关状态
					if (camera_lockhold == true) {
						// Bit 28 selects open (switchState 1) or closed (switchState 2).
						boolean open_camera_open = GxsUtil
								.checklockBYTEstate(28, thisonehardwareinfos
										.get(0).getSample0());
						if (open_camera_open) {
							TV_switch_state.setText(mContext.getResources()
									.getString(R.string.openclockinfo21));
							img_outlet.setBackgroundResource(R.drawable.outlet);
							img_outlet.invalidate();
							switchState = 1;
							// Confirms a pending OPEN. For example, the user taps while the socket
							// is closed, the OPEN reply sets SET_switch_State to 1, and once the
							// socket reports open, the dialog closes and issetok ends the
							// confirmation loop.
							if (ischeckingflag && SET_switch_State == 1) {
								GetuiApplication.dialogoutflag=true;
								if (myDialog != null && myDialog.isShowing()) {//自动关闭对话框
									myDialog.dismiss();
									myDialog = null;
								}
								SET_switch_State = 0;
								issetok = true;
								ischeckingflag = false;
							}

							TV_switch_state
									.setTextColor(Color.parseColor(GxsAppUtil
											.getString(mContext,
													R.color.hl_blue)));
						} else {
							TV_switch_state.setText(mContext.getResources()
									.getString(R.string.openclockinfo22));
							img_outlet
									.setBackgroundResource(R.drawable.outlet_close);
							img_outlet.invalidate();
							switchState = 2;
							// The same confirmation for a pending CLOSE, matched against state 2.
							if (ischeckingflag && SET_switch_State == 2) {
								GetuiApplication.dialogoutflag=true;
								if (myDialog != null && myDialog.isShowing()) {
									myDialog.dismiss();
									myDialog = null;
								}
								SET_switch_State = 0;
								ischeckingflag = false;
								issetok = true;
							}
							TV_switch_state
									.setTextColor(Color.parseColor(GxsAppUtil
											.getString(mContext,
													R.color.hl_gray4)));
						}
					}
				}
			}
		} else {// 为0个情况下没有数据
			// With no stored row, the device is shown as offline, and switchState drops to 0 so
			// that the next tap sends OPEN.
			tv_onlinestate.setText(mContext.getResources().getString(
					R.string.openclockinfo23));
			switchState = 0;
			img_online.setBackgroundResource(R.drawable.icon_online_2);
		}
	}



	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: { // 返回键
			// Leaves with the same slide animation as the title-bar back button; the event is
			// still passed to the superclass.
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
		}
			break;

		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	private String C_GetStateFLAG = "GetStateFLAG";
	private boolean ischeckingflag=false;
	@Override
	public void onResume() {
		super.onResume();

		IntentFilter intentFilter = new IntentFilter();

		intentFilter.addAction(BroadcastType.B_GetSmartDeviceState_RESP);
		intentFilter.addAction(BroadcastType.B_ControlDetector_RESP);
		intentFilter.addAction(BroadcastType.B_CloseSwitchActivity_REQ);
		// The filter is rebuilt on each resume but registered only on the first.
		if (!receiverregistered) {
			mContext.registerReceiver(receiver, intentFilter);
			receiverregistered = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {// 当关闭该窗口的时候，需要刷新数据
		// Stops the polling loop before teardown; any exception from the cleanup below is
		// swallowed so the remaining steps are simply skipped.
		stopflag = true;
		super.onDestroy();
		try {
			unregisterReceiver(receiver);
			// Drops any queued message 3, 4 or 5 so that none runs against the finished screen.
			handler.removeCallbacksAndMessages(null);
			// Asks another screen to refresh once this one closes.
			GetuiApplication.sendbroadcast(
					BroadcastType.B_FRAGMENT1_REFRESH_REQ,
					BroadcastType.I_FRAGMENT1_REFRESH, "");
		} catch (Exception ex) {
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(
					BroadcastType.B_GetSmartDeviceState_RESP)) {
				// Each reply is a delimited string read by field index: field 1 echoes the request
				// tag, field 2 is "YES" on success, field 3 holds the error code and field 4 the
				// zone ID.
				String author = intent
						.getStringExtra(BroadcastType.I_GetSmartDeviceState);
				ToastUtil.gxsLog("7777", "收到查询配件状态的反馈广播");
				if (GxsUtil.getSubString(author, 2).equals("YES")) {

					// The first successful reply unlocks the on/off button.
					BTN_open.setEnabled(true);
					ToastUtil.gxsLog("7777", "收到查询配件状态的反馈正确");
					String zid = GxsUtil.getSubString(author, 4);
					if (GlobalArea.getSmartDeviceState() != null) {
						ToastUtil.gxsLog("7777",
								"getSmartID="
										+ GlobalArea.getSmartDeviceState()
												.getSmartID());
						ToastUtil.gxsLog("7777",
								"getSample0="
										+ GlobalArea.getSmartDeviceState()
												.getSample0());
						ToastUtil.gxsLog("7777",
								"getSample1="
										+ GlobalArea.getSmartDeviceState()
												.getSample1());
					} else {
						ToastUtil.gxsLog("7777", "getSmartDeviceState=null");
					}
					// Saves the shared state object only when its smart ID equals the zone in this
					// reply. The save runs on a pool thread while showinitView below runs at once,
					// so the screen can show the earlier record until a later refresh.
					if (GlobalArea.getSmartDeviceState() != null
							&& GlobalArea.getSmartDeviceState().getSmartID() != null
							&& zid.equals(GlobalArea.getSmartDeviceState()
									.getSmartID())) {
						ToastUtil.gxsLog("7777", "getSmartDeviceState数据进行保存");
						GetuiApplication.cachedThreadPool.execute(new Runnable() {
							public void run() {
								try {
									GetuiApplication
											.DatabaseContext_saveSmartHomeDev_Info(GlobalArea
													.getSmartDeviceState());
								} catch (Exception ex) {
								}
							}
						});
					}
					showinitView();
				} else {
					// A code of "-1" gives a generic toast, and any other code is mapped through
					// errorCord; either is shown only once because of isfirstflag.
					String result = GxsUtil.getSubString(author, 3);
					ToastUtil.gxsLog("4444", "" + result);
					try {
						if (result.equals("-1")) {
							if (isfirstflag) {
								isfirstflag = false;
								ToastUtil.toast(mContext, mContext
										.getResources().getString(
												R.string.openclockinfo17));
							}
						} else {
							if (GetuiApplication.errorCord(result) != null
									&& !GetuiApplication.errorCord(result)
											.equals("")) {
								if (isfirstflag) {// 设置状态出现问题
									isfirstflag = false;
									ToastUtil.toast(mContext,
											GetuiApplication.errorCord(result));
									img_online
											.setBackgroundResource(R.drawable.icon_online_2);
									tv_onlinestate
											.setText(GetuiApplication.errorCord(result));
								}
							}
						}
					} catch (Exception ex) {
					}
				}
			} else if (intent.getAction().equals(
					BroadcastType.B_CloseSwitchActivity_REQ)) {
				String author = intent
						.getStringExtra(BroadcastType.I_CloseSwitchActivity);
				// "closerefresh" closes the screen; any other value is taken as a new zone name
				// for the title.
				if (author.equals("closerefresh")) {
					finish();
				} else {
					CorrectZoneName = author;
					mTitleBarView.setTitleText(CorrectZoneName);
				}
			} else 	if (intent.getAction().equals(
							BroadcastType.B_ControlDetector_RESP)) {
						String author = intent
								.getStringExtra(BroadcastType.I_ControlDetector);
						ToastUtil.gxsLog("7777", "收到控制反馈广播author=" + author);
						if (GxsUtil.getSubString(author, 2).equals("YES")) {
							ToastUtil.gxsLog("7777", "操作成功");
							// This acknowledges the initial query sent from init, so it only
							// requests the device state and starts no confirmation.
							if(GxsUtil.getSubString(author, 1).equals(C_GetStateFLAG)){
								GxsAppUtil.getHWcorrectinfos(mContext, CorrectDevID, CorrectZID, "",
										"", "getopenstateflag",
										0, 0, 0, 0,
										BroadcastType.B_GetSmartDeviceState_REQ,
										BroadcastType.I_GetSmartDeviceState);
							}else{
								// A tag other than OPEN or CLOSE leaves SET_switch_State as it
								// was.
								if (GxsUtil.getSubString(author, 1).equals("OPEN")) {
									SET_switch_State = 1;
								} else if (GxsUtil.getSubString(author, 1).equals(
										"CLOSE")) {
									SET_switch_State = 2;
								}
								ischeckingflag=true;
								issetok = false;
								// A newer tap cancels older loops. For example, after two quick
								// taps the first loop sees round 1 against checkRound 2, returns,
								// and posts no timeout.
								final int round = ++checkRound;
								GetuiApplication.cachedThreadPool.execute(new Runnable() {				
									public void run() {
										try {
											int tempnumber = 0;
											// Up to fifteen one-second rounds, each posting
											// message 4. About fifteen seconds later, message 5
											// follows if this loop is still the current round.
											while (tempnumber < 15) {
												if (issetok || round != checkRound) {// 设置状态正确
													return;
												}
												Thread.sleep(1000);
												tempnumber++;
												handler.sendEmptyMessage(4);
											}
											if (round == checkRound) {
												handler.sendEmptyMessage(5);
											}
											ToastUtil.gxsLog("7777", "222退出线程");
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
								});
							}
							showinitView();
						} else {
							// On failure, the error is shown, and the dialog is dismissed whether
							// the code was "-1" or a mapped error.
							String result = GxsUtil.getSubString(author, 3);
							ToastUtil.gxsLog("7777", "发送开/关指令失败");
							try {
								if (result.equals("-1")) {
									ToastUtil.toast(mContext, mContext
											.getResources().getString(
													R.string.openclockinfo18));
								} else {
									if (GetuiApplication.errorCord(result) != null
											&& !GetuiApplication.errorCord(result)
													.equals("")) {
										ToastUtil.toast(mContext,
												GetuiApplication.errorCord(result));
										tv_onlinestate.setText(GetuiApplication
												.errorCord(result));
										img_online
												.setBackgroundResource(R.drawable.icon_online_2);
									}
								}
								GetuiApplication.dialogoutflag = true;
								if (myDialog != null && myDialog.isShowing()) {
									myDialog.dismiss();
									myDialog = null;
								}
							} catch (Exception ex) {
							}
							ToastUtil.gxsLog("7777", "" + result);
						}
					}
		}
	};
}
