/*
 * Drives the settings screen: it inflates the layout, wires the rows to one shared click listener
 * and fills in the version, masked phone number, connection-mode toggle and save-account label.
 * Row taps open sub-screens, save the video connection mode, run an update check with a progress
 * dialog, or start logout. Logout confirms through an action sheet, then a pool thread polls
 * GetuiApplication.outlogin and posts the result to the Handler, which updates the UI. The Handler
 * also takes codes forwarded by onSettingBack. The host activity must implement OnFinishListener,
 * which onAttach enforces and which is called after a successful logout.
 */
package com.sellavio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.activity.AboutUs;
import com.sellavio.activity.ChooseIFAction;
import com.sellavio.activity.Login_activity;
import com.sellavio.activity.Show_All_FAQ;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.TerminalParam;
import com.sellavio.lib360.push.AlarmHandler;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.myinterface.SettingListener;
import com.sellavio.set.PushSet;
import com.sellavio.set.Save_Account;
import com.sellavio.set.UserInfoSet;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;
import com.tencent.stat.StatService;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.Properties;

/****
 * 设置界面
 * */
public class SettingFragment extends FragmentTemplete implements SettingListener {

	/**
	 * Root of the inflated layout; findView looks up every widget through it, so findView must run
	 * after inflation.
	 */
	private View mBaseView;
	/**
	 * Set to the host activity in onCreateView and used for intents, preferences, toasts and
	 * resources; it is still null before that.
	 */
	private Context mContext;
	
	private RelativeLayout RL_Pushset,RL_FAQ,RL_update,RL_save_account;
	private RelativeLayout RL_user,RL_user_feedback,RL_aboutus,RL_quit,RL_ActionPlan;
	private TextView TV_version,tv_phone_number,tv_saveaccount;
	private ToggleButton btn_Videoconnection;
	
	/**
	 * Progress dialog shared by the update check and logout; the update callback and the Handler
	 * each dismiss it if it is still showing.
	 */
	private Dialog myDialog;
	
	private TitleBarView mTitleBarView;
	/**
	 * Built anew on each quit tap; the cancel listener below dismisses the current instance.
	 */
	private ActionSheetDialog mActionSheetDialog;


