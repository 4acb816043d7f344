/*
 * Shows the settings screen for the one device stored in GetuiApplication.Choosed_DevID, in one of
 * two layouts: set_elcgsm, handled entirely by this activity, or moresettingactivity, which hosts
 * a DeviceSettingFragment. onCreate picks the layout from the device type and ID, and getdata
 * fills the shared GetuiApplication.gxsinternet connection fields before any command goes out.
 * Requests leave as broadcasts, and replies come back through mBroadcastReceiver, which is
 * registered in onResume. The receiver updates the fragment's widgets and per-device preferences
 * directly, or posts a message code to handler. Two timeouts cover a missing reply: sendxml
 * schedules message 9 after 30 s, and deletedev runs a background poll that posts message 5 after
 * 30 s unless the delete reply sets deleteflag first.
 */
package com.sellavio.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvorix.lib360net.AcountRelation.DevPoliceServiceList;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.addhardware.Binding_HardWare_Showing;
import com.sellavio.bean.ActivityCollector;
import com.sellavio.bean.AllDevType;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.ChangDeviceMode;
import com.sellavio.common.FileUtil;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.fragment.DeviceSettingFragment;
import com.sellavio.fragment.MoreAdvancedSettingFragment;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.set.Modify_Address;
import com.sellavio.template.FragmentActivityTemplate;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsXMLinfo;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面的activity
 */
public class MoreSettingFather extends FragmentActivityTemplate {
	private static final String TAG = "MoreSettingFather";
	private TitleBarView mTitleBarView; // 标题Vieww
	private FragmentManager fm; // 碎片管理器
	private MoreAdvancedSettingFragment advancedSettingFragment; // 高级设置碎片
	private DeviceSettingFragment basicsetupFragment; // 基本设置碎片
	private FrameLayout fl_content;
	/**
	 * Captured from the global when the activity is constructed, which is before onCreate
	 * overwrites Choosed_DevID; both branches of onCreate then reassign it so it matches the
	 * device shown.
	 */
	private String currentdevID = GetuiApplication.Choosed_DevID;
	/**
	 * Database records for Choosed_DevID, filled by getdata in internet mode and again by setname;
	 * only the first record is read.
	 */
	private ArrayList<InternetSetInfo> list;

	/**
	 * Written by mBroadcastReceiver on the main thread and read by the polling thread started in
	 * deletedev; volatile makes the main-thread write visible to that thread.
	 */
	private volatile boolean deleteflag = false;
	/**
	 * Progress dialog shown by sendxml and deletedev; handleMessage dismisses it on any message,
	 * and the delete reply also dismisses it for type 0x17.
	 */
	private Dialog basicdialog;

	// 电力GSM设置信息
	private TextView tv_devname, tv_hadbinding_dev, tv_RL_ID;
	/**
	 * These rows and the three TextViews above are bound only by findView2, so they exist only in
	 * the set_elcgsm layout.
	 */
	private RelativeLayout RL_devname, RL_hadbinding_dev, RL_relieve_bind, RL_del_dev, RL_seesaveinfo;
	private ArrayList<InternetSetInfo> devList;
	private ArrayList<SmartHomeDevInfo> mzonesinfoes;
	private AlertDialog myalertDialog;
	private ActionSheetDialog myDialog;
	/**
	 * The device bound to the current one, taken from the first entry of
	 * GxsUtil.getELCGSMdevInfoes; an empty ID means nothing is bound, which the row click handlers
	 * test, and sendxml configures its connection for this ID.
	 */
	private String bindDEVname = "", bindDEVID = "";

	private Dialog RELIEVEDialog;
	private Context mContext;

