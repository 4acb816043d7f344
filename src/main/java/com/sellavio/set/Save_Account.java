/*
 * Activity that lists and manages the devices bound to the logged-in account. It first learns
 * whether this device is the main phone. If it is, it shows a switch for the terminal lock and a
 * list of devices that can be renamed or deleted. If it is not, it shows a form that requests a
 * verification code and applies to make this device the main phone. Each server call stores its
 * parameters with GlobalArea.setTerminalParam, sends a request broadcast, and waits for the reply
 * broadcast in the receiver registered in onResume. A worker thread polls a boolean flag every 100
 * ms for up to 600 polls, about 60 seconds, and posts a timeout message to a main-thread Handler
 * if the reply never sets the flag.
 */
package com.sellavio.set;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syvorix.lib360net.Data.TerminalList;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.BundlingPhoneAdapter;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.bean.BundlingPhoneInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.TerminalParam;
import com.sellavio.common.User360Info;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.myinterface.SettingListener;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The adapter's per-row delete button calls back into onClick(Button, int) at the end of this
 * class, which asks for confirmation before deleting.
 */
public class Save_Account extends BaseActivity implements BundlingPhoneAdapter.OnDeleteClickListener {

	public static final String sGetAddrUrl = "http://ip-api.com/json/";
	private Context mContext;
	private TitleBarView mTitleBarView;
	private ToggleButton Togglebtn_save_account;
	/**
	 * Set to true by the UpdateTerminalInfo reply, so here true means a reply arrived; the
	 * watchdog in Apply_to_major_phone returns when it sees it.
	 */
	private boolean isverifytimeout = false;
	private LinearLayout LL_secondphoneshow;
	private LinearLayout LL_mainphoneshow;
	private RelativeLayout RL_input_identifying_code;
	private Button btn_changetomainphone;
	private Button btn_identifying_code;
	private Button btn_saveaccount_sure;
	private Button btn_saveaccount_cancle;
	private EditText ET_identifying_code;
	private TextView tv_tell_why;
	private Dialog myDialog;
	/**
	 * Set by the GetTerminalList reply; the getdata watchdog resets it to false as it exits, ready
	 * for the next query.
	 */
	private boolean findoutflag = false;
	private boolean saveoutflag = false;//点击保存
	private boolean deleteoutflag = false;//删除手机列表
	/**
	 * True while the device list is in delete mode, toggled by the right title button; while it is
	 * true, a "YES%0" list reply skips message 3, so the list is not rebuilt under the user.
	 */
	private boolean editflag=false;
	private ListView phone_list;
	private BundlingPhoneAdapter adapter;
	/**
	 * Raised only while message 8 rewrites phoneList on the main thread; message 3 checks it
	 * before rebuilding the lists.
	 */
	private boolean changing_flag = false; // for adapter init not repeated conflict;
	/**
	 * Set by the OpenOrCloseTerminalLock reply and polled by both lock watchdogs in listener1.
	 */
	private boolean closephoneflag = false; // for network err
	/**
	 * Sent as the ret code of the UpdateTerminalInfo request; success requires the reply to be
	 * exactly "YES%0%" followed by this tag.
	 */
	private String BroadcastchangetomainTAG = "changetomain";

