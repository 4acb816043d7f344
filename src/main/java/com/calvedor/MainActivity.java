/*
 * Hosts the app's main screen: a bottom bar of four tabs that switches device-list, smart-home,
 * alarm-message and photo fragments inside one container, plus the link between those fragments
 * and a background layer reached only through broadcasts. onCreate saves the login, starts the
 * alarm refresh and the infrared-remote backup sync, and sends requests. onResume registers one
 * receiver whose onReceive branches on each reply's action; most replies are '%'-joined strings
 * read by position with GxsUtil.getSubString. Request parameters travel in static holders such as
 * GlobalArea and GetuiApplication rather than in the intents, so a holder must be filled before
 * its broadcast goes out. Deferred UI work goes through MyHandler as numbered messages, and the
 * update check and download dialog use UPdateHandler the same way.
 */
package com.calvedor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.CalneDor.CalneDorApi.IAXCloud;
import com.CalneDor.implemete.CalneDorApi.IAXCloudTest;
import com.CalneDor.interfaces.BaseComback;
import com.syvorix.lib360net.AcountRelation.DevPoliceServiceList;
import com.syvorix.lib360net.Data.DevConnectMode;
import com.syvorix.lib360net.Data.DiscoverDeviceNode;
import com.syvorix.lib360net.Data.EnvBuffer;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Data.TerminalList;
import com.syvorix.lib360net.Util.BtEventTouch;
import com.syvorix.lib360net.Util.SystemGC;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.HandlerParam;
import com.syvorix.lib360net.net.PUANetInfoList;
import com.sellavio.activity.Instructions;
import com.sellavio.activity.NewAlarm;
import com.sellavio.activity.WelcomeActivity;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.addhardware.Add_HardWare_Setname;
import com.sellavio.addhardware.FragmentEvent;
import com.sellavio.bean.ActivityCollector;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.LoginPSWInfo;
import com.sellavio.bean.MyThread;
import com.sellavio.common.AllParam;
import com.sellavio.common.BackData;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.ChangDeviceMode;
import com.sellavio.common.DevAlarmList;
import com.sellavio.common.FileUtil;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.LoginInfo;
import com.sellavio.common.RunState;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.SmartHomeControl;
import com.sellavio.crouton.Crouton;
import com.sellavio.crouton.Style;
import com.sellavio.data.DatabaseService;
import com.sellavio.fragment.DevListFatherFragment;
import com.sellavio.fragment.EditPushNewFragment;
import com.sellavio.fragment.PhotoFragment;
import com.sellavio.fragment.PushNewFatherFragment;
import com.sellavio.fragment.SettingFragment;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.NetService;
import com.sellavio.myinterface.EditPushListener;
import com.sellavio.myinterface.FatherEditPushListener;
import com.sellavio.myinterface.PhotoListener;
import com.sellavio.myinterface.SettingListener;
import com.sellavio.myinterface.YourListener;
import com.sellavio.set.Edit_Associated_account;
import com.sellavio.set.Save_Account;
import com.sellavio.set.Set_binding_telephone_Activity;
import com.sellavio.smarthome.SmartHomeFragment;
import com.sellavio.template.FragmentActivityTemplate;
import com.sellavio.update.DownloadService;
import com.sellavio.update.UpdataInfo;
import com.sellavio.util.AXLog;
import com.sellavio.util.AppUtil;
import com.sellavio.util.BadgeView;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUpdateUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.SharedPreferencesUtil;
import com.sellavio.util.ToastUtil;
import com.libP2P.UDPKeepAlive;
import com.libP2P.UDPPenetrationSession;
import com.dalneTia.SmartHome;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.fb.FeedbackAgent;