	/**
	 * Returns at once with finish() when gotowelcomeactivity reports true, so no view, receiver
	 * registration or globals are set up in that case.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
		} else {
			ActivityCollector.addActivity(this);
			Intent intent = getIntent();
			// Every later method reads the global Choosed_DevID rather than the intent, so this
			// write must come before the layout branch and before getdata.
			GetuiApplication.Choosed_DevID = intent.getStringExtra("getDecInfo");
			// 65535 is only the default for a missing "getDecType" extra; for example, an intent
			// without it for ID "A1" reads the type from preference file "dev_id_A1", key
			// "devtype".
			int devtype = intent.getIntExtra("getDecType", 65535);
			if (devtype == 65535) {
				GetuiApplication.Choosed_DevType = PreferenceUtil.readInt(mContext, "dev_id_" + GetuiApplication.Choosed_DevID, "devtype");
			} else {
				// Reached only when the extra is present and not 65535, so the default 0 here is
				// not expected to apply.
				GetuiApplication.Choosed_DevType = intent.getIntExtra("getDecType", 0);
			}
			// Selects the set_elcgsm layout for type 0x17 or for an ID longer than two characters
			// starting with "25"; for example "25001" takes this branch, while exactly "25" fails
			// the length test and goes to the fragment layout.
			if (GetuiApplication.Choosed_DevType == 0x17 || (GetuiApplication.Choosed_DevID.length() > 2 && GetuiApplication.Choosed_DevID.substring(0, 2).equals("25"))) {
				AXLog.e("wzytest", "setting页面选择的类型为1");
				currentdevID = GetuiApplication.Choosed_DevID;
				// setContentView must run before findView2, because findViewById only finds views
				// of the inflated layout.
				setContentView(R.layout.set_elcgsm);
				findView2();
				init2();
			} else {
				AXLog.e("wzytest", "setting页面选择的类型为2");
				setContentView(R.layout.moresettingactivity);
				currentdevID = GetuiApplication.Choosed_DevID;
				// fm must be set before init, which starts a fragment transaction with it.
				fm = getSupportFragmentManager();
				findView();
				init();
			}
		}
	}

	/**
	 * All five rows share mlistener, which dispatches on the clicked view's ID.
	 */
	private void findView2() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		RL_devname = (RelativeLayout) findViewById(R.id.RL_devname);
		RL_hadbinding_dev = (RelativeLayout) findViewById(R.id.RL_hadbinding_dev);
		RL_relieve_bind = (RelativeLayout) findViewById(R.id.RL_relieve_bind);
		RL_seesaveinfo = (RelativeLayout) findViewById(R.id.RL_seesaveinfo);
		RL_del_dev = (RelativeLayout) findViewById(R.id.RL_del_dev);
		tv_devname = (TextView) findViewById(R.id.tv_devname);
		tv_RL_ID = (TextView) findViewById(R.id.tv_RL_ID);
		tv_hadbinding_dev = (TextView) findViewById(R.id.tv_hadbinding_dev);
		RL_devname.setOnClickListener(mlistener);
		RL_hadbinding_dev.setOnClickListener(mlistener);
		RL_relieve_bind.setOnClickListener(mlistener);
		RL_seesaveinfo.setOnClickListener(mlistener);
		RL_del_dev.setOnClickListener(mlistener);

	}

	/**
	 * Only the title bar and the fragment container live in this layout; the fragment supplies the
	 * remaining controls.
	 */
	private void findView() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		fl_content = (FrameLayout) findViewById(R.id.fl_content);
	}

	/**
	 * getdata runs first so gxsinternet is configured; setbindingOK must run before any row click,
	 * because the bind and unbind rows branch on bindDEVID.
	 */
	private void init2() {
		getdata();
		setname();
		setbindingOK();
		tv_RL_ID.setText(GetuiApplication.Choosed_DevID + "");
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.elcgsminfo18);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		// Broadcasts a device-list refresh request before finishing, so the list screen reloads
		// with any name, binding or deletion changes.
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetuiApplication.sendbroadcast(BroadcastType.B_DevListRefresh_REQ, BroadcastType.I_InternetDevlist, "");
				finish();
			}
		});
		// Opens ShowFAQ with a title and five text resource IDs under the keys tvtitle and
		// tv_info1 to tv_info5.
		mTitleBarView.setBtnRight3OnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent = new Intent(mContext, ShowFAQ.class);
				Bundle b = new Bundle();
				b.putInt("tvtitle", R.string.howtoset);
				b.putInt("tv_info1", R.string.setinfo1);
				b.putInt("tv_info2", R.string.setinfo2);
				b.putInt("tv_info3", R.string.setinfo3);
				b.putInt("tv_info4", R.string.setinfo4);
				b.putInt("tv_info5", R.string.setinfo5);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
	}

	/**
	 * Builds the title bar, then shows DeviceSettingFragment in fl_content, passing the
	 * "getDecName" extra to it as the "DevName" argument.
	 */
	private void init() {
		getdata();
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.basicsetup);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);

		FragmentTransaction ft = fm.beginTransaction();
		// Both fragments are hidden first, so only the one added or shown below is visible; null
		// fragments are skipped.
		hideFragments(ft);
		// On a new activity instance the fragment field is null, so the fragment is added; a later
		// call would only show the existing one.
		if (basicsetupFragment == null) {
			basicsetupFragment = new DeviceSettingFragment();
			Bundle bundle = new Bundle();
			bundle.putString("DevName", getIntent().getStringExtra("getDecName"));
			basicsetupFragment.setArguments(bundle);
			ft.add(R.id.fl_content, basicsetupFragment);
		} else {
			ft.show(basicsetupFragment);
		}

		// commit() schedules the transaction, so the fragment's views are not ready right after
		// this line.
		ft.commit();
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetuiApplication.sendbroadcast(BroadcastType.B_DevListRefresh_REQ, BroadcastType.I_InternetDevlist, "");
				finish();
			}
		});
		// initDevTypeshow decides the visibility of the third right button from Choosed_DevType
		// after the common title setup.
		initDevTypeshow();
		mTitleBarView.setBtnRight3OnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent = new Intent(mContext, ShowFAQ.class);
				Bundle b = new Bundle();
				b.putInt("tvtitle", R.string.howtoset);
				b.putInt("tv_info1", R.string.setinfo1);
				b.putInt("tv_info2", R.string.setinfo2);
				b.putInt("tv_info3", R.string.setinfo3);
				b.putInt("tv_info4", R.string.setinfo4);
				b.putInt("tv_info5", R.string.setinfo5);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
	}

	// 电力GSM设置
	private void setname() {
		// Name precedence: the per-device LOCATION preference if non-empty, else the first
		// database record's name if non-empty, else the raw device ID; for example, with no
		// LOCATION and one record whose name is "", the label shows the ID.
		list = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(GetuiApplication.Choosed_DevID);
		if (SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "LOCATION").equals("")) {
			if (list.size() != 0) {
				if (list.get(0).getDevName().equals("")) {
					tv_devname.setText("" + GetuiApplication.Choosed_DevID);
				} else {
					tv_devname.setText(list.get(0).getDevName());
				}
			} else {
				tv_devname.setText("" + GetuiApplication.Choosed_DevID);
			}
		} else {
			tv_devname.setText(SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "LOCATION"));
		}
	}

	/**
	 * Called from the receiver's "Modifyaddres_refresh" branch; a null name leaves the current
	 * label unchanged.
	 */
	private void setnameOK(String newname) {
		if (newname != null) {
			tv_devname.setText(newname);
		}
	}

	/**
	 * Uses only the first bound entry; when none exists it shows the "not bound" text and leaves
	 * bindDEVname and bindDEVID as they were, while handler case 7 is where they are cleared.
	 */
	private void setbindingOK() {
		ArrayList<SmartHomeDevInfo> mmSmartHomeDevInfoList = GxsUtil.getELCGSMdevInfoes(mContext, GetuiApplication.Choosed_DevID);
		if (mmSmartHomeDevInfoList != null && mmSmartHomeDevInfoList.size() >= 1) {
			bindDEVname = GetuiApplication.getDevInfo_name(mmSmartHomeDevInfoList.get(0).getDevID());
			bindDEVID = mmSmartHomeDevInfoList.get(0).getDevID();
			tv_hadbinding_dev.setText(bindDEVname);
		} else {
			tv_hadbinding_dev.setText(getString(R.string.elcgsminfo19));
		}
	}

	// 电力GSM设置页面点击
	private View.OnClickListener mlistener = new View.OnClickListener() {
		// One listener serves all five set_elcgsm rows, switching on the view ID.
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Opens Modify_Address with the current label text; the receiver's
			// "Modifyaddres_refresh" branch updates the label when that broadcast arrives.
			case R.id.RL_devname:
				Intent intent1 = new Intent();
				intent1 = new Intent(MoreSettingFather.this, Modify_Address.class);
				intent1.putExtra("DEVName", tv_devname.getText().toString());
				startActivity(intent1);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				break;
			case R.id.RL_hadbinding_dev:
				// With nothing bound, opens Binding_HardWare_Showing and passes the current device
				// ID as "zoneid"; otherwise it shows an alert with the bound name whose positive
				// button leads to the unbind sheet.
				if (bindDEVID == null || bindDEVID.equals("")) {
					Intent intent11 = new Intent();
					intent11 = new Intent(MoreSettingFather.this, Binding_HardWare_Showing.class);
					intent11.putExtra("DEVName", tv_devname.getText().toString());
					intent11.putExtra("zoneid", GetuiApplication.Choosed_DevID);
					startActivity(intent11);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				} else {
					// Any earlier alert is dismissed before the reference is replaced, so only one
					// is on screen.
					if (myalertDialog != null) {
						myalertDialog.dismiss();
					}
					myalertDialog = new AlertDialog(mContext);
					myalertDialog.builder().setTitle(getResources().getString(R.string.elcgsminfo20)).setTitleSize(2, 16.0F).setTitel_Margin(20, 35, 20, 35).setMsg(bindDEVname).setPositiveButton(getResources().getString(R.string.elcgsminfo24), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							myalertDialog.dismiss();
							btn_relieve_bind();
						}
					}).setNegativeButton(getResources().getString(R.string.app_cancle), new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					}).show();
				}
				break;
			case R.id.RL_relieve_bind:
				// Unbinding needs a bound device; with none, only a toast is shown.
				if (bindDEVID == null || bindDEVID.equals("")) {
					ToastUtil.toast(mContext, getString(R.string.elcgsminfo23));
				} else {
					btn_relieve_bind();
				}
				break;
			case R.id.RL_seesaveinfo:
				Intent intent11 = new Intent();
				intent11 = new Intent(MoreSettingFather.this, ElcGSM_Save_Data_Activity.class);
				intent11.putExtra("DEVName", tv_devname.getText().toString());
				intent11.putExtra("ElcGSM_DEVID", GetuiApplication.Choosed_DevID);
				startActivity(intent11);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				break;
			case R.id.RL_del_dev:
				btn_del_dev();
				break;
			}
		}
	};
	/**
	 * Handed to each ActionSheetDialog built below; it only dismisses the current myDialog.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			myDialog.dismiss();
		}
	};

	/**
	 * Shows a non-cancelable one-item sheet; choosing the item checks network availability
	 * (showing the "network not available" text on failure) and then calls do_relieve_bind.
	 */
	private void btn_relieve_bind() {
		if (myDialog != null) {
			myDialog.dismiss();
		}
		myDialog = new ActionSheetDialog(mContext, listener);
		myDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getResources().getString(R.string.elcgsminfo21), ActionSheetDialog.SheetItemColor.hl_orange, new ActionSheetDialog.OnSheetItemClickListener() {
			@Override
			public void onClick(int which) {
				if (GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) {
					do_relieve_bind();
				}
			}
		}).show(false, "textView");
	}

	/**
	 * Loads the zone list of the bound device and returns silently when that list is null or
	 * empty; otherwise it needs a network and the bound device online by internet or LAN.
	 */
	private void do_relieve_bind() {
		mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext, bindDEVID);
		if (mzonesinfoes != null && mzonesinfoes.size() != 0) {
			if (GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) {
				if (GxsUtil.isOnline(bindDEVID) || GxsUtil.isLANOnline(bindDEVID)) {
					// The reduced list, without the current device's entry, is stored back in
					// mzonesinfoes, because handler case 7 persists exactly this list once the
					// device confirms.
					mzonesinfoes = GxsAppUtil.getafterdeleteOneHWlist(mzonesinfoes, GetuiApplication.Choosed_DevID);
					// The tag "delzone" is what the receiver looks for in B_SetParam_RESP to route
					// the reply to handler case 7 or 8.
					sendxml(mzonesinfoes, "delzone");
				} else {
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
				}
			}
		}
	}

	/**
	 * Points gxsinternet at bindDEVID, not the current device, builds the zones XML from info and
	 * broadcasts it under BroadcastTAG.
	 */
	private void sendxml(List<SmartHomeDevInfo> info, String BroadcastTAG) {
		// Flags 0 and 1 select internet mode from the database record (local IP, P2P IP and port,
		// login from "dev_login_" preferences); 2 and 3 select LAN mode from the LAN device info;
		// any other value leaves gxsinternet unchanged.
		int correctonlineflag = GxsUtil.deceiveOnlineFlag(bindDEVID);// 逻辑上的在线状态判断
		if (correctonlineflag == 1 || correctonlineflag == 0) {// 按互联网方式设置连接参数
			devList = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(bindDEVID);
			if (devList != null && devList.size() > 0) {
				GetuiApplication.gxsinternet.setDevID(bindDEVID);
				GetuiApplication.gxsinternet.setLocalIp(devList.get(0).getLocalIP());
				GetuiApplication.gxsinternet.setMode(1);
				GetuiApplication.gxsinternet.setMsgPort(0);
				GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
				GetuiApplication.gxsinternet.setTransIP(devList.get(0).getP2pIp());
				GetuiApplication.gxsinternet.setTransport(devList.get(0).getP2pPort());
				GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
			}
		} else {
			if (correctonlineflag == 2 || correctonlineflag == 3) { // 按局域网方式设置连接参数
				GetuiApplication.gxsinternet.setMode(0);
				DevListInfo singleDevListInfo = new DevListInfo();
				singleDevListInfo = GxsUtil.get_OneLanDevinfo(bindDEVID);
				if (singleDevListInfo != null) {
					GetuiApplication.gxsinternet.setMsgPort(singleDevListInfo.getPort());
					GetuiApplication.gxsinternet.setLocalIp(singleDevListInfo.getIp());
					GetuiApplication.gxsinternet.setDevID(singleDevListInfo.getDevID());
					GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
					GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
				}
			}
		}
		GxsXMLinfo myGxsXMLinfo = new GxsXMLinfo();
		// If this lookup throws, myGxsXMLinfo keeps the object created above; the branch below
		// treats only a null result as failure.
		try {
			myGxsXMLinfo = GxsAppUtil.GET_One_Dev_xml_Info(bindDEVID);
		} catch (Exception e) {
		}

		if (myGxsXMLinfo == null) {
			ToastUtil.toast(mContext, "error at RF learn");
		} else {
			GetuiApplication.PUC_ID++;
			// Converts each zone's alarm type in place with changalarm_type_en_to_num before
			// building the XML; from do_relieve_bind these are the same objects that handler case
			// 7 later saves.
			for (int i = 0; i < info.size(); i++) {
				info.get(i).setZoneAlarmType(GxsUtil.changalarm_type_en_to_num(info.get(i).getZoneAlarmType()));
			}

			String xml = MakeXML.getZONES_VALUE_Xml2(mContext, bindDEVID, GetuiApplication.PUC_ID++ + "", info, -1, -1);
			// The XML is stored on gxsinternet and broadcast with the tag; the reply arrives
			// through the receiver's B_SetParam_RESP branch.
			GetuiApplication.gxsinternet.setXml(xml);
			MakeXML.sendGXSBordcast(xml, BroadcastTAG);
			basicdialog = MyProgressDialog.show(mContext, getResources().getString(R.string.communication), false, true);
			// Any earlier pending timeout is removed, then message 9 is scheduled for 30000 ms (30
			// s); case 7 removes it on success, and any message dismisses the progress dialog.
			handler.removeMessages(9);
			handler.sendEmptyMessageDelayed(9, 30000);
		}
	}

	/**
	 * 删除设备
	 */
	private void btn_del_dev() {
		// Same sheet pattern as btn_relieve_bind: a non-cancelable single item that checks the
		// network and then calls deletedev.
		if (myDialog != null) {
			myDialog.dismiss();
		}
		myDialog = new ActionSheetDialog(mContext, listener);
		myDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getResources().getString(R.string.Sure_delete_equipment), ActionSheetDialog.SheetItemColor.hl_orange, new ActionSheetDialog.OnSheetItemClickListener() {
			@Override
			public void onClick(int which) {
				if (GxsUtil.checknetworkStatus(mContext, getResources().getString(R.string.Network_not_available), 0)) {
					deletedev();
				}
			}
		}).show(false, "textView");
	}

	/**
	 * Broadcasts the delete request with the payload "username%password%deviceID" read from the
	 * "dev_login_" preferences, then calls setXML(false) and waits up to 30 s for the reply.
	 */
	private void deletedev() {
		GetuiApplication.sendbroadcast(BroadcastType.B_FromUserDelDev_REQ, BroadcastType.I_FromUserDelDev, PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username") + "%" + PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password") + "%" + GetuiApplication.Choosed_DevID);
		setXML(false);
		// Cleared before the wait starts, so a flag left true by an earlier reply cannot end this
		// new wait at once.
		deleteflag = false;
		basicdialog = MyProgressDialog.show(mContext, mContext.getResources().getString(R.string.communication), false, true);
		GetuiApplication.cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					int i = 0;
					// 300 steps of 100 ms give the 30 s limit; the receiver sets deleteflag on any
					// delete reply, and the thread then clears it and exits without posting.
					for (i = 0; i < 300; i++) {
						Thread.sleep(100);
						if (deleteflag) {
							deleteflag = false;
							return;
						}
					}
					// Copied to a local and null-checked because onDestroy sets handler to null;
					// if the activity is gone, the timeout message is simply not sent.
					Handler h = handler;
					if (h != null) {
						h.sendEmptyMessage(5);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Copies the gxsinternet connection fields, the per-device WIFI, PASSW, SECURITYTYPE and
	 * wifiEN preferences and the global user credentials into a ChangDeviceMode, then stores it
	 * with GlobalArea.setChangDeviceMode.
	 */
	private void setXML(boolean is360) {
		try {
			ChangDeviceMode mChangDeviceMode = new ChangDeviceMode();
			if (GetuiApplication.gxsinternet != null) {
				mChangDeviceMode.setMsgPort(GetuiApplication.gxsinternet.getMsgPort());
			} else {
				mChangDeviceMode.setMsgPort(0);
			}
			if (GetuiApplication.gxsinternet.getLocalIp() != null) {
				mChangDeviceMode.setLocalIp(GetuiApplication.gxsinternet.getLocalIp());
			} else {
				mChangDeviceMode.setLocalIp("");
			}
			if (GetuiApplication.gxsinternet.getTransIP() != null) {
				mChangDeviceMode.setTransIP(GetuiApplication.gxsinternet.getTransIP());
			} else {
				mChangDeviceMode.setTransIP("");
			}
			mChangDeviceMode.setTransport(GetuiApplication.gxsinternet.getTransport());
			mChangDeviceMode.setDevID(GetuiApplication.Choosed_DevID);
			mChangDeviceMode.setIs360(is360);
			mChangDeviceMode.setMode(GetuiApplication.gxsinternet.getMode());
			mChangDeviceMode.setOfUser("");
			mChangDeviceMode.setPassword(GetuiApplication.PassWord);

			ToastUtil.gxsLog("add", "LocalIp=" + GetuiApplication.gxsinternet.getLocalIp());
			ToastUtil.gxsLog("add", "TransIP=" + GetuiApplication.gxsinternet.getTransIP());
			ToastUtil.gxsLog("add", "Transport=" + GetuiApplication.gxsinternet.getTransport());
			ToastUtil.gxsLog("add", "getMode=" + GetuiApplication.gxsinternet.getMode());

			String WIFI_SSID = SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "WIFI");
			String PASSW = SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "PASSW");
			String OWNER = SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "OWNER");
			String SECURITYTYPE = SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "SECURITYTYPE");

			// Only the stored value "1" enables Wi-Fi; any other value, including an empty one,
			// disables it.
			if (SavePreference.readOneDevInfo(mContext, GetuiApplication.Choosed_DevID, "wifiEN").equals("1")) {
				mChangDeviceMode.setEnablewifi(true);
			} else {
				mChangDeviceMode.setEnablewifi(false);
			}
			// Securitytype is set only when the preference is non-empty; otherwise ChangDeviceMode
			// keeps its own default.
			if (!TextUtils.isEmpty(SECURITYTYPE)) {
				mChangDeviceMode.setSecuritytype(Integer.parseInt(SECURITYTYPE));
			}
			mChangDeviceMode.setSsid(WIFI_SSID);
			mChangDeviceMode.setUser(GetuiApplication.UserName);
			mChangDeviceMode.setWifiPassword(PASSW);
			GlobalArea.setChangDeviceMode(mChangDeviceMode);

			ToastUtil.gxsLog("add", "setDevID=" + GetuiApplication.Choosed_DevID);
			ToastUtil.gxsLog("add", "setEnablewifi=" + true);
			ToastUtil.gxsLog("add", "setIs360=" + false);
			ToastUtil.gxsLog("add", "setMode=" + 0);
			ToastUtil.gxsLog("add", "OfUser=" + OWNER);
			// Passwords are logged as asterisks, never in clear text.
			ToastUtil.gxsLog("add", "setPassword=******");
			ToastUtil.gxsLog("add", "Securitytype=" + Integer.parseInt(SECURITYTYPE));
			ToastUtil.gxsLog("add", "setSsid=" + WIFI_SSID);
			ToastUtil.gxsLog("add", "setUser=" + GetuiApplication.UserName);
			ToastUtil.gxsLog("add", "setWifiPassword=******");
		} catch (Exception e) {
		}
		// Sits outside the try, so the B_ChangeTo360Device_REQ broadcast is sent even when
		// building the ChangDeviceMode throws.
		GetuiApplication.sendbroadcast(BroadcastType.B_ChangeTo360Device_REQ, BroadcastType.I_ChangeTo360Device, "");
	}

	/**
	 * Hides each fragment that already exists, so the caller can show or add exactly one
	 * afterwards.
	 */
	@SuppressLint("NewApi")
	private void hideFragments(FragmentTransaction transaction) {
		if (advancedSettingFragment != null) {
			transaction.hide(advancedSettingFragment);
		}
		if (basicsetupFragment != null) {
			transaction.hide(basicsetupFragment);
		}
	}

	
	/**
	 * Same connection setup as sendxml but for Choosed_DevID; in LAN mode it sets no user or
	 * password, and it only logs when the LAN info is missing.
	 */
	private void getdata() {
		int correctonlineflag = GxsUtil.deceiveOnlineFlag(GetuiApplication.Choosed_DevID);// 逻辑上的在线状态判断
		if (correctonlineflag == 1 || correctonlineflag == 0) {// 按互联网方式设置连接参数
			list = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(GetuiApplication.Choosed_DevID);
			if (list != null && list.size() > 0) {
				GetuiApplication.gxsinternet.setDevID(GetuiApplication.Choosed_DevID);
				GetuiApplication.gxsinternet.setLocalIp(list.get(0).getLocalIP());
				GetuiApplication.gxsinternet.setMode(1);
				GetuiApplication.gxsinternet.setMsgPort(0);
				GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
				GetuiApplication.gxsinternet.setTransIP(list.get(0).getP2pIp());
				GetuiApplication.gxsinternet.setTransport(list.get(0).getP2pPort());
				GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
			}
		} else {
			if (correctonlineflag == 2 || correctonlineflag == 3) { // 按局域网方式设置连接参数
				// Mode 0 is set before the lookup, so it changes even when no LAN info is found.
				GetuiApplication.gxsinternet.setMode(0);
				DevListInfo singleDevListInfo = new DevListInfo();
				singleDevListInfo = GxsUtil.get_OneLanDevinfo(GetuiApplication.Choosed_DevID);
				if (singleDevListInfo != null) {
					GetuiApplication.gxsinternet.setMsgPort(singleDevListInfo.getPort());
					GetuiApplication.gxsinternet.setLocalIp(singleDevListInfo.getIp());
					GetuiApplication.gxsinternet.setDevID(singleDevListInfo.getDevID());
				} else {
					ToastUtil.gxsLog("MoreSettingFather", "没有找到这个内网设备的信息");
				}
			}
		}
	}

	/**
	 * Guards onResume, which runs every time the activity returns to the foreground, so the
	 * receiver is registered once per instance and stays registered until onDestroy.
	 */
	private boolean receiverRegistered = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (receiverRegistered) {
			return;
		}
		// Covers the device command replies plus three plain-string actions
		// ("Modifyaddres_refresh", "Modifybind_refresh", "ModifyTimezone_refresh") from the edit
		// screens.
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(BroadcastType.B_SetParam_RESP);
		mIntentFilter.addAction(BroadcastType.B_MoreInfo_REQ);
		mIntentFilter.addAction(BroadcastType.B_Reboot_RESP);
		mIntentFilter.addAction(BroadcastType.B_FromUserDelDev_RESP);
		mIntentFilter.addAction(BroadcastType.B_GetPoliceService_RESP);
		mIntentFilter.addAction(BroadcastType.B_StartPoliceService_RESP);
		mIntentFilter.addAction(BroadcastType.B_StartCancelPoliceService_RESP);
		mIntentFilter.addAction(BroadcastType.B_AXV2SetAlarm_RESP);
		mIntentFilter.addAction(BroadcastType.B_AXV2GetAlarm_RESP);
		mIntentFilter.addAction("Modifyaddres_refresh");// 修改地址返回
		mIntentFilter.addAction("Modifybind_refresh");// 绑定返回的
		mIntentFilter.addAction("ModifyTimezone_refresh");// 时区
		mContext.registerReceiver(mBroadcastReceiver, mIntentFilter);
		receiverRegistered = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.removeActivity(this);
		try {
			handler.removeMessages(7);
			handler.removeMessages(8);
			handler.removeMessages(9);
			handler = null;
			mContext.unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
		}
	}

	// 关闭进度对话框后按消息类型处理界面
	private Handler handler = new Handler() {
		// Every message first dismisses basicdialog, so a reply and a timeout both close the
		// progress dialog. The shown code posts codes 5 (delete timeout), 7 and 8 (unbind result)
		// and 9 (unbind timeout).
		@Override
		public void handleMessage(Message msg) {
			if (basicdialog != null && basicdialog.isShowing()) {
				basicdialog.dismiss();
				basicdialog = null;
			}
			switch (msg.what) {
			case 0:
				break;
			case 1:
				ToastUtil.toast(mContext, getResources().getString(R.string.Network_anomalies_query_fails));
				break;
			case 2:
				GetuiApplication.sendbroadcast(BroadcastType.B_StopSendParam_REQ, BroadcastType.I_StopSendParam, "");
				break;
			case 3:
				break;
			case 4:
				// Reloads the name label from the LOCATION key in preference file
				// "dev_id_<deviceID>".
				tv_devname.setText(PreferenceUtil.readString(MoreSettingFather.this, "dev_id_" + GetuiApplication.Choosed_DevID, "LOCATION"));
				break;
			case 5:
				try {
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Network_timeout_delete_failed));
					GetuiApplication.sendbroadcast(BroadcastType.B_StopUpdateUserInfo_REQ, BroadcastType.I_StopUpdateUserInfo, "");
				} catch (Exception e) {
				}
				break;
			case 6:
				try {
					// 重新查询列表
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.deleted_successfully));
					// Deletes the cached "<deviceID>.xml" under the device XML path and requests a
					// new device list with "UserName%PassWord".
					FileUtil.deletefile(FileUtil.getDevMXLPath() + GetuiApplication.Choosed_DevID + ".xml");
					GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
					ToastUtil.gxsLog("delete", mContext.getResources().getString(R.string.deleted_successfully));
				} catch (Exception e) {
				}
				break;
			case 7:
				try {
					// Unbind succeeded: cancel the 30 s timeout, save the reduced zone list,
					// record its size, broadcast refreshes, then re-read the binding.
					handler.removeMessages(9);
					GxsUtil.SaveZonesinfoes(mContext, mzonesinfoes);
					// The size is stored under the first zone's device ID, falling back to
					// bindDEVID for an empty list; for example, 3 zones of device X write 3 to
					// "dev_id_X", and no zones write 0 under bindDEVID.
					if (mzonesinfoes.size() != 0) {
						PreferenceUtil.write(mContext, "dev_id_" + mzonesinfoes.get(0).getDevID(), "ZONEZONES_SIZE", mzonesinfoes.size());
					} else {
						PreferenceUtil.write(mContext, "dev_id_" + bindDEVID, "ZONEZONES_SIZE", 0);
					}
					MakeXML.sendGXSREFRESHBordcast();
					GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
					ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
					ArrayList<SmartHomeDevInfo> mmSmartHomeDevInfoList = GxsUtil.getELCGSMdevInfoes(mContext, GetuiApplication.Choosed_DevID);
					if (mmSmartHomeDevInfoList != null && mmSmartHomeDevInfoList.size() >= 1) {
						bindDEVname = GetuiApplication.getDevInfo_name(mmSmartHomeDevInfoList.get(0).getDevID());
						bindDEVID = mmSmartHomeDevInfoList.get(0).getDevID();
						tv_hadbinding_dev.setText(bindDEVname);
					} else {
						// Clearing both fields makes RL_hadbinding_dev open the binding screen
						// again and RL_relieve_bind show its "nothing bound" toast.
						bindDEVID = "";
						bindDEVname = "";
						tv_hadbinding_dev.setText(getString(R.string.elcgsminfo19));
					}
				} catch (Exception e) {
				}
				break;
			case 8:
				ToastUtil.toast(mContext, getString(R.string.elcgsminfo22));
				break;
			case 9:
				ToastUtil.toast(mContext, getString(R.string.remindinfo39));
				break;

			}
		}
	};

	// 广播页面
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		// Runs on the main thread, since it is registered without a Handler, and dispatches on the
		// action. Most branches write straight into basicsetupFragment's public fields, which
		// exist only in the fragment layout.
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BroadcastType.B_SetParam_RESP)) {
				// For each setting tag, the result is looked up twice: under "YES" and under "NO",
				// for "<currentdevID>%<tag>". A YES value is applied and mostly stored; a NO value
				// sets the control to the opposite of the reported value without storing it.
				String author = intent.getStringExtra(BroadcastType.I_SetParam);
				String LEDresult = GxsUtil.getresultString(author, "YES", currentdevID + "%led_open_tag");
				String LEDresult2 = GxsUtil.getresultString(author, "NO", currentdevID + "%led_open_tag");
				if (LEDresult != null) {
					// YES "0" unchecks the LED toggle and any other YES value checks it, and the
					// value is saved as LEDAUTO; a NO "1" unchecks and any other NO value checks.
					if (LEDresult.equals("0")) {
						if (basicsetupFragment != null) {
							basicsetupFragment.btn_openLED.setChecked(false);
						}
					} else {
						if (basicsetupFragment != null) {
							basicsetupFragment.btn_openLED.setChecked(true);
						}
					}
					PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "LEDAUTO", LEDresult);
				} else {
					if (LEDresult2 != null) {
						if (LEDresult2.equals("1")) {
							if (basicsetupFragment != null) {
								basicsetupFragment.btn_openLED.setChecked(false);
							}
						} else {
							if (basicsetupFragment != null) {
								basicsetupFragment.btn_openLED.setChecked(true);
							}
						}
					}
				}
				String MIRRORresult = GxsUtil.getresultString(author, "YES", currentdevID + "%MIRROR_tag");
				String MIRRORresult2 = GxsUtil.getresultString(author, "NO", currentdevID + "%MIRROR_tag");
				if (MIRRORresult != null) {
					PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "IMAGEMIRROR", MIRRORresult);
					if (basicsetupFragment != null) {
						// YES "1" shows the upright-reversed label with mirror_flag 1, and other
						// values show the normal label with flag 0, saved as IMAGEMIRROR; a NO "0"
						// gives the flipped label and flag 1.
						if (MIRRORresult.equals("1")) { // 等于1 的时候是倒装，在界面上显示1
							basicsetupFragment.tv_mirror.setText(getResources().getString(R.string.handstand));
							basicsetupFragment.mirror_flag = 1;
							basicsetupFragment.mdialog.dismiss();
						} else {
							basicsetupFragment.tv_mirror.setText(getResources().getString(R.string.set_to_put));
							basicsetupFragment.mirror_flag = 0;
							basicsetupFragment.mdialog.dismiss();
						}
					}
				} else {
					if (MIRRORresult2 != null) {
						if (basicsetupFragment != null) {
							if (MIRRORresult2.equals("0")) {
								if (basicsetupFragment != null && basicsetupFragment.tv_mirror != null) {
									basicsetupFragment.tv_mirror.setText(getResources().getString(R.string.handstand));
									basicsetupFragment.mirror_flag = 1;
								}
								if (basicsetupFragment != null && basicsetupFragment.mdialog != null) {
									basicsetupFragment.mdialog.dismiss();
								}
							} else {
								if (basicsetupFragment != null && basicsetupFragment.tv_mirror != null) {
									basicsetupFragment.tv_mirror.setText(getResources().getString(R.string.set_to_put));
									basicsetupFragment.mirror_flag = 0;
								}
								if (basicsetupFragment != null && basicsetupFragment.mdialog != null) {
									basicsetupFragment.mdialog.dismiss();
								}
							}
						}
					}
				}
				String Volume_result = GxsUtil.getresultString(author, "YES", currentdevID + "%volume_set_flag");
				String Volume_result2 = GxsUtil.getresultString(author, "NO", currentdevID + "%volume_set_flag");
				// Only the value "255" acts here: YES calls savesucceedchange on the advanced
				// fragment, and NO makes it reload its data with getdata.
				if (Volume_result != null && Volume_result.equals("255")) {
					if (advancedSettingFragment != null) {
						advancedSettingFragment.savesucceedchange();
					}
				} else {
					if (Volume_result2 != null && Volume_result2.equals("255")) {
						if (advancedSettingFragment != null) {
							advancedSettingFragment.getdata();
						}
					}
				}
				String SECRETresult = GxsUtil.getresultString(author, "YES", currentdevID + "%SECRET_tag");
				String SECRETresult2 = GxsUtil.getresultString(author, "NO", currentdevID + "%SECRET_tag");
				if (SECRETresult != null) {
					// YES "0" clears the runtime secret state and the stored user, start and end;
					// any other value stores the value and GxsUtil's current SECRETuser,
					// SECRETstartTime and SECRETendTime.
					if (SECRETresult.equals("0")) {
						saveRuntimeSecretState(0);
						PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SECRETSTATE", "0");
						PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SECRETUSER", "");
						PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SECRETSTART", "");
						PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SECRETEND", "");
					} else {
						saveRuntimeSecretState(1);
						PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SECRETSTATE", SECRETresult);
						PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SECRETUSER", GxsUtil.SECRETuser);
						PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SECRETSTART", GxsUtil.SECRETstartTime);
						PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "SECRETEND", GxsUtil.SECRETendTime);
					}
					// The toggle is checked only for "1", so a stored non-zero value other than
					// "1" leaves it unchecked.
					if (SECRETresult.equals("1")) {
						if (basicsetupFragment != null) {
							basicsetupFragment.btn_secret.setChecked(true);
						}
					} else {
						if (basicsetupFragment != null) {
							basicsetupFragment.btn_secret.setChecked(false);
						}
					}
				} else {
					if (SECRETresult2 != null) {
						if (SECRETresult2.equals("1")) {
							if (basicsetupFragment != null) {
								basicsetupFragment.btn_secret.setChecked(false);
							}
						} else {
							if (basicsetupFragment != null) {
								basicsetupFragment.btn_secret.setChecked(true);
							}
						}
					}
				}

				// Exact strings built from the "delzone" tag used by do_relieve_bind; any other
				// payload sends no handler message.
				if (author.equals("YES%" + "delzone" + "%" + "255")) {
					handler.sendEmptyMessage(7);
				} else {
					if (author.equals("NO%" + "delzone" + "%" + "255")) {
						handler.sendEmptyMessage(8);
					}
				}
			} else if (action.equals(BroadcastType.B_MoreInfo_REQ)) {
				String author = intent.getStringExtra(BroadcastType.I_MoreInfo);
				// On "YES", the fragment's name label is reloaded from the LOCATION preference.
				if (author.equals("YES")) {
					if (basicsetupFragment != null) {
						basicsetupFragment.tv_devname.setText(PreferenceUtil.readString(mContext, "dev_id_" + GetuiApplication.Choosed_DevID, "LOCATION"));
					}
				}
			} else if (action.equals(BroadcastType.B_FromUserDelDev_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_FromUserDelDev);
				// Stops the polling thread from deletedev; for non-0x17 types the fragment's
				// dialog and deleteflag are handled too, because the fragment runs its own delete
				// wait.
				deleteflag = true;
				if (GetuiApplication.Choosed_DevType == 0x17) {
					if (basicdialog != null && basicdialog.isShowing()) {
						basicdialog.dismiss();
					}
				} else {
					if (basicsetupFragment != null && basicsetupFragment.basicdialog != null && basicsetupFragment.basicdialog.isShowing()) {
						basicsetupFragment.basicdialog.dismiss();
						basicsetupFragment.basicdialog = null;
					}
					if (basicsetupFragment != null) {
						basicsetupFragment.deleteflag = true;
					}
				}
				// Field 1 "YES" means deleted: remove the cached XML and the whole
				// "dev_id_<deviceID>" preference file, write "false" as the push state, request a
				// new device list and close the screen; otherwise the error code in field 2 is
				// turned into a message.
				if (GxsUtil.getSubString(author, 1).equals("YES")) {
					ToastUtil.toast(mContext, getResources().getString(R.string.deleted_successfully));
					FileUtil.deletefile(FileUtil.getDevMXLPath() + GetuiApplication.Choosed_DevID + ".xml");
					// 删除完该页面的记录
					PreferenceUtil.clear(mContext, "dev_id_" + GetuiApplication.Choosed_DevID);
					savepushstate(GetuiApplication.Choosed_DevID, "false");
					GetuiApplication.sendbroadcast(BroadcastType.B_InternetDevlist_REQ, BroadcastType.I_InternetDevlist, GetuiApplication.UserName + "%" + GetuiApplication.PassWord);
					finish();
				} else {
					String result = GetuiApplication.errorCord(GetuiApplication.getSubString(author, 2));
					ToastUtil.toast(mContext, result);
				}
			} else if (action.equals(BroadcastType.B_Reboot_RESP)) {
				String author = intent.getStringExtra(BroadcastType.I_Reboot);
				// Closes the fragment's dialog and sets restartoutflag whatever the result; only
				// the toast depends on "YES".
				if (basicsetupFragment != null && basicsetupFragment.basicdialog != null && basicsetupFragment.basicdialog.isShowing()) {
					basicsetupFragment.basicdialog.dismiss();
					basicsetupFragment.basicdialog = null;
				}
				if (basicsetupFragment != null) {
					basicsetupFragment.restartoutflag = true;
				}
				if (author.equals("YES")) {
					ToastUtil.toast(mContext, getResources().getString(R.string.device_restarting), Toast.LENGTH_LONG);
				} else {
					ToastUtil.toast(mContext, getResources().getString(R.string.Equipment_not_restart));
				}
			} else if (intent.getAction().equals(BroadcastType.B_GetPoliceService_RESP)) {
				String result = intent.getStringExtra(BroadcastType.I_GetPoliceService);
				// An empty service list turns the toggle off; otherwise the first entry whose
				// devid equals currentdevID sets it on for state 1 and off for any other state,
				// and with no matching entry the toggle is left as it is.
				if (result != null && result.equals("YES%0")) {
					if (basicsetupFragment != null) {
						if (DevPoliceServiceList.getPoliceServiceInfoListLength() == 0) {
							basicsetupFragment.Toglebtn_Close_Networking_alarm.setChecked(false);
						} else {
							for (int i = 0; i < DevPoliceServiceList.getPoliceServiceInfoListLength(); i++) {
								if (DevPoliceServiceList.getPoliceServiceInfoListNode(i).getDevid().equals(currentdevID)) {
									if (DevPoliceServiceList.getPoliceServiceInfoListNode(i).getState() == 1) {
										basicsetupFragment.Toglebtn_Close_Networking_alarm.setChecked(true);
									} else {
										basicsetupFragment.Toglebtn_Close_Networking_alarm.setChecked(false);
									}
									break;
								}
							}
						}
					}
				}
			} else if (intent.getAction().equals(BroadcastType.B_StartPoliceService_RESP) && basicsetupFragment != null) {
				String result = intent.getStringExtra(BroadcastType.I_StartPoliceService);
				// "YES%0" turns the alarm toggle on and stores "YES"; any other result closes the
				// dialog and toasts the error text for field 2.
				if (result != null && result.equals("YES%0")) {
					basicsetupFragment.Toglebtn_Close_Networking_alarm.setChecked(true);
					PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "networkingalarm", "YES");
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.networkalarminfo4));
					if (basicsetupFragment.basicdialog != null && basicsetupFragment.basicdialog.isShowing()) {
						basicsetupFragment.basicdialog.dismiss();
						basicsetupFragment.basicdialog = null;
					}
				} else {
					if (basicsetupFragment.basicdialog != null && basicsetupFragment.basicdialog.isShowing()) {
						basicsetupFragment.basicdialog.dismiss();
						basicsetupFragment.basicdialog = null;
					}
					ToastUtil.toast(mContext, GetuiApplication.errorCord(GetuiApplication.getSubString(result, 2)));
				}
			} else if (intent.getAction().equals(BroadcastType.B_StartCancelPoliceService_RESP) && basicsetupFragment != null) {
				String result = intent.getStringExtra(BroadcastType.I_StartCancelPoliceService);
				// Mirror of the start branch: success turns the toggle off and stores "NO" as
				// networkingalarm.
				if (result != null && result.equals("YES%0")) {
					basicsetupFragment.Toglebtn_Close_Networking_alarm.setChecked(false);
					PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "networkingalarm", "NO");
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.networkalarminfo5));
					if (basicsetupFragment.basicdialog != null && basicsetupFragment.basicdialog.isShowing()) {
						basicsetupFragment.basicdialog.dismiss();
						basicsetupFragment.basicdialog = null;
					}
				} else {
					if (basicsetupFragment.basicdialog != null && basicsetupFragment.basicdialog.isShowing()) {
						basicsetupFragment.basicdialog.dismiss();
						basicsetupFragment.basicdialog = null;
					}
					ToastUtil.toast(mContext, GetuiApplication.errorCord(GetuiApplication.getSubString(result, 2)));
				}
			} else if (intent.getAction().equals(BroadcastType.B_AXV2SetAlarm_RESP) && basicsetupFragment != null) {
				String result = intent.getStringExtra(BroadcastType.I_AXV2SetAlarm);
				if (result != null && GetuiApplication.getSubString(result, 1).equals("YES")) {
					// Field 2 "1" and "2" pick the first and second labels, and any other value
					// picks the third; the raw value is saved as secondalarmstate.
					if (GetuiApplication.getSubString(result, 2).equals("1")) {
						basicsetupFragment.tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo1));
					} else if (GetuiApplication.getSubString(result, 2).equals("2")) {
						basicsetupFragment.tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo2));
					} else {
						basicsetupFragment.tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo3));
					}
					PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "secondalarmstate", GetuiApplication.getSubString(result, 2));
					if (basicsetupFragment.basicdialog != null && basicsetupFragment.basicdialog.isShowing()) {
						basicsetupFragment.basicdialog.dismiss();
						basicsetupFragment.basicdialog = null;
						// setalarmflag is set only when the fragment's dialog was still showing.
						basicsetupFragment.setalarmflag = true;
					}
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Removal_set_success));
				} else {
					if (basicsetupFragment.basicdialog != null && basicsetupFragment.basicdialog.isShowing()) {
						basicsetupFragment.basicdialog.dismiss();
						basicsetupFragment.basicdialog = null;
						basicsetupFragment.setalarmflag = true;
					}
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Removal_set_failure));
				}

			} else if (intent.getAction().equals(BroadcastType.B_AXV2GetAlarm_RESP) && basicsetupFragment != null) {
				String result = intent.getStringExtra(BroadcastType.I_AXV2GetAlarm);
				if (result != null && GetuiApplication.getSubString(result, 1).equals("YES")) {
					// Same value-to-label mapping as the set reply, without closing a dialog; on
					// failure the raw result string is toasted.
					if (GetuiApplication.getSubString(result, 2).equals("1")) {
						basicsetupFragment.tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo1));
					} else if (GetuiApplication.getSubString(result, 2).equals("2")) {
						basicsetupFragment.tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo2));
					} else {
						basicsetupFragment.tv_alarmcontrol.setText(mContext.getResources().getString(R.string.alarmcontrolinfo3));
					}
					PreferenceUtil.write(mContext, "dev_id_" + currentdevID, "secondalarmstate", GetuiApplication.getSubString(result, 2));
				} else {
					ToastUtil.toast(mContext, result);
				}
			} else if (intent.getAction().equals("Modifyaddres_refresh")) {
				String name = intent.getStringExtra("I_Modifyaddres_refresh");
				setnameOK(name);
			} else if (intent.getAction().equals("Modifybind_refresh")) {
				// Re-reads the binding after the binding screen reports a change.
				setbindingOK();
			} else if (intent.getAction().equals("ModifyTimezone_refresh")) {
				// Payload fields: 1 is the zone index and 2 and 3 form the label; for example
				// "3%A%B" sets index 3 and text "(A)B". A non-numeric field 1, or no fragment in
				// the set_elcgsm layout, throws and is absorbed by the catch.
				String timezone = intent.getStringExtra("I_ModifyTimezone_refresh");
				try {
					basicsetupFragment.currentTimeZoneIndex = Integer.parseInt(GetuiApplication.getSubString(timezone, 1));
					basicsetupFragment.tv_TimeZone.setText("(" + GetuiApplication.getSubString(timezone, 2) + ")" + GetuiApplication.getSubString(timezone, 3));
				} catch (Exception e) {
				}
			}
		}
	};

	/**
	 * Stores the state under the device ID as the key in the "dev_login_" preference file; the
	 * delete path passes "false".
	 */
	public void savepushstate(String devid, String state) {
		PreferenceUtil.write(mContext, "dev_login_", devid, state);
	}

	/**
	 * Updates only the first runtime entry whose ID matches currentdevID; with no match, nothing
	 * changes.
	 */
	private void saveRuntimeSecretState(int secret) {
		for (int j = 0; j < GxsUtil.DevlistruntimeInfos.size(); j++) {

			if (GxsUtil.DevlistruntimeInfos.get(j).getDevID().equals(currentdevID)) {
				GxsUtil.DevlistruntimeInfos.get(j).setSecret(secret);
				return;
			}
		}
	}

	
	/**
	 * 根据设备的类型初始化对应的界面展示
	 */
	private void initDevTypeshow() {
		// Of all the cases, only type 32 makes the third right button visible; every other listed
		// type and the default case hide it.
		switch (GetuiApplication.Choosed_DevType) {
		case 10:
		case 659464:
			mTitleBarView.showbtnright3(View.INVISIBLE);
			break;
		case 32:
			mTitleBarView.showbtnright3(View.VISIBLE);
			break;
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
		case 128:
		case 144:
		case 4161:
		case 4162:
		case 4163:
		case 4164:
		case 4165:
		case 4166:
			mTitleBarView.showbtnright3(View.INVISIBLE);
			break;
		default:
			if (AllDevType.DEV_IS_MULTI_CHN(GetuiApplication.Choosed_DevType)) {
				mTitleBarView.showbtnright3(View.INVISIBLE);
			} else {
				mTitleBarView.showbtnright3(View.INVISIBLE);
			}
			break;
		}
	}
}