	/**
	 * Drives the verification-code countdown; click() cancels any running timer before it
	 * schedules a new one, so two countdowns do not overlap.
	 */
	private Timer timer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_account);
		mContext = this;
		findView();
		init();
		
		// The bound number used by sendtelephone; it stays "" when no user info is available.
		User360Info user360Info = GlobalArea.getUser360Info();

		if (user360Info != null) {
			telephone = user360Info.getBindTel();
		}
	}

	private void findView() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		Togglebtn_save_account = (ToggleButton) findViewById(R.id.Togglebtn_save_account);
		LL_secondphoneshow = (LinearLayout) findViewById(R.id.LL_secondphoneshow);
		LL_mainphoneshow = (LinearLayout) findViewById(R.id.LL_mainphoneshow);
		RL_input_identifying_code = (RelativeLayout) findViewById(R.id.RL_input_identifying_code);

		btn_changetomainphone = (Button) findViewById(R.id.btn_changetomainphone);
		btn_identifying_code = (Button) findViewById(R.id.btn_identifying_code);
		btn_saveaccount_sure = (Button) findViewById(R.id.btn_saveaccount_sure);
		btn_saveaccount_cancle = (Button) findViewById(R.id.btn_saveaccount_cancle);

		ET_identifying_code = (EditText) findViewById(R.id.ET_identifying_code);
		tv_tell_why = (TextView) findViewById(R.id.tv_tell_why);
		phone_list = (ListView) findViewById(R.id.phone_list);
	}

	private void init() {
		mTitleBarView.setCommonTitle(0, 0, 8, 8);
		mTitleBarView.setTitleText(R.string.saveaccount);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnRightText(R.string.deletebtn);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
		// Flips edit mode and rebuilds every phoneList entry with the matching isEdit value, so
		// the adapter can redraw its rows; the button text switches between delete and finish to
		// show the mode.
		mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!editflag) {
					editflag = true;
					init_value(true);
					mTitleBarView.setBtnRightText(R.string.finish);
				} else {
					editflag = false;
					init_value(false);
					mTitleBarView.setBtnRightText(R.string.deletebtn);
				}
			}
		});
		// Cached result of an earlier list query: 0 means not known yet, so the server is asked; 1
		// is set after a "YES%0" list reply and opens the main-phone view; 2 is set after
		// "NO%-400" and opens the secondary view.
		switch (GetuiApplication.is_main_phone_flag) {
		case 0:
			getdata();
			break;
		case 1:
			first_initmainphoneshow();
			break;
		case 2:
			first_initsecondphoneshow();
			break;
		default:
			break;
		}

		btn_changetomainphone.setOnClickListener(listener1);
		btn_identifying_code.setOnClickListener(listener1);
		btn_saveaccount_cancle.setOnClickListener(listener1);
		btn_saveaccount_sure.setOnClickListener(listener1);
		Togglebtn_save_account.setOnClickListener(listener1);
	}

	/**
	 * Starts a terminal-list query; the answer arrives as B_GetTerminalList_RESP in the receiver,
	 * which picks the main or secondary view.
	 */
	private void getdata() {
		TerminalParam internet = new TerminalParam();
		internet.setUser(GetuiApplication.UserName);
		internet.setPassword(GetuiApplication.PassWord);
		internet.setIdentifier(com.sellavio.util.GxsUtil.getDeviceIMEI(mContext));
		GlobalArea.setTerminalParam(internet);
		GetuiApplication.sendbroadcast(
				BroadcastType.B_GetTerminalList_REQ,
				BroadcastType.I_GetTerminalList, "");

		myDialog = MyProgressDialog.show(mContext, mContext.getResources()
				.getString(R.string.communication), false, true);
		// Cleared before the watchdog starts, so a flag left over from an earlier reply cannot end
		// this wait at once.
		findoutflag = false;
		GetuiApplication.cachedThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					// 600 polls of 100 ms give the server about 60 seconds to reply.
					for (int i = 0; i < 600; i++) {
						Thread.sleep(100);
						if (findoutflag) {
							findoutflag = false;
							return;
						}

					}
					// Message 1 dismisses the progress dialog and shows the query-failure toast.
					handler.sendEmptyMessage(1);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Rebuilds phoneList from the shared GetuiApplication.terminal_List, giving each entry the
	 * requested edit state; the entry whose IMEI matches this device is labelled with Build.MODEL
	 * instead of its stored name.
	 */
	private void init_value(boolean isedit) {
		// removeAll with the list itself empties it in place, so the adapter, which holds this
		// same list object, sees the new rows.
		phoneList.removeAll(phoneList);
		for (int i = 0; i < GetuiApplication.terminal_List.size(); i++) {
			BundlingPhoneInfo mBundlingPhoneInfo = new BundlingPhoneInfo();
			if(isedit){
				mBundlingPhoneInfo.setIsEdit(true);
			}else{
				mBundlingPhoneInfo.setIsEdit(false);
			}
			
			mBundlingPhoneInfo.setIsMainPhone(GetuiApplication.terminal_List.get(i).getMainPhoneflag());
			mBundlingPhoneInfo.setPhoneLoginLocation(GetuiApplication.terminal_List.get(i).getPhoneLoginLocation());			
			mBundlingPhoneInfo.setPhoneLoginIP(GetuiApplication.terminal_List.get(i).getPhoneLoginIP());
			mBundlingPhoneInfo.setPhoneLoginTime(GetuiApplication.terminal_List.get(i).getPhoneLoginTime());
			mBundlingPhoneInfo.setPhoneIMEI(GetuiApplication.terminal_List.get(i).getPhoneIMEI());
			AXLog.e("wzytest", "GlobalArea.getPhoneID()" + GlobalArea.getPhoneID() + "GetuiApplication.terminal_List.get(i).getPhoneIMEI()" + GetuiApplication.terminal_List.get(i).getPhoneIMEI());
			// The null check on the stored IMEI comes first, so entries without an IMEI take the
			// else branch and keep their server name.
			if (GetuiApplication.terminal_List.get(i).getPhoneIMEI() != null
					&& GetuiApplication.terminal_List.get(i).getPhoneIMEI().equals(GlobalArea.getPhoneID())) {
				mBundlingPhoneInfo.setPhoneName(Build.MODEL);
				AXLog.e("wzytest", "GlobalArea.getPhoneID()" + GlobalArea.getPhoneID());
			} else {
				mBundlingPhoneInfo.setPhoneName(GetuiApplication.terminal_List.get(i).getPhoneName());
				AXLog.e("wzytest", GetuiApplication.terminal_List.get(i).getPhoneIMEI() + ":GlobalArea.getPhoneID()" + GlobalArea.getPhoneID());
			}
			mBundlingPhoneInfo.setBindID(GetuiApplication.terminal_List.get(i).getBindID());
			phoneList.add(mBundlingPhoneInfo);
		}
		// The adapter is created in first_initmainphoneshow, so this method needs that to have run
		// first.
		adapter.notifyDataSetChanged();
	}
	/**
	 * Static rebuild of the shared GetuiApplication.terminal_List from the nodes held by
	 * TerminalList; it does nothing while the shared list is null.
	 */
	public static void getservice_list() {
		AXLog.e("wzytest", "getservice_list...");
		
		if (GetuiApplication.terminal_List!=null) {
			
		
		// Emptied in place rather than replaced, so every holder of this list object sees the
		// refreshed entries.
		GetuiApplication.terminal_List.removeAll(GetuiApplication.terminal_List);
		for (int i = 0; i < TerminalList.getTerminalInfoListLength(); i++) {
			BundlingPhoneInfo mBundlingPhoneInfo = new BundlingPhoneInfo();
			// The node's type becomes the main-phone flag; the login location is left blank
			// because the node supplies none.
			mBundlingPhoneInfo.setIsMainPhone(TerminalList
					.getTerminalInfoListNode(i).getType());
			mBundlingPhoneInfo
					.setPhoneLoginLocation("");
			mBundlingPhoneInfo.setPhoneLoginIP(TerminalList
					.getTerminalInfoListNode(i).getIp());
			mBundlingPhoneInfo.setPhoneLoginTime(TerminalList
					.getTerminalInfoListNode(i).getTime());
			mBundlingPhoneInfo.setPhoneIMEI(TerminalList
					.getTerminalInfoListNode(i).getImei());
			if (TerminalList.getTerminalInfoListNode(i).getImei()
					.equals(GlobalArea.getPhoneID())) {
				mBundlingPhoneInfo.setPhoneName(Build.MODEL);
			} else {
				mBundlingPhoneInfo.setPhoneName(TerminalList
						.getTerminalInfoListNode(i).getDesc());
			}

			// The id is parsed with Integer.valueOf, so an id that is not a decimal integer throws
			// NumberFormatException.
			mBundlingPhoneInfo.setBindID(Integer.valueOf(TerminalList
					.getTerminalInfoListNode(i).getId()));
			GetuiApplication.terminal_List.add(mBundlingPhoneInfo);
		}
		}
	}

	/**
	 * Submits the typed verification code to make this device the main phone, sending this
	 * device's IMEI, Build.MODEL as the description, and the change tag; an empty code shows a
	 * toast and sends nothing.
	 */
	private void Apply_to_major_phone() {
		// toString() on the editable text returns a string, so in practice the empty-string test
		// alone decides this branch.
		if (ET_identifying_code.getEditableText().toString() != null
				&& !ET_identifying_code.getEditableText().toString().equals("")) {
			TerminalParam internet = new TerminalParam();
			internet.setUser(GetuiApplication.UserName);
			internet.setPassword(GetuiApplication.PassWord);
			internet.setVerifyCode(ET_identifying_code.getEditableText()
					.toString());
			internet.setIdentifier(com.sellavio.util.GxsUtil.getDeviceIMEI(mContext));
			internet.setDsc(Build.MODEL);
			internet.setRetCode(BroadcastchangetomainTAG);
			GlobalArea.setTerminalParam(internet);
			GetuiApplication.sendbroadcast(
					BroadcastType.B_UpdateTerminalInfo_REQ,
					BroadcastType.I_UpdateTerminalInfo, "");
			myDialog = MyProgressDialog.show(this, getResources().getString(R.string.In_login), false, true);
			// Cleared before the watchdog starts; the UpdateTerminalInfo reply sets it to true to
			// stop the wait.
			isverifytimeout = false;
			GetuiApplication.cachedThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					try {
						for (int i = 0; i < 600; i++) {
							Thread.sleep(100);
							// This watchdog leaves the flag set when it exits, unlike the others;
							// the next call clears it before it starts a new wait.
							if (isverifytimeout) {
								return;
							}
						}
						// Message 5 shows the network-anomaly toast once 60 seconds pass with no
						// reply.
						handler.sendEmptyMessage(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			});

		} else {
			ToastUtil.toast(mContext, mContext.getResources().getString(R.string.input_verification_code));
		}
	}

	// ask the server to send a verification code to the bound phone
	private void sendtelephone() {
		outflag = false;
		AXLog.e("test", "telephone" + telephone + ",account=" + GetuiApplication.UserName);
		// The country code saved at login, with "+" removed; for example, "+44" becomes "44".
		String zone = PreferenceUtil.readString(mContext, "dev_login_", "countryNumber").replace("+", "");
		// The payload is "2%telephone%zone%account", and the account loses a leading zone prefix:
		// with zone "44" and UserName "44123", the last field is "123".
		GetuiApplication.sendbroadcast(
				BroadcastType.B_GetVerifyCode_REQ,
				BroadcastType.I_GetVerifyCode,
				"2%" + telephone + "%" + zone + "%" + (GetuiApplication.UserName.startsWith(zone)
						? GetuiApplication.UserName.substring(zone.length()) : GetuiApplication.UserName));
		AXLog.e("wzytest", "telephone:" + telephone + "," + zone + "," + GetuiApplication.UserName.replace(zone, "") + "," + GetuiApplication.UserName);
		myDialog = MyProgressDialog.show(mContext, getResources().getString(R.string.Send_please_later), false, true);
		// Cleared again right before the watchdog starts, so only a reply to this request can end
		// it.
		outflag = false;
		GetuiApplication.cachedThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					for (int i = 0; i < 600; i++) {
						Thread.sleep(100);
						if (outflag) {
							outflag = false;
							return;
						}
					}
					// Timeout reuses message 5, the same network-anomaly toast as the main-phone
					// application.
					handler.sendEmptyMessage(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Shared click handler for the four buttons and the lock toggle, dispatched by view id.
	 */
	private View.OnClickListener listener1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_identifying_code:// 发送验证码
				sendtelephone();
				break;
			case R.id.btn_changetomainphone://点击转换主手机
				AXLog.e("wzytest", "GetuiApplication.bindingPhone:"+GetuiApplication.bindingPhone);
				// Switching needs a bound phone number; with one, the code-entry area replaces the
				// switch button, and the explanation shows the number as formatted by
				// showPassPhone.
				if (GetuiApplication.bindingPhone != null && !GetuiApplication.bindingPhone.equals("")) {
					RL_input_identifying_code.setVisibility(View.VISIBLE);
					btn_changetomainphone.setVisibility(View.INVISIBLE);
					AXLog.e("test", "GetuiApplication.bindingPhone"+GetuiApplication.bindingPhone);
					tv_tell_why.setText(mContext.getResources().getString(R.string.saveaccountinfo9) + ToastUtil.showPassPhone(GetuiApplication.bindingPhone) + mContext.getResources().getString(R.string.saveaccountinfo12));
				} else {
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.bindingtelephoneinfo7));
				}
				break;
			// Cancel restores the secondary-phone layout that first_initsecondphoneshow sets up.
			case R.id.btn_saveaccount_cancle:
				LL_mainphoneshow.setVisibility(View.INVISIBLE);
				LL_secondphoneshow.setVisibility(View.VISIBLE);
				RL_input_identifying_code.setVisibility(View.INVISIBLE);
				btn_changetomainphone.setVisibility(View.VISIBLE);
				tv_tell_why.setText(mContext.getResources().getString(R.string.saveaccountinfo8));
				mTitleBarView.setCommonTitle(0, 0, 8, 8);
				break;
			case R.id.btn_saveaccount_sure:
				Apply_to_major_phone();
				break;
			// The ToggleButton has already changed state when onClick runs, so isChecked() gives
			// the state the user asks for: checked enables the lock at once, and unchecked asks
			// for confirmation first.
			case R.id.Togglebtn_save_account:
				if (Togglebtn_save_account.isChecked()) {
					TerminalParam internet = new TerminalParam();
					internet.setUser(GetuiApplication.UserName);
					internet.setPassword(GetuiApplication.PassWord);
					internet.setEnable(true);
					internet.setIdentifier(com.sellavio.util.GxsUtil.getDeviceIMEI(mContext));
					GlobalArea.setTerminalParam(internet);
					GetuiApplication.sendbroadcast(BroadcastType.B_OpenOrCloseTerminalLock_REQ, BroadcastType.I_OpenOrCloseTerminalLock, "");
					myDialog = MyProgressDialog.show(mContext, mContext.getResources().getString(R.string.communication), false, true);
					closephoneflag = false;
					GetuiApplication.cachedThreadPool.execute(new Runnable() {

						@Override
						public void run() {
							try {
								for (int i = 0; i < 600; i++) {
									Thread.sleep(100);
									if (closephoneflag) {
										closephoneflag = false;// 拦截请求，监听不再进行
										return;
									}
								}
								// Timeout is message 1 on closehandler, which only shows a failure
								// toast; message 2, which reverts the toggle, comes only from a
								// failed reply.
								closehandler.sendEmptyMessage(1);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					});

				} else {
					// Confirmation before disabling the lock. Both the button labelled cancel and
					// the one labelled close are wired to this builder's setPositiveButton and
					// setNegativeButton in that order.
					new AlertDialog(mContext)
							.builder()
							.setTitle(
									getResources().getString(
											R.string.saveaccountinfo21))
							.setTitleSize(2, 14)
							.setPositiveButton(
									getResources().getString(R.string.cancel),
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Inverts the toggle, which after the uncheck that
											// opened this dialog puts it back to checked, so no
											// request is sent.
											if (Togglebtn_save_account
													.isChecked()) {
												Togglebtn_save_account
														.setChecked(false);
											} else {
												Togglebtn_save_account
														.setChecked(true);
											}
										}
									})
							.setNegativeButton(
									getResources().getString(R.string.close),
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {

											// Sends the same lock request as the checked branch
											// but with enable set to false, guarded by the same
											// closephoneflag watchdog.
											TerminalParam internet = new TerminalParam();
											internet.setUser(GetuiApplication.UserName);
											internet.setPassword(GetuiApplication.PassWord);
											internet.setEnable(false);
											internet.setIdentifier(com.sellavio.util.GxsUtil.getDeviceIMEI(mContext));
											GlobalArea.setTerminalParam(internet);
											GetuiApplication.sendbroadcast(
													BroadcastType.B_OpenOrCloseTerminalLock_REQ,
													BroadcastType.I_OpenOrCloseTerminalLock,
													"");

											myDialog = MyProgressDialog.show(mContext, mContext.getResources().getString(R.string.communication), false, true);
											closephoneflag = false;
											GetuiApplication.cachedThreadPool.execute(new Runnable() {

														@Override
														public void run() {
															try {
																for (int i = 0; i < 600; i++) {
																	Thread.sleep(
																			100);
																	if (closephoneflag) {
																		closephoneflag = false;// 拦截请求，监听不再进行
																		return;
																	}
																}
																closehandler.sendEmptyMessage(
																		1);
															} catch (InterruptedException e) {
																e.printStackTrace();
															}
														}
													});
										}
									}).show();
				}
				break;
			}
		}
	};
	/**
	 * Main-thread message handler for the request flows. Replies use 3 (refresh main view), 4
	 * (secondary view), 6 (re-query), 8 (apply rename) and 9 (apply delete). Timeouts use 1, 5 and
	 * 7. It also handles 0 and 2, and 30 from the receiver matches no branch.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Each message first dismisses any progress dialog; this is also the only effect of
			// message 30, which the receiver sends for every broadcast.
			if (myDialog != null && myDialog.isShowing()) {
				myDialog.dismiss();
				myDialog = null;
			}
			if (msg.what == 0) {
				ToastUtil.toast(mContext, getResources().getString(R.string.Save_successful));
			} else if (msg.what == 1) {
				ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies_query_fails));
			} else if (msg.what == 2) {
				// Message 2 tells the service to stop sending parameters, reports the failure, and
				// closes the screen.
				GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
				ToastUtil.toast(mContext, getResources().getString(R.string.failed_save));
				finish();
			} else if (msg.what == 3) {
				AXLog.e("wzytest", "// 查询成功 主手机 刷新列表");
					// Rebuilds the shared list from TerminalList, then the adapter and views, but
					// not while message 8 is rewriting phoneList.
					if (!changing_flag) {
						getservice_list();
						first_initmainphoneshow();
					}
			} else if (msg.what == 4) {
					first_initsecondphoneshow();
			} else if (msg.what == 5) {// 网络异常，发送验证码
				ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies));
			} else if (msg.what == 6) {
				// Sent after a successful main-phone application, so the list query runs again and
				// the reply switches to the main-phone view.
				getdata();
			} else if (msg.what == 7) {
				ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies));
			}else if (msg.what == 8) {
				// Replaces the renamed row with a copy that carries changed_name, at the index
				// stored in position before the rename request, then mirrors phoneList into the
				// shared list.
				changing_flag = true;// 开始改变
				BundlingPhoneInfo mBundlingPhoneInfo = new BundlingPhoneInfo();
				mBundlingPhoneInfo.setIsEdit(phoneList.get(position).isIsEdit());
				mBundlingPhoneInfo.setIsMainPhone(phoneList.get(position).getMainPhoneflag());
				mBundlingPhoneInfo.setPhoneLoginIP(phoneList.get(position).getPhoneLoginIP());
				mBundlingPhoneInfo.setPhoneLoginLocation(phoneList.get(position).getPhoneLoginLocation());
				mBundlingPhoneInfo.setPhoneLoginTime(phoneList.get(position).getPhoneLoginTime());
				mBundlingPhoneInfo.setBindID(phoneList.get(position).getBindID());
				mBundlingPhoneInfo.setPhoneName(changed_name);
				phoneList.set(position, mBundlingPhoneInfo);
				// copylist empties terminal_List in place and refills it with copies from
				// phoneList, and returns the same object, so the assignment keeps the reference
				// unchanged.
				GetuiApplication.terminal_List = copylist(GetuiApplication.terminal_List, phoneList);
				adapter.notifyDataSetChanged();
				changing_flag = false;// 改变成功
			}else if (msg.what == 9) {
				// position was stored by delete_phone before the request, so it names the row the
				// server just deleted.
				phoneList.remove(position);
				GetuiApplication.terminal_List = copylist(GetuiApplication.terminal_List, phoneList);
				adapter.notifyDataSetChanged();
			}
		};
	};
	/**
	 * Handles the lock request: 0 is a successful reply, 1 is a timeout, and 2 is a failed reply.
	 */
	private Handler closehandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (myDialog != null && myDialog.isShowing()) {
				myDialog.dismiss();
				myDialog = null;
			}
			if (msg.what == 0) {
				// The toggle already shows the new state, so success just applies it: open shows
				// the list and records 1; closed hides the list, records 0, and leaves edit mode.
				if (Togglebtn_save_account.isChecked()) {
					phone_list.setVisibility(View.VISIBLE);
					GetuiApplication.is_open_terminal_flag = 1;//此时为打开, 远程接收推送消息的ui界面显示返回状态
				} else {
					phone_list.setVisibility(View.INVISIBLE);
					GetuiApplication.is_open_terminal_flag = 0;//此时为关闭,  远程接收推送消息的ui界面显示返回状态
					editflag=false;
					init_value(false);
					mTitleBarView.setBtnRightText(R.string.deletebtn);
				}
				try { // 向setting传值，使得settingfragment执行更新
					AXLog.e("test", "reflash! "+ GetuiApplication.settingFragment);
					if(GetuiApplication.settingFragment!=null){
					// The settings fragment is cast to SettingListener; a failed cast is rethrown
					// as a new ClassCastException with this activity's name in the message.
					settingListener = (SettingListener) GetuiApplication.settingFragment;
					settingListener.onSettingBack("refresh", 1);
					}

				} catch (ClassCastException e) {
					throw new ClassCastException(Save_Account.this.toString() + " must implement EditPushNewFragmentTAG");
				}
			} else if (msg.what == 1) {
				ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies_query_fails));
			} else if (msg.what == 2) {
				ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies_query_fails));
				// A failed reply puts the toggle back to the state it had before the click.
				if (Togglebtn_save_account.isChecked()) {
					Togglebtn_save_account.setChecked(false);
				} else {
					phone_list.setVisibility(View.VISIBLE);
					Togglebtn_save_account.setChecked(true);
				}
			}
		};
	};
	/**
	 * Receives the reply broadcasts for every request this screen sends; each branch first sets
	 * the flag its watchdog polls, then maps the reply string to a handler message or a toast.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			AXLog.e("test", "action=" + action);
			handler.sendEmptyMessage(30);
			// "YES%0" marks this device as the main phone, and "NO%-400" marks it as a secondary
			// phone; any other reply, including null, gives a failure toast.
			if (action.equals(BroadcastType.B_GetTerminalList_RESP)) {
				findoutflag = true;
				String author = intent.getStringExtra(BroadcastType.I_GetTerminalList);
				if (author != null && author.equals("YES%0")) {
					GetuiApplication.is_main_phone_flag = 1;
					if (!editflag) {
					handler.sendEmptyMessage(3);
					}
				} else if (author != null && author.equals("NO%-400")) {
					GetuiApplication.is_main_phone_flag = 2;
					handler.sendEmptyMessage(4);
				} else {
					ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies_query_fails));
				}

			}else if (action.equals(BroadcastType.B_OpenOrCloseTerminalLock_RESP)) {
				// Ends the lock watchdog; the result goes to closehandler because it owns the
				// toggle and list visibility.
				closephoneflag = true;
				String author = intent.getStringExtra(BroadcastType.I_OpenOrCloseTerminalLock);
				if (author != null && author.equals("YES%0")) {
					closehandler.sendEmptyMessage(0);
				} else {
					closehandler.sendEmptyMessage(2);
				}

			}else if (action.equals(BroadcastType.B_GetVerifyCode_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_GetVerifyCode);
				AXLog.e("test", "author=" + author);

				outflag = true;
				if (author != null && author.equals("YES%0")) {
					// Records when the code was sent, in seconds since the epoch, under the
					// "IDENTIFYING_CODE3" key of the "dev_login_" preferences.
					Long tsLong = System.currentTimeMillis() / 1000;
					PreferenceUtil.write(mContext, "dev_login_",
							"IDENTIFYING_CODE3", tsLong);
					// The countdown restarts from 60 before click() starts the timer that counts
					// it down.
					StaticData.verification_time3 = 60;
					click();
					btn_identifying_code.setText("-"+StaticData.verification_time3);
					btn_identifying_code.setTextColor(Color.parseColor("#ffffff"));
				} else {
					// On failure, the toast text comes from errorCord applied to
					// getSubString(author, 2).
					ToastUtil.toast(mContext, GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2)));
				}

			} else if (action.equals(BroadcastType.B_UpdateTerminalInfo_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_UpdateTerminalInfo);
				// saveoutflag ends the change_phone_name watchdog, but only if one is running.
				// This reply comes from Apply_to_major_phone, whose watchdog polls isverifytimeout,
				// so that flag is set too.
				saveoutflag = true;
				isverifytimeout = true;
				// Success needs the exact string "YES%0%changetomain"; the tag comes from
				// BroadcastchangetomainTAG.
				if (author.equals("YES%0%" + BroadcastchangetomainTAG)) {
					ToastUtil.toast(mContext, getResources().getString(R.string.saveaccountinfo18));
					handler.sendEmptyMessage(6);
				} else {
					ToastUtil.toast(mContext, GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2)));
				}
			}else if (action.equals(BroadcastType.B_UpdateTerminalInfoDsc_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_UpdateTerminalInfoDsc);
				saveoutflag = true;
				// On a successful rename reply, message 8 writes changed_name into the row at
				// position.
				if (author.equals("YES%0")) {
					handler.sendEmptyMessage(8);
				} else {
					ToastUtil.toast(mContext, GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2)));
				}
			}
			else if (action.equals(BroadcastType.B_DeleteTerminal_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_DeleteTerminal);
				// Ends the delete watchdog; only a "YES%0" reply removes the row through message
				// 9.
				deleteoutflag = true;
				if (author.equals("YES%0")) {
					ToastUtil.toast(mContext, getResources().getString(R.string.deleted_successfully));
					handler.sendEmptyMessage(9);
				} else {
					ToastUtil.toast(mContext, GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2)));
				}
			}
		}
	};

	/**
	 * msg.what carries the countdown value before the decrement. At 0, the timer is cancelled, the
	 * value is reset to 60 and the button is enabled again; any other value is shown as "-n".
	 */
	private Handler timehandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				if (timer != null) {
					timer.cancel();
				}
				StaticData.verification_time3 = 60;
				btn_identifying_code.setEnabled(true);
				btn_identifying_code
						.setText(getResources().getString(R.string.get_verification_code));
				btn_identifying_code.setTextColor(Color.parseColor("#ffffff"));
			} else {
				btn_identifying_code.setText("-"+StaticData.verification_time3);
				btn_identifying_code.setTextColor(Color.parseColor("#10bce8"));
			}
		};
	};

	public void click() {// 点击事件

		// Marks a countdown as running, disables the code button until the countdown reaches 0,
		// and replaces any earlier timer.
		StaticData.verification_flag3 = true;
		btn_identifying_code.setEnabled(false);
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				// The post-decrement sends the current value and then lowers it. Starting at 60,
				// the first tick at 0 ms sends 60, and the 61st tick, at 60 × 1050 = 63000 ms,
				// sends 0 and ends the countdown.
				timehandler.sendEmptyMessage((StaticData.verification_time3--));

			}
		}, 0, 1050);
	}

	/**
	 * Back while a request dialog is showing dismisses it, ends the rename watchdog, and tells the
	 * service to stop, but does not finish the activity; back with no dialog closes the screen.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			if (myDialog != null && myDialog.isShowing()) {
				myDialog.dismiss();
				myDialog = null;
				saveoutflag = true;
				GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
				return super.onKeyUp(keyCode, event);
			}
			finish();
			return false;
		default:
			return false;
		}

	}

	/**
	 * The receiver is registered here, after dropping any earlier registration, and unregistered
	 * in onDestroy. The exception in either unregister is swallowed, so unregistering an
	 * unregistered receiver does not crash.
	 */
	protected void onResume() {
		super.onResume();
		try {
			mContext.unregisterReceiver(receiver);
		} catch (Exception e) {
		}
		// Registers all six reply actions the receiver handles; a reply that arrives while the
		// receiver is not registered never reaches it.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_GetTerminalList_RESP);
		intentFilter.addAction(BroadcastType.B_OpenOrCloseTerminalLock_RESP);
		intentFilter.addAction(BroadcastType.B_GetVerifyCode_RESP);
		intentFilter.addAction(BroadcastType.B_UpdateTerminalInfo_RESP);
		intentFilter.addAction(BroadcastType.B_DeleteTerminal_RESP);
		intentFilter.addAction(BroadcastType.B_UpdateTerminalInfoDsc_RESP);
		mContext.registerReceiver(receiver, intentFilter);
	}

	protected void onDestroy() {
		super.onDestroy();
		try {
			mContext.unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	};

	/**
	 * Assigned in closehandler from GetuiApplication.settingFragment so the settings screen can be
	 * told to refresh.
	 */
	private SettingListener settingListener;
	/**
	 * Set by the verify-code reply and polled by the sendtelephone watchdog.
	 */
	private boolean outflag = false;
	/**
	 * New device name from the rename dialog, applied by message 8 after the server accepts it.
	 */
	private String changed_name = "";
	/**
	 * Row data handed to BundlingPhoneAdapter; it is emptied and refilled in place so the adapter
	 * keeps the same list object.
	 */
	private CopyOnWriteArrayList<BundlingPhoneInfo> phoneList = new CopyOnWriteArrayList<BundlingPhoneInfo>();
	private String telephone="";

	/**
	 * Sets up the main-phone view: copies the shared list into phoneList, binds a new adapter and
	 * the rename click listener, and shows the list only when the lock was recorded as open.
	 */
	private void first_initmainphoneshow() {
		LL_mainphoneshow.setVisibility(View.VISIBLE);
		LL_secondphoneshow.setVisibility(View.INVISIBLE);
		AXLog.e("wzytest", "创建适配器 ");
		// copylist refills phoneList in place and returns it, and init_value then rebuilds it
		// again from the shared list.
		phoneList = copylist(phoneList, GetuiApplication.terminal_List);
		adapter = new BundlingPhoneAdapter(mContext, phoneList, 0);
		phone_list.setAdapter(adapter);
		phone_list.setOnItemClickListener(listener2);
		init_value(false);
		mTitleBarView.setCommonTitle(0, 0, 8, 0);
		phone_list.setVisibility(View.INVISIBLE);// 是否显示手机列表
		if (GetuiApplication.is_open_terminal_flag == 1) {
			Togglebtn_save_account.setChecked(true);
			phone_list.setVisibility(View.VISIBLE);
		} else {
			Togglebtn_save_account.setChecked(false);
		}
	}
	/**
	 * Empties the target in place and refills it with new entries copied field by field from the
	 * source; it returns the target itself, and a null target stays null with nothing copied.
	 */
	private CopyOnWriteArrayList<BundlingPhoneInfo> copylist(CopyOnWriteArrayList<BundlingPhoneInfo> shoudcopyList, CopyOnWriteArrayList<BundlingPhoneInfo> ListBuf) {
		if(shoudcopyList==null){
			shoudcopyList=null;
		}else{
			shoudcopyList.removeAll(shoudcopyList);
		for (int i = 0; i < ListBuf.size(); i++) {
			BundlingPhoneInfo mBundlingPhoneInfoBuf = new BundlingPhoneInfo();
			mBundlingPhoneInfoBuf.setIsEdit(ListBuf.get(i).isIsEdit());
			mBundlingPhoneInfoBuf.setIsMainPhone(ListBuf.get(i).getMainPhoneflag());			
			mBundlingPhoneInfoBuf.setPhoneLoginIP(ListBuf.get(i).getPhoneLoginIP());
			mBundlingPhoneInfoBuf.setPhoneLoginLocation(ListBuf.get(i).getPhoneLoginLocation());
			mBundlingPhoneInfoBuf.setPhoneLoginTime(ListBuf.get(i).getPhoneLoginTime());
			mBundlingPhoneInfoBuf.setBindID(ListBuf.get(i).getBindID());
			mBundlingPhoneInfoBuf.setPhoneName(ListBuf.get(i).getPhoneName());
			if(shoudcopyList!=null){
				shoudcopyList.add(mBundlingPhoneInfoBuf);
			}
		}
		}
		return shoudcopyList;
	}
	private void first_initsecondphoneshow() {
		// Skipped while the code-entry area is visible, so a late list reply does not hide a code
		// the user is typing.
		if (!RL_input_identifying_code.isShown()) {
			LL_mainphoneshow.setVisibility(View.INVISIBLE);
			LL_secondphoneshow.setVisibility(View.VISIBLE);
			RL_input_identifying_code.setVisibility(View.INVISIBLE);
			btn_changetomainphone.setVisibility(View.VISIBLE);
			mTitleBarView.setCommonTitle(0, 0, 8, 8);
		}
	}
	/**
	 * Tapping a row opens the rename dialog, prefilled with that row's current name.
	 */
	AdapterView.OnItemClickListener listener2 = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			showdialog(position, phoneList,
					getResources().getString(R.string.saveaccountinfo4),
					phoneList.get(position).getPhoneName());
		}
	};

	/**
	 * Rename dialog. Confirming with non-empty text stores the new name and the row index in
	 * fields, because message 8 reads them after the reply, and then sends the update. Empty text
	 * does nothing.
	 */
	private void showdialog(final int position,
			final List<BundlingPhoneInfo> mphoneList, String txt,
			final String edittext) {
		final AlertDialog myalertDialog = new AlertDialog(mContext);
		myalertDialog
				.builder()
				.setTitle(txt)
				.setET_text(edittext)
				.setView(false)
				.setMsg3(
						getResources().getString(R.string.saveaccountinfo7))
				.setMsg3color().setTitlebottomMargin(4)
				.setTitleSize(2, 18)
				.setPositiveButton(getResources().getString(R.string.cancel),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						})
				.setNegativeButton(getResources().getString(R.string.sure),
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								if (!myalertDialog.getEditTEXT().equals("")) {
									if (myalertDialog.getEditTEXT().toString()
											.equals("")) {
										BundlingPhoneInfo mBundlingPhoneInfo = new BundlingPhoneInfo();
										mBundlingPhoneInfo.setIsEdit(mphoneList.get(position).isIsEdit());
										mBundlingPhoneInfo.setIsMainPhone(mphoneList.get(position).getMainPhoneflag());
										mBundlingPhoneInfo.setPhoneLoginIP(mphoneList.get(position).getPhoneLoginIP());
										mBundlingPhoneInfo.setPhoneLoginLocation(mphoneList.get(position).getPhoneLoginLocation());
										mBundlingPhoneInfo.setPhoneLoginTime(mphoneList.get(position).getPhoneLoginTime());
										mBundlingPhoneInfo.setPhoneIMEI(mphoneList.get(position).getPhoneIMEI());
										mBundlingPhoneInfo.setBindID(mphoneList.get(position).getBindID());
										mBundlingPhoneInfo.setPhoneName(edittext);
										mphoneList.set(position, mBundlingPhoneInfo);
										adapter.notifyDataSetChanged();
									} else {// 已修改
										// 向服务器更新
										changed_name = myalertDialog
												.getEditTEXT().toString();
										Save_Account.this.position = position;
										change_phone_name(myalertDialog.getEditTEXT().toString(),mphoneList.get(position).getBindID());
									}
								}
							}
						}).show();
		myalertDialog.setEDITView();

	}

	/**
	 * Sends the new description for one bound device, identified by bindID; a reply sets
	 * saveoutflag, and 60 seconds without one posts message 7.
	 */
	private void change_phone_name(String newname, int bindID) {
		TerminalParam internet = new TerminalParam();
		internet.setUser(GetuiApplication.UserName);
		internet.setPassword(GetuiApplication.PassWord);
		internet.setIdentifier(com.sellavio.util.GxsUtil.getDeviceIMEI(mContext));
		internet.setDsc(newname);
		internet.setBindID(bindID);
		GlobalArea.setTerminalParam(internet);
		GetuiApplication.sendbroadcast(
				BroadcastType.B_UpdateTerminalInfoDsc_REQ,
				BroadcastType.I_UpdateTerminalInfoDsc, "");

		myDialog = MyProgressDialog.show(mContext, mContext
				.getResources().getString(R.string.communication),
				false, true);
		// Cleared before the watchdog starts; the UpdateTerminalInfo, UpdateTerminalInfoDsc and
		// back-key paths set it.
		saveoutflag = false;
		GetuiApplication.cachedThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					for (int i = 0; i < 600; i++) {
						Thread.sleep(100);
						if (saveoutflag) {
							saveoutflag = false;
							return;
						}

					}
					handler.sendEmptyMessage(7);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Row index shared by the rename and delete flows, written before each request and read by
	 * messages 8 and 9 once the reply arrives.
	 */
	private int position;
	/**
	 * Deletes one bound device by its bind id and sends its name as the description; the watchdog
	 * is a plain Thread rather than the pool, with the same 60-second limit and message 7 on
	 * timeout.
	 */
	private void delete_phone(int position) {
		this.position=position;
		TerminalParam internet = new TerminalParam();
		internet.setUser(GetuiApplication.UserName);
		internet.setPassword(GetuiApplication.PassWord);
		internet.setIdentifier(com.sellavio.util.GxsUtil.getDeviceIMEI(mContext));
		internet.setDsc(phoneList.get(position).getPhoneName());
		internet.setBindID(phoneList.get(position).getBindID());
		GlobalArea.setTerminalParam(internet);
		GetuiApplication.sendbroadcast(
				BroadcastType.B_DeleteTerminal_REQ,
				BroadcastType.I_DeleteTerminal, "");

		myDialog = MyProgressDialog.show(mContext, mContext
				.getResources().getString(R.string.communication),
				false, true);
		deleteoutflag = false;
		new Thread() {
			public void run() {
				try {
					for (int i = 0; i < 600; i++) {
						Thread.sleep(100);
						if (deleteoutflag) {
							deleteoutflag = false;
							return;
						}

					}
					handler.sendEmptyMessage(7);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	/**
	 * Confirms a delete by showing the row's name; only the Delete button, wired to
	 * setNegativeButton, calls delete_phone.
	 */
	@Override
	public void onClick(final Button buttonView, final int position) { // delete phone button click
				new AlertDialog(mContext)
						.builder()
						.setTitle(getResources().getString(R.string.saveaccountinfo3)
							+ phoneList.get(position).getPhoneName() + getResources().getString(R.string.saveaccountinfo6)
										).setTitleSize(2, 14)
												.setPositiveButton(getResources().getString(R.string.cancel),
														new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							}).
													setNegativeButton(getResources().getString(R.string.Delete),
					 						new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													delete_phone(position);
												}
											})
											.show();

	}

}