	/**
	 * Single click handler for all the rows that init wires up, dispatching on the tapped view's
	 * id.
	 */
	private View.OnClickListener listener1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.e("wzytest","run in listener1 onClick:"+v.getId());
			switch (v.getId()) {
			case R.id.RL_user:
				AXLog.e("wzytest","click RL_user");
				Intent intent22 = new Intent(mContext,
						UserInfoSet.class);
				Bundle bundle=new Bundle();
				// Passes the stored login username to the user info screen as the "phonenumber"
				// extra.
				bundle.putString("phonenumber",PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
				intent22.putExtras(bundle);
				startActivity(intent22);
				break;
			case R.id.btn_Videoconnection:
				// A ToggleButton flips its checked state before onClick runs, so isChecked is
				// already the new state; 1 is stored when checked and 0 when not, and init reads
				// the same key back.
				if(btn_Videoconnection.isChecked())
				{
					PreferenceUtil.write(mContext, "dev_login_", "connect_mode", 1);
				}else{
					PreferenceUtil.write(mContext, "dev_login_", "connect_mode", 0);
				}
				break;
			case R.id.RL_Pushset:
				if (GxsUtil.checknetworkStatus(
						mContext,
						GetuiApplication.mApplication
								.getApplicationContext()
								.getResources()
								.getString(R.string.Network_not_available), 0)) {
					Intent intent = new Intent(mContext, PushSet.class);
					startActivity(intent);
				}
				break;
			case R.id.RL_save_account: {
				Intent mintent = new Intent();
				mintent.setClass(mContext, Save_Account.class);
				startActivity(mintent);
			}
			break;
			case R.id.RL_FAQ: {
				Intent intent = new Intent();
				intent.setClass(mContext, Show_All_FAQ.class);
				startActivity(intent);
			}
				break;
			case R.id.RL_update:
				if (GxsUtil.checknetworkStatus(
						mContext,
						getResources().getString(
								R.string.Network_not_available),
						0))
				{
					// Automatic popup is turned off so the listener below decides what to show for
					// each status code.
					UmengUpdateAgent.setUpdateAutoPopup(false);
					UmengUpdateAgent
							.setUpdateListener(new UmengUpdateListener() {
								@Override
								public void onUpdateReturned(int updateStatus,
										UpdateResponse updateInfo) {
									// Any result first closes the "testing new version" progress
									// dialog opened after update() was called.
									if (myDialog != null) {
										if (myDialog.isShowing() == true) {
											myDialog.dismiss();
										}
									}
									// Status 0 shows the update dialog and adds a toast if this
									// version was marked ignored; status 2 still shows the dialog;
									// 1 and 3 toast; any other code falls back to the "no new
									// version" toast.
									switch (updateStatus) {
									case 0: // has update
										UmengUpdateAgent.showUpdateDialog(
												mContext, updateInfo);

										if (UmengUpdateAgent.isIgnore(mContext,
												updateInfo)) {
											ToastUtil
													.toast(mContext,
															GetuiApplication.mApplication
																	.getApplicationContext()
																	.getResources()
																	.getString(
																			R.string.version_ignored));
										}
										break;
									case 1: // has no update
										ToastUtil.toast(mContext,
												GetuiApplication.mApplication
														.getApplicationContext()
														.getResources()
														.getString(R.string.latest_version),
												0);
										break;
									case 2: // none wifi
										UmengUpdateAgent.showUpdateDialog(
												mContext, updateInfo);
										break;
									case 3: // time out
										ToastUtil.toast(mContext,
												GetuiApplication.mApplication
														.getApplicationContext()
														.getResources()
														.getString(
																R.string.Timeout),
												0);
										break;
									default:
										ToastUtil.toast(
												mContext,
												GetuiApplication.mApplication
														.getApplicationContext()
														.getResources()
														.getString(
																R.string.No_new_version));

										break;
									}
								}
							});
					// Starts the check; the progress dialog assigned just after is the one the
					// listener dismisses when a status comes back.
					UmengUpdateAgent.update(mContext);
					myDialog = MyProgressDialog.show(
							mContext,
							getResources().getString(
									R.string.Testing_new_version), false,
							true);
				}
				break;
			case R.id.RL_user_feedback:
				FeedbackAgent agent = new FeedbackAgent(mContext);
				agent.startFeedbackActivity();
				break;
			case R.id.RL_aboutus:
				Intent myintent = new Intent();
				myintent.setClass(mContext, AboutUs.class);
				startActivity(myintent);
				break;				
			case R.id.RL_quit:
				// The listener passed in is the cancel handler that only dismisses this sheet.
				mActionSheetDialog = new ActionSheetDialog(mContext, listener);
				mActionSheetDialog
						.builder()
						.setCancelable(false)
						.setCanceledOnTouchOutside(false)

						.addSheetItem(
								getResources().getString(R.string.exit_account),
								ActionSheetDialog.SheetItemColor.hl_orange,
								new ActionSheetDialog.OnSheetItemClickListener() {
									@Override
									public void onClick(int which) {
											// Logout proceeds only if the network check passes;
											// otherwise the sheet item does nothing more.
											if (GxsUtil.checknetworkStatus(
													mContext,
													GetuiApplication.mApplication
															.getApplicationContext()
															.getResources()
															.getString(
																	R.string.Network_not_available),
													0)) {

												AlarmHandler ammAlarmHandler=AlarmHandler.getInstance();
												// Called with the current login user, password and
												// false before the wait for the logout result
												// begins.
												ammAlarmHandler.baiduYunPushBind(GlobalArea.LoginUser,GlobalArea.LoginPassword,false);
												myDialog = MyProgressDialog
														.show(mContext,
																getResources().getString(R.string.Log_out),false,
																true);
												// wait up to 30 s for the logout result
												GetuiApplication.cachedThreadPool
														.execute(new Runnable() {

															@Override
															public void run() {
																try {
																	// Polls every 100 ms for at most 300 rounds, about
																	// 30 s. An outlogin value of 1 means success and 2
																	// means failure; the flag is reset to 0 so a later
																	// logout starts clean.
																	for (int h = 0; h < 300; h++) {
																		Thread.sleep(100);
																		if (GetuiApplication.outlogin == 1) {
																			GetuiApplication.outlogin = 0;
																			// Message 1 makes the Handler clear the credentials
																			// and open login; the "YES" broadcast then requests
																			// resource recovery.
																			handler.sendEmptyMessage(1);
																			SendBroadcast mBroadcast = SendBroadcast
																					.getInstance();
																			mBroadcast
																					.sendBroadcastAPI(
																							BroadcastType.B_ResourcesRecovery_REQ,
																							BroadcastType.I_ResourcesRecovery,
																							"YES");

																			return;
																		} else if (GetuiApplication.outlogin == 2) {
																			GetuiApplication.outlogin = 0;
																			handler.sendEmptyMessage(3);
																			return;
																		}
																	}
																	// Reached only when the flag never changed in 300
																	// rounds; message 2 shows the timeout toast.
																	handler.sendEmptyMessage(2);
																} catch (InterruptedException e) {
																	e.printStackTrace();
																}
															}
														});
											}
									}
								}).show(false, "textView");
				break;
			default:
				break;
			}
		}
	};


	/**
	 * Cancel handler for the quit action sheet.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mActionSheetDialog.dismiss();
		}
	};

	/**
	 * A no-argument Handler uses the looper of the thread that creates it, so the pool thread's
	 * messages and onSettingBack's codes are processed there rather than on the caller's thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Every message first closes the progress dialog, whichever flow opened it.
			if (myDialog != null) {
				if (myDialog.isShowing() == true) {
					myDialog.dismiss();
					myDialog=null;
				}
			}
			// Logout succeeded: the stored username and password are removed, the internet device
			// list is cleared, login opens and the host is told through onmyFinish(0).
			if(msg.what == 1){
				
				PreferenceUtil.remove(mContext,
						"dev_login_",
						"LOGIN_CET_username");
				PreferenceUtil.remove(mContext,
						"dev_login_",
						"LOGIN_CET_password");
				
				LanDeviceList.cleanInternetList();
				Intent intent = new Intent(mContext,
						Login_activity.class);
				startActivity(intent);
				mCallback.onmyFinish(0);
			}else if(msg.what == 2){
				ToastUtil.toast(mContext, GetuiApplication.mApplication.getApplicationContext()
						.getResources().getString(R.string.Timeout));
			}else if(msg.what == 3){
				ToastUtil.toast(mContext,
						GetuiApplication.mApplication.getApplicationContext()
						.getResources().getString(R.string.Logout_failed));
			}else if(msg.what==4){
				if(GetuiApplication.is_open_terminal_flag==0){
					tv_saveaccount.setText(mContext.getResources().getString(R.string.saveaccountinfo19));
				}else{
					tv_saveaccount.setText(mContext.getResources().getString(R.string.saveaccountinfo20));
				}
			}
		}
	};


	/**
	 * Fails fast if the host activity does not implement OnFinishListener, naming the activity in
	 * the rethrown exception.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (OnFinishListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFinishListener");
		}
	}



	/**
	 * Order matters: mContext and mBaseView must be set before findView, and findView must bind
	 * the widgets before init uses them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		AXLog.e("wzytest","run in settingfragmet oncreate");
		mContext = getActivity();
		mBaseView = inflater.inflate(R.layout.fragment_mine, null);

		findView();
		init();
		enterEvent(getActivity());
		return mBaseView;
	}

	/**
	 * Records the custom statistics event "menu1" with the logged-in user name as the "name"
	 * property.
	 */
	private void enterEvent(Context context) {
		Properties prop = new Properties();
		prop.setProperty("name", GlobalArea.LoginUser);
		StatService.trackCustomKVEvent(context, "menu1", prop);
	}

	private void findView(){
		mTitleBarView = (TitleBarView) mBaseView.findViewById(R.id.title_bar);

		//video connection mode
		btn_Videoconnection = (ToggleButton) mBaseView.findViewById(R.id.btn_Videoconnection);
		RL_Pushset = (RelativeLayout) mBaseView.findViewById(R.id.RL_Pushset);
		RL_save_account = (RelativeLayout) mBaseView.findViewById(R.id.RL_save_account);
		tv_saveaccount = (TextView) mBaseView.findViewById(R.id.tv_saveaccount);
		RL_FAQ = (RelativeLayout) mBaseView.findViewById(R.id.RL_FAQ);
		RL_update = (RelativeLayout) mBaseView.findViewById(R.id.RL_update);
		RL_user_feedback = (RelativeLayout) mBaseView.findViewById(R.id.RL_user_feedback);
		RL_quit = (RelativeLayout) mBaseView.findViewById(R.id.RL_quit);
		RL_user = (RelativeLayout) mBaseView.findViewById(R.id.RL_user);
		RL_aboutus = (RelativeLayout) mBaseView.findViewById(R.id.RL_aboutus);
		TV_version = (TextView) mBaseView.findViewById(R.id.TV_version);
		tv_phone_number=(TextView) mBaseView.findViewById(R.id.user_phonenumber);

		// The action plan row is hidden but still wired to open ChooseIFAction if it is ever made
		// visible.
		RL_ActionPlan = (RelativeLayout) mBaseView.findViewById(R.id.rl_actionplan);
		RL_ActionPlan.setVisibility(View.GONE);
		RL_ActionPlan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						ChooseIFAction.class);
				startActivity(intent);
			}
		});
	}

	private void init(){
		// Shows only the second title bar element and sets the title to the "more" string.
		mTitleBarView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.more);

		RL_Pushset.setOnClickListener(listener1);
		RL_save_account.setOnClickListener(listener1);
		RL_FAQ.setOnClickListener(listener1);
		RL_update.setOnClickListener(listener1);
		RL_user.setOnClickListener(listener1);
		RL_user_feedback.setOnClickListener(listener1);
		RL_aboutus.setOnClickListener(listener1);
		btn_Videoconnection.setOnClickListener(listener1);
		RL_quit.setOnClickListener(listener1);
		// The version label is the "current version" prefix followed by the value from
		// ToastUtil.getVersion.
		TV_version.setText(getResources().getString(R.string.Current_version)
				+ ToastUtil.getVersion(mContext));
		// The phone number label shows the stored login username after it passes through
		// showPassPhone.
		tv_phone_number.setText(ToastUtil.showPassPhone(PreferenceUtil
				.readString(mContext, "dev_login_",
						"LOGIN_CET_username")));
		// Restores the toggle from the same connect_mode key the click handler writes; any value
		// other than 1 leaves it unchecked.
		if (PreferenceUtil.readgxsmodeInt(mContext,
				"dev_login_",
				"connect_mode") == 1) {
			btn_Videoconnection.setChecked(true);
		} else {
			btn_Videoconnection.setChecked(false);
		}

		// is_open_terminal_flag 0 selects saveaccountinfo19; any other value selects
		// saveaccountinfo20.
		if(GetuiApplication.is_open_terminal_flag==0){
			tv_saveaccount.setText(mContext.getResources().getString(R.string.saveaccountinfo19));
		}else{
			tv_saveaccount.setText(mContext.getResources().getString(R.string.saveaccountinfo20));
		}

			/*
				设置终端参数
			 */
		TerminalParam internet = new TerminalParam ();
		// Terminal parameters are built from the application's user name and password and the
		// device IMEI and stored globally before the terminal list request is broadcast with an
		// empty payload.
		internet.setUser(GetuiApplication.UserName);
		internet.setPassword(GetuiApplication.PassWord);
		internet.setIdentifier(GxsUtil.getDeviceIMEI(mContext));
		GlobalArea.setTerminalParam(internet);
		GetuiApplication.sendbroadcast(
				BroadcastType.B_GetTerminalList_REQ,
				BroadcastType.I_GetTerminalList, "");
	}


	/**
	 * Assigned in onAttach and called only after a successful logout.
	 */
	OnFinishListener mCallback;

	/**
	 * Contract the host activity must meet; onmyFinish receives 0 after logout.
	 */
	public interface OnFinishListener {
		void onmyFinish(int i);
	}

	/**
	 * Logs info and forwards what to the Handler, which acts on codes 1 to 4; any other code only
	 * dismisses the progress dialog.
	 */
	@Override
	public void onSettingBack(String info,int what) {
		AXLog.e("test",info);
		handler.sendEmptyMessage(what);
	}



}