import et.song.face.RemoteHXDListener;
import et.song.global.ETGlobal;
import et.song.global.PullSaveXMLService;
import et.song.remotestar.ActivityMain;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainActivity extends FragmentActivityTemplate implements
		DevListFatherFragment.OnHeadlineSelectedListener,
		PushNewFatherFragment.SendEditPushNewFragmentListener,
		SettingFragment.OnFinishListener,
		FragmentEvent.OnEventListener, RemoteHXDListener,ShowHideBottomLiistner {

	/**
	 * Static slf4j logger shared by every instance of this class; the class writes to it only at
	 * error level.
	 */
	public static Logger NSLog = LoggerFactory.getLogger("libAnseeUI");

	/**
	 * Message codes that doupdatecheck posts to uPdatehandler and doHandleUpdateMessage switches
	 * on. The values 0 to 4 must stay distinct because they are case labels of one switch.
	 */
	protected static final int GET_UNDATAINFO_ERROR = 1;
	protected static final int DOWN_ERROR = 2;
	protected static final int UPDATA_CLIENT = 0;
	protected static final int DOWN_NO_UPDATE = 3;
	protected static final int FORCE_UPDATE = 4;

	final String TAG = "MainActivity";

	/**
	 * The four clickable tab areas of the bottom bar. init attaches one listener to each, and
	 * setButton disables whichever tab is current so tapping it again does nothing.
	 */
	private RelativeLayout RL_BTN_device, RL_BTN_smarthome, RL_BTN_alarmnews,
			RL_BTN_myphoto;
	/**
	 * Imag_newflag is the small new-alarm marker. It is hidden when the alarm tab is opened and
	 * when message 12 reports a new alarm, because the badge count takes over.
	 */
	private ImageView img_device, img_myphoto, img_alarmnews, Imag_newflag, img_smarthome;
	private TextView txt_device, txt_myphoto, txt_alarmnews,
			noreadflag, txt_smarthome;

	/**
	 * Both fields are bound to the same R.id.buttom_bar_group view in findView. The show and hide
	 * code goes through buttom_bar_group.
	 */
	private LinearLayout buttomBarGroup;
	private LinearLayout buttom_bar_group;
	/**
	 * Container that holds all four tab fragments. Its layout params switch between filling the
	 * screen, when the bar is hidden, and sitting above the divider line, when the bar is shown.
	 */
	private FrameLayout fl_content;
	private View line;

	/**
	 * Unread-alarm badge attached to the noread text view. findView also stores it in
	 * GxsUtil.badge, and every setnoread call in this class passes that static, so all updates
	 * reach this one badge.
	 */
	private BadgeView badge;
	/**
	 * One Toast reused by messages 12, 13 and 14. When it already exists only its text is
	 * replaced, so a burst of alarms updates a single toast and does not queue several.
	 */
	private Toast toast;

	// 声明一个上下文对象
	private Context mContext;
	/**
	 * Starts true and is never changed in this class. It is read only in the user-info branch of
	 * the receiver.
	 */
	private boolean first_show = true;
	/**
	 * Set through onFragmentSelected. onGetHowSort and the alarm-refresh branches call this
	 * fragment's EditPushListener methods, and each does nothing while it is still null.
	 */
	private EditPushNewFragment EditPushNewFragmentTAG = null;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
	 * the first press always count as a first press.
	 */
	private long firstTime = 0; // 记录用户首次点击返回键的时间
	private final int TIME_OUT_TIME = 8;
	private int mLevel = 1;
	/**
	 * Set each time the photo tab is chosen. The back key and the choose-file broadcast call
	 * PhotoListener methods on it, so they do nothing until the photo tab has been opened once.
	 */
	private Fragment PhotoFragmentTAG = null;
	// 设置droid红色
	private int droidRed = Color.parseColor("#CCFF0000");

	/**
	 * The selected tab's view, icon and label. setButton reads them to reset the previous tab,
	 * then replaces all three together, so they are either all null (before the first click) or
	 * all set.
	 */
	private View currentButton;
	private ImageView currentImage;
	private TextView currentText;
	/**
	 * Records the chosen tab: 1 devices, 2 smart home, 3 alarm messages, 4 photos. The click
	 * listeners assign it.
	 */
	private int which_choose = 1;

	/**
	 * Database helper for login and alarm records. Several methods recreate it if it is null
	 * before use, and onDestroy closes it.
	 */
	private DatabaseService UserDBservice;

	private FatherEditPushListener fathereditpushListener;

	/**
	 * Stop signal for the IR-learn polling task. The learn branch clears it before polling starts,
	 * and the smart-device-state reply sets it once learned data arrives; the loop checks it
	 * before each poll.
	 */
	private boolean stopflag = false;

	/**
	 * Guards the registration in onResume, which runs on every return to the foreground. It is
	 * never reset, so the receiver stays registered from the first onResume until onDestroy
	 * unregisters it.
	 */
	private boolean isReceiverRegistered = false;

	/**
	 * Allows only one error toast per IR learn or IR send attempt. Each new request sets it to
	 * true, and the first error toast sets it to false.
	 */
	private boolean isfirstflag = true;

	/**
	 * Device ID of the IR-learn session in progress. The learned-data branch uses it to send the
	 * follow-up state request to the same device.
	 */
	private String DEVIDBUF = "";

	/**
	 * Progress dialog shown by deletedev. Message 16 (timeout or failure) or 17 (success)
	 * dismisses it.
	 */
	private Dialog basicdialog;

	/**
	 * Device being deleted, or empty when no deletion is pending. The delete-reply branch ignores
	 * replies while it is empty, and messages 16 and 17 clear it, so a late reply after a timeout
	 * is dropped.
	 */
	private String deleteDEVID = "";

	private Add_HardWare_Setname.AddHardwareReflashListener addHardwareReflashListener;

	/**
	 * MyHandler on the main thread. The receiver and pool threads post numbered messages to it,
	 * and some are posted delayed as timeouts.
	 */
	private Handler handler;

	/**
	 * True while DownloadService is bound. The progress callbacks check it before unbinding, so
	 * unbindService runs at most once per binding.
	 */
	private boolean isBindService;

	private UPdateHandler uPdatehandler;

	/**
	 * Set by the FORCE_UPDATE message. When a download completes, a forced update keeps the dialog
	 * open with an install button, and an optional one just closes the dialog.
	 */
	private boolean isforceupdate;

	// 微信绑定手机号
	private boolean hasWXbindDialogshow = false;
	/**
	 * Same value as the message-18 branch of doHandleMessage, which shows the bind dialog.
	 */
	private final int SHOW_WXBIND_PAGE_MSGID = 18;
	private YourListener mYourListener;
	private SettingListener settingListener;
	private String language;
	private Fragment newsFatherFragment;
	private Fragment photoFragment;
	private Fragment pushNewFatherFragment;
	private PhotoListener PhotoListener;
	private Fragment SmartHomeFragment;
	/**
	 * Fragment last reported through onArticleSelected. Receiver branches cast it to YourListener
	 * to push list updates such as "refresh", "runtime" and "webList".
	 */
	private Fragment nowTAG;

	private Resources resources;
	private Crouton crouton;
	private Dialog myDialog ;

	/**
	 * Returns the display density scale factor from the default display's metrics, for example 1.0
	 * at 160 dpi and 2.0 at 320 dpi. onCreate stores it in GetuiApplication.getMetrics.
	 */
	public static float getMetrics(Activity mActivity) {
		DisplayMetrics dm = new DisplayMetrics();
		Display d = mActivity.getWindowManager().getDefaultDisplay();
		d.getMetrics(dm);
		return dm.density;
	}
	private ActionSheetDialog mydialog;

	/**
	 * Order matters: the handlers exist before anything can post to them, findView runs before
	 * init attaches listeners, and UserDBservice exists before saveLoginInfo.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Clears the bind-dialog flag that message 18 sets and the user-info branch reads back, so
		// every creation of this activity starts with it false.
		SharedPreferencesUtil.setDataEx(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Both handlers are built here on the main thread, so their messages run on the UI thread.
		// They are created first because later steps and the receiver post to them.
		handler = new MyHandler(this);
		uPdatehandler = new UPdateHandler(this);

		AXLog.e(getClass().getSimpleName());

		// 将上下文对象指向当前的Activity对象
		mContext = MainActivity.this;
		
		GetuiApplication.DefaulteChooselanguage();
		// 创建栈的实例
		ActivityCollector.addActivity(MainActivity.this);
		// Stores the density factor where other screens can read it without an Activity.
		GetuiApplication.getMetrics = getMetrics(MainActivity.this);
		com.umeng.analytics.MobclickAgent.enableEncrypt(true); // served 6.0.1: AnalyticsConfig has no enableEncrypt
		FeedbackAgent agent = new FeedbackAgent(mContext);
		agent.sync();
		// Must come before init, which attaches click listeners and performs a click on views that
		// findView looks up.
		findView();
		if (UserDBservice == null) {
			UserDBservice = new DatabaseService(MainActivity.this);
		}

		// Collects the saved login name without country code, the country code, and the in-memory
		// password and server into one record. The record is saved after init.
		LoginPSWInfo mInfo = new LoginPSWInfo();
		String username_nocountryString = PreferenceUtil.readString(mContext,
				"dev_login_", "LOGIN_CET_username_nocountry");
		String country = PreferenceUtil.readString(mContext,
				"dev_login_", "countryNumber");
		AXLog.e("wzytest", "登录进来保存国家码:" + country);
		mInfo.setLoginname(username_nocountryString);
		mInfo.setCountry(country);
		AXLog.e("wzytest", "存入数据库的密码：***");
		mInfo.setPassword(GetuiApplication.PassWord);
		AXLog.e("wzytest", "GetuiApplication.ServerAddress:"
				+ GetuiApplication.ServerAddress);
		mInfo.setServerAddress(GetuiApplication.ServerAddress);
		// init can call savelogininfo, which may start WelcomeActivity and call finish(). onCreate
		// still runs to the end either way, so the login record below is saved and the requests
		// below are sent.
		init();
		UserDBservice.saveLoginInfo(mInfo);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ " MainActivity onCreate   yf 2015-0723 16:23  ");

		// Clears any pending notification once the main screen is open.
		if (null != GetuiApplication.mApplication) {
			GetuiApplication.mApplication.removeNotification();
		}

		// Drops cached device connection modes and points the environment buffer at the top-level
		// server before any device request goes out.
		DevConnectMode.cleanDevConnectModeList();
		EnvBuffer.mainSvr = GlobalArea.topSvr;
		EnvBuffer.port = GlobalArea.topPort;

		// 开机自动发送最新配置文件
		GlobalArea.StartGetCFG = true;

		// The flag was set to true just above, so the configuration-update request is always sent
		// once per creation. The flag is cleared so that other readers see false.
		if (GlobalArea.StartGetCFG == true) {
			GlobalArea.StartGetCFG = false;
			// 发送
			AXLog.e("wzytest", "发送配置文件更新广播");
			// Sent from this activity. The receiver's B_CFGUpdate_RESP branch handles the reply.
			sendbroadcast(BroadcastType.B_CFGUpdate_REQ,
					BroadcastType.I_CFGUpdate, "YES");

		}

		// Runs after init so the login state it reads is in place.
		startAutoReferAlarmMsg();

		// Initializes the cloud API with the account held in GlobalArea.
		IAXCloud.InitCalneDor(getApplicationContext(), GlobalArea.LoginUser,
				GlobalArea.LoginPassword);

		// The headset state is only logged here. Plug events are handled later by the receiver's
		// ACTION_HEADSET_PLUG branch.
		AudioManager audioM = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		boolean set = audioM.isWiredHeadsetOn();
		AXLog.e("wzytest", "是否插入耳机:" + set);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + "  set "
				+ " set #############################  " + set + "  imei: "
				+ GlobalArea.getPhoneID());

		// Registers the receiver for connectivity changes without a sender permission, unlike the
		// app-action filter in onResume. The CONNECTIVITY_ACTION branch of onReceive clears cached
		// connection and LAN state on every network change.
		IntentFilter intentFilter1 = new IntentFilter();
		intentFilter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(receiver, intentFilter1);

		// Starts the push-enable and server-info threads only when the application object exists;
		// otherwise that case is only logged.
		if (null != GetuiApplication.mApplication) {
			UtilYF.Log(
					UtilYF.KeyProcess,
					TAG,
					UtilYF.getLineInfo()
							+ "openUserPushEnableThreadFunopenUserPushEnableThreadFunopenUserPushEnableThreadFunopenUserPushEnableThreadFun ");
			GetuiApplication.mApplication.startopenUserPushEnableThread();
			GetuiApplication.mApplication.startAPPSvrInfoThreadFun();
		} else {
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
					+ " NULLLLLLLLLLLLLLLLLLLLLL  nulllll");
		}

		// Either downloads the IR remote table or asks the server when it was last updated. The
		// receiver handles the answer.
		getBackUpDataUpdateTime();	
		IAXCloudTest.test();
		// Clears the shared device and fragment data lists so this screen does not show rows left
		// over from an earlier session.
		if(null!=LanDeviceList.internetDevViewList){
			LanDeviceList.internetDevViewList.clear();
		}
		if(null!=GetuiApplication.fregment2datas){
			GetuiApplication.fregment2datas.clear();		
		}
		if(null!=GetuiApplication.fregment1datas){
			GetuiApplication.fregment1datas.clear();		
		}
	}

	// ==============================test=======================================
	private void AnseeTest() {

		new Thread() {
			public void run() {
				SendBroadcast.getInstance();
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				NSLog.error("------------------- IAXCloud.RegisteredEmailIAXCloud.RegisteredEmail  result:");
				IAXCloud.ResetPasswordEmail("user@mail.example", "PASSWORD_PLACEHOLDER",
						new BaseComback() {
							public int Comback(boolean arg0, int arg1) {
								NSLog.error("------------------- result:"
										+ arg0);
								NSLog.error("------------------- result:"
										+ arg0);
								NSLog.error("------------------- result:"
										+ arg0);
								return 0;
							}
						});
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

		}.start();

	}

	// =========================================================================

	public void showBindAlter() {
		// Shows a clickable banner for 10000 ms (10 s) in alternate_view_group. It is kept in
		// crouton so mListener can cancel it before opening the phone-binding screen.
		String alter = getResources().getString(R.string.bindmobalter);
		crouton = CroutonUtil.showCrouton(this, 1, 10000, alter,
				R.id.alternate_view_group, Style.BINDMOBALTER, mListener);

	}

	/**
	 * Click handler for the bind banner: it cancels the banner if one exists, then opens the
	 * phone-binding activity.
	 */
	View.OnClickListener mListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (crouton != null)
				crouton.cancel();
			Intent intent = new Intent(mContext, Set_binding_telephone_Activity.class);
			startActivity(intent);
		}
	};

	/**
	 * If the local InfraredRemotesTable.xml is missing, requests a full download. Otherwise it
	 * asks for the server's update time, keyed as user%password%IMEI%fileID%InfraredRemotesTable;
	 * with no saved file ID the fourth field reads 0. The B_QueryBackupDataUpdateTime_RESP branch
	 * compares the answer with the saved time.
	 */
	private void getBackUpDataUpdateTime() {
		String fileName = FileUtil.getDevMXLPath() + "InfraredRemotesTable.xml";
		if (!FileUtil.fileIsExists(fileName)) {
			ToastUtil.gxsLog("writer", "文件不存在，主动去下载");

			getintertdatabackup();
		} else {
			ToastUtil.gxsLog("writer",
					"文件存在，查询更新时间，ID="
							+ PreferenceUtil.readLong(mContext,
									"dev_login_",
									"BACKUP_DATA_fileID", 0L));
			String key = GetuiApplication.UserName + "%"
					+ GetuiApplication.PassWord + "%"
					+ GxsUtil.getDeviceIMEI(mContext) + "%"
					+ PreferenceUtil.readLong(mContext,
					"dev_login_",
					"BACKUP_DATA_fileID", 0L) + "%InfraredRemotesTable";
			GetuiApplication.sendbroadcast(BroadcastType.B_QueryBackupDataUpdateTime_REQ, BroadcastType.I_QueryBackupDataUpdateTime, key);
		}
	}

	/**
	 * Asks for the IR remote table by name with ID 0. The request details go into
	 * GlobalArea.setBackData because the broadcast itself only carries "YES". The
	 * B_GetBackupData_RESP branch writes the returned bytes to disk.
	 */
	private void getintertdatabackup() {

		BackData mBackData = new BackData();

		mBackData.setId(0L);
		mBackData.setName("InfraredRemotesTable");
		mBackData.setPassword(GetuiApplication.PassWord);
		mBackData.setPhoneID(GxsUtil.getDeviceIMEI(mContext));
		mBackData.setUser(GetuiApplication.UserName);

		GlobalArea.setBackData(mBackData);

		GetuiApplication.sendbroadcast(BroadcastType.B_GetBackupData_REQ,
				BroadcastType.I_GetBackupData, "YES");

		ToastUtil.gxsLog("writer", "发送下载广播");
	}

	/**
	 * Uploads InfraredRemotesTable_buf.xml under the saved backup file ID. The
	 * B_AddOrUpdateBackupData_RESP branch copies the buffer over the main file on success, and
	 * message 15 handles the case where no reply comes.
	 */
	private void setintertdatabackup() {
		BackData mBackData = new BackData();
		mBackData.setId(PreferenceUtil.readLong(mContext,
				"dev_login_", "BACKUP_DATA_fileID", 0L));
		mBackData.setName("InfraredRemotesTable");
		byte[] content = PullSaveXMLService
				.getBytes(PullSaveXMLService.getDevMXLPath()
						+ "InfraredRemotesTable_buf.xml");
		mBackData.setData(content);
		mBackData.setDataSize(content.length);
		mBackData.setPassword(GetuiApplication.PassWord);
		mBackData.setPhoneID(GxsUtil.getDeviceIMEI(mContext));
		mBackData.setUser(GetuiApplication.UserName);
		GlobalArea.setBackData(mBackData);
		GetuiApplication.sendbroadcast(
				BroadcastType.B_AddOrUpdateBackupData_REQ,
				BroadcastType.I_AddOrUpdateBackupData, "YES");

		ToastUtil.gxsLog("writer", "发送上传广播");
	}

	// ==========================================================================

	private void sendbroadcast(String BroadcastMsg, String BroadcastContent,
			String msg) {
		// Wraps one action and a single string extra, and sends it through this activity instead
		// of GetuiApplication.sendbroadcast. It is used for the config-update and exit requests.
		Intent intent = new Intent();
		intent.setAction(BroadcastMsg);
		intent.putExtra(BroadcastContent, msg);
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "  BroadcastMsgBroadcastMsgBroadcastMsgBroadcastMsg    "
				+ BroadcastMsg);
		this.sendBroadcast(intent);
	}

	/**
	 * 启动 自动刷新thread
	 */
	private void startAutoReferAlarmMsg() {
		// Starts the GC helper and clears the pending internet device-list state before the alarm
		// refresh request is built.
		SystemGC.startSystemGCThreadFun();
		HandlerParam.cleanGetInternetDevList();
		// 启动自动刷新报警信息
		DevAlarmList dal = new DevAlarmList();
		LoginInfo aInfo = GetuiApplication.getLoginInfo();
		 String phoneID = GetuiApplication.getPHONE_IMEI(); 
		dal.setDevID("AX-YF");
		long tid = GetuiApplication.getMAXTidFromDatebaseservice();
		// Sends the refresh only when the work server, user, password and phone ID pass the
		// validity check and the highest stored alarm ID (tid) is not negative; otherwise it only
		// logs an error.
		if (UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(),
				aInfo.getWorkSvr(), aInfo.getLastUser(), aInfo.getPassword(),
				phoneID) && (tid >= 0)) {
			UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
					+ "getWorkSvr " + aInfo.getWorkSvr() + " "
					+ aInfo.getWorkPort() + " getLastUser " + aInfo.getLastUser()
					+ "  ***" + " tid " + tid);
			AXLog.e("wzytest", "dal.aInfo.getLastUser()" + aInfo.getLastUser());
			dal.setTransIP(aInfo.getWorkSvr());
			dal.setTransport(aInfo.getWorkPort());
			dal.setMsgPort(aInfo.getWorkPort());
			dal.setTid(tid);
			dal.setUser(aInfo.getLastUser());
			dal.setPassword(aInfo.getPassword());
			dal.setPhoneID(phoneID);
			// A tid of 0 means no alarms are stored, so the query is bounded by a start time two
			// days back; a positive tid makes the query continue from the last stored alarm.
			if (tid == 0) {
				dal.setStartTime(UtilYF.get2DayBCurrentDateTime());
			}
			// The request travels in GlobalArea, and the broadcast only signals it. The
			// B_ReferAlarmInfoList_RESP branch handles the reply.
			GlobalArea.setDevAlarmList(dal);
			GetuiApplication.sendbroadcast(BroadcastType.B_ReferAlarmInfoList_REQ, BroadcastType.I_ReferAlarmInfoList, "YES");
		} else {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo()
					+ "   tid    er   " + tid + "  svr: " + aInfo.getWorkSvr());
		}
	}

	// 找到所有的控件
	private void findView() {
		// Looks up every bottom-bar and container view. init relies on these being non-null.
		buttomBarGroup = (LinearLayout) findViewById(R.id.buttom_bar_group);

		img_device = (ImageView) findViewById(R.id.img_device);
		txt_device = (TextView) findViewById(R.id.txt_device);
		RL_BTN_device = (RelativeLayout) findViewById(R.id.RL_BTN_device);

		buttom_bar_group = (LinearLayout) findViewById(R.id.buttom_bar_group);

		fl_content = (FrameLayout) findViewById(R.id.fl_content);
		line = findViewById(R.id.line);

		img_alarmnews = (ImageView) findViewById(R.id.img_alarmnews);
		Imag_newflag = (ImageView) findViewById(R.id.Imag_newflag);
		txt_alarmnews = (TextView) findViewById(R.id.txt_alarmnews);
		RL_BTN_alarmnews = (RelativeLayout) findViewById(R.id.RL_BTN_alarmnews);

		img_myphoto = (ImageView) findViewById(R.id.img_myphoto);
		txt_myphoto = (TextView) findViewById(R.id.txt_myphoto);
		RL_BTN_myphoto = (RelativeLayout) findViewById(R.id.RL_BTN_myphoto);

		txt_smarthome = (TextView) findViewById(R.id.txt_smarthome);
		img_smarthome = (ImageView) findViewById(R.id.img_smarthome);
		RL_BTN_smarthome = (RelativeLayout) findViewById(R.id.RL_BTN_smarthome);

		noreadflag = (TextView) findViewById(R.id.noread);
		// Wraps the noread text view in a badge and publishes it through GxsUtil.badge, which the
		// unread-count updates use.
		badge = new BadgeView(this, noreadflag);
		GxsUtil.badge = badge;
	}

	// 初始化按钮和自控，加载
	private void init() {

		// Each tab's listener hides all fragments, shows or adds its own, and updates the bar
		// icons through setButton.
		RL_BTN_device.setOnClickListener(devicesOnClickListener);
		RL_BTN_alarmnews.setOnClickListener(alarmnewsOnClickListener);
		RL_BTN_myphoto.setOnClickListener(myphotoOnClickListener);
		RL_BTN_smarthome.setOnClickListener(SmartHomeOnClickListener);

		// ----------------------------------------------
		if (GetuiApplication.firstgotoflag != null
				&& GetuiApplication.firstgotoflag.endsWith("1")) {
			RL_BTN_alarmnews.performClick();

			ToastUtil.gxsLog("restart", "GetuiApplication.firstgotoflag="
					+ GetuiApplication.firstgotoflag);

		} else {
			RL_BTN_device.performClick();
			ToastUtil.gxsLog("restart", "GetuiApplication.firstgotoflag2="
					+ GetuiApplication.firstgotoflag);
			// The unread count is queried twice here, once for the tab icon and once for the badge
			// value.
			if (ishavenoreadnews() > 0) {
				img_alarmnews.setBackgroundResource(R.drawable.tab_messagenew_nor);
			}
			// 设置通知标志未读
			setnoread(GxsUtil.badge, ishavenoreadnews(),
					GxsUtil.droidRed);
		}

		if (GetuiApplication.firstgotoflag != null) {
			GetuiApplication.firstgotoflag = null;
		}
		// ----------------------------------------------
		try {
			savelogininfo();

		} catch (Exception e) {

		}

		ToastUtil.gxsLog("111", "创建一个线程");

		Log.e("wzytest",
				GetuiApplication.cachedThreadPool == null ? "null"
						: "not null");

		// Queues two MyThread jobs, numbered 4 and 6, on the shared pool. The pool must be
		// non-null; the log just above records whether it is.
		GetuiApplication.cachedThreadPool.execute(new MyThread(mContext, 4,
				null, 0));

		GetuiApplication.cachedThreadPool.execute(new MyThread(mContext, 6,
				null, 0));
	}

	// 保存用户登录信息，需要时转到欢迎页
	public void savelogininfo() {
		// When gotowelcomeactivity returns true, this screen hands off to WelcomeActivity and
		// finishes. Otherwise the server addresses, credentials and login time are written to the
		// dev_login_ preferences.
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			Intent mIntent = new Intent(mContext, WelcomeActivity.class);
			mContext.startActivity(mIntent);
			finish();
		} else {
			// 自动登录，保存帐号密码
			PreferenceUtil.write(mContext, "dev_login_", "topSvr",
					GlobalArea.topSvr);
			PreferenceUtil.write(mContext, "dev_login_", "topPort",
					GlobalArea.topPort);
			PreferenceUtil.write(mContext, "dev_login_", "LoginSvr",
					GlobalArea.LoginSvr);
			PreferenceUtil.write(mContext, "dev_login_", "LoginPort",
					GlobalArea.LoginPort);
			PreferenceUtil.write(mContext, "dev_login_", "UserName",
					GetuiApplication.UserName);
			PreferenceUtil.write(mContext, "dev_login_", "PassWord",
					GetuiApplication.PassWord);

			// The login time is formatted like 2000-01-31 23:59:59 in the device's default time
			// zone.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
			PreferenceUtil.write(mContext, "dev_login_",
					"LastLoginTime", df.format(new Date()));// new Date()为获取当前系统时间
		}
	}

	/**
	 * A true argument hides the bar and divider and stretches fl_content to full size. A false
	 * argument restores them only when the bar is currently GONE, so calling it while the bar is
	 * visible changes nothing.
	 */
	@Override
	public void buttom_bar_show(boolean isshow) {
		if (buttom_bar_group != null && line != null && fl_content != null) {

			if (isshow) {

				buttom_bar_group.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
				ViewGroup.LayoutParams linearParams = fl_content
						.getLayoutParams();
				linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				fl_content.setLayoutParams(linearParams);

			} else {
				if (buttom_bar_group.getVisibility() == View.GONE) {
					buttom_bar_group.setVisibility(View.VISIBLE);
					line.setVisibility(View.VISIBLE);
					// New params are built so the ABOVE rule puts the content above the divider
					// again, leaving room for the bar.
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT);
					param.addRule(RelativeLayout.ABOVE, R.id.line);
					fl_content.setLayoutParams(param);
				}
			}
		}
	}

	// 添加fregment1的监听
	private View.OnClickListener devicesOnClickListener = new View.OnClickListener() {
		// Tab switch pattern shared by all four listeners: hide every known fragment, look the
		// tab's fragment up by tag, add it on first use or show it otherwise, commit, then restyle
		// the bar. The tag lookup finds a fragment the FragmentManager restored after recreation,
		// so it is not added twice.
		@Override
		public void onClick(View v) {
			FragmentManager fm = getSupportFragmentManager();
			// 开启Fragment事务
			FragmentTransaction ft = fm.beginTransaction();
			// 先隐藏全部Fregment碎片
			hideFragments(ft);
			// The device tab always brings back a hidden bottom bar, unlike the alarm tab, which
			// may keep it hidden while editing.
			if (buttom_bar_group.getVisibility() == View.GONE) {
				buttom_bar_group.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				param.addRule(RelativeLayout.ABOVE, R.id.line);
				fl_content.setLayoutParams(param);
			}
			newsFatherFragment = getSupportFragmentManager().findFragmentByTag(
					"newsFatherFragment");
			if (newsFatherFragment == null) {
				newsFatherFragment = new DevListFatherFragment();
				ft.add(R.id.fl_content, newsFatherFragment, "newsFatherFragment");
				ToastUtil.gxsLog("hide", "newsFatherFragment新建");
			} else {
				ft.show(newsFatherFragment);
				ToastUtil.gxsLog("hide", "newsFatherFragment显示");
			}
			// commitAllowingStateLoss does not throw if the activity state has already been saved,
			// for example when a click is performed during creation; the cost is that such a
			// change may be lost on restore.
			ft.commitAllowingStateLoss();

			which_choose = 1;
			// getlastimgid reads currentImage before setButton replaces it, so the icon of the
			// previously selected tab is reset to its unselected image.
			setButton(v, currentImage, getlastimgid(currentImage),
					img_device, R.drawable.tab_video_pre, currentText,
					txt_device);
		}
	};

	// 实现事件1
	private View.OnClickListener alarmnewsOnClickListener = new View.OnClickListener() {
		// Opening the alarm tab while the alarm-edit flag is "true" hides the bottom bar again, so
		// the edit view keeps the full screen.
		@Override
		public void onClick(View v) {
			FragmentManager fm = getSupportFragmentManager();
			// 开启Fragment事务
			FragmentTransaction ft = fm.beginTransaction();

			// 先隐藏全部Fregment碎片
			hideFragments(ft);

			pushNewFatherFragment = getSupportFragmentManager()
					.findFragmentByTag("pushNewFatherFragment");
			if (pushNewFatherFragment == null) {
				pushNewFatherFragment = new PushNewFatherFragment();
				ft.add(R.id.fl_content, pushNewFatherFragment, "pushNewFatherFragment");
				ToastUtil.gxsLog("hide", "pushNewFatherFragment新建");
			} else {
				if (GetuiApplication.is_Edit_alarminfo_flag.equals("true")) {
					buttom_bar_show(true);
				}
				ft.show(pushNewFatherFragment);
				ToastUtil.gxsLog("hide", "pushNewFatherFragment显示");
			}
			ft.commitAllowingStateLoss();

			which_choose = 3;

			// Picks the "has new" selected icon when there is at least one unread alarm, and the
			// plain selected icon when the count is 0.
			int NEWsrc = R.drawable.tab_message_pre;
			int noreadnum = ishavenoreadnews();
			if (noreadnum > 0) {
				NEWsrc = R.drawable.tab_messagenew_pre;
			}
			Imag_newflag.setVisibility(View.INVISIBLE);

			setButton(v, currentImage, getlastimgid(currentImage),
					img_alarmnews, NEWsrc, currentText, txt_alarmnews);
		}
	};

	// 实现事件3
	private View.OnClickListener myphotoOnClickListener = new View.OnClickListener() {
		// An existing photo fragment is told to refresh before it is shown. The reference is also
		// kept in PhotoFragmentTAG for the back key and file-choice callbacks.
		@Override
		public void onClick(View v) {
			FragmentManager fm = getSupportFragmentManager();
			// 开启Fragment事务
			FragmentTransaction ft = fm.beginTransaction();
			// 先隐藏全部Fregment碎片
			hideFragments(ft);
			photoFragment = getSupportFragmentManager().findFragmentByTag(
					"photoFragment");
			if (photoFragment == null) {
				AXLog.e("wzytest", "photoFragment == null");
				photoFragment = new PhotoFragment();
				ft.add(R.id.fl_content, photoFragment, "photoFragment");
			} else {
				AXLog.e("wzytest", "photoFragment != null");
				((PhotoFragment) photoFragment).refreshmsg();
				ft.show(photoFragment);
				ToastUtil.gxsLog("hide", "photoFragment显示");
			}
			ft.commitAllowingStateLoss();

			which_choose = 4;
			setButton(v, currentImage, getlastimgid(currentImage),
					img_myphoto, R.drawable.tab_photo_pre, currentText,
					txt_myphoto);

			PhotoFragmentTAG = photoFragment;

		}
	};

	/**
	 * The smart-home fragment is published in GetuiApplication.SmarthomeFragmentBUF when it is
	 * first created. The B_IR_REFRESH_REQ branch reaches it through that reference.
	 */
	private View.OnClickListener SmartHomeOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			FragmentManager fm = getSupportFragmentManager();
			// 开启Fragment事务
			FragmentTransaction ft = fm.beginTransaction();

			// 先隐藏全部Fregment碎片
			hideFragments(ft);

			SmartHomeFragment = getSupportFragmentManager().findFragmentByTag(
					"SmartHomeFragment");

			if (SmartHomeFragment == null) {

				SmartHomeFragment = new SmartHomeFragment();

				GetuiApplication.SmarthomeFragmentBUF = SmartHomeFragment;

				ft.add(R.id.fl_content, SmartHomeFragment, "SmartHomeFragment");
				ToastUtil.gxsLog("hide", "SmartHomeFragment新建");
			} else {
				ft.show(SmartHomeFragment);
				ToastUtil.gxsLog("hide", "SmartHomeFragment显示");
			}

			// 提交事务
			ft.commitAllowingStateLoss();

			which_choose = 2;

			setButton(v, currentImage, getlastimgid(currentImage),
					img_smarthome, R.drawable.smarthome_pre, currentText,
					txt_smarthome);

		}
	};

	/**
	 * Returns the unselected drawable for a tab icon, so the tab being left can be reset. The
	 * alarm icon depends on unread alarms: with 2 unread it returns tab_messagenew_nor, with 0
	 * tab_message_nor. A null view or an unknown ID gives 0.
	 */
	private int getlastimgid(View v) {
		int src = 0;
		if (v != null) {
			switch (v.getId()) {
			case R.id.img_device:
				src = R.drawable.tab_video_nor;

				break;
			case R.id.img_smarthome:
				src = R.drawable.smarthome_nor;

				break;
			case R.id.img_alarmnews:
				int noreadnum = ishavenoreadnews();
				if (noreadnum > 0) {
					src = R.drawable.tab_messagenew_nor;
				} else {
					src = R.drawable.tab_message_nor;
				}
				break;

			case R.id.img_myphoto:

				src = R.drawable.tab_photo_nor;
				break;

			default:
				break;
			}
		}

		return src;
	}

	/**
	 * Counts unread alarm records for the current user and server, creating the database helper
	 * first if needed. The result drives the icons and the badge.
	 */
	private int ishavenoreadnews() {
		if (UserDBservice == null) {
			UserDBservice = new DatabaseService(MainActivity.this);
		}
		return UserDBservice.findallNoReadAlarmInfo(GetuiApplication.UserName,
				GetuiApplication.ServerAddress);
	}

	// 使主页到下一个页面
	private void setButton(View v, ImageView lastimg, int lastimgid,
			ImageView nowimg, int nowimgid, TextView lasttxt, TextView nowtxt) {

		// The previous tab is reset only when a different tab was chosen. Re-enabling it lets it
		// receive clicks again, and its label goes back to the grey #7a7e82.
		if (currentButton != null && currentButton.getId() != v.getId()) {

			currentButton.setEnabled(true);
			lastimg.setBackgroundResource(lastimgid);
			lasttxt.setTextColor(Color.parseColor("#7a7e82"));

		}
		// Disabling the chosen tab blocks further clicks on it until another tab is chosen. Its
		// label turns blue (#11baf2).
		v.setEnabled(false);

		nowimg.setBackgroundResource(nowimgid);
		nowtxt.setTextColor(Color.parseColor("#11baf2"));

		currentButton = v;
		currentImage = nowimg;
		currentText = nowtxt;
	}

	// ===================================main===============================================================================
	// 隐藏其他的Fragment
	@SuppressLint("NewApi")
	private void hideFragments(FragmentTransaction transaction) {
		// Hides every tab fragment this activity holds a reference to. Fragments never opened are
		// still null and are skipped.
		if (newsFatherFragment != null) {
			ToastUtil.gxsLog("hide", "newsFatherFragment存在");
			transaction.hide(newsFatherFragment);
		}
		if (photoFragment != null) {
			ToastUtil.gxsLog("hide", "photoFragment存在");
			transaction.hide(photoFragment);
		}
		if (pushNewFatherFragment != null) {
			ToastUtil.gxsLog("hide", "pushNewFatherFragment存在");
			transaction.hide(pushNewFatherFragment);
		}
		if (SmartHomeFragment != null) {
			ToastUtil.gxsLog("hide", "SmartHomeFragment存在");
			transaction.hide(SmartHomeFragment);
		} 
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			mydialog.dismiss();
		}
	};

	// 设置未读消息角标
	public static void setnoread(BadgeView badge, int infonumber, int clor) {
		// A count of 0 hides the badge; any other count is shown as text on the given colour, for
		// example 3 shows "3". A null badge does nothing.
		if (badge != null) {
			if (infonumber == 0) {
				badge.hide();
			} else {
				// 设置通知标志未读
				badge.setText(Integer.toString(infonumber));
				badge.setBadgeBackgroundColor(clor);
				badge.show();
			}
		}
	}

	/**
	 * Back is handled in priority order: photo editing first, then alarm-message editing, then the
	 * double-press exit.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// 首先判断当前的fragment界面，是编辑截图，还是编辑全局推送消息

			if (GetuiApplication.is_Edit_photoinfo_flag == true) {
				// 接口回调，点击右上角的完成
				try {
					// While photos are being edited, back acts like the done button through
					// onPhotoBack. The method returns false without going further.
					if (PhotoFragmentTAG != null) {
						PhotoListener = (PhotoListener) PhotoFragmentTAG;
						PhotoListener.onPhotoBack(null, 0);
					}
				} catch (ClassCastException e) {
					ToastUtil.gxsLog("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx出错啦");
					throw new ClassCastException(toString()
							+ " must implement OnHeadlineSelectedListener");
				}
				return false;

			} else if (GetuiApplication.is_Edit_alarminfo_flag
					.equals("true")) {

				// 接口回调，点击右上角的完成
				try {
					// While alarm messages are being edited, back calls onEditPushBack(null, 1) on
					// the alarm fragment instead of leaving the screen.
					if (pushNewFatherFragment != null) {
						fathereditpushListener = (FatherEditPushListener) pushNewFatherFragment;
						fathereditpushListener.onEditPushBack(null, 1);
					}
				} catch (ClassCastException e) {
					throw new ClassCastException(toString()
							+ " must implement OnHeadlineSelectedListener");
				}
				return false;

			} else {

				// Exits only when two presses come within 2000 ms. Example: presses at 10000 and
				// 11500 ms are 1500 apart, so the app exits; a press at 12500 ms after one at
				// 10000 is 2500 apart, so the toast shows again and the timer restarts.
				long secondTime = System.currentTimeMillis();
				if (secondTime - firstTime > 2000) {
					 ToastUtil.toast(mContext,getResources().getString(
					 R.string.Again_according_exit_program), 0);
					firstTime = secondTime;
					return true;
				} else {
					UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
							+ "llllllllllllllllllllllll 22 xxxx  KEYCODE_BACK");
					// 发送广播通知服务端退出
					sendbroadcast(BroadcastType.B_ExitSystem_REQ,
							BroadcastType.I_ExitSystem, "YES");
					// The exit request is sent first, then the UI thread waits 100 ms before
					// finish().
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					finish();
				}
			}
		default:
			return super.onKeyUp(keyCode, event);
		}

	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onmyclick(int i, String DevID, String ZoneID, String value) {

	}

	/**
	 * Records the alarm-edit fragment, which sort changes and alarm-refresh broadcasts are sent
	 * to.
	 */
	@Override
	public void onFragmentSelected(EditPushNewFragment str) {
		EditPushNewFragmentTAG = str;

	}

	/**
	 * resolveActivity only tells whether an activity with that class name can be resolved through
	 * the package manager, not whether one is running. When it resolves, a close broadcast is sent
	 * and true is returned, and message 10 then waits 2 s instead of 1 s.
	 */
	private boolean closevideoplayactivity() {
		// 验证是否在栈中

		Intent mIntent = new Intent();
		mIntent.setClassName("com.sellavio.activity",
				"com.sellavio.activity.VideoPlay");

		boolean sign = false;
		if (mIntent.resolveActivity(getPackageManager()) != null) {
			// 存在
			GetuiApplication.sendbroadcast(
					BroadcastType.B_CLOSE_VIDEOPLAY_RESP, "", "");

			sign = true;
		}

		return sign;
	}

	/**
	 * Passes a sort choice from 1 to 4 to the alarm-edit fragment as both a string and a number,
	 * for example 3 becomes onEditPushChange("3", 3). Other values, or no fragment yet, do
	 * nothing.
	 */
	@Override
	public void onGetHowSort(int i) {
		try {
			if (EditPushNewFragmentTAG != null) {
				editpushListener = (EditPushListener) EditPushNewFragmentTAG;
				switch (i) {
				case 1:
					editpushListener.onEditPushChange("1", 1);
					break;
				case 2:
					editpushListener.onEditPushChange("2", 2);
					break;
				case 3:
					editpushListener.onEditPushChange("3", 3);
					break;
				case 4:
					editpushListener.onEditPushChange("4", 4);
					break;
				}
			}
		} catch (ClassCastException e) {
			throw new ClassCastException(toString()
					+ " must implement OnHeadlineSelectedListener");
		}
	}

	/**
	 * Linear search for the first runtime entry whose device ID equals the one in GlobalArea's
	 * current RunState. It returns that index, or -1 when there is no match or the list is empty.
	 */
	private int ishaveRunState() {
		int ret = -1;
		for (int ix = 0; ix < GxsUtil.DevlistruntimeInfos.size(); ix++) {

			if (GxsUtil.DevlistruntimeInfos.get(ix).getDevID()
					.equals(GlobalArea.getRunState().getDevID())) {
				ret = ix;
				break;
			}
		}

		return ret;
	}

	/**
	 * Dialog that builds its own view in setContentView. The click listeners must be set before
	 * setContentView, because they are attached while the layout is inflated; a listener set
	 * afterwards is never attached.
	 */
	class WXDialog extends Dialog {

		Context context;

		View.OnClickListener wxBindOnclick;
		View.OnClickListener cancelOnclick;

		public View.OnClickListener getCancelOnclick() {
			return cancelOnclick;
		}

		public void setCancelOnclick(View.OnClickListener cancelOnclick) {
			this.cancelOnclick = cancelOnclick;
		}

		public View.OnClickListener getWxBindOnclick() {
			return wxBindOnclick;
		}

		public void setWxBindOnclick(View.OnClickListener wxBindOnclick) {
			this.wxBindOnclick = wxBindOnclick;
		}

		/**
		 * Uses the loading_dialog theme when no theme is given.
		 */
		public WXDialog(Context context) {
			super(context, R.style.loading_dialog);
			this.context = context;
		}

		public WXDialog(Context context, int theme) {
			super(context, theme);
			this.context = context;
		}

		@Override
		public void setContentView(int resid) {

			// Inflates the layout, posts the bind-dialog event, then attaches each listener that
			// is not null before passing the finished view to Dialog.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(resid, null);

			BtEventTouch.PostTopBind();

			if (null != wxBindOnclick) {
				TextView textView = (TextView) v.findViewById(R.id.tv_bind);
				textView.setOnClickListener(wxBindOnclick);
			}
			if (null != cancelOnclick) {
				ImageView textView = (ImageView) v.findViewById(R.id.iv_cancel);
				textView.setOnClickListener(cancelOnclick);
			}
			super.setContentView(v);
		}
	}

	@Override
	public void onmyFinish(int backbool) {
		finish();
	}

	private EditPushListener editpushListener;

	private UpdataInfo downinfo;

	private AlertDialog downdialog;

	/**
	 * Runs on the main thread for every registered action and compares the action string branch by
	 * branch. Replies are mostly '%'-joined strings such as "YES%0" or "NO%-400".
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					BroadcastType.B_ReportLanDevListState_REQ)) {

			} else if (intent.getAction().equals(
					BroadcastType.B_InternetDevlist_RESP)) {

				String id = intent.getStringExtra(BroadcastType.I_InternetDevlist);
				AXLog.e("wzytest", "run in BroadcastType.B_InternetDevlist_RESP:" + id);
				// "YES%0" means the internet device list arrived. The PUA network info update
				// starts only once, because its flag is cleared, and the current fragment gets a
				// "webList" update.
				if(id.equals("YES%0")){
					
					System.out.println("gxs获取外网设备列表成功" );
					ToastUtil.gxsLog("gggg","gxs获取外网设备列表成功");
					
					UtilYF.Log(UtilYF.KeyProcess, "UdpTagSN" + TAG, UtilYF.getLineInfo()+"start  intenet  login B_InternetDevlist_RESP "+GlobalArea.StartGetPUAInfo );
					if(GlobalArea.StartGetPUAInfo){
						PUANetInfoList.startPuaNetInfoUpdateFun();
						GlobalArea.StartGetPUAInfo = false;
					}
					
						try {
							mYourListener = (YourListener) nowTAG;
							if (mYourListener != null) {
								// 调用接口方法更新UI
								mYourListener.onSomeChange("webList", 2);
							}
						} catch (ClassCastException e) {
							throw new ClassCastException(
									"must implement OnHeadlineSelectedListener");
						}
				}
				else if(id.equals("NO%-1")){
				     
					// "NO%-1" only shows a failure toast, and other replies besides those tested
					// here are ignored.
					ToastUtil.toast(mContext, getResources().getString(R.string.Failed_get_list));
				}
				else if(id.equals("NO%-500")){
					// "NO%-500", logged as a password error, and "NO%-400", logged as an offline
					// notice, both post message 10 after 100 ms. Only -400 also sets the
					// terminal-close flag.
					AXLog.e("wzytest", "发送what10 密码错误");
				
					handler.sendEmptyMessageDelayed(10, 100);
				}
				else if(id.equals("NO%-400")){
					AXLog.e("wzytest", "发送what10 下线通知");
					GetuiApplication.is_terminal_close_flag = 1;	
					handler.sendEmptyMessageDelayed(10, 100);
					}

				
			} else if (intent.getAction().equals(
					BroadcastType.B_ReferAlarmInfoList_RESP)) {

				String id = intent.getStringExtra(BroadcastType.I_ReferAlarmInfoList);

				// A "YES" refresh reply marks the alarm refresh as done and stores the refresh
				// time. The edit fragment reloads only when no refresh is still marked as running.
				if (id.equals("YES")) {

					GetuiApplication.PushFreshenOK = true;
					ToastUtil.gxsLog("Edit", "mainactivity收到刷新消息成功广播");
					AppUtil.setRefreashTime(mContext, 1);
					if (GetuiApplication.PushFreshening == false) {
						ToastUtil.gxsLog("Edit", "mainactivity发送刷新消息界面请求");

						try {

							if (EditPushNewFragmentTAG != null) {
								editpushListener = (EditPushListener) EditPushNewFragmentTAG;
								editpushListener.onEditPushChange(null, 1);

							}

						} catch (ClassCastException e) {
							throw new ClassCastException(
									MainActivity.this.toString()
											+ " must implement EditPushNewFragmentTAG");
						}
					}

				}

			} else if (intent.getAction().equals(BroadcastType.B_Thumbnail_RESP)) {

				// The thumbnail extra is read but not used; the current fragment is only told to
				// clear its image loader.
				intent.getStringExtra(BroadcastType.I_Thumbnail);
				try {
					mYourListener = (YourListener) nowTAG;
					if (mYourListener != null) {
						// 调用接口方法更新UI
						mYourListener.onSomeChange("clearimageloader", 0);
					}
				} catch (ClassCastException e) {
					throw new ClassCastException(
							"must implement OnHeadlineSelectedListener");
				}

			} else if (intent.getAction()
					.equals(BroadcastType.B_CFGUpdate_RESP)) {

				AXLog.e("wzytest", "收到配置文件更新广播");

				final String id = intent
						.getStringExtra(BroadcastType.I_CFGUpdate);
				ToastUtil.gxsLog("devnametest", "id=" + id + " xml配置文件刷新成功一次");
				// The reply names a configuration file, so "dev1" means dev1.xml in the device XML
				// folder. That file is loaded on a pool thread, and a missing file gives a toast;
				// an empty or null name does nothing, and exceptions are swallowed.
				if (null != id && (!id.equals(""))) {
					// 获取配置文件数据
					GetuiApplication.cachedThreadPool.execute(new Runnable() {

						@Override
						public void run() {
							try {
								String devMXLPath = FileUtil.getDevMXLPath();

								if (FileUtil.fileIsExists(devMXLPath
										+ id + ".xml")) {

									AXLog.e("wzytest", "获取配置文件数据 进行刷新2222");
									SavePreference.getxmldata(mContext, id
											+ ".xml");
								} else {
									ToastUtil.toast(mContext,id+".xml"+getResources().getString(R.string.inexistence));
								}
							} catch (Exception e) {

							}
						}

					});

				}

			} else if (intent.getAction().equals(BroadcastType.B_RunState_REQ)) {
				// 插入/新建

				new Runnable() {

					// This Runnable is called directly with run(), so it executes on the main
					// thread before onReceive returns rather than on another thread.
					@Override
					public void run() {
						try {
							if (null != GxsUtil.DevlistruntimeInfos
									&& GxsUtil.DevlistruntimeInfos.size() > 0) {

								// 查找是否已经有对应状态
								int num = ishaveRunState();

								// This loop only logs the IDs it passes before the first match;
								// the match index used below comes from ishaveRunState.
								for (int ix = 0; ix < GxsUtil.DevlistruntimeInfos
										.size(); ix++) {

									if (GlobalArea.getRunState().getDevID()
											.equals(GxsUtil.DevlistruntimeInfos
													.get(ix).getDevID())) {

										break;
									} else {

										ToastUtil.gxsLog(GxsUtil.DevlistruntimeInfos
												.get(ix).getDevID());

									}

								}

								ToastUtil.gxsLog("runtime",
										"xxxxxxxxxxxxx匹配结果：" + num);
								// A matching entry is updated in place with the record, alarm,
								// secret, signal and connect-mode values from GlobalArea's
								// RunState.
								if (num >= 0) {
									// 更新
									GxsUtil.DevlistruntimeInfos.get(num)
											.setDevID(GlobalArea
													.getRunState()
													.getDevID());

									GxsUtil.DevlistruntimeInfos.get(num)
											.setRecord(GlobalArea
													.getRunState()
													.getRecord());

									GxsUtil.DevlistruntimeInfos.get(num)
											.setAlarm(GlobalArea
													.getRunState()
													.getAlarm());

									GxsUtil.DevlistruntimeInfos.get(num)
											.setSecret(GlobalArea
													.getRunState()
													.getSecret());

									GxsUtil.DevlistruntimeInfos.get(num)
											.setSignal(GlobalArea
													.getRunState()
													.getSignal());

									GxsUtil.DevlistruntimeInfos
											.get(num)
											.setConnectMode(
													GlobalArea
															.getRunState()
															.getConnectMode());

								} else {
									// With no match, the values are copied into a new RunState
									// that is appended, rather than adding GlobalArea's object
									// itself.
									RunState ByRunState = new RunState();
									ByRunState.setDevID(GlobalArea
											.getRunState().getDevID());

									ByRunState.setRecord(GlobalArea.getRunState()
											.getRecord());

									ByRunState.setAlarm(GlobalArea
											.getRunState().getAlarm());

									ByRunState.setSecret(GlobalArea.getRunState()
											.getSecret());

									ByRunState.setSignal(GlobalArea.getRunState()
											.getSignal());

									ByRunState.setConnectMode(GlobalArea
											.getRunState().getConnectMode());

									GxsUtil.DevlistruntimeInfos
											.add(ByRunState);

									ToastUtil.gxsLog("runtime",
											"列表有但是需要添加："
													+ GlobalArea
															.getRunState()
															.getDevID());
								}

							} else {
								// An empty list takes the same copy-and-append path as an
								// unmatched device ID.
								RunState ByRunState = new RunState();
								ByRunState.setDevID(GlobalArea.getRunState().getDevID());

								ByRunState.setRecord(GlobalArea.getRunState().getRecord());

								ByRunState.setAlarm(GlobalArea.getRunState().getAlarm());

								ByRunState.setSecret(GlobalArea.getRunState().getSecret());

								ByRunState.setSignal(GlobalArea.getRunState().getSignal());

								ByRunState.setConnectMode(GlobalArea.getRunState().getConnectMode());

								GxsUtil.DevlistruntimeInfos.add(ByRunState);

								ToastUtil.gxsLog("runtime",
										"列表为空需要添加："
												+ GlobalArea.getRunState().getDevID());
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						try {
							// After the list changes, the current fragment is told to redraw with
							// "runtime".
							mYourListener = (YourListener) nowTAG;
							if (mYourListener != null) {
								// 调用接口方法更新UI
								mYourListener.onSomeChange("runtime", 2);
							}
						} catch (ClassCastException e1) {
							throw new ClassCastException(
									"must implement OnHeadlineSelectedListener");
						}

					}
				}.run();

			} else if (intent.getAction().equals(BroadcastType.B_AlarmNotify_REQ)) {
				ToastUtil
						.gxsLog("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx收到告警广播");

				try {
					// An alarm notice tells the alarm-edit fragment, if one is registered, to
					// reload its list.
					if (EditPushNewFragmentTAG != null) {

						editpushListener = (EditPushListener) EditPushNewFragmentTAG;
						editpushListener.onEditPushChange(null, 1);
						ToastUtil.gxsLog("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx时间顺序刷新");
					}
				} catch (ClassCastException e) {
					ToastUtil.gxsLog("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx出错啦");
					throw new ClassCastException(
							MainActivity.this.toString()
									+ " must implement OnHeadlineSelectedListener");
				}

			} else if (intent.getAction().equals(BroadcastType.B_CHOOSEFILE_REQ)) {

				// Passes the chosen file position to the photo fragment, using 0 when the extra is
				// missing.
				int position = intent.getIntExtra(BroadcastType.I_CHOOSEFILE, 0);
				try {
					if (PhotoFragmentTAG != null) {
						PhotoListener = (PhotoListener) PhotoFragmentTAG;
						PhotoListener.onPhotoChange(null, position);
					}
				} catch (ClassCastException e) {
					ToastUtil.gxsLog("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx出错啦");
					throw new ClassCastException(
							MainActivity.this.toString()
									+ " must implement OnHeadlineSelectedListener");
				}

			} else if (intent.getAction().equals(BroadcastType.B_Getbuttom_bar_group_REQ)) {

				String msg = intent.getStringExtra(BroadcastType.I_Getbuttom_bar_groupInfo);
				// "YES" hides the bar and fills the container; any other value shows the bar again
				// if it is hidden. This matches buttom_bar_show.
				if (msg.equals("YES")) {
					buttom_bar_group.setVisibility(View.GONE);
					line.setVisibility(View.GONE);
					ViewGroup.LayoutParams linearParams = fl_content
							.getLayoutParams();
					linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
					linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
					fl_content.setLayoutParams(linearParams);
				} else if (buttom_bar_group.getVisibility() == View.GONE) {
					buttom_bar_group.setVisibility(View.VISIBLE);
					line.setVisibility(View.VISIBLE);
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT);
					param.addRule(RelativeLayout.ABOVE, R.id.line);
					fl_content.setLayoutParams(param);
				}

			} else if (intent.getAction().equals(BroadcastType.B_DelBindPushService_RESP)) {

				// Stores the unbind result for logout: 1 for "YES", 2 for anything else.
				String msg = intent.getStringExtra(BroadcastType.I_DelBindPushService);
				if (msg.equals("YES")) {
					GetuiApplication.outlogin = 1;
				} else {
					GetuiApplication.outlogin = 2;
				}

			} else if (intent.getAction().equals(BroadcastType.B_DevListRefresh_REQ)) {

				// Asks the current fragment to reload its list.
				try {
					mYourListener = (YourListener) nowTAG;
					if (mYourListener != null) {
						// 调用接口方法更新UI
						mYourListener.onSomeChange("refresh", 0);
					}
				} catch (ClassCastException e) {
					throw new ClassCastException(
							"must implement OnHeadlineSelectedListener");
				}

			} else if (intent.getAction().equals(BroadcastType.B_NewAlarmNotify_REQ)) {

				// The notice holds a type in field 1 and a device ID in field 2. Type 1 leads to
				// message 13, type 2 to a new alarm query plus message 12, and type 3 to message
				// 14; any other type is ignored.
				String id = intent.getStringExtra(BroadcastType.I_NewAlarmNotify);
				final String a = id;

				String devname_byid = GxsUtil.getSubString(a, 2);
				if (!devname_byid.equals("")) {
					GxsUtil.getDEVname(mContext, devname_byid);
				}
				if (GxsUtil.getSubString(a, 1).equals("1")) {

					GetuiApplication.newalarmflag = 1;

					// The device name is looked up on a pool thread, then passed to the handler in
					// a Bundle, so the toast is shown on the UI thread.
					GetuiApplication.cachedThreadPool.execute(new Runnable() {

						@Override
						public void run() {

							String Devname = "";
							// An empty device ID leaves the name empty, so the toast then starts
							// with ":".
							String devname_byid = GxsUtil.getSubString(a, 2);
							if (!devname_byid.equals("")) {
								Devname = GxsUtil.getDEVname(mContext, devname_byid);
							} else {
								Devname = devname_byid;
							}
							// 发送消息，通知界面告警
							Message message = handler.obtainMessage();
							message.what = 13;
							Bundle bundle = new Bundle();
							bundle.putString("devnameString", Devname);
							message.setData(bundle);
							handler.sendMessage(message);
						}
					});

				} else if (GxsUtil.getSubString(a, 1).equals("2")) {
					GetuiApplication.newalarmflag = 2;

					GetuiApplication.cachedThreadPool.execute(new Runnable() {

						@Override
						public void run() {

							String Devname = "";
							String devname_byid = GxsUtil.getSubString(a, 2);
							if (!devname_byid.equals("")) {
								Devname = GxsUtil.getDEVname(mContext, devname_byid);
							} else {
								Devname = devname_byid;
							}
							
							ToastUtil.gxsLog("Edit", "每次来刷新一次数据库");

							// Type 2 rebuilds the alarm query for all devices, using the login
							// server and port in mode 1.
							DevAlarmList mAlarmParame = new DevAlarmList();
							mAlarmParame.setDevID("");
							mAlarmParame.setUser(GetuiApplication.UserName);
							mAlarmParame.setLocalIp(GlobalArea.LoginSvr);
							mAlarmParame.setTransIP(GlobalArea.LoginSvr);
							mAlarmParame.setTransport(GlobalArea.LoginPort);
							mAlarmParame.setMode(1);

							mAlarmParame.setPassword(GetuiApplication.PassWord);
							if (UserDBservice == null) {
								UserDBservice = new DatabaseService(MainActivity.this);
							}
							long tid = UserDBservice.findMaxTidAlarmInfo(
									GetuiApplication.UserName, GetuiApplication.ServerAddress);

							 // Uses the larger of the database's highest alarm ID and the saved
							 // one. Example: database 120 and saved 150 gives 150; database 200
							 // and saved 150 gives 200.
							 if(tid<=AppUtil.getAlarmTid(mContext, GetuiApplication.UserName+GetuiApplication.ServerAddress)){
							      tid =AppUtil.getAlarmTid(mContext, GetuiApplication.UserName+GetuiApplication.ServerAddress);
							  }
							ToastUtil.gxsLog("Edit", "最大tid=" + tid);
							mAlarmParame.setTid(tid);

							// A tid of 0 again limits the query to the last two days.
							if (tid == 0) {

								mAlarmParame.setStartTime(GxsUtil.gettwodaybeforedate());
							}
							GlobalArea.setDevAlarmList(mAlarmParame);
							// Marks the refresh as pending; the B_ReferAlarmInfoList_RESP branch
							// sets it back to true when the "YES" reply arrives.
							GetuiApplication.PushFreshenOK = false;
							
							GetuiApplication.sendbroadcast(
									BroadcastType.B_ReferAlarmInfoList_REQ,
									BroadcastType.I_ReferAlarmInfoList, "");
							
							ToastUtil.gxsLog("Edit", "发送刷新广播");
							
							Message message = handler.obtainMessage();
							message.what = 12;
							Bundle bundle = new Bundle();
							bundle.putString("devnameString", Devname);
							message.setData(bundle);
							handler.sendMessage(message);

						}
					});

				} else if (GxsUtil.getSubString(a, 1).equals("3")) {

					GetuiApplication.newalarmflag = 3;
					GetuiApplication.cachedThreadPool.execute(new Runnable() {

						@Override
						public void run() {

							String Devname = "";
							String devname_byid = GxsUtil.getSubString(a, 2);
							if (!devname_byid.equals("")) {
								Devname = GxsUtil.getDEVname(mContext, devname_byid);
							} else {
								Devname = devname_byid;
							}
							
							Message message = handler.obtainMessage();
							message.what = 14;
							Bundle bundle = new Bundle();
							bundle.putString("devnameString", Devname);
							message.setData(bundle);
							handler.sendMessage(message);
						}
					});

				}

			}
			else if (intent.getAction().equals(
					BroadcastType.B_CancelCurrentAlarm_RESP)) {

				String ID = intent.getStringExtra(BroadcastType.I_CancelCurrentAlarm);

				// On a "YES" reply, only alarm types "4" and "8" in field 4 refresh the current
				// list; other types change nothing here.
				if (GxsUtil.getSubString(ID, 1).equals("YES")) {

					GxsUtil.getSubString(ID, 3);
					String AlarmType = GxsUtil.getSubString(ID, 4);

					if (AlarmType.equals("4") || AlarmType.equals("8")  ) {

						try {
							mYourListener = (YourListener) nowTAG;
							ToastUtil.gxsLog("MainActivity","布撤防刷新一次");
							if (mYourListener != null) {
								// 调用接口方法更新UI
								mYourListener.onSomeChange("refresh", 0);
							}
						} catch (ClassCastException e) {
							throw new ClassCastException(
									"must implement OnHeadlineSelectedListener");
						}
					}

				}

			}

			else if (intent.getAction().equals(
					BroadcastType.B_DefaultPushSet_RESP)) {

				// A "YES" in field 1 records, on a pool thread, that push is set for the device in
				// field 2, under the key user name plus device ID. deletedev writes "false" under
				// the same key.
				String msg = intent.getStringExtra(BroadcastType.I_DefaultPushSet);
				GetuiApplication.cachedThreadPool.execute(new Runnable() {

					@Override
					public void run() {
						try {

							String result = GxsUtil.getSubString(msg, 1);

							String DEVID = GxsUtil.getSubString(msg, 2);

							if (result.equals("YES")) {
								PreferenceUtil.write(mContext,
										"dev_login_",
										GetuiApplication.UserName
												+ DEVID, "true");
							}
						} catch (Exception e) {

						}

					}
				});

			}

			else if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {

				try {
					// YFProcessSpeak runs for every plug event, whatever the state: 1 plugged, 0
					// unplugged, -1 when the extra is missing. Any exception is swallowed.
					int state = intent.getIntExtra("state", -1);
					UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
							+ "  xxxxxxxxxxxxxxxxxxxxxxx " + state);
					YFProcessSpeak();
				} catch (Exception e) {
				}

			} else if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {

				UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
						+ "  cleanDevConnectModeList   XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX ");
				// Each network change drops cached connection modes, LAN and PUA lists and UDP
				// keep-alive data, and interrupts the NAT check and UDP keep-alive threads.
				DevConnectMode.cleanDevConnectModeList();
				LanDeviceList.cleanViewLanList();
				PUANetInfoList.cleanPUANetInfoList();
				UDPKeepAlive.cleanDevUdpModeInfoList();
				UDPKeepAlive.cleanAliveNodeList();
				NetService.interruptNatCheckEx();
				UDPPenetrationSession.interruptUdpKeepLiveThread();

			} else if (intent.getAction().equals(
					BroadcastType.B_GetTerminalList_RESP)) {

				final String msg = intent.getStringExtra(BroadcastType.I_GetTerminalList);

				UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
						+ "  TerminalList.getTerminalInfoListLength() "
						+ TerminalList.getTerminalInfoListLength());

				// "YES%0" marks this phone as main (1) and loads the service list; "NO%-400" marks
				// it 2; anything else, including null, leaves the flag as it was.
				if (null != msg && msg.equals("YES%0")) {
					GetuiApplication.is_main_phone_flag = 1;
					Save_Account.getservice_list();

				} else if (null != msg && msg.equals("NO%-400")) {
					GetuiApplication.is_main_phone_flag = 2;
				}

			}

			else if (intent.getAction().equals(
					BroadcastType.B_NotifyUserInfo_REQ)) {

				// Reads the device-check flag and the bind-dialog flag; a failure here is
				// swallowed so the settings refresh below still runs.
				try {
					 GetuiApplication.is_open_terminal_flag=GlobalArea.getUser360Info()
					 .getCkdev();
					 hasWXbindDialogshow = SharedPreferencesUtil.getDataEx();
				} catch (Exception e) {
				}
				

				try {
					if (GetuiApplication.settingFragment != null) {
						settingListener = (SettingListener) GetuiApplication.settingFragment;
						settingListener.onSettingBack("refresh", 1);
					}
				} catch (ClassCastException e) {
					throw new ClassCastException(MainActivity.this.toString()
							+ " must implement EditPushNewFragmentTAG");
				}

				AXLog.e("test", "GlobalArea.getUser360Info().getBindTel():" + GlobalArea.getUser360Info().getBindTel());

				// With zone 0 the bound phone is the number alone; otherwise the zone is put in
				// front, so zone 44 and number "7000" give "447000".
				if (GlobalArea.getUser360Info().getZone() == 0) {
					GetuiApplication.bindingPhone = GlobalArea.getUser360Info()
							.getBindTel();
				} else {
				GetuiApplication.bindingPhone = GlobalArea.getUser360Info()
							.getZone()
							+ GlobalArea.getUser360Info().getBindTel();
				}
				// 判断手机号是否已经绑定
				if (GetuiApplication.bindingPhone != null
						&& !GetuiApplication.bindingPhone.equals("")
						|| !first_show) {
				}

			} else if (intent.getAction().equals(
					BroadcastType.B_GetRelatedAccountList_RESP)) {

				final String msg = intent
						.getStringExtra(BroadcastType.I_GetRelatedAccountList);

				ToastUtil.gxsLog("rrrr", "接收关联账号列表状态=" + msg);

				// The flag is set whatever the reply says; the account list is loaded only for
				// "YES%0".
				GetuiApplication.is_had_getassociated_flag = 1;

				if (null != msg && msg.equals("YES%0")) {
					Edit_Associated_account.getservice_associatedaccount_list();

				}

			} else if (intent.getAction().equals(
					BroadcastType.B_GetPoliceService_RESP)) {

				final String msg = intent
						.getStringExtra(BroadcastType.I_GetPoliceService);

				ToastUtil.gxsLog("mnetwork", "10.9 获取设备的联防状态=" + msg);

				// For "YES%0", a pool thread copies each device's joint-alarm state and target
				// into a preference file named "dev_id_" plus the device ID, which message 17
				// clears when that device is deleted.
				if (null != msg && msg.equals("YES%0")) {

					GetuiApplication.cachedThreadPool.execute(new Runnable() {

						@Override
						public void run() {
							for (int i = 0; i < DevPoliceServiceList
									.getPoliceServiceInfoListLength(); i++) {
								// State 1 is stored as networkingalarm "YES"; any other state is
								// stored as "NO".
								if (DevPoliceServiceList.getPoliceServiceInfoListNode(
										i).getState() == 1) {

									PreferenceUtil.write(
											MainActivity.this,
											"dev_id_"
													+ DevPoliceServiceList.getPoliceServiceInfoListNode(i).getDevid(),
											"networkingalarm", "YES");
								} else {
									PreferenceUtil.write(
											MainActivity.this,
											"dev_id_"
													+ DevPoliceServiceList.getPoliceServiceInfoListNode(i).getDevid(),
											"networkingalarm", "NO");
								}
								if (DevPoliceServiceList
										.getPoliceServiceInfoListNode(i) != null
										&& DevPoliceServiceList
												.getPoliceServiceInfoListNode(
														i).getTarget() != null) {
									try {
										// 保存联防目标
										PreferenceUtil.write(
												MainActivity.this,
												"dev_id_"
														+ DevPoliceServiceList.getPoliceServiceInfoListNode(i).getDevid(),
												"target",
												DevPoliceServiceList.getPoliceServiceInfoListNode(i).getTarget());

									} catch (Exception e) {
									}
								}

							}
						}

					});
				}

			} else if (intent.getAction().equals(
					BroadcastType.B_IR_REFRESH_REQ)) {

				String Msg = intent.getStringExtra(BroadcastType.I_IR_REFRESH);
				// A "refresh" request tells the smart-home fragment to reload the page saved in
				// whichsmarthomePage. Nothing happens before that fragment has been created.
				if (Msg.equals("refresh")) {
					try {
						if (GetuiApplication.SmarthomeFragmentBUF != null) {
							Log.i("addhw", "main收到删除后刷新一次");
							addHardwareReflashListener = (Add_HardWare_Setname.AddHardwareReflashListener) GetuiApplication.SmarthomeFragmentBUF;
							addHardwareReflashListener
									.onReflashBack(
											null,
											GetuiApplication.whichsmarthomePage);
						}
					} catch (ClassCastException e) {
						throw new ClassCastException(MainActivity.this.toString()
								+ " must implement AddHardwareReflashListener");
					}

				}

			} else if (intent.getAction().equals(
					BroadcastType.B_Goto_IR_Learn_Mode_REQ)) {

				String mstrflag = intent.getStringExtra(BroadcastType.I_Goto_IR_Learn_Mode);

				// Starts IR learning for the device and zone given in the extras. The device ID is
				// kept in DEVIDBUF for the follow-up request once data is learned.
				if (mstrflag.equals("irlearn")) {
					String DevID = "";
					String ZoneID = "";
					DevID = intent.getStringExtra("DEVID");
					DEVIDBUF = DevID;
					ZoneID = intent.getStringExtra("ZoneID");
					try {

						// Connection details come from the device's saved parameters, while the
						// user and password come from GlobalArea.
						AllParam devinfo = GxsAppUtil.getdata(mContext, DevID);

						SmartHomeControl shccontrol = new SmartHomeControl();

						shccontrol.setDevID(DevID);

						shccontrol.setTransIP(devinfo.getTransIP());
						shccontrol.setTransport(devinfo.getTransport());
						shccontrol.setLocalIp(devinfo.getLocalIp());
						shccontrol.setMsgPort(devinfo.getMsgPort());
						shccontrol.setMode(devinfo.getMode());

						shccontrol.setUser(GlobalArea.LoginUser);
						shccontrol.setPassword(GlobalArea.LoginPassword);

						// Device type 32, the IR_OPT action and the LEARN option mark this as a
						// learn command. The instruct key is the device ID followed by the request
						// action name.
						shccontrol.setDevType(32L);
						shccontrol.setRetCode("Learn");
						shccontrol.setSamrtDetectorID(ZoneID);
						shccontrol.setAction("IR_OPT");
						shccontrol.setControlXml("<OPT VAL=\"LEARN\"/>");
						shccontrol.setInstruct(DevID
								+ BroadcastType.B_ControlDetector_REQ);
						// The control record is queued in SmartHome before the broadcast, which
						// only carries "YES". The B_ControlDetector_RESP branch handles the reply.
						SmartHome.setSmartHomeControlList(shccontrol);
						GetuiApplication
								.sendbroadcast(
										BroadcastType.B_ControlDetector_REQ,
										BroadcastType.I_ControlDetector, "YES");
					} catch (ClassCastException e) {
						throw new ClassCastException(MainActivity.this.toString()
								+ " must implement AddHardwareReflashListener");
					}

					// Resets both flags before polling, so a new learn attempt is not stopped by
					// the previous one and can show its own error.
					stopflag = false;
					isfirstflag = true;
					final String zoneid = ZoneID;
					final String devid = DevID;
					GetuiApplication.cachedThreadPool.execute(new Runnable() {

						@Override
						public void run() {
							// Polls the zone's state every 2000 ms, at most 10 times (about 20 s).
							// If data arrives after the third poll, stopflag is true at the next
							// check and the loop ends.
							int i = 10;
							try {
								while (!stopflag && i > 0) {

									GxsAppUtil
											.getHWcorrectinfos(
													mContext, devid,
													zoneid,
													"",
													"",
													zoneid,
													0L,
													0L,
													0L,
													0L,
													BroadcastType.B_GetSmartDeviceState_REQ,
													BroadcastType.I_GetSmartDeviceState);
									ToastUtil.gxsLog("IRDATA", "zoneid"
											+ "获取一次实时状态=" + zoneid);

									Thread.sleep(2000);

									i--;
								}
								ToastUtil.gxsLog("5555", "退出线程");
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					});

				}

			} else if (intent.getAction().equals(
					BroadcastType.B_GetSmartDeviceState_RESP)) {

				String ID = intent
						.getStringExtra(BroadcastType.I_GetSmartDeviceState);

				ToastUtil
						.gxsLog("7788", "设备端来通知啦");
				// Field 1 is the tag sent with the query (the zone ID while learning, or
				// "onlyfindirsendisok" for a send check), field 2 is the result and field 3 the
				// error code.
				String action = GxsUtil.getSubString(ID, 1);
				if (GxsUtil.getSubString(ID, 2).equals("YES")) {

					Log.i("7788", "设备端说查询成功：yes");
					// A successful reply allows the next failure to show a toast again.
					isfirstflag = true;
					// IR发送状态查询
					if("onlyfindirsendisok".equals(action)){
						ToastUtil.gxsLog("7788", "是IR查询的标志");
						if (null != GlobalArea.getSmartDeviceState()) {
							// For a send check, the result of GxsUtil.checklockBYTEstate on
							// position 27 of sample0 decides the reply: true sends "OK", false
							// sends "ON".
							boolean isinfrared = GxsUtil.checklockBYTEstate(27,
									Long.toString(GlobalArea.getSmartDeviceState().getSample0()));
							if(isinfrared){
								GetuiApplication.sendbroadcast(BroadcastType.B_GET_IR_SEND_OK_REQ, BroadcastType.I_GET_IR_SEND_OK, "OK");
								ToastUtil.gxsLog("7788", "设备端说IR发送完毕啦");
							}else{
								ToastUtil.gxsLog("7788", "设备端说IR发送还在进行中。。。");
								GetuiApplication.sendbroadcast(BroadcastType.B_GET_IR_SEND_OK_REQ, BroadcastType.I_GET_IR_SEND_OK, "ON");
							}
							}

					}else{
						if (null != GlobalArea.getSmartDeviceState()) {
							// Non-empty extra data means a code was learned. Polling stops, one
							// more state request is sent, and the data is passed on to the learn
							// screen.
							if (!GlobalArea.getSmartDeviceState().getExdata()
									.equals("")) {
								// 学习到数据后停止轮询
								stopflag = true;
								
								GxsAppUtil
								.getHWcorrectinfos(
										mContext,
										DEVIDBUF,
										GxsUtil.getSubString(ID, 4),
										"",
										"",
										GxsUtil.getSubString(ID, 4),
										528482304L,
										0L,
										0L,
										0L,
										BroadcastType.B_GetSmartDeviceState_REQ,
										BroadcastType.I_GetSmartDeviceState);
      GetuiApplication.sendbroadcast(
										BroadcastType.B_Datafrom_IR_Learn_Mode_REQ,
										BroadcastType.I_Datafrom_IR_Learn_Mode,
										GlobalArea.getSmartDeviceState()
												.getExdata());

								Log.i("IRDATA", "发送IR收到的数据");
							}
						} else {
							ToastUtil.gxsLog("IRDATA", "getSmartDeviceState=null");
						}
						
					}
				
				} else {
					// 说明设备端有不同情况发生
					String stringERR = GxsUtil.getSubString(ID, 3);
					ToastUtil.gxsLog("7788", "" + stringERR);
					try {
						 // Error "-1" shows remindinfo6 and sends "OFF" for a send check, or shows
						 // remindinfo5 for a learn. Other codes show the errorCord text when it is
						 // not empty. isfirstflag keeps it to one toast per attempt.
						 if (stringERR.equals("-1")) {
                       
                       if (isfirstflag) {
                          isfirstflag = false;
                          if("onlyfindirsendisok".equals(action)){
                        	  ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo6));
                        	  GetuiApplication.sendbroadcast(BroadcastType.B_GET_IR_SEND_OK_REQ, BroadcastType.I_GET_IR_SEND_OK, "OFF");
                          }else{
      						ToastUtil.toast(mContext,mContext.getResources().getString(R.string.remindinfo5));

                          }
                       }
                    } else if (null != GetuiApplication
                          .errorCord(stringERR) && !GetuiApplication
                          .errorCord(stringERR).equals("") && isfirstflag) {

                       isfirstflag = false;
                       ToastUtil.toast(mContext,GetuiApplication
                             .errorCord(stringERR));

                    }
					} catch (Exception e) {

					}

				}

			}

			else if (intent.getAction().equals(
					BroadcastType.B_REFRESH_IR_SEND_OK_REQ)) {
				String msg = intent
						.getStringExtra(BroadcastType.I_REFRESH_IR_SEND_OK);
				// The request carries "deviceID%zoneID"; the state query it sends is tagged
				// "onlyfindirsendisok", so its reply takes the send-check path above.
				GxsAppUtil.getHWcorrectinfos(mContext, GxsUtil.getSubString(
						msg, 1), GxsUtil.getSubString(msg, 2), "", "",
						"onlyfindirsendisok", 0L, 0L, 0L, 0L,
						BroadcastType.B_GetSmartDeviceState_REQ,
						BroadcastType.I_GetSmartDeviceState);
				ToastUtil
						.gxsLog("7788",
								"mainactivity受命去获取配件实时状态");

			}else if (intent.getAction().equals(
					BroadcastType.B_ControlDetector_RESP)) {

				String msg = intent
						.getStringExtra(BroadcastType.I_ControlDetector);

				ToastUtil
						.gxsLog("7788",
								"设备端收到IR发送数据的命令了="
										+ msg);

				// A "YES" in field 2 is only logged. Otherwise field 3 holds the error code, shown
				// as app_translate108 for "-1" or as its errorCord text.
				if (GxsUtil.getSubString(msg, 2).equals("YES")) {
					ToastUtil
							.gxsLog("7788",
									"反正设备端说他IR数据接收成功了，下一步自行发送");
				} else {

					String stringERR = GxsUtil.getSubString(msg, 3);
					
					ToastUtil.gxsLog("1111", "发送指令失败");
					try {
						if (stringERR.equals("-1")) {
							
							ToastUtil.toast(mContext,mContext.getResources().getString(R.string.app_translate108));

						} else if (null != GetuiApplication.errorCord(stringERR)  && !GetuiApplication.errorCord(stringERR).equals("")) {

							ToastUtil.toast(mContext,GetuiApplication.errorCord(stringERR));

						}
					} catch (Exception e) {

					}
					ToastUtil.gxsLog("1111", "" + stringERR);
				}

			} else if (intent.getAction().equals(
					BroadcastType.B_GetBackupData_RESP)) {
				String ID = intent.getStringExtra(BroadcastType.I_GetBackupData);
				ToastUtil.gxsLog("writer", "收到下载广播回复");
				// Field 1 is the result and field 2 the backup ID or name.
				String state = GxsUtil.getSubString(ID, 1);
				String id = GxsUtil.getSubString(ID, 2);

				// Data is accepted only when the ID equals the saved file ID as text (saved 0
				// matches "0") or equals the table name. The bytes held in GlobalArea are then
				// written to InfraredRemotesTable.xml on a pool thread, and the update time, ID,
				// name and size are saved.
				if (state.equals("YES")) {
					// 下载完成
					if (id.equals(PreferenceUtil.readLong(mContext,
							"dev_login_",
							"BACKUP_DATA_fileID", 0L) + "")
							|| ("InfraredRemotesTable").equals(id)) {
						GetuiApplication.cachedThreadPool
								.execute(new Runnable() {

									@Override
									public void run() {
										try {
											// 写入文件
											PullSaveXMLService
													.getFile(
															GlobalArea
																	.getGetBackData()
																	.getData(),
															GlobalArea
																	.getGetBackData()
																	.getDataSize(),
															PullSaveXMLService
																	.getDevMXLPath(),
															"InfraredRemotesTable"
																	+ ".xml");

											// 保存更新时间和id
											GxsAppUtil
													.SaveBackUpdata(
															mContext,
															GlobalArea
																	.getGetBackData()
																	.getUpdateTime(),
															GlobalArea
																	.getGetBackData()
																	.getId(),
															GlobalArea
																	.getGetBackData()
																	.getName(),
															GlobalArea
																	.getGetBackData()
																	.getDataSize());
											ToastUtil.gxsLog("writer",
													"写xml成功");

										} catch (Exception e) {
											ToastUtil.gxsLog("writer",
													"写xml失败");
											e.printStackTrace();
										}

									}

								});
					} else {
						// 下载备份数据时ID或备用数据名称不一致
						ToastUtil.gxsLog("writer",
								"下载备份数据时ID或备用数据名称不一致");

					}

				} else {
					ToastUtil.gxsLog("writer", "下载备份数据失败");

				}

			} else if (intent.getAction().equals(
					BroadcastType.B_QueryBackupDataUpdateTime_RESP)) {

				final String ID = intent
						.getStringExtra(BroadcastType.I_QueryBackupDataUpdateTime);
				// 比对更新时间的广播回复
				GetuiApplication.cachedThreadPool.execute(new Runnable() {

					// Runs on a pool thread. Fields 1 to 3 are result, ID and server update time.
					@Override
					public void run() {
						try {
							ToastUtil.gxsLog("writer", "收到更新时间广播回复");
							String state = GxsUtil.getSubString(ID, 1);
							String id = GxsUtil.getSubString(ID, 2);
							String updatetime = GxsUtil.getSubString(ID, 3);

							// When the ID matches, the download happens only if the saved update
							// time differs from the server's. A mismatched ID always downloads,
							// and a failed query does nothing.
							if (state.equals("YES")) {
								// 更新时间存在,对比更新时间是否一致
								if (id.equals(PreferenceUtil.readLong(
										mContext, "dev_login_",
										"BACKUP_DATA_fileID", 0L)
										+ "")
										|| ("InfraredRemotesTable")
												.equals(id)) {

									String time = PreferenceUtil.readString(
											mContext,
											"dev_login_",
											"BACKUP_DATA_UpdateTime");
									if (time.equals(updatetime)) {
										ToastUtil.gxsLog("writer",
												"更新时间一致，放弃下载");
									} else {
										ToastUtil.gxsLog("writer",
												"更新时间不一致，需要下载");

										getintertdatabackup();

									}
								} else {
									getintertdatabackup();
									ToastUtil.gxsLog("writer",
											"id或备份数据名称不一致，继续下载");

								}
							} else {

								ToastUtil.gxsLog("writer", "更新时间查询失败");

							}

						} catch (Exception e) {

						}

					}
				});

			} else if (intent.getAction().equals(
					BroadcastType.B_UPDATE_REMOTE_DATA_REQ)) {

				// 发送上传广播，并设置超时
				String NeedUPdate = intent
						.getStringExtra(BroadcastType.I_UPDATE_REMOTE_DATA);

				// Only "GET" triggers the upload. It runs on a pool thread and arms message 15 as
				// a 30000 ms (30 s) timeout, which the upload reply cancels.
				if (NeedUPdate.equals("GET")) {

					GetuiApplication.cachedThreadPool.execute(new Runnable() {

						@Override
						public void run() {
							try {
								setintertdatabackup();
								ToastUtil.gxsLog("writer", "上传xml成功");

								handler.sendEmptyMessageDelayed(15, 1000 * 30);
							} catch (Exception e) {

							}

						}

					});
				}

			}else if (intent.getAction().equals(
					BroadcastType.B_DeleteshareDev_REQ)) {

				String DevID = intent
						.getStringExtra(BroadcastType.I_DeleteshareDev);

				// Deletes a shared device through deletedev, which also starts the 30 s timeout.
				deletedev(DevID);

			}

			else if (intent.getAction().equals(
					BroadcastType.B_FromUserDelDev_RESP)) {

				// 取消定时
				handler.removeMessages(16);

				// The reply first cancels the pending message 16 timeout. It is then used only
				// while a deletion is pending: success posts message 17, and failure shows the
				// errorCord text for field 2 and posts 16 at once to clean up.
				if (!deleteDEVID.equals("")) {

					String resultString = intent
							.getStringExtra(BroadcastType.I_FromUserDelDev);

					if (GxsUtil.getSubString(resultString, 1).equals("YES")) {
						handler.sendEmptyMessage(17);

					} else {

						String errorcode = GetuiApplication.getSubString(resultString, 2);
						// 删除失败提示
						String error = GetuiApplication
								.errorCord(errorcode);
						ToastUtil.toast(mContext, error);
						handler.sendEmptyMessage(16);

					}
				}

			} else if (intent.getAction().equals(
					BroadcastType.B_AddOrUpdateBackupData_RESP)) {

				// 上传结果回复，取消超时
				handler.removeMessages(15);
				// The reply first cancels the pending message 15 timeout, then branches on field
				// 1.
				String ID = intent
						.getStringExtra(BroadcastType.I_AddOrUpdateBackupData);
				ToastUtil.gxsLog("writer", "收到上传xml到服务器的反馈结果");
				String state = GxsUtil.getSubString(ID, 1);

				if (state.equals("YES")) {
					ToastUtil.gxsLog("writer", "收到上传xml到服务器的反馈结果=yes");

					File file = new File(PullSaveXMLService.getDevMXLPath()
							+ "InfraredRemotesTable_buf.xml");
					File savefile = new File(PullSaveXMLService.getDevMXLPath()
							+ "InfraredRemotesTable.xml");

					// On success the buffer file replaces InfraredRemotesTable.xml and is deleted
					// only if the copy succeeded, so a failed copy leaves the buffer in place.
					boolean is = PullSaveXMLService.copyfile(file, savefile,
							true);
					if (is) {
						if (file.exists()) {
							file.delete();
						}
					}

					// Reports "TRUE" to the IR screens. The toast text follows ETGlobal's flags in
					// order: delete, then rename, then add.
					GetuiApplication.sendbroadcast(
							BroadcastType.B_UPDATE_REMOTE_DATA_RESULT_REQ,
							BroadcastType.I_UPDATE_REMOTE_DATA_RESULT, "TRUE");
					if (ETGlobal.isdeleteflag) {
						ToastUtil.toast(context, mContext.getResources()
								.getString(R.string.deleted_successfully));

					} else if (ETGlobal.isrenameflag) {
						ToastUtil.toast(context, mContext.getResources()
								.getString(R.string.Save_successful));
						
					} else {
						AXLog.e("wzytest", "toast 添加成功");
						ToastUtil.toast(context, mContext.getResources().getString(	R.string.remindinfo7));
					}

				} else {
					ToastUtil.gxsLog("writer", "收到上传xml到服务器的反馈结果=no");

					// On failure the buffer is discarded, so the main file keeps its previous
					// content, and "FALSE" is reported with the matching failure toast.
					File file = new File(PullSaveXMLService.getDevMXLPath()
							+ "InfraredRemotesTable_buf.xml");
					if (file.exists()) {
						file.delete();

					}

					GetuiApplication.sendbroadcast(
							BroadcastType.B_UPDATE_REMOTE_DATA_RESULT_REQ,
							BroadcastType.I_UPDATE_REMOTE_DATA_RESULT, "FALSE");
					if (ETGlobal.isdeleteflag) {
						ToastUtil.toast(context, mContext.getResources()
								.getString(R.string.Delete_failed));
					} else if (ETGlobal.isrenameflag) {
						ToastUtil.toast(context, mContext.getResources()
								.getString(R.string.failed_save));
					} else {
						ToastUtil.toast(context, mContext.getResources().getString(R.string.remindinfo6));
					}

				}

			
			}else if (intent.getAction().equals(BroadcastType.B_GoOUT_REQ)) {
				String flag = intent.getStringExtra("flag");
				// The "flag" extra chooses the step: "out" and "finish" close this screen, "go"
				// opens the remote editor, and "data" sends one IR command.
				if(flag.equals("out")){
					//从远程编辑模式退出
					finish();
				}else if(flag.equals("go")){
					//转去编辑器 

				     
					Intent mmintent = new Intent(mContext,ActivityMain.class);
					// FLAG_ACTIVITY_SINGLE_TOP reuses the editor if it is already on top instead
					// of stacking a second copy.
					mmintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(mmintent);

					((Activity) mContext).overridePendingTransition(
							R.anim.activity_up, R.anim.fade_out);

				
				}else if(flag.equals("data")){
					
					String DevID = intent.getStringExtra("DevID");
					String ZoneID = intent.getStringExtra("ZoneID");
					String IRcommand = intent.getStringExtra("IRcommand");
					// Resets the one-toast guard before the send, so an error on this send can be
					// shown.
					isfirstflag = true;
					send_DEV_IRdata(DevID,ZoneID,IRcommand);
					Log.i("7788", "终于让我信使发送一次IR数据给设备端了");
				}else if(flag.equals("finish")){
					finish();
				}
			}
			

		}
	};

	/**
	 * Builds an IR_OPT SEND control for the device and zone and queues it in SmartHome before
	 * broadcasting. The reply arrives in the B_ControlDetector_RESP branch.
	 */
	private void send_DEV_IRdata(String DevID,String ZoneID,String IRcommand) {
		AllParam devinfo = GxsAppUtil.getdata(mContext, DevID);
		SmartHomeControl shccontrol = new SmartHomeControl();
		shccontrol.setDevID(DevID);
		shccontrol.setTransIP(devinfo.getTransIP());
		shccontrol.setTransport(devinfo.getTransport());
		shccontrol.setLocalIp(devinfo.getLocalIp());
		shccontrol.setMsgPort(devinfo.getMsgPort());
		shccontrol.setMode(devinfo.getMode());
		shccontrol.setUser(GlobalArea.LoginUser);
		shccontrol.setPassword(GlobalArea.LoginPassword);
		shccontrol.setDevType(32L);
		shccontrol.setSamrtDetectorID(ZoneID);
		shccontrol.setAction("IR_OPT");
		shccontrol.setRetCode("XXXX");

		// The command is placed inside the IR attribute as it is, so "A1B2" gives <OPT VAL="SEND"
		// IR="A1B2"/>.
		String data = "<OPT VAL=\"SEND\" IR=\"" + IRcommand
				+ "\"/>";
		shccontrol.setControlXml(data);
		ToastUtil.gxsLog("1111", IRcommand);

		shccontrol.setInstruct(DevID
				+ BroadcastType.B_ControlDetector_REQ);

		SmartHome.setSmartHomeControlList(shccontrol);
		GetuiApplication.sendbroadcast(BroadcastType.B_ControlDetector_REQ,
				BroadcastType.I_ControlDetector, "YES");

	}



	private void deletedev(String DEVIDBUF2) {
		
		// getdata fills GetuiApplication.gxsinternet first, because setXML reads it below.
		getdata(DEVIDBUF2);
		// deleteDEVID must be set before the request goes out, because the reply branch ignores
		// replies while it is empty.
		deleteDEVID = DEVIDBUF2;
		if (!GxsUtil.isOnline(DEVIDBUF2) && GxsUtil.isLANOnline(DEVIDBUF2)) {
			
		}

		// Removes this device's IR remote data locally before the server is asked to delete it.
		GxsAppUtil.OneDevIRremote_DEL_native(mContext,
				GetuiApplication.UserName, DEVIDBUF2);
		
		// The request string is saved user name, password and device ID joined by '%'.
		GetuiApplication
				.sendbroadcast(
						BroadcastType.B_FromUserDelDev_REQ,
						BroadcastType.I_FromUserDelDev,
						PreferenceUtil.readString(mContext,
								"dev_login_",
								"LOGIN_CET_username")
								+ "%"
								+ PreferenceUtil.readString(mContext,
										"dev_login_",
										"LOGIN_CET_password")
								+ "%"
								+ deleteDEVID
									);
		PreferenceUtil.write(mContext, "dev_login_",
				GetuiApplication.UserName + deleteDEVID, "false");

		setXML(false);
		// Shows a progress dialog and arms message 16 to close it if no reply comes within 30000
		// ms.
		basicdialog = MyProgressDialog.show(mContext, mContext.getResources()
				.getString(R.string.communication), false, true);
		
		handler.sendEmptyMessageDelayed(16, 1000 * 30);

	}
	

	private void getdata(String DevID) {

		// Flags 0 and 1 use the first saved internet record (its P2P address and port, in mode 1);
		// flags 2 and 3 use the LAN entry (its IP and port, in mode 0). Any other flag leaves
		// gxsinternet holding whatever device was set before.
		int corectflag = GxsUtil.deceiveOnlineFlag(DevID);

		if (corectflag == 1 || corectflag == 0) {
			ArrayList<InternetSetInfo> DevList = GetuiApplication
					.DatabaseService_findOneLanDeviceListInfo(DevID);

			// With no saved record, gxsinternet is left unchanged.
			if (null != DevList && DevList.size() > 0) {

				GetuiApplication.gxsinternet.setDevID(DevID);

				GetuiApplication.gxsinternet.setLocalIp(DevList.get(0)
						.getLocalIP());
				GetuiApplication.gxsinternet.setMode(1);
				GetuiApplication.gxsinternet.setMsgPort(0);
				GetuiApplication.gxsinternet.setPassword(PreferenceUtil
						.readString(mContext, "dev_login_",
								"LOGIN_CET_password"));
				GetuiApplication.gxsinternet.setTransIP(DevList.get(0)
						.getP2pIp());
				GetuiApplication.gxsinternet.setTransport(DevList.get(0)
						.getP2pPort());
				GetuiApplication.gxsinternet.setUser(PreferenceUtil
						.readString(mContext, "dev_login_",
								"LOGIN_CET_username"));

			}

		} else if (corectflag == 2 || corectflag == 3) {

			// Mode 0 is set even when no LAN entry is found below.
			GetuiApplication.gxsinternet.setMode(0);
			DevListInfo LanDevInfo = new DevListInfo();
			LanDevInfo = GxsUtil.get_OneLanDevinfo(DevID);

			if (null != LanDevInfo) {
				// 表示局域网已经有同一设备，
				GetuiApplication.gxsinternet.setDevID(DevID);
				GetuiApplication.gxsinternet.setMsgPort(LanDevInfo.getPort());
				GetuiApplication.gxsinternet.setLocalIp(LanDevInfo.getIp());
				GetuiApplication.gxsinternet.setDevID(LanDevInfo.getDevID());
				GetuiApplication.gxsinternet.setUser(PreferenceUtil
						.readString(mContext, "dev_login_",
								"LOGIN_CET_username"));
				GetuiApplication.gxsinternet.setPassword(PreferenceUtil
						.readString(mContext, "dev_login_",
								"LOGIN_CET_password"));

			}

		}
	}


	private void setXML(boolean mobormoto_b) {
		// Builds the device-mode change for the device being deleted from gxsinternet and the
		// device's saved Wi-Fi settings. Any exception skips setChangDeviceMode, yet the broadcast
		// after the try is still sent.
		try {
			ChangDeviceMode t = new ChangDeviceMode();

			if (GetuiApplication.gxsinternet != null) {

				t.setMsgPort(GetuiApplication.gxsinternet.getMsgPort());

			} else {
				t.setMsgPort(0);
			}

			if (GetuiApplication.gxsinternet.getLocalIp() != null) {
				t.setLocalIp(GetuiApplication.gxsinternet.getLocalIp());

			} else {
				t.setLocalIp("");
			}

			if (GetuiApplication.gxsinternet.getTransIP() != null) {
				t.setTransIP(GetuiApplication.gxsinternet.getTransIP());

			} else {
				t.setTransIP("");
			}

			t.setTransport(GetuiApplication.gxsinternet.getTransport());

			t.setDevID(deleteDEVID);

			// The argument is passed straight through; deletedev passes false.
			t.setIs360(mobormoto_b);

			t.setMode(GetuiApplication.gxsinternet.getMode());

			t.setOfUser("");
			t.setPassword(GetuiApplication.PassWord);
			String WIFI_SSID = SavePreference.readOneDevInfo(mContext,
					deleteDEVID, "WIFI");

			String PASSW = SavePreference.readOneDevInfo(mContext, deleteDEVID,
					"PASSW");

			SavePreference.readOneDevInfo(mContext, deleteDEVID,
					"OWNER");
			String SECURITYTYPE = SavePreference.readOneDevInfo(mContext,
					deleteDEVID, "SECURITYTYPE");
			String WiFiEN = SavePreference.readOneDevInfo(mContext, deleteDEVID,
					"wifiEN");
			// Only the exact text "1" enables Wi-Fi; any other value disables it.
			if (WiFiEN.equals("1")) {
				t.setEnablewifi(true);
			} else {
				t.setEnablewifi(false);
			}
			// A security type that is not a number is only printed, leaving the object's existing
			// value.
			try {
				t.setSecuritytype(Integer.parseInt(SECURITYTYPE));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			t.setSsid(WIFI_SSID);
			t.setUser(GetuiApplication.UserName);
			t.setWifiPassword(PASSW);

			GlobalArea.setChangDeviceMode(t);

		} catch (Exception e) {

		}
		// 发送广播
		GetuiApplication.sendbroadcast(BroadcastType.B_ChangeTo360Device_REQ,
				BroadcastType.I_ChangeTo360Device, "");

	}

	/**
	 * Opens the new-alarm screen for one device, passing the alarm date, device name, area name
	 * and timestamp held in GetuiApplication in a Bundle.
	 */
	private void gotonewalarmshow(String devid) {

		if (UserDBservice == null) {
			UserDBservice = new DatabaseService(MainActivity.this);
		}
		Intent intent = new Intent();

		GetuiApplication.newalarmDevID = devid;

		GetuiApplication.getMAXTidFromDatebaseservice();

		intent = new Intent(mContext, NewAlarm.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("newalarmDevID", GetuiApplication.newalarmDevID);
		mBundle.putString("newalarmDate", GetuiApplication.newalarmDate);
		mBundle.putString("newalarmDevname", GetuiApplication.newalarmDevname);
		mBundle.putString("newalarmAreaName",
				GetuiApplication.newalarmAreaName);
		mBundle.putLong("newalarmTimeStamp",
				GetuiApplication.newalarmTimeStamp);
		intent.putExtras(mBundle);
		startActivity(intent);

	}

	// 通过反射强制音频路由
	private void YFProcessSpeak() {

		// Calls AudioSystem.setForceUse(1, 1) by reflection, since that method is not in the
		// public API. Each failure is only printed; a failed class or method lookup leaves null,
		// and the next step's NullPointerException goes up to the caller's catch.
		Class audioSystemClass = null;
		try {
			audioSystemClass = Class.forName("android.media.AudioSystem");
		} catch (ClassNotFoundException ex) {

			ex.printStackTrace();
		}
		Method setForceUse = null;

		try {
			setForceUse = audioSystemClass.getMethod("setForceUse",
					Integer.TYPE, Integer.TYPE);
		} catch (NoSuchMethodException ex) {

			ex.printStackTrace();
		}
		try {
			setForceUse.invoke(null, 1, 1);
		} catch (IllegalArgumentException ex) {

			ex.printStackTrace();
		} catch (IllegalAccessException ex) {

			ex.printStackTrace();
		} catch (InvocationTargetException ex) {

			ex.printStackTrace();
		}

	}

	private static class MyHandler extends Handler {
		/**
		 * Holds the activity only through a weak reference, so delayed messages such as the 30 s
		 * timeouts do not keep a destroyed activity reachable. Once it has been collected,
		 * messages are dropped.
		 */
		private WeakReference<MainActivity> activityWeakReference;
		private MainActivity mainActivity;

		public MyHandler(MainActivity activity) {
			activityWeakReference = new WeakReference<MainActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Takes the activity for each message; nothing runs when it is gone.
			mainActivity = activityWeakReference.get();
			if (mainActivity != null) {
				mainActivity.doHandleMessage(msg);
			}

		}
	}

	/**
	 * Same weak-reference pattern as MyHandler, but it forwards to the update-dialog handler.
	 */
	private static class UPdateHandler extends Handler {
		private WeakReference<MainActivity> activityWeak;
		private MainActivity mainactivity;

		public UPdateHandler(MainActivity mainactivity) {
			activityWeak = new WeakReference<MainActivity>(mainactivity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mainactivity = activityWeak.get();
			if (mainactivity != null) {
				mainactivity.doHandleUpdateMessage(msg);
			}

		}
	}

	/**
	 * Dispatches handler codes: 0 login succeeded, 2 login failed, 10 and 11 offline shutdown, 12
	 * to 14 alarm toasts, 15 upload timeout, 16 delete timeout or failure, 17 delete success, 18
	 * bind dialog. Other codes are ignored.
	 */
	private void doHandleMessage(Message msg) {
		if (msg.what == 0) {
			ToastUtil.gxsLog("登录成功main");
			GetuiApplication.loginOK = true;

			// After login, requests the internet device list with "user%password"; the reply comes
			// back to the B_InternetDevlist_RESP branch.
			GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ,
					BroadcastType.I_InternetDevlist, PreferenceUtil.readString(
							mContext, "dev_login_",
							"LOGIN_CET_username")
							+ "%"
							+ GetuiApplication.PassWord);
		}

		else if (msg.what == 2) {
			ToastUtil.toast(mContext, getResources().getString(R.string.Login_failed_account_or_password_mistake));

		}

		else if (msg.what == 10) {
			AXLog.e("wzytest", "msg.what 为10 发送11 ");
			// Waits 2 s when a close broadcast was sent to video playback and 1 s otherwise, then
			// posts message 11.
			if (closevideoplayactivity()) {
				// 存在的情况下广播，通知退出
				handler.sendEmptyMessageDelayed(11, 2 * 1000);
			} else {
				handler.sendEmptyMessageDelayed(11, 1 * 1000);
			}
		}

		else if (msg.what == 11) {
			// 发送广播 终端已经下线。
			AXLog.e("wzytest", "发送下线广播");
			// Asks the background layer to recover resources, then announces that the terminal is
			// offline.
			SendBroadcast mBroadcast = SendBroadcast.getInstance();
			mBroadcast.sendBroadcastAPI(BroadcastType.B_ResourcesRecovery_REQ,
					BroadcastType.I_ResourcesRecovery, "YES");

			GetuiApplication.sendbroadcast(BroadcastType.B_OFFLINE_RESP, "", "");

		} else if (msg.what == 12) {

			 try {
			 String devname = msg.getData().getString("devnameString");
			 // A type-2 alarm also refreshes the unread badge and hides the small new marker.
			 setnoread(GxsUtil.badge, ishavenoreadnews(), GxsUtil.droidRed);
			 Imag_newflag.setVisibility(View.INVISIBLE);

			 // Reuses the existing toast, if there is one, so only one alarm toast is on screen.
			 if (toast != null) {

			 toast.setText(devname + ":"
			 + getResources().getString(R.string.controlalarminfo3));

			 toast.setDuration(Toast.LENGTH_SHORT);
			 toast.show();

			 } else {

			 toast = Toast.makeText(
			 mContext,
			 devname + ":"
			 + getResources().getString(R.string.controlalarminfo3),
			 Toast.LENGTH_SHORT);
			 toast.show();

			 }
			 } catch (Exception e) {
			
			 }

		} else if (msg.what == 13) {

			try {
				String devname = msg.getData().getString("devnameString");
				if (toast != null) {

					toast.setText(devname
							+ ":"
							+ getResources().getString(
									R.string.controlalarminfo1));
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.show();

				} else {

					toast = Toast.makeText(
							mContext,
							devname
									+ ":"
									+ getResources().getString(
											R.string.controlalarminfo1),
							Toast.LENGTH_SHORT);
					toast.show();

				}
			} catch (Exception e) {

			}

		} else if (msg.what == 14) {

			// Type 3 alarms show the same toast with the controlalarminfo2 text.
			try {
				String devname = msg.getData().getString("devnameString");
				if (toast != null) {
					toast.setText(devname
							+ ":"
							+ getResources().getString(
									R.string.controlalarminfo2));
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.show();

				} else {

					toast = Toast
							.makeText(
									mContext,
									devname
											+ ":"
											+ getResources()
													.getString(
															R.string.controlalarminfo2),
									Toast.LENGTH_SHORT);
					toast.show();

				}
			} catch (Exception e) {

			}
		}

		else if (msg.what == 15) {

			// Reached only when no upload reply arrived within 30 s. It discards the buffer,
			// reports "FALSE" and shows the save-failed toast.
			File file = new File(PullSaveXMLService.getDevMXLPath()
					+ "InfraredRemotesTable_buf.xml");
			file.delete();

			GetuiApplication.sendbroadcast(
					BroadcastType.B_UPDATE_REMOTE_DATA_RESULT_REQ,
					BroadcastType.I_UPDATE_REMOTE_DATA_RESULT, "FALSE");
			ToastUtil.toast(mContext, mContext.getResources().getString(R.string.failed_save));


		} else if (msg.what == 16) {
			// 服务器超时
			if (basicdialog != null && basicdialog.isShowing()) {
				// On timeout or failure, closes the progress dialog, asks the background to stop
				// the user-info update, and clears the pending deletion so a late reply is
				// ignored.
				basicdialog.dismiss();
			}
			try {
				GetuiApplication.sendbroadcast(
						BroadcastType.B_StopUpdateUserInfo_REQ,
						BroadcastType.I_StopUpdateUserInfo, "");
			} catch (Exception e) {

			}

			deleteDEVID = "";

		} else if (msg.what == 17) {

			if (basicdialog != null && basicdialog.isShowing()) {
				basicdialog.dismiss();
			}
			
			try {
				// On success, marks the device ID false in dev_login_, deletes its XML file,
				// clears its "dev_id_" preference file, and requests a fresh device list.
				PreferenceUtil.write(mContext, "dev_login_", deleteDEVID, "false");
				ToastUtil.toast(
						mContext,
						mContext.getResources().getString(
								R.string.sharedeletedevinfo1));
				FileUtil.deletefile(FileUtil.getDevMXLPath()
						+ deleteDEVID + ".xml");

				PreferenceUtil.clear(mContext, "dev_id_"
						+ deleteDEVID);

				GetuiApplication.sendbroadcast(
						BroadcastType.B_InternetDevlist_REQ,
						BroadcastType.I_InternetDevlist,
						GetuiApplication.UserName
								+ "%"
								+ GetuiApplication.PassWord
					              );
			} catch (Exception e) {

			}
			// Clears the pending deletion so further replies are ignored.
			deleteDEVID = "";
		} else if (msg.what == 18) {
			NSLog.error(" ================   SharedPreferencesUtil.saveData   true   ");
			// Saves the flag that the user-info branch later reads into hasWXbindDialogshow.
			SharedPreferencesUtil.setDataEx(true);

			String wechat = msg.getData().getString("wechat");
			AXLog.e("wzytest", "wechat:" + wechat);
			if ((null != wechat) || wechat.length() <= 5) {

				final WXDialog dialog = new WXDialog(MainActivity.this,
						R.style.loading_dialog);
				// The bind button opens the Instructions screen with a page address in the "http"
				// extra and posts the bind event; the close button posts the close event. Both
				// dismiss the dialog.
				dialog.setWxBindOnclick(new View.OnClickListener() {
					public void onClick(View v) {

						Intent mIntent = new Intent(mContext,
								Instructions.class);
						mIntent.putExtra(
								"http",
								"https://mp.weixin.qq.com/s?__biz=MzAxNDAxMTg3Mg==&mid=2652359091&idx=3&sn=51b8dcec0764329765f39de9b6347b72&chksm=807ab53cb70d3c2a63a8fe12091ad6d4ad6d61cd01841f5f93a32d32cba61837fe31d23d53bc#rd");
						BtEventTouch.PostBindID();
						startActivity(mIntent);
						dialog.dismiss();

					}
				});

				dialog.setCancelOnclick(new View.OnClickListener() {
					public void onClick(View v) {
						BtEventTouch.PostCloseBind();
						dialog.dismiss();

					}
				});

				// Called after both listeners are set, because WXDialog attaches them while
				// inflating.
				dialog.setContentView(R.layout.wechat_bind);
				TimerTask task = new TimerTask() {
				public void run() {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
				}

			};

			// A one-shot Timer dismisses the dialog after 5000 ms if it is showing.
			new Timer().schedule(task, 5000);
			
		}
				
		
    }

	}

	@Override
	public void onFinish(int i) {
		finish();

	}

	@Override
	public void onResume() {

		AXLog.e("wzytest", "run in onResume");
		super.onResume();
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo()
				+ "  receiver unregisterReceiver 000");

		// 设置广播
		IntentFilter intentFilter = new IntentFilter();
		// Every app action that onReceive handles, plus the headset-plug event.
		intentFilter.addAction(BroadcastType.B_ReportLanDevListState_REQ);
		intentFilter.addAction(BroadcastType.B_InternetDevlist_RESP);
		intentFilter.addAction(BroadcastType.B_ReferAlarmInfoList_RESP);
		intentFilter.addAction(BroadcastType.B_Thumbnail_RESP);
		intentFilter.addAction(BroadcastType.B_CFGUpdate_RESP);
		intentFilter.addAction(BroadcastType.B_InternetLogin_RESP);
		intentFilter.addAction(BroadcastType.B_InternetLoginSecond_REQ);
		intentFilter.addAction(BroadcastType.B_RunState_REQ);
		intentFilter.addAction(BroadcastType.B_AlarmNotify_REQ);
		intentFilter.addAction(BroadcastType.B_CHOOSEFILE_REQ);
		intentFilter.addAction(BroadcastType.B_Getbuttom_bar_group_REQ);
		intentFilter.addAction(BroadcastType.B_DelBindPushService_RESP);
		intentFilter.addAction(BroadcastType.B_DevListRefresh_REQ);
		intentFilter.addAction(BroadcastType.B_GoOUT_REQ);
		intentFilter.addAction(BroadcastType.B_NewAlarmNotify_REQ);
		intentFilter.addAction(BroadcastType.B_CancelCurrentAlarm_RESP);
		intentFilter.addAction(BroadcastType.B_DefaultPushSet_RESP);
		intentFilter.addAction(BroadcastType.B_GetTerminalList_RESP);
		intentFilter.addAction(BroadcastType.B_NotifyUserInfo_REQ);

		intentFilter.addAction(BroadcastType.B_GetRelatedAccountList_RESP);
		intentFilter.addAction(BroadcastType.B_GetPoliceService_RESP);

		intentFilter.addAction(BroadcastType.B_IR_REFRESH_REQ);
		intentFilter.addAction(BroadcastType.B_Goto_IR_Learn_Mode_REQ);
		intentFilter.addAction(BroadcastType.B_GetSmartDeviceState_RESP);
		intentFilter.addAction(BroadcastType.B_ControlDetector_RESP);
		intentFilter.addAction(BroadcastType.B_REFRESH_IR_SEND_OK_REQ);

		intentFilter.addAction(BroadcastType.B_GetBackupData_RESP);
		intentFilter.addAction(BroadcastType.B_QueryBackupDataUpdateTime_RESP);
		intentFilter.addAction(BroadcastType.B_UPDATE_REMOTE_DATA_REQ);
		intentFilter.addAction(BroadcastType.B_AddOrUpdateBackupData_RESP);
		intentFilter.addAction(BroadcastType.B_DeleteshareDev_REQ);

		intentFilter.addAction(BroadcastType.B_FromUserDelDev_RESP);

		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		if (!isReceiverRegistered) {
			// Only senders holding the P_APP_BROADCAST permission can deliver to this filter. The
			// receiver stays registered while paused or stopped, so replies are still handled in
			// the background.
			registerReceiver(receiver, intentFilter, BroadcastType.P_APP_BROADCAST, null);
			isReceiverRegistered = true;
		}

		ToastUtil.gxsLog("mainregisterReceiver");

	}

	@Override
	protected void onDestroy() {

		AXLog.e("wzytest", "mainActivity 销毁");
		super.onDestroy();

		// Removes this screen from the activity stack that onCreate added it to.
		ActivityCollector.removeActivity(MainActivity.this);

		if (null != receiver) {
			// unregisterReceiver throws when the receiver is not registered, so the call is
			// wrapped in a try.
			try {
				unregisterReceiver(receiver);
			} catch (Exception e) {
			}
		}
		if (UserDBservice != null) {
			UserDBservice.close();
		}

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * Tracks the fragment that list updates from the receiver are sent to.
	 */
	@Override
	public void onArticleSelected(Fragment TAG) {
		nowTAG = TAG;

	}

	@Override
	public void onEvent(int eventId, Bundle args, Object results) {
		ToastUtil.gxsLog("333","mainactivity收到smarthomeFragment回调");

	}

	@Override
	protected void onStop() 
	{
		super.onStop();
	}

	@Override
	public void onTrimMemory(int level) {
		Log.e("ZISHA", " onTrimMemory ... level:" + level);
		super.onTrimMemory(level);
		// Every trim level only falls through; UI_HIDDEN is the one that adds a log line.
		switch (level) {
		case TRIM_MEMORY_RUNNING_MODERATE:
			break;
		case TRIM_MEMORY_RUNNING_LOW:
			break;
		case TRIM_MEMORY_RUNNING_CRITICAL:
			break;
		case TRIM_MEMORY_UI_HIDDEN:
			Log.e("ZISHA", " onTrimMemory ... 进来了");
			break;
		case TRIM_MEMORY_BACKGROUND:
			break;
		case TRIM_MEMORY_MODERATE:
			break;
		case TRIM_MEMORY_COMPLETE:
			break;
		}
		
	}
	
	@Override
	public void onLowMemory() {
		Log.e("ZISHA", " onLowMemory ... ");
	}
	
	private void DataTest() {
		
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			public void run() {
				DiscoverDeviceNode tmp;
				while(true) {
					NSLog.error(" /////////////////////////////I ");
					try {
						Thread.sleep(6000);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
					for(int i = 0; i < LanDeviceList.getViewDeviceListLength(); i++) {
						tmp = LanDeviceList.getLanDeviceListNode(i);
						NSLog.error("dev " + tmp.getDevID() + " DevType " + tmp.getDevType() + " type " + tmp.getD360().getType() + "ver " + tmp.getD360().getIp() + " port: " + tmp.getD360().getPort());
					}
					List<DevListInfo> tmpDevListInf = LanDeviceList.getInternetViewDevList();
					if (null != tmpDevListInf) {
						for(int i = 0; i < tmpDevListInf.size(); i++) {
						}
					}
					try {
						Thread.sleep(6000);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
				}
			}
		});
	}
	
	//==========================update=======================================
	
    private void doupdatecheck() {
    	// Fetches the update descriptor on a pool thread with a 5000 ms connect timeout and parses
    	// it into downinfo before comparing versions.
    	try{
		
		GetuiApplication.cachedThreadPool.execute(new Runnable() { 
			
			public void run() {
				try {
					// 服务器配置的Version配置文件存放路径
					String path ="http://updates.example/down/app/update.xml";
					// 将地址转换为一个URL对象
					URL url = new URL(path);
					// 建立一个连接（向服务器发送消息）
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					// 设置连接网络的超时时间
					conn.setConnectTimeout(5000);

					InputStream is = conn.getInputStream();
					downinfo = GxsUpdateUtil.getUpdataInfo(is);

					// A version that fails to parse stays 0. If only the server's fails, it reads
					// 0, so no prompt follows.
					int APPversion = 0;
					try {
						int code = GxsUpdateUtil
								.getVersionCode(mContext);

						APPversion = code;
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

					int ServiceAPPversion_mini = 0;
					int ServiceAPPversion = 0;

					try {

						ServiceAPPversion = Integer.parseInt(downinfo
								.getVersion());

					} catch (NumberFormatException e) {
						e.printStackTrace();

					}

					try {

						ServiceAPPversion_mini = Integer.parseInt(downinfo
								.getVersion_min());

					} catch (NumberFormatException e) {
						e.printStackTrace();

					}

					// Equal versions do nothing. Example with minimum 10: app 10 and server 12
					// forces the update; app 11 and server 12 only prompts; app 13 and server 12
					// does nothing.
					if (APPversion != ServiceAPPversion) {
						if ((APPversion < ServiceAPPversion)
								&& APPversion <= ServiceAPPversion_mini) {
							// 提示用户重新升级

							Log.i(TAG, "版本号不同 ,需强制用户升级 ");
							Message msg = new Message();
							msg.what = FORCE_UPDATE;
							uPdatehandler.sendMessage(msg);

						} else if ((APPversion < ServiceAPPversion)
								&& APPversion > ServiceAPPversion_mini) {

							// 提示用户重新升级

							Log.i(TAG, "版本号不同 ,提示用户升级 ");
							Message msg = new Message();
							msg.what = UPDATA_CLIENT;
							uPdatehandler.sendMessage(msg);

						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
    	}catch(Exception e){
    		
    		ToastUtil.gxsLog(TAG, "出错...................");
    	}

	}

	private void doHandleUpdateMessage(Message msg) {
		switch (msg.what) {
		// The "\\n" in the description is a literal backslash followed by n, which is turned into
		// a real line break before display.
		case UPDATA_CLIENT:
			// 对话框通知用户升级程序
			showdialog(mContext.getResources().getString(R.string.updateinfo4),mContext.getResources().getString(R.string.updateinfo5),downinfo.getDescription().replace("\\n", "\n"));
			break;
		case GET_UNDATAINFO_ERROR:
			ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo6));
			break;
		case DOWN_ERROR:
			// 下载apk失败
			ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo7));
			break;

		case DOWN_NO_UPDATE:
			ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo8));
			break;

		// Sets the force flag before showing the dialog, so the download-complete callback keeps
		// the install button.
		case FORCE_UPDATE:

			// 必须强制用户升级
			isforceupdate = true;

			forceshowdialog(mContext.getResources().getString(R.string.updateinfo4),downinfo.getDescription_min(),
					downinfo.getDescription().replace("\\n", "\n"));

			break;

		}

	}

	public void update(String url, String apkname) {
		// Passes the URL and APK name to DownloadService. bindService with BIND_AUTO_CREATE
		// creates the service if needed, and its return value is stored in isBindService.
		Intent intent = new Intent(this, DownloadService.class);
		//传递下载地址
		intent.putExtra("download_url", url);
		// 传递下载的APK名称
		intent.putExtra("apkname", apkname);
		// 绑定Service
		isBindService = bindService(intent, conn, BIND_AUTO_CREATE);

	}

	/**
	 * Once bound, registers a progress listener. In this code a fraction of 2 marks completion and
	 * -1 marks failure; values in between drive the bar.
	 */
	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
			// 获取Service
			DownloadService downloadService = binder.getService();
			// 监听下载进度

			downloadService
					.setOnProgressListener(new DownloadService.OnProgressListener() {
						@Override
						public void onProgress(float fraction) {

							ToastUtil.gxsLog("wzytest", "下载进度1：" + fraction);

							// 判断是否真的完成
							if (fraction == 2) {
								// On completion, unbinds once. A forced update keeps the dialog
								// with an install button that installs from
								// GetuiApplication.downIdUri; an optional update just closes the
								// dialog.
								if ((isBindService)) {

									downdialog
											.setBarper(100)
											.setMsg(mContext.getResources().getString(R.string.updateinfo10))
											.setMsg2(mContext.getResources().getString(R.string.updateinfo11));
									unbindService(conn);
									isBindService = false;

									ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo12));
									if (isforceupdate) {
										downdialog
												.setNegativeButton_nodismiss(mContext.getResources().getString(R.string.updateinfo9),
														new View.OnClickListener() {
															@Override
															public void onClick(
																	View v) {
																try {
																	GxsUpdateUtil.installApk(mContext,GetuiApplication.downIdUri);
																} catch (Exception e) {
																	e.printStackTrace();
																	ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo7));
																}
															}
														}).show();

									} else {
										downdialog.dismiss();
									}

								}

							} else if (fraction == -1 && isBindService) {
								// download failed: say so; Update now tries again
								unbindService(conn);
								// Clears the bound flag so a later tap on the download button can
								// bind the service again.
								isBindService = false;
								downdialog.setMsg(mContext.getResources().getString(R.string.updateinfo7))
										.setbtn_INVISIBLE(!isforceupdate, true).show();
							}

						}

						// Receives byte counts and shows them in MB with two decimals: 5242880
						// bytes gives "5.00". The bar is set to (int)(fraction * 100), so 0.456
						// becomes 45.
						@Override
						public void onProgress(float fraction, float current,
								float total) {
							ToastUtil.gxsLog("wzytest", "下载进度2：" + fraction);

							// 获取到的是byte，换算为MB并保留两位小数
							String currentsuffix = String.format("%.2f",
									current / (1024.00f * 1024.00f));
							String totalsuffix = String.format("%.2f",
									total / (1024.00f * 1024.00f));
							downdialog
									.setBarper((int) (fraction * 100))
									.setMsg2(mContext.getResources().getString(R.string.updateinfo13)
									+ currentsuffix
									+ "MB"
									+ mContext.getResources().getString(R.string.updateinfo14)
									+ totalsuffix + "MB")
									.setbtn_INVISIBLE(false, false).show();

							// 判断是否真的完成
							if (fraction == 2) {
								// The same completion steps as the single-value callback, so
								// whichever callback reports 2 first unbinds the service and the
								// other skips.
								if ((isBindService)) {

									downdialog.setBarper(100);

									downdialog.setBarper((int) (fraction * 100))
											.setMsg2(
													mContext.getResources().getString(R.string.updateinfo13)
															+ currentsuffix
															+ "MB"
															+ mContext.getResources().getString(R.string.updateinfo14)
															+ totalsuffix + "MB");

									unbindService(conn);
									isBindService = false;

									ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo12));

									if (isforceupdate) {
										downdialog
												.setNegativeButton_nodismiss(mContext.getResources().getString(R.string.updateinfo9),
														new View.OnClickListener() {
															@Override
															public void onClick(
																	View v) {
																try {
																	GxsUpdateUtil.installApk(mContext,GetuiApplication.downIdUri);
																} catch (Exception e) {
																	e.printStackTrace();
																	ToastUtil.shortToast(mContext.getResources().getString(R.string.updateinfo7));
																}
															}
														}).show();

									} else {
										downdialog.dismiss();

									}

								}

							}

						}
					});
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	private void showdialog(String title, String msg1, String msg2) {
		// Optional-update dialog that cannot be cancelled. The download button keeps the dialog
		// open, deletes old APKs, turns the dialog into a progress display and starts the
		// download.
		downdialog = new AlertDialog(mContext);
		downdialog.builder()
				.setTitle(title)
				.setMsg(msg1)
				.setMsg2(msg2)
				.setCancelable(false)
				.setPositiveButton(mContext.getResources().getString(R.string.updateinfo1), new View.OnClickListener() {
					public void onClick(View v) {
					}
				})
				.setNegativeButton_nodismiss(mContext.getResources().getString(R.string.updateinfo2),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								// 删除本地的任何类型程序
								GxsUpdateUtil.removeOldApk(mContext);

								// 提示用户下载新版本
								downdialog.setMsg(mContext.getResources().getString(R.string.updateinfo3))
										.setbtn_INVISIBLE(false, false).setMsg2("...").setBar().show();
								// 现在开始下载
								update(downinfo.getUrl(), downinfo.getApkname());
							}
						}).show();
	}

	private void forceshowdialog(String title, String msg1, String msg2) {
		// Forced-update dialog with only the download button, so the only way on is to download;
		// the dialog stays open as the progress display.
		downdialog = new AlertDialog(mContext);
		downdialog.builder().setTitle(title).setMsg(msg1).setMsg2(msg2)
				.setCancelable(false)
				.setNegativeButton_nodismiss(mContext.getResources().getString(R.string.updateinfo2), new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// 删除本地的任何类型程序
						GxsUpdateUtil.removeOldApk(mContext);

						// 提示用户下载新版本
						downdialog.setMsg(mContext.getResources().getString(R.string.updateinfo3))
								.setbtn_INVISIBLE(false, false).setMsg2("...")
								.setBar().show();
						// 现在开始下载
						update(downinfo.getUrl(), downinfo.getApkname());
					}
				}).show();
	}

}
