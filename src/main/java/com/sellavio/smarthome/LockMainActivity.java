/*
 * Shows one smart-lock zone, chosen by the ZID and ZoneName intent extras, and lets the user
 * refresh its state, rename it, lock or unlock it with a password, request network join, open its
 * records and delete it. Each request goes through getnewLockinfo, which queues a SmartHomeControl
 * with SmartHome and sends an application broadcast. Replies come back to the receiver registered
 * in onResume, which saves device state to the SD-card database and calls setData to redraw from
 * that database. Lock and unlock run as a loop: after the control reply, queries tagged
 * onlineopenTAG repeat until the status value reports a result, and handler message 2 acts as a
 * 30-second timeout. The three Handlers share the open/close flags and the single progress dialog
 * myDialog.
 */
package com.sellavio.smarthome;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvorix.lib360net.ClientApiEX.ClientApiExAssaint;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.adapter.ActionSheetDialog;
import com.sellavio.adapter.AlertDialog;
import com.sellavio.adapter.DialogWidget;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.adapter.PayPasswordView;
import com.sellavio.addhardware.Add_HardWare_Setname;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.LockRecord;
import com.sellavio.common.PushParam;
import com.sellavio.common.SmartHomeControl;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsShareUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.MakeXML;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.dalneTia.SmartHome;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.calvedor.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class LockMainActivity extends BaseActivity {
	/**
	 * Also passed as the retcode of UpdateSmartDevice; the SetParam and UpdateSmartDevice replies
	 * are matched by comparing against text built from it, so changing this value changes which
	 * replies the screen accepts.
	 */
	private String TAG="LockMainActivity";
	/**
	 * Named Dialog like the imported android.app.Dialog type. Java keeps type names and field
	 * names apart, so the myDialog declaration below still means android.app.Dialog.
	 */
	private ActionSheetDialog Dialog;
	@ViewInject(R.id.RL_lock_record)
	private RelativeLayout RL_lock_record;
	@ViewInject(R.id.tv_lock_record)
	private TextView tv_lock_record;
	@ViewInject(R.id.tv_lock_recordinfo)
	private TextView tv_lock_recordinfo;
	@ViewInject(R.id.tv_ZID)
	private TextView tv_ZID;
	@ViewInject(R.id.ImgBtn_rename)
	private ImageButton ImgBtn_rename;
	@ViewInject(R.id.tv_lock_name)
	private TextView tv_lock_name;
	@ViewInject(R.id.btn_open)
	private Button btn_open;
	@ViewInject(R.id.btn_close)
	private Button btn_close;
	@ViewInject(R.id.btn_chicktoonline)
	private Button btn_chicktoonline;
	@ViewInject(R.id.tv_online)
	private TextView tv_online;
	@ViewInject(R.id.tv_lock_state)
	private TextView tv_lock_state;
	@ViewInject(R.id.tv_battery)
	private TextView tv_battery;
	@ViewInject(R.id.tv_binding_devname)
	private TextView tv_binding_devname;
	@ViewInject(R.id.RL_relevance_action)
	private RelativeLayout RL_relevance_action;
	@ViewInject(R.id.RL_delete)
	private RelativeLayout RL_delete;
	@ViewInject(R.id.view_relevance_actioncall)
	private View view_relevance_actioncall;
	@ViewInject(R.id.view_delete)
	private View view_delete;
	@ViewInject(R.id.RL_delete_no_connect)
	private RelativeLayout RL_delete_no_connect;
	@ViewInject(R.id.LL_showinfo)
	private LinearLayout LL_showinfo;
	@ViewInject(R.id.LL_more_set)
	private LinearLayout LL_more_set;
	
	@ViewInject(R.id.title_bar)
	private TitleBarView mTitleBarView;
	private Context mContext;
	/**
	 * Offline warning built in the receiver; any earlier one is dismissed before a new one is
	 * made, so at most one is on screen.
	 */
	private AlertDialog mmAlertDialog;
	/**
	 * Join-result dialog for handler messages 12 and 50, replaced the same way as mmAlertDialog.
	 */
	private AlertDialog requestonlineAlertDialog;
	/**
	 * The one progress dialog shared by refresh, rename, delete and open/close. Every path that
	 * closes it also sets it to null, and the manual refresh checks it is null or hidden before
	 * starting.
	 */
	private Dialog myDialog;
	/**
	 * These five strings are sent as the retcode of state queries and come back as field 1 of the
	 * reply, which is how the receiver tells the purpose of each reply apart.
	 */
	private String onlineopenTAG="onlineopenTAG";
	private String initrefreshTAG="initrefreshTAG";
	private String btnrefreshTAG="btnrefreshTAG";
	private String checkTAG="checkTAG";
	private String requestonlinerefreshTAG="requestonlinerefreshTAG";
	private boolean saveoutflag=false;
	private boolean onlineopenflag=false;
	/**
	 * Set only when a control reply succeeds while whichopenflag is not 1, and read by the timeout
	 * in handler message 2 to decide whether to report the close attempt.
	 */
	private boolean hadsendopenlockflag=false;//是否发送了开锁或者关锁指令的广播标识
	private boolean outflag=false;
	private boolean btnrefreshflag=false;
	private boolean requestonlinerefreshflag=false;
	/**
	 * Every outcome path (getdataHandler 0, 1 and 2, showinfo, and the timeout) puts it back to 0,
	 * which stops setData from polling.
	 */
	private int whichopenflag=0;//0表示初始状态，1表示开锁，2表示关锁
	/**
	 * Last name the device accepted; used to restore the labels when the user enters an empty name
	 * or when the rename fails or times out (handler message 1).
	 */
	private String nameBUF="";
	/**
	 * Taken from ZoneOpenState, "ON" or "OFF"; setData uses it to choose between the joined layout
	 * and the join prompt.
	 */
	private boolean isopenstate=false;
	/**
	 * Only the first entry is used: it supplies CorrectDevID, the open state and the entry that
	 * gets renamed.
	 */
	ArrayList<SmartHomeDevInfo> correctzoneInfoes=new ArrayList<SmartHomeDevInfo>();
	private DatabaseContext SDcard_dbContext;
	private ArrayList<SmartHomeDevInfo> hardwareinfos;
	private ArrayList<InternetSetInfo> devList;
	/**
	 * deleteflag and isindeleteflag are set when deletion is confirmed and reset by handler
	 * message 13.
	 */
	private boolean deleteflag;
	private boolean isindeleteflag;
	private String whichdeleteDevID;
	private ArrayList<SmartHomeDevInfo> mzonesinfoes=new ArrayList<SmartHomeDevInfo>();
	private ArrayList<SmartHomeDevInfo> mzonesinfoesBUF=new ArrayList<SmartHomeDevInfo>();
	/**
	 * Filled only by getdata(String). getnewLockinfo declares a local with the same name and does
	 * not read this field.
	 */
	private AllParam gxsinternet=new AllParam();
	private String BroadcastTAG="LockMainActivity";
	/**
	 * A value of 2 hides rename, association, delete and their dividers in init.
	 */
	private int correctsharestate;
	private String CorrectZID="";
	private String CorrectDevID="";
	private String CorrectZoneName;
	private DialogWidget mDialogWidget;
	/**
	 * The zone entry being renamed; it is written to storage only after the device confirms the
	 * update.
	 */
	private SmartHomeDevInfo changhardwareinfo=new SmartHomeDevInfo();
	ArrayList<SmartHomeDevInfo> OneHWlist=new ArrayList<SmartHomeDevInfo>();
	ArrayList<SmartHomeDevInfo> OneHWlistBUF=new ArrayList<SmartHomeDevInfo>();
    private Add_HardWare_Setname.AddHardwareReflashListener addHardwareReflashListener;
    /**
     * True when status bit 31 is set; while true, the battery and lock-state labels show
     * remindinfo48 in place of their normal text.
     */
    private boolean noOnlineflag=false;
    /**
     * Keeps onResume from registering the receiver again each time the activity comes back to the
     * foreground.
     */
    private boolean receiverregistered=false;
	/**
	 * Reads the zone extras, then runs init before setData and before the requests below, because
	 * init is where CorrectDevID is taken from the stored zone list. The record fetch and the
	 * ID-card request both depend on CorrectDevID.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AXLog.e("wzytest");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockmainactivity);
		mContext=LockMainActivity.this;
		ViewUtils.inject(this);
		Intent intent=getIntent();
		CorrectZID=intent.getStringExtra("ZID");
		CorrectZoneName=intent.getStringExtra("ZoneName");
		nameBUF=CorrectZoneName;
		tv_lock_name.setText(CorrectZoneName);
		tv_ZID.setText(CorrectZID);
		tv_lock_recordinfo.setVisibility(View.GONE);
		init();
		setData();

		// The app-info request payload is built by UtilYF.createMsgPercent from the login, the
		// phone IMEI and the ZID.
		String msg=UtilYF.createMsgPercent(GlobalArea.LoginUser,GlobalArea.LoginPassword,GxsUtil.getDeviceIMEI(mContext),CorrectZID);
		GetuiApplication.sendbroadcast(BroadcastType.B_GetAppInfo_REQ, BroadcastType.I_GetAppInfo,msg);
		GxsUtil.getLockrecordinfo(mContext,CorrectDevID,GetuiApplication.UserName,GetuiApplication.ServerAddress);

		// Percent-separated payload: user, password, IMEI, the ZID passed through
		// GxsAppUtil.StringHextoDec, and the device ID.
		String msg1=GetuiApplication.UserName+"%"+GetuiApplication.PassWord+"%"+GxsUtil.getDeviceIMEI(mContext)+"%"+GxsAppUtil.StringHextoDec(CorrectZID)+"%"+CorrectDevID;
		GetuiApplication.sendbroadcast(BroadcastType.B_GetIDCardPS_REQ, BroadcastType.I_GetIDCardPS,msg1);
		//获得当前设备分享权限
		correctsharestate=GxsShareUtil.getOneDevsharePerssion(mContext,CorrectDevID);
	}
	
	/**
	 * Sets up the title bar (back finishes with a slide animation, the right button starts a
	 * manual refresh), loads the zone's stored entry, applies share permissions and sends the
	 * first state query.
	 */
	private void init(){
		mTitleBarView.setCommonTitle (View.VISIBLE ,View.VISIBLE, View.GONE ,View.VISIBLE );
	 	mTitleBarView.setTitleText(CorrectZoneName);
	 	mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
	 	mTitleBarView.setBtnRight ( R.drawable.refresh1 ,  20 );
   		mTitleBarView.setBtnLeftOnclickListener(new OnClickListener (){
   			@Override
			public void onClick(View v) {
   				LockMainActivity.this.finish();
    			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
   			
   		});
   		mTitleBarView.setBtnRightOnclickListener(new OnClickListener (){
   			@Override
			public void onClick(View v) {
   				
				// Ignored while a progress dialog is showing, so refreshes cannot overlap. Queues
				// a KEY_STATE query for 2 s later, sends a btnrefreshTAG query at once, and arms
				// message 3 as a 30 s timeout; a btnrefreshTAG reply removes message 3 before it
				// fires.
				if((myDialog==null ||!myDialog.isShowing())){
   				  	handler.sendEmptyMessageDelayed(9, 2000);
   				  	getnewLockinfo("",  "",btnrefreshTAG,0,0,0,0,BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
   				  	GxsUtil.getLockrecordinfo(mContext,CorrectDevID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
   				  	myDialog=MyProgressDialog.show(mContext, LockMainActivity.this.getResources().getString(R.string.communication),false,true);
				   	handler.removeMessages(3);
				   	handler.sendEmptyMessageDelayed(3,30*1000);
				}
			}
   			
   		});
		correctzoneInfoes=GxsUtil.getOnesmarthomedevInfoes(mContext, CorrectZID);
		if((correctzoneInfoes!=null)&&(correctzoneInfoes.size()>0)){
			CorrectDevID=correctzoneInfoes.get(0).getDevID();
			// A state other than "ON" or "OFF" leaves isopenstate at its previous value.
			if(correctzoneInfoes.get(0).getZoneOpenState().equals("ON")){
				isopenstate=true;
			}else if(correctzoneInfoes.get(0).getZoneOpenState().equals("OFF")){
				isopenstate=false;
			}
		}
		correctsharestate=GxsShareUtil.getOneDevsharePerssion(mContext,CorrectDevID);
		// Share state 2 removes the owner-only controls; every other value leaves them visible.
		if(correctsharestate==2){
			ImgBtn_rename.setVisibility(View.GONE);
			RL_relevance_action.setVisibility(View.GONE);
			RL_delete.setVisibility(View.GONE);
			view_relevance_actioncall.setVisibility(View.GONE);
			view_delete.setVisibility(View.GONE);
		}
		// A YES reply to this initrefreshTAG query schedules another one 10 s later through
		// refreshhandler, so this call starts a periodic poll that runs while replies keep
		// succeeding.
		getnewLockinfo("",  "",initrefreshTAG,0,0,0,0,BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);

		tv_binding_devname.setText(GxsUtil.getDEVname(mContext, CorrectDevID));
	}
	
	/**
	 * Redraws the screen from the stored record for this zone. It is called at creation and after
	 * every successful state reply, and it also moves the join and open/close polling loops
	 * forward based on the status bits in Sample0.
	 */
	private void setData(){
		 // The database context is built once and reused on later calls.
		 if(SDcard_dbContext==null){
			 SDcard_dbContext=new DatabaseContext( mContext);
		     SdCardDBHelper dbOpenHelper= new SdCardDBHelper( SDcard_dbContext);
		     SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		 }
		 // The lookup is keyed by ZID, user name and server address. With no record, the else
		 // branch at the end shows the join prompt.
		 hardwareinfos=SDcard_dbContext.findSmartHomeDev_Info(CorrectZID, GetuiApplication.UserName, GetuiApplication.ServerAddress);
		 if((hardwareinfos!=null)&&(hardwareinfos.size()>0)){
			 ToastUtil.gxsLog("9999", "读取锁状态，读取数据库中的数据");
			 tv_lock_name.setText(hardwareinfos.get(0).getZoneName());
			 tv_ZID.setText(hardwareinfos.get(0).getZoneID());
			 AXLog.e("wzytest","  hardwareinfos.get(0).getSample0()"+hardwareinfos.get(0).getSample0());

			 // The zone list is read again so that state the receiver has just saved is picked up.
			 correctzoneInfoes=GxsUtil.getOnesmarthomedevInfoes(mContext, CorrectZID);
			 if((correctzoneInfoes!=null)&&(correctzoneInfoes.size()>0)){
				 CorrectDevID=correctzoneInfoes.get(0).getDevID();
				 if(correctzoneInfoes.get(0).getZoneOpenState().equals("ON")){
					 isopenstate=true;
					 // requestonlinerefreshflag is set by a requestonlinerefreshTAG reply. If the
					 // lock now reads "ON", the join has finished: B_CloseActivity is broadcast
					 // with "YES" and message 50 shows the result.
					 if(requestonlinerefreshflag==true){
						 requestonlinerefreshflag=false;
						 GetuiApplication.sendbroadcast(BroadcastType.B_CloseActivity_REQ, BroadcastType.I_CloseActivity, "YES");
					     handler.sendEmptyMessageDelayed(50, 10);
					 }
				 }else if(correctzoneInfoes.get(0).getZoneOpenState().equals("OFF")){
						 isopenstate=false;
						 if(requestonlinerefreshflag==true){
							 // For zones whose ZID starts with "27" or "28", the join counts as
							 // done once bit 19 is set and bit 24 is clear; this sends message 12.
							 // Other zone types, or bit 19 clear, keep polling with message 11
							 // every 2 s. The substring call needs a ZID of at least two
							 // characters.
							 if(CorrectZID.substring(0 , 2).equals("27") || CorrectZID.substring(0 , 2).equals("28")){
								 if(GxsUtil.checklockBYTEstate(19,hardwareinfos.get(0).getSample0())==true){
									 ToastUtil.gxsLog("9999", "19位有效");
									 if(GxsUtil.checklockBYTEstate(24,hardwareinfos.get(0).getSample0())==false){
										 requestonlinerefreshflag=false;
										 ToastUtil.gxsLog("9999", "24位=0");
					            		 GetuiApplication.sendbroadcast(BroadcastType.B_CloseActivity_REQ, BroadcastType.I_CloseActivity, "YES");
									     handler.sendEmptyMessageDelayed(12, 10);
									 }
									 // Runs whenever bit 19 is set, whether or not bit 24 ended
									 // the join.
									 setflagtozero(hardwareinfos.get(0).getSample0());
								 }else{
									 ToastUtil.gxsLog("9999", "处理申请入网时的刷新，还未入网成功,继续刷新");
									 handler.removeMessages(11);
									 handler.sendEmptyMessageDelayed(11, 2000); 
								 }
							 }else{
								 ToastUtil.gxsLog("9999", "处理申请入网时的刷新，还未入网成功,继续刷新");
								 handler.removeMessages(11);
								 handler.sendEmptyMessageDelayed(11, 2000); 
							 }
						 }
				 }
				 
			 }
			 
			 // Joined layout. Bits 31, 29 and 30 of Sample0, as tested by
			 // GxsUtil.checklockBYTEstate, choose the online, lock-state and battery texts and
			 // colours.
			 if(isopenstate){
				 ToastUtil.gxsLog("9999", "读取锁状态，已经申请入网");
				 btn_chicktoonline.setVisibility(View.GONE);
				 tv_online.setVisibility(View.VISIBLE);
				 LL_showinfo.setVisibility(View.GONE);
				 LL_more_set.setVisibility(View.VISIBLE);
				 // Bit 31 marks the lock offline. The texts for bits 29 and 30 then show
				 // remindinfo48 in place of their normal value.
				 if(GxsUtil.checklockBYTEstate(31,hardwareinfos.get(0).getSample0())==true){
					 noOnlineflag=true;
					 //说明离线了
					 tv_online.setText(mContext.getResources().getString(R.string.remindinfo47));
					 tv_lock_state.setText(mContext.getResources().getString(R.string.remindinfo48));
					 tv_online.setTextColor(Color.parseColor("#FF7000"));
					 tv_online.invalidate();
				 }else{
					 noOnlineflag=false;
					 tv_online.setText(mContext.getResources().getString(R.string.saferank1));
					 tv_online.setTextColor(Color.parseColor("#707173"));
				 }
				 if(GxsUtil.checklockBYTEstate(29,hardwareinfos.get(0).getSample0())==true){
					 if(noOnlineflag==true){
						 tv_battery.setText(mContext.getResources().getString(R.string.remindinfo48));
					 }else{
						 tv_lock_state.setText(mContext.getResources().getString(R.string.remindinfo49));
						 tv_lock_state.setTextColor(Color.parseColor("#707173"));
					 }
				 }else{
					 if(noOnlineflag==true){
						 tv_battery.setText(mContext.getResources().getString(R.string.remindinfo48));
					 }else{
						 tv_lock_state.setText(mContext.getResources().getString(R.string.remindinfo50));
						 tv_lock_state.setTextColor(Color.parseColor("#36C7E4"));
					 }
				 }
				 if(GxsUtil.checklockBYTEstate(30,hardwareinfos.get(0).getSample0())==true){
					 if(noOnlineflag==true){
						 tv_battery.setText(mContext.getResources().getString(R.string.remindinfo48));
					 }else{
						 tv_battery.setText(mContext.getResources().getString(R.string.remindinfo25));
						 tv_battery.setTextColor(Color.parseColor("#FF7000"));
					 }
				 }else{
					 if(noOnlineflag==true){
						 tv_battery.setText(mContext.getResources().getString(R.string.remindinfo48));
					 }else{
						 tv_battery.setText(mContext.getResources().getString(R.string.saferank1));
						 tv_battery.setTextColor(Color.parseColor("#707173"));
					 }
				 }
				 // Case 1 (open): once bit 28 is set, bit 27 decides failure or success. On
				 // failure, bit 22 and zone type 28 choose between the password-error toast and
				 // the showinfo(0) dialog. Case 2 (close) uses bits 26 and 25 the same way. While
				 // the result bit is clear, getdataHandler message 5 queries again after 1 s for
				 // open or 3 s for close.
				 if(onlineopenflag==true){//说明当前正在进行开关锁状态的后台查询
					 switch(whichopenflag){
					 case 1:
						 ToastUtil.gxsLog("666", "进行开关锁状态的判断");
						 ToastUtil.gxsLog("666", "getSample0="+hardwareinfos.get(0).getSample0());
						 if(GxsUtil.checklockBYTEstate(28,hardwareinfos.get(0).getSample0())==true){
							 // As soon as the result bit is seen, the current Sample0 is sent back
							 // as St0 in an initrefreshTAG query, before the outcome is reported.
							 setflagtozero(hardwareinfos.get(0).getSample0());
							 ToastUtil.gxsLog("666", "开锁位状态有效，将所有置位！！！");
							 if(GxsUtil.checklockBYTEstate(27,hardwareinfos.get(0).getSample0())==true){
								 ToastUtil.gxsLog("666", "开锁密码是错误的");
								 if(GxsUtil.checklockBYTEstate(22,hardwareinfos.get(0).getSample0())==true){
									 ToastUtil.gxsLog("666", "开锁密码是错误的，已经按过#，说明是密码错误");
								     getdataHandler.sendEmptyMessage(0);
								 }else{
									 ToastUtil.gxsLog("666", "开锁密码是错误的，未按过#，说明是是未按#");
									 if(GxsUtil.getZoneType(CorrectZID).equals("28")){
									 Log.e("wzytest",  "showinfo:"+UtilYF.getLineInfo());
									 getdataHandler.sendEmptyMessage(0);
									 }else{
										 showinfo(0);
									 }
								 }
							 }else{
								 ToastUtil.gxsLog("666", "开锁密码正确，成功开锁");
								 getdataHandler.sendEmptyMessage(1);
								 // Record fetch after a successful open, so the last-record line
								 // can update.
								 GxsUtil.getLockrecordinfo(mContext,CorrectDevID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
							 }
						 }else{
							 getdataHandler.removeMessages(5);
							 ToastUtil.gxsLog("666", "开锁状态位无效，继续发送锁状态查询");
							 getdataHandler.sendEmptyMessageDelayed(5, 1000); 
						 }
					 break;
					 case 2:
						 if(GxsUtil.checklockBYTEstate(26,hardwareinfos.get(0).getSample0())==true){
							 setflagtozero(hardwareinfos.get(0).getSample0());
							 ToastUtil.gxsLog("666", "关锁状态位有效，将所有置位！！！");
							 if(GxsUtil.checklockBYTEstate(25,hardwareinfos.get(0).getSample0())==true){
								    ToastUtil.gxsLog("666", "关锁状态位有效，密码错误");
								    getdataHandler.sendEmptyMessage(0);
							 }else{
									ToastUtil.gxsLog("666", "关锁密码正确，成功关锁");
									GxsUtil.getLockrecordinfo(mContext,CorrectDevID,GetuiApplication.UserName,GetuiApplication.ServerAddress);
									getdataHandler.sendEmptyMessage(2);
							 }
						}else{
							 getdataHandler.removeMessages(5);
							 ToastUtil.gxsLog("666", "关锁状态位无效，继续发送锁状态查询");
							 getdataHandler.sendEmptyMessageDelayed(5, 3*1000); 
						}
						break;
					 }
				 }
				 // Runs after the bit checks: if neither the cloud check nor the LAN check reports
				 // the device online, the online and lock-state texts set above are overwritten.
				 if((GxsUtil.isOnline(CorrectDevID)==false)&&(GxsUtil.isLANOnline(CorrectDevID)==false)){
					 tv_online.setText(mContext.getResources().getString(R.string.allsmartinfo20));
					 tv_lock_state.setText(mContext.getResources().getString(R.string.remindinfo48));
					 tv_online.setTextColor(Color.parseColor("#FF7000"));
					 tv_online.invalidate();
				}
			 }else{
				 // Not joined: show the join button and the info panel, and hide the extra
				 // settings.
				 ToastUtil.gxsLog("9999", "读取锁状态，未入网");
				 btn_chicktoonline.setVisibility(View.VISIBLE);
				 LL_showinfo.setVisibility(View.VISIBLE);
				 LL_more_set.setVisibility(View.GONE);
				 tv_online.setText(mContext.getResources().getString(R.string.remindinfo51));
				 tv_online.setVisibility(View.GONE);
				 tv_lock_state.setText(mContext.getResources().getString(R.string.remindinfo48));
				 tv_battery.setText(mContext.getResources().getString(R.string.remindinfo48));
			}
		 }else{
			 btn_chicktoonline.setVisibility(View.VISIBLE);
			 tv_online.setVisibility(View.GONE);
			 LL_showinfo.setVisibility(View.VISIBLE);
			 LL_more_set.setVisibility(View.GONE);
		 }
	}
	
	/**
	 * Parses Sample0 as a decimal long and sends it as St0 in an initrefreshTAG state query. Text
	 * that does not parse sends 0. For example, "528482304" sends St0 = 528482304.
	 */
	private void setflagtozero(String Sample0){
		long num=0;
		try{
		num=Long.parseLong(Sample0);
		}catch(Exception e){
			
		}
		getnewLockinfo("",  "",initrefreshTAG,num,0,0,0,BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
	}
	
	
	 /*
     * 锁报错的信息弹出
     */
	private void showinfo(int type){
		// Ends an open/close attempt: clears the poll flags, cancels the timeout (message 2) and
		// closes the progress dialog, then shows the dialog chosen by type. Type 28 comes from an
		// open timeout and 281 from a close timeout on type-28 zones; any other value shows the
		// general message.
		onlineopenflag=false;
		whichopenflag=0;
		 outflag=true;
		 handler.removeMessages(2);
		 if((myDialog!=null)&&(myDialog.isShowing())){
	      	 myDialog.dismiss();
	      	 myDialog=null;
		 }
		 
		 if(mContext!=null){
			 if(type==28){
				 new AlertDialog(mContext).builder().setTitleSize(2, 20)
			 		.setTitel_Margin(20, 10, 20, 15)
			 		.setTitle(mContext.getResources().getString(R.string.onlinelockinfo1))
			 		.setMsg(mContext.getResources().getString(R.string.smartlock3info2)).setCancelable(false)
			 		.setNegativeButton(getResources().getString(R.string.sure), new OnClickListener() {
			 		@Override
			 		public void onClick(View v) {
			  	}}).show();
			 }else if(type==281){
				 new AlertDialog(mContext).builder().setTitleSize(2, 20)
			 		.setTitel_Margin(20, 10, 20, 15)
			 		.setTitle(mContext.getResources().getString(R.string.onlinelockinfo1))
			 		.setMsg(mContext.getResources().getString(R.string.smartlock3info4)).setCancelable(false)
			 		.setNegativeButton(getResources().getString(R.string.sure), new OnClickListener() {
			 		@Override
			 		public void onClick(View v) {
			  	}}).show();
			 }else{
				 new AlertDialog(mContext).builder().setTitleSize(2, 20)
					.setTitel_Margin(20, 10, 20, 15)
					.setTitle(mContext.getResources().getString(R.string.onlinelockinfo1))
					.setMsg(mContext.getResources().getString(R.string.onlinelockinfo2)).setCancelable(false)
					.setNegativeButton(getResources().getString(R.string.sure), new OnClickListener() {
					@Override
					public void onClick(View v) {
					}}).show(); 
			 }
		 }	
	}
	/**
	 * Builds a SmartHomeControl from the stored connection data for CorrectDevID, adding the
	 * action, the control XML, the retcode tag and four St values. It passes this to
	 * SmartHome.setSmartHomeControlList, then sends broadcast_REQ with an empty payload. Instruct
	 * is the device ID joined to the request broadcast name. The retcode comes back as field 1 of
	 * the reply.
	 */
	private void getnewLockinfo(String action, String controlXml,String retcode,long St0,long St1,long St2,long St3,String broadcast_REQ,String Broadcastkey){
		   AllParam gxsinternet=GxsUtil.getDEVdata(mContext, CorrectDevID);
			SmartHomeControl mySmartHomeControl=new SmartHomeControl();
			mySmartHomeControl.setAction(action);
			mySmartHomeControl.setControlXml(controlXml);
			mySmartHomeControl.setDevID(CorrectDevID);
			mySmartHomeControl.setDevType(GxsUtil.getDEVtype(CorrectDevID));
			mySmartHomeControl.setLocalIp(gxsinternet.getLocalIp());
			mySmartHomeControl.setMode(gxsinternet.getMode());
			mySmartHomeControl.setMsgPort(gxsinternet.getMsgPort());
			mySmartHomeControl.setPassword(gxsinternet.getPassword());
			mySmartHomeControl.setRetCode(retcode);
			mySmartHomeControl.setSamrtDetectorID(CorrectZID);
			AXLog.e("wzytest","CorrectZID:"+CorrectZID);
			mySmartHomeControl.setInstruct(CorrectDevID+broadcast_REQ);
			mySmartHomeControl.setSt0(St0);
			mySmartHomeControl.setSt1(St1);
			mySmartHomeControl.setSt2(St2);
			mySmartHomeControl.setSt3(St3);
			mySmartHomeControl.setTransIP(gxsinternet.getTransIP());
			mySmartHomeControl.setTransport(gxsinternet.getTransport());
			mySmartHomeControl.setUser(gxsinternet.getUser());
			SmartHome.setSmartHomeControlList(mySmartHomeControl);
			ToastUtil.gxsLog("mmmmm", " main lockmain 563");
			ToastUtil.gxsLog("9999", "retcode="+retcode);
			ToastUtil.gxsLog("9999", "Instruct="+CorrectDevID+broadcast_REQ);
			Log.e("wzytest", "mySmartHomeControl:"+mySmartHomeControl.toString());
			GetuiApplication.sendbroadcast(broadcast_REQ, Broadcastkey, "");
	}
	
	/**
	 * Bound through the xUtils OnClick annotation. Each branch compares the clicked view by
	 * identity with an injected field.
	 */
	@OnClick({R.id.ImgBtn_rename, R.id.RL_lock_record,R.id.btn_open,R.id.btn_close,R.id.btn_chicktoonline,R.id.RL_delete,R.id.RL_delete_no_connect,R.id.RL_relevance_action})
	public void onClick( View v){
		if(v==ImgBtn_rename){
			// Renaming is offered only when the device is reachable by cloud or LAN.
			if((GxsUtil.isOnline(CorrectDevID))||(GxsUtil.isLANOnline(CorrectDevID))){
				final AlertDialog myalertDialog=new AlertDialog(mContext);
				myalertDialog.builder().setTitle(mContext.getResources().getString(R.string.remindinfo19)).setET_textselectall().setTitleSize(2, 20) 
				 	.setTitel_Margin(20, 10, 20, 15)
				 	.setET_text(CorrectZoneName).setCancelable(false)  
				 	.setPositiveButton(getResources().getString(R.string.cancel), new OnClickListener() {
				 	@Override
				 	public void onClick(View v) {
				 		
				 	}})
				 	.setNegativeButton(getResources().getString(R.string.sure), new OnClickListener() {
				 		@Override
				 		public void onClick(View v) {
				 			// An empty name reverts the title to nameBUF, the last saved name,
				 			// and sends nothing.
				 			if(myalertDialog.getEditTEXT().equals("")){
				 				CorrectZoneName=nameBUF;
				 				mTitleBarView.setTitleText(CorrectZoneName);
				 				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo20));
				 			}else{
				 				tv_lock_name.setText(myalertDialog.getEditTEXT());
				 				CorrectZoneName=myalertDialog.getEditTEXT();
				 				mTitleBarView.setTitleText(CorrectZoneName);
									ToastUtil.gxsLog("3333", "size="+mzonesinfoes.size());
			 						try{
			 							// With an empty zone list, get(0) throws and the exception
			 							// is swallowed here: only the labels change, no update is
			 							// sent, and nameBUF keeps the old name.
			 							changhardwareinfo=correctzoneInfoes.get(0);
				 						changhardwareinfo.setZoneName(tv_lock_name.getText().toString());
				 					    AX904setZoneName(CorrectZoneName);
			 						}catch(Exception e){
			 			
			 						}
								   
				 			}
				 		}
				 	
				 }).show();
			}else{
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
			}
		}else if(v==RL_lock_record){
			// Lock_Record_Menu is given the lock through the static GetuiApplication fields, so
			// they must be set before startActivity.
			Intent intent=new Intent(mContext,Lock_Record_Menu.class);
			GetuiApplication.lockcorrect_DEVID=CorrectDevID;
			GetuiApplication.lockcorrect_ZID=CorrectZID;
			GetuiApplication.lockcorrect_ZoneName=CorrectZoneName;
			startActivity(intent);
		}else if(v==btn_open){
			AXLog.e("wzytest", "btn_open onclick");
			if((GxsUtil.isOnline(CorrectDevID))||(GxsUtil.isLANOnline(CorrectDevID))){
				GetuiApplication.lockcorrect_DEVID=CorrectDevID;
				GetuiApplication.lockcorrect_ZID=CorrectZID;
				GetuiApplication.lockcorrect_ZoneName=CorrectZoneName;
				// One mDialogWidget field serves both open and close. Its button label is fixed
				// when it is built and later decides which command onSurePay sends. Both callbacks
				// null it afterwards, so the next press builds a new view with the right label.
				if (mDialogWidget == null) {
					mDialogWidget = new DialogWidget(LockMainActivity.this, getDecorViewDialog(mContext.getResources().getString(R.string.onlineopen)));
				}
				if (!mDialogWidget.isShowing()) {
					GetuiApplication.lockcorrect_DEVID=CorrectDevID;
					GetuiApplication.lockcorrect_ZID=CorrectZID;
					GetuiApplication.lockcorrect_ZoneName=CorrectZoneName;
				mDialogWidget.show();
				}
			}else{
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
			}
			
		}else if(v==btn_close){
			if((GxsUtil.isOnline(CorrectDevID))||(GxsUtil.isLANOnline(CorrectDevID))){
				GetuiApplication.lockcorrect_DEVID=CorrectDevID;
				GetuiApplication.lockcorrect_ZID=CorrectZID;
				GetuiApplication.lockcorrect_ZoneName=CorrectZoneName;
				if (mDialogWidget == null) {
					mDialogWidget = new DialogWidget(LockMainActivity.this, getDecorViewDialog(mContext.getResources().getString(R.string.onlineclose)));
				}
				if (!mDialogWidget.isShowing()) {
					GetuiApplication.lockcorrect_DEVID=CorrectDevID;
					GetuiApplication.lockcorrect_ZID=CorrectZID;
					GetuiApplication.lockcorrect_ZoneName=CorrectZoneName;
				mDialogWidget.show();
				}
		   }else{
			   ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
		   }
		}else if(v==btn_chicktoonline){
			if((GxsUtil.isOnline(CorrectDevID))||(GxsUtil.isLANOnline(CorrectDevID))){
				   GetuiApplication.lockcorrect_DEVID=CorrectDevID;
				   GetuiApplication.lockcorrect_ZID=CorrectZID;
				   GetuiApplication.lockcorrect_ZoneName=CorrectZoneName;
				   // Opens the join screen, then sends a requestonlinerefreshTAG query. Its reply
				   // starts the 2 s polling in setData, which ends by broadcasting B_CloseActivity
				   // once the lock reports joined.
				   Intent mIntent= new Intent(mContext,Lock_checkOnlineActivity.class);  
				   startActivity(mIntent);
				   ((Activity) mContext).overridePendingTransition(R.anim.activity_up,R.anim.fade_out);
				   getnewLockinfo("", "", requestonlinerefreshTAG, 0, 0, 0, 0, BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
			   }else{
				   ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
				}
			}else if(v==RL_relevance_action){
				// Association is not built here; the row only shows a toast.
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.coming_soon));
			}else if((v==RL_delete)||(v==RL_delete_no_connect)){

						// listener is the sheet's click callback; it dismisses myDialog.
						Dialog = new ActionSheetDialog(mContext, listener);
						Dialog.builder()
				  				.setCancelable(false).setCanceledOnTouchOutside(false)
						.addSheetItem(mContext.getResources().getString(R.string.remindinfo52), ActionSheetDialog.SheetItemColor.hl_orange,
					   		 new ActionSheetDialog.OnSheetItemClickListener() {
					   			 @Override
					   			 public void onClick(int which) {
					   				 // The device ID is stored so that handler message 13 can
					   				 // reset the push preferences of the deleted lock.
					   				 whichdeleteDevID=CorrectDevID;
					   				 deleteflag=false;
					   				 isindeleteflag=true;
					   				 AX904DelZone();
					   			 }
					   		 }).show(false, "textView");
		}
	}
	
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				myDialog.dismiss();
		}
	};

	/**
	 * Sends UpdateSmartDevice with the new name, the delay time, an enable flag taken from
	 * "ON"/"OFF", and BINDV; fields that do not parse are sent as 0. A non-zero return shows a
	 * failure toast at once. Zero shows progress and arms handler message 1 as a 60 s timeout that
	 * restores nameBUF, which the update reply cancels.
	 */
	private void AX904setZoneName(String newname){

		try {
			if (GxsUtil.checknetworkStatus(mContext, getResources()
					.getString(R.string.Network_not_available),0)) {
				if((GxsUtil.isOnline(CorrectDevID))||(GxsUtil.isLANOnline(CorrectDevID))){
					CorrectZoneName=newname;
					int delaytime=0;
					int BINDV=0;
					try{
						delaytime=Integer.parseInt(changhardwareinfo.getZoneDelayTime());
					}catch(Exception e){
						
					}
					boolean enablelock=false;
					if(changhardwareinfo.getZoneOpenState().equals("ON")){
						enablelock=true;
					}else if(changhardwareinfo.getZoneOpenState().equals("OFF")){
						enablelock=false;
					}
					try{
						BINDV=Integer.parseInt(changhardwareinfo.getZone_BINDV());
					}catch(Exception e){
						
					}
					if(ClientApiExAssaint.UpdateSmartDevice(GetuiApplication.UserName,GetuiApplication.PassWord,CorrectDevID,
							CorrectZID,newname,delaytime,enablelock,TAG,0,BINDV)!=0){
						ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
					}else{
						myDialog=MyProgressDialog.show(mContext, getResources().getString(R.string.communication),false,true);
						handler.removeMessages(1);
						handler.sendEmptyMessageDelayed(1, 60*1000);
					}
				}else{
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
				}
			}
		} catch (Exception e) {
		}
	
	}
	
	/**
	 * Sends Delete with the tag "DelLock", which the receiver expects at the end of the success
	 * text. A zero return arms handler message 6 as a 30 s timeout that reports the delete as
	 * failed.
	 */
	private void AX904DelZone(){
		try {
			if (GxsUtil.checknetworkStatus(mContext, getResources()
					.getString(R.string.Network_not_available),0)) {
				if((GxsUtil.isOnline(CorrectDevID))||(GxsUtil.isLANOnline(CorrectDevID))){
						if(ClientApiExAssaint.Delete(GetuiApplication.UserName,GetuiApplication.PassWord,CorrectDevID,CorrectZID,"DelLock")!=0){
							ToastUtil.toast(mContext, getString(R.string.boardcastinfo1));
						}else{
							myDialog=MyProgressDialog.show(mContext, getResources().getString(R.string.communication),false,true);
							handler.removeMessages(6);
							handler.sendEmptyMessageDelayed(6, 30*1000);
						}
			    }else{
			    	ToastUtil.toast(mContext, mContext.getResources().getString(R.string.dev_offline_donot));
			    }
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Writes each entry's device ID, zone ID, name, action and open state to the "switch" log; a
	 * null or empty list logs only "size=0".
	 */
	private void log(ArrayList<SmartHomeDevInfo> list,String info){
		ToastUtil.gxsLog("switch", info);
		if((list==null)||(list.size()==0)){
			ToastUtil.gxsLog("switch", "size=0");
			return;
		}
		for(int i=0;i<list.size();i++){
			ToastUtil.gxsLog("switch", " ==============ID="+list.get(i).getDevID()+"===========");
			ToastUtil.gxsLog("switch", " getZoneID="+list.get(i).getZoneID());
			ToastUtil.gxsLog("switch", " ZoneName="+list.get(i).getZoneName()+" getZoneAction="+list.get(i).getZoneAction()+" OpenState="+list.get(i).getZoneOpenState());
		}
	}
	/**
	 * Walks the list by index, removes entries whose ZoneID matches, and returns the same list
	 * object it was given.
	 */
	private ArrayList<SmartHomeDevInfo> getafterdeleteOneHWlist(ArrayList<SmartHomeDevInfo> list,String ZoneID){
		for(int i=0;i<list.size();i++){
			if(list.get(i).getZoneID().equals(ZoneID)){
				list.remove(i);
			}
		}
		return list;
	}
	/**
	 * Fills the gxsinternet field according to the online flag. Flags 0 and 1 take the P2P address
	 * from the stored device list, with mode 1 and port 0. Flags 2 and 3 take the LAN address and
	 * port, with mode 0. Login and password come from the "dev_login_" preferences. Any other flag
	 * leaves the field unchanged.
	 */
	private void getdata(String currentdevID){
		int correctonlineflag=GxsUtil.deceiveOnlineFlag(currentdevID);
		if((correctonlineflag==1)||(correctonlineflag==0)){
				ArrayList<InternetSetInfo> list=GetuiApplication.DatabaseService_findOneLanDeviceListInfo(currentdevID);
				if ((list != null) && (list.size() > 0)) {
					gxsinternet.setDevID(currentdevID);
					gxsinternet.setLocalIp(list.get(0).getLocalIP());
					gxsinternet.setMode(1);
					gxsinternet.setMsgPort(0);
					gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
					gxsinternet.setTransIP(list.get(0).getP2pIp());
					gxsinternet.setTransport(list.get(0).getP2pPort());
					gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
				}
		}else if((correctonlineflag==2||(correctonlineflag==3))){
			gxsinternet.setMode(0);
			DevListInfo singleDevListInfo=new DevListInfo();
			singleDevListInfo=GxsUtil.get_OneLanDevinfo(currentdevID);
			if(singleDevListInfo!=null){
				gxsinternet.setMsgPort(singleDevListInfo.getPort());
				gxsinternet.setLocalIp(singleDevListInfo.getIp());
				gxsinternet.setDevID(singleDevListInfo.getDevID());
				gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
				gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
			}else{
				ToastUtil.gxsLog(TAG, "没有找到这个内网设备的信息");
			}
		}
	}
	/**
	 * Same selection as getdata(String), but it writes the shared GetuiApplication.gxsinternet and
	 * devList for CorrectDevID. Handler message 13 calls it before forcing a configuration
	 * refresh.
	 */
	private void getdata(){
		int correctonlineflag=GxsUtil.deceiveOnlineFlag(CorrectDevID);
		if((correctonlineflag==1)||(correctonlineflag==0)){
				devList = GetuiApplication.DatabaseService_findOneLanDeviceListInfo(CorrectDevID);
				if ((devList != null) && (devList.size() > 0)) {
					GetuiApplication.gxsinternet.setDevID(CorrectDevID);
					GetuiApplication.gxsinternet.setLocalIp(devList.get(0).getLocalIP());
					GetuiApplication.gxsinternet.setMode(1);
					GetuiApplication.gxsinternet.setMsgPort(0);
					GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
					GetuiApplication.gxsinternet.setTransIP(devList.get(0).getP2pIp());
					GetuiApplication.gxsinternet.setTransport(devList.get(0).getP2pPort());
					GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
				}
		}else if((correctonlineflag==2||(correctonlineflag==3))){
			GetuiApplication.gxsinternet.setMode(0);
			DevListInfo singleDevListInfo=new DevListInfo();
			singleDevListInfo=GxsUtil.get_OneLanDevinfo(CorrectDevID);
			if(singleDevListInfo!=null){
				GetuiApplication.gxsinternet.setMsgPort(singleDevListInfo.getPort());
				GetuiApplication.gxsinternet.setLocalIp(singleDevListInfo.getIp());
				GetuiApplication.gxsinternet.setDevID(singleDevListInfo.getDevID());
				GetuiApplication.gxsinternet.setUser(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_username"));
				GetuiApplication.gxsinternet.setPassword(PreferenceUtil.readString(mContext, "dev_login_", "LOGIN_CET_password"));
			}
		}
	}
	
	/**
	 * Detects a Flyme (Meizu) system by the presence of Build.hasSmartBar.
	 */
	public static boolean isFlyme() {
		try {
			// getMethod throws when the method is absent rather than returning null, so the catch
			// is what yields false.
			final Method method = Build.class.getMethod("hasSmartBar");
			return method != null;
		} catch (final Exception e) {
			return false;
		}
	}
	
     /**
      * Builds the password entry view for lock or unlock. The button label passed in selects the
      * command: the onlineopen string sends KEY_OPEN, and anything else sends KEY_CLOSE.
      */
     private View getDecorViewDialog(String btnname) {
		     PayPasswordView mPasswordView = new PayPasswordView(CorrectZoneName, btnname, mContext,new PayPasswordView.OnPayListener() {
		    	// Each view instance accepts only one submission, so a second tap on the confirm
		    	// button cannot send a second command.
		    	private boolean onlyonceflag=false;
		   	 	@Override
		   	 	public void onSurePay(String password) {
					Log.e("wzytest", "lockMainAc: onSurePay");
		   	 	if(onlyonceflag==false){
		   	 		onlyonceflag=true;
		   	 	outflag=false;
		   	 	String logString;
		   	 	try{
		   	 	// A state query is sent with this fixed St0 before the open or close command.
		   	 	setflagtozero("528482304");
		   	 	if(btnname.equals(mContext.getResources().getString(R.string.onlineopen))){
		   	 		ToastUtil.gxsLog("666", "发送远程开锁广播");
		   	 		whichopenflag=1;
		   	 		Log.e("wzytest", "run in 发送远程开锁广播");
		   	 		// The password goes into the control XML as an attribute value; for example,
		   	 		// password 1234 gives <KEY VAL="1234" />.
		   	 		getnewLockinfo("KEY_OPEN",  "<KEY VAL=\""+password+"\" />","KEY_OPEN",0,0,0,0,BroadcastType.B_ControlDetector_REQ, BroadcastType.I_ControlDetector);
					if(GxsUtil.getZoneType(CorrectZID).equals("28")){
						logString=mContext.getResources().getString(R.string.smartlock3info1);

					}else{
						logString=mContext.getResources().getString(R.string.openclockinfo11);
					}
		   		}else{
		   			whichopenflag=2;
		   			ToastUtil.gxsLog("666", "发送远程关锁广播");
		   			getnewLockinfo("KEY_CLOSE",  "<KEY VAL=\""+password+"\" />","KEY_CLOSE",0,0,0,0,BroadcastType.B_ControlDetector_REQ, BroadcastType.I_ControlDetector);
					if(GxsUtil.getZoneType(CorrectZID).equals("28")){
						logString=mContext.getResources().getString(R.string.smartlock3info3);
					}else{
						logString=mContext.getResources().getString(R.string.openclockinfo12);
					}
		   		}
		   	 	// The progress text depends on zone type 28 and the command; the dialog cannot be
		   	 	// cancelled.
		   	 	myDialog=MyProgressDialog.show(mContext, logString,false,false);
				handler.removeMessages(2);
				// The timeout is 30 000 ms for both open and close. Message 2 then ends the
				// attempt if no result bit has been seen.
				int time=30000;
				if(whichopenflag==1){
					time=30000;
				}
				handler.sendEmptyMessageDelayed(2, time);
		   	 	mDialogWidget.dismiss();
		   	 	mDialogWidget = null;
		   	 	}catch(Exception e){
		   	 		
		   	 	}
		      }
		   		}
				   // Cancelling only closes the view; no command or query is sent.
				   @Override
				   public void onCancelPay() {
					
					   mDialogWidget.dismiss();
					   mDialogWidget = null;
				   }
		   }, isFlyme(), 1);
		   return mPasswordView.getView();
    }
     /**
      * Runs 300 ms after each record reply (handler message 10). It collects each distinct card ID
      * except "65535" from the stored records and enables default push for the card unless the
      * user has already set its preference to "true".
      */
     private void openallcardPush(){
    	 try{
    	 ArrayList<String> cardidlist=new ArrayList<String>();
    	 ArrayList<LockRecord> mmlockRecordinfoes=GetuiApplication.DatabaseContext_findOneZIDLockRecordInfo(CorrectDevID, CorrectZID, GetuiApplication.UserName, GetuiApplication.ServerAddress);
		 // The loop goes from the last record to the first; issamecardid keeps each card to a
		 // single push request.
		 for(int i=mmlockRecordinfoes.size();i>0;i--){
			 if((mmlockRecordinfoes.get(i-1).getIdCard().equals("65535")==false)&&issamecardid(cardidlist,mmlockRecordinfoes.get(i-1).getIdCard())==false){
				 	cardidlist.add(mmlockRecordinfoes.get(i-1).getIdCard());
				 	ToastUtil.gxsLog("gxspush", "发现一张卡");
				 	String correctIDforPush="";
				 	try{
				 	// The push key is the device ID, a colon, the hexadecimal SmartID converted to
				 	// decimal, a plus sign, and the card ID; for example, SmartID "1A" with card
				 	// "0007" on device "D1" gives "D1:26+0007". If parsing fails, the key stays
				 	// empty.
				 	correctIDforPush=mmlockRecordinfoes.get(i-1).getDevID()+":"+Long.parseLong(mmlockRecordinfoes.get(i-1).getSmartID(),16)+"+"+mmlockRecordinfoes.get(i-1).getIdCard();
				 	}catch(Exception e){
				 		
				 	}
				 	// Only a stored value of exactly "true" skips the card; a missing or other
				 	// value sends the push set request.
				 	if(PreferenceUtil.readString(mContext, "dev_login_", correctIDforPush).equals("true")==false){
						PushParam pushinfoes=new PushParam();
						pushinfoes.setDevID(correctIDforPush);
						pushinfoes.setDevSN("012345678");
						pushinfoes.setKeyID(GxsUtil.getDeviceIMEI(mContext));
						pushinfoes.setPassword(GetuiApplication.PassWord);
						pushinfoes.setState(true);
						pushinfoes.setUser(GetuiApplication.UserName);
						GlobalArea.setPushParam(pushinfoes);
						GetuiApplication.sendbroadcast(BroadcastType.B_DefaultPushSet_REQ, BroadcastType.I_DefaultPushSet, "");
						ToastUtil.gxsLog("gxspush", "发送广播处理");
				 	}else{
				 		ToastUtil.gxsLog("gxspush", "用户已干预");
				 	}
        	    }
		   }
    	 }catch(Exception e){
    		 
    	 }
     }
     
     /**
      * Linear search; returns true as soon as Cardid equals an entry already collected.
      */
     private boolean issamecardid(ArrayList<String> cardidlist,String Cardid){
    	 boolean flag=false;
    	 for(int i=0;i<cardidlist.size();i++){
    		 if(cardidlist.get(i).equals(Cardid)){
    			 flag=true;
    			 break;
    		 }
    	 }
    	 return flag;
     }

	/**
	 * Reports the outcome of the open/close loop. Message 5 repeats the onlineopenTAG query.
	 * Messages 0, 1 and 2 reset the poll flags, cancel the timeout and close the progress dialog
	 * before showing a password-error toast, the unlock result or the lock result. Message 3 shows
	 * a command-sent notice, except for type-28 zones.
	 */
	private Handler getdataHandler=new Handler(){
		public void handleMessage(Message msg){
			if(msg.what==5){
				ToastUtil.gxsLog("666", "getdataHandler发送一次锁状态查询");
				// Its YES reply sets onlineopenflag, and setData then checks the result bits
				// again.
				getnewLockinfo("",  "",onlineopenTAG,0,0,0,0,BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
			}else if(msg.what==0){
				 whichopenflag=0;
				 onlineopenflag=false;
				 outflag=true;
				 handler.removeMessages(2);
				 if((myDialog!=null)&&(myDialog.isShowing())){
			      	 myDialog.dismiss();
			      	 myDialog=null;
				 }
				 ToastUtil.gxsLog("666", "提示密码错误");
				 ToastUtil.toast(mContext, mContext.getResources().getString(R.string.onlinelockinfo3));
			}else if(msg.what==1){//开锁成功
				Log.e("wzytest", "开锁成功 LockMainActivity "+UtilYF.getLineInfo());

				whichopenflag=0;
				 onlineopenflag=false;
				 outflag=true;
				 handler.removeMessages(2);
				 if((myDialog!=null)&&(myDialog.isShowing())){
			      	 myDialog.dismiss();
			      	 myDialog=null;
				 }
				 ToastUtil.gxsLog("666", "提示密码正确，开锁成功");
				 new AlertDialog(mContext).builder().setTitleSize(2, 20)
				 		.setTitel_Margin(20, 10, 20, 15)
				 		.setTitle(mContext.getResources().getString(R.string.openclockinfo1))
				 		.setMsg(mContext.getResources().getString(R.string.openclockinfo2)).setCancelable(false)
				 		.setNegativeButton(mContext.getResources().getString(R.string.sure), new OnClickListener() {
				 		@Override
				 		public void onClick(View v) {
				  	}}).show();
			}else if(msg.what==2){//关锁成功
				whichopenflag=0;
				onlineopenflag=false;
				 outflag=true;
				 handler.removeMessages(2);
				 if((myDialog!=null)&&(myDialog.isShowing())){
			      	 myDialog.dismiss();
			      	 myDialog=null;
				 }
				 new AlertDialog(mContext).builder().setTitleSize(2, 20)
				 		.setTitel_Margin(20, 10, 20, 15)
				 		.setTitle(mContext.getResources().getString(R.string.openclockinfo3))
				 		.setMsg(mContext.getResources().getString(R.string.openclockinfo4)).setCancelable(false)
				 		.setNegativeButton(mContext.getResources().getString(R.string.sure), new OnClickListener() {
				 		@Override
				 		public void onClick(View v) {
				  	}}).show();
				 ToastUtil.gxsLog("666", "提示密码正确，关锁成功");
			}else if(msg.what==3){
				 outflag=true;
				 handler.removeMessages(2);
				 if((myDialog!=null)&&(myDialog.isShowing())){
			      	 myDialog.dismiss();
			      	 myDialog=null;
				 }
				 
				 if(GxsUtil.getZoneType(CorrectZID).equals("28")){
						ToastUtil.gxsLog("666", "提示密码正确，.............................................");
				 }else{
				 new AlertDialog(mContext).builder().setTitleSize(2, 20)
				 		.setTitel_Margin(20, 10, 20, 15)
				 		.setTitle(mContext.getResources().getString(R.string.openclockinfo5))
				 		.setMsg(mContext.getResources().getString(R.string.openclockinfo6)).setCancelable(false)
				 		.setNegativeButton(mContext.getResources().getString(R.string.sure), new OnClickListener() {
				 		@Override
				 		public void onClick(View v) {
				  	}}).show();
				 }
				 ToastUtil.gxsLog("666", "提示密码正确，指令发送成功。。。。。。");
			}
		}
	};

	/**
	 * Handles timeouts and UI follow-ups. Every message first closes any showing progress dialog,
	 * including what values have no branch of their own, such as 0 and 5.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg){
			if((myDialog!=null)&&(myDialog.isShowing())){
		      	 myDialog.dismiss();
		      	 myDialog=null;
		      	 ToastUtil.gxsLog("666", "msg.what。。。。。。。。。。。。。。。"+msg.what);
			}
			// Rename failed or timed out: the name goes back to nameBUF.
			if(msg.what==1){
				 tv_lock_name.setText(nameBUF);
				 CorrectZoneName=nameBUF;
				 mTitleBarView.setTitleText(CorrectZoneName);
				 ToastUtil.toast(mContext, mContext.getResources().getString(R.string.rflearninfo8));
			}else if(msg.what==2){
				if(whichopenflag==1){
					whichopenflag=0;
					if(GxsUtil.getZoneType(CorrectZID).equals("28")){
					Log.e("wzytest",  "showinfo:"+UtilYF.getLineInfo());
					showinfo(28);
					}else{
						showinfo(0);
					}
				}else{
					if(hadsendopenlockflag==true){
						hadsendopenlockflag=false;
						getdataHandler.sendEmptyMessage(3);
						if(GxsUtil.getZoneType(CorrectZID).equals("28")){
							showinfo(281);
						}else{
							showinfo(0);
						}
					}
				}
			}else if(msg.what==3){
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.openclockinfo7));
			}else if(msg.what==4){
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.openclockinfo8));
			}else if(msg.what==5){
				
			}else if(msg.what==6){
				ToastUtil.toast(mContext, mContext.getResources().getString(R.string.openclockinfo9));
			}else if(msg.what==10){
				openallcardPush();
			}else if(msg.what==9){
				getnewLockinfo("KEY_STATE",  "",checkTAG,0,0,0,0,BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
			}else if(msg.what==11){
				getnewLockinfo("",  "",requestonlinerefreshTAG,0,0,0,0,BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
			}else if(msg.what==13){
				 if((myDialog!=null)&&(myDialog.isShowing())){
			      	 myDialog.dismiss();
			      	 myDialog=null;
				 }
				 deleteflag=true;
				 handler.removeMessages(6);
				 isindeleteflag=false;
				 //将远程推送重置为第一次用时
				 PreferenceUtil.write(mContext, "dev_login_", "openlockremindflag"+whichdeleteDevID+CorrectZID, "false");
				 PreferenceUtil.write(mContext, "dev_login_", "openlock"+whichdeleteDevID+CorrectZID, "");
				//刷新一次
				 getdata();
		         MakeXML.sendGXSREFRESHBordcast();
		         ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
				 try{
					if(GetuiApplication.SmarthomeFragmentBUF!=null){
				    	addHardwareReflashListener=(Add_HardWare_Setname.AddHardwareReflashListener) GetuiApplication.SmarthomeFragmentBUF;
				    	addHardwareReflashListener.onReflashBack(null,GetuiApplication.whichsmarthomePage);
				    }
				 }catch(ClassCastException e){
				    	// A fragment that does not implement the listener ends in an exception
				    	// with this message, not a silent skip.
				    	throw new ClassCastException(LockMainActivity.this.toString()

											+ " must implement AddHardwareReflashListener");
				 }
				 ToastUtil.toast(mContext, mContext.getResources().getString(R.string.deleted_successfully));
				 GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
				 ToastUtil.gxsLog("qqq", "强制刷新一次配置文件");
                 finish();
			}else if(msg.what==12){
				if(requestonlineAlertDialog!=null){
					requestonlineAlertDialog.dismiss();
				}
				requestonlineAlertDialog=new AlertDialog(mContext).builder();
				requestonlineAlertDialog.setTitleSize(2, 20)
							 .setTitel_Margin(20, 10, 20, 15)
				             .setTitle(mContext.getResources().getString(R.string.openclockinfo5))
				             .setMsg(mContext.getResources().getString(R.string.smartlockinfo_1)).setCancelable(false)
				             .setNegativeButton(getResources().getString(R.string.sure), new OnClickListener() {
				             @Override
				             public void onClick(View v) {
				             }}).show();
			}else if(msg.what==50){
				if(requestonlineAlertDialog!=null){
					requestonlineAlertDialog.dismiss();
				}
				requestonlineAlertDialog=new AlertDialog(mContext).builder();
				requestonlineAlertDialog.setTitleSize(2, 20)
							 .setTitel_Margin(20, 10, 20, 15)
				             .setTitle(mContext.getResources().getString(R.string.openclockinfo5))
				             .setMsg(mContext.getResources().getString(R.string.openclockinfo10)).setCancelable(false)
				             .setNegativeButton(getResources().getString(R.string.sure), new OnClickListener() {
				             @Override
				             public void onClick(View v) {
				             }}).show();
			}
		}
	};
	/**
	 * Message 0 sends an initrefreshTAG query. The receiver schedules it 10 s after each
	 * successful initrefreshTAG reply, which keeps a periodic refresh running; onDestroy clears
	 * it.
	 */
	private Handler refreshhandler=new Handler(){
		 public void handleMessage(Message msg){
			 if(msg.what==0){
				 getnewLockinfo("",  "",initrefreshTAG,0,0,0,0,BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
			 }
			}
	};
	
	 /**
	  * The receiver stays registered while paused, so replies still update state and views in the
	  * background until onDestroy.
	  */
	 public void onPause() {
		 super.onPause();
			
		}
			
		 public void onResume() {
		 super.onResume();
		 IntentFilter intentFilter = new IntentFilter();
		 intentFilter.addAction(BroadcastType.B_GetSmartDeviceState_RESP);
		 intentFilter.addAction(BroadcastType.B_SetParam_RESP);
		 intentFilter.addAction(BroadcastType.B_ControlDetector_RESP);
		 intentFilter.addAction(BroadcastType.B_GetLockRecord_RESP);
		 intentFilter.addAction(BroadcastType.B_DelSmartDevice_RESP);
		 intentFilter.addAction(BroadcastType.B_UpdateSmartDevice_RESP);
					    
		 // Registered once for the six reply actions; onDestroy unregisters it.
		 if(!receiverregistered){
			 mContext.registerReceiver(receiver, intentFilter);
			 receiverregistered=true;
		 }
					    
		 }
						
		/**
		 * Reply payloads are %-separated fields read with GxsUtil.getSubString. As used here,
		 * field 1 is the request tag, field 2 is "YES" or not, field 3 is the result code and
		 * field 4 is the zone ID.
		 */
		private BroadcastReceiver receiver = new BroadcastReceiver() {
		 @Override
		public void onReceive(Context context, Intent intent) {	
				
			 if (intent.getAction().equals(BroadcastType.B_GetSmartDeviceState_RESP)) {		
				  String author = intent.getStringExtra(BroadcastType.I_GetSmartDeviceState);
				  ToastUtil.gxsLog("wzytest", "收到查询锁状态的反馈广播author="+author);
				  ToastUtil.gxsLog("9999", "收到查询锁状态的反馈广播author="+author);
				  // Set before the YES check, so a later successful reply still lets setData
				  // advance the join poll.
				  if(GxsUtil.getSubString(author, 1).equals(requestonlinerefreshTAG)){
					  requestonlinerefreshflag=true;
					  ToastUtil.gxsLog("9999", "requestonlinerefreshflag=true");
				  }
				  if(GxsUtil.getSubString(author, 2).equals("YES")){
					  ToastUtil.gxsLog("666", "收到查询锁状态的反馈正确");
					  // Marks the reply as part of the open/close loop, so setData evaluates the
					  // result bits.
					  if(GxsUtil.getSubString(author, 1).equals(onlineopenTAG)){
						  onlineopenflag=true;
						  ToastUtil.gxsLog("666", "发现是开关锁的查询状态");
						  ToastUtil.gxsLog("666", "将onlineopenflag=true");
					  }else if(GxsUtil.getSubString(author, 1).equals(initrefreshTAG)){
						  ToastUtil.gxsLog("666", "发现是刷新锁的查询状态");
						  refreshhandler.removeMessages(0);
						  refreshhandler.sendEmptyMessageDelayed(0, 10*1000);
					  }else if(GxsUtil.getSubString(author, 1).equals(btnrefreshTAG)){
						  btnrefreshflag=true;
						  handler.removeMessages(3);
						  ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo16));
						  if((myDialog!=null)&&(myDialog.isShowing())){
					      	 myDialog.dismiss();
					      	 myDialog=null;
						  }
					  }
						// GlobalArea's device state is saved only when its SmartID matches the
						// zone in the reply, so a reply for another zone does not overwrite this
						// lock's record; setData then redraws from storage.
						String zid=GxsUtil.getSubString(author, 4);
						  if(GlobalArea.getSmartDeviceState()!=null){
						}
						  if((GlobalArea.getSmartDeviceState()!=null)&&(GlobalArea.getSmartDeviceState().getSmartID()!=null)&&(zid.equals(GlobalArea.getSmartDeviceState().getSmartID()))){
						  ToastUtil.gxsLog("6666", "getSmartDeviceState数据进行保存");
						   GetuiApplication.DatabaseContext_saveSmartHomeDev_Info(GlobalArea.getSmartDeviceState());
						  }
						  setData();
				  }else{
					  // Failed query: progress is closed first, then the result code decides what
					  // follows.
					  String result=GxsUtil.getSubString(author, 3);
						 if((myDialog!=null)&&(myDialog.isShowing())){
				  	      	 myDialog.dismiss();
				  	      	 myDialog=null;
						  }
						 ToastUtil.gxsLog("666", ""+result);
					  if(GxsUtil.getSubString(author, 1).equals(onlineopenTAG)){
						  try{
						  // "-1" stops the open/close timeout. The offline texts and dialog are
						  // shown only when no open or close is in progress (whichopenflag 0).
						  if(result.equals("-1")){
							 outflag=true;
							 handler.removeMessages(2);
							//设备不在线
							 if(whichopenflag==0){
								 tv_online.setText(mContext.getResources().getString(R.string.remindinfo53));
								 tv_battery.setText(mContext.getResources().getString(R.string.remindinfo48));
								 tv_lock_state.setText(mContext.getResources().getString(R.string.remindinfo48));
								 tv_online.setTextColor(Color.parseColor("#FF7000"));
								 tv_online.invalidate();
								 if (mmAlertDialog != null) {
									 mmAlertDialog.dismiss();
								 }
								 mmAlertDialog = new AlertDialog(mContext);
								 mmAlertDialog
										.builder()
										.setTitleSize(2, 20)
										.setTitel_Margin(20, 10, 20, 15)
										.setTitle(mContext.getResources().getString(R.string.remindinfo54))
										.setMsg(mContext.getResources().getString(R.string.remindinfo55))
										.setCancelable(false)
										.setNegativeButton(getResources().getString(R.string.sure),
										new OnClickListener() {
											@Override
											public void onClick(View v) {
											}
										}).show();
							}
						  }else if(result.equals("-600")){
								 handler.removeMessages(2);
							 }else{
								 handler.removeMessages(2);
							 }
						  }catch(Exception e){
							  
						  }
					}else if(GxsUtil.getSubString(author, 1).equals(btnrefreshTAG)){
						// A failed manual refresh cancels its timeout and warns only if the device
						// is also unreachable.
						handler.removeMessages(3);
						if((GxsUtil.isOnline(CorrectDevID)==false)&&(GxsUtil.isLANOnline(CorrectDevID)==false)){
							ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo55));
						}
					}
				}
			}else if(intent.getAction().equals(BroadcastType.B_SetParam_RESP)){
				// Cancels the rename timeout. "YES%<TAG>%255" posts message 0, which only closes
				// progress; "NO%<TAG>%255" posts message 1, which restores the old name.
				handler.removeMessages(1);
				 saveoutflag=true;
				 String author = intent.getStringExtra(BroadcastType.I_SetParam);
				 if(author.equals("YES%"+TAG+"%255")){
					 handler.sendEmptyMessage(0);
				 }else if(author.equals("NO%"+TAG+"%255")){
					 handler.sendEmptyMessage(1);
				 }
			}else if(intent.getAction().equals(BroadcastType.B_DelSmartDevice_RESP)){
				 handler.removeMessages(6);
				 String author = intent.getStringExtra(BroadcastType.I_DelSmartDevice);
				 // Success text is "YES%<devID>%<ZID>%DelLock". The zone list is rewritten off the
				 // UI thread. Message 13 is sent once that save has finished.
				 if(author.equals("YES%"+CorrectDevID+"%"+CorrectZID+"%DelLock")){
			        MakeXML.sendGXSREFRESHBordcast();
					GetuiApplication.cachedThreadPool.execute(new Runnable() {
                      @Override
                      public void run() {
				          // The mzonesinfoes field is assigned on the pool thread; message 13 then
				          // does the UI work on the main thread.
				          mzonesinfoes = GxsUtil.getOnedevzonesInfo(mContext,CorrectDevID);
						  mzonesinfoes = GxsAppUtil.getafterdeleteOneHWlist(mzonesinfoes, CorrectZID);
					      GxsUtil.SaveZonesinfoes(mContext, mzonesinfoes);
				          PreferenceUtil.write(mContext, "dev_id_"+CorrectDevID, "ZONEZONES_SIZE", mzonesinfoes.size());
				          handler.sendEmptyMessage(13);
                      }
				  });
				 }else{
					 if((myDialog!=null)&&(myDialog.isShowing())){
				      	 myDialog.dismiss();
				      	 myDialog=null;
					 }
					 ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Delete_failed));
				 }
			}else if(intent.getAction().equals(BroadcastType.B_UpdateSmartDevice_RESP)){
				handler.removeMessages(1);
				String author = intent.getStringExtra(BroadcastType.I_UpdateSmartDevice);
				if((myDialog!=null)&&(myDialog.isShowing())){
			      	 myDialog.dismiss();
			      	 myDialog=null;
				}
				if(author.equals("YES%"+CorrectDevID+"%"+CorrectZID+"%"+TAG)){
					tv_lock_name.setText(CorrectZoneName);
					nameBUF=CorrectZoneName;
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.Save_successful));
					 // The renamed entry is saved on a pool thread. The fragment is then told to
					 // reload page 0, and refresh broadcasts go to the RF-learn and fragment
					 // screens.
					 if(changhardwareinfo!=null){
				      	 GetuiApplication.cachedThreadPool.execute(new Runnable() {
                             @Override
                             public void run() {
						      	 GxsUtil.SaveAX904UpdateZonesinfoes(mContext,CorrectDevID,CorrectZID,changhardwareinfo);
                             }
				         });
					 }
					 try{
							if(GetuiApplication.SmarthomeFragmentBUF!=null){
						    	addHardwareReflashListener=(Add_HardWare_Setname.AddHardwareReflashListener) GetuiApplication.SmarthomeFragmentBUF;
						    	addHardwareReflashListener.onReflashBack(null,0);
						    }
						 }catch(ClassCastException e){
						    	throw new ClassCastException(LockMainActivity.this.toString()
													+ " must implement AddHardwareReflashListener");
						 }
					    GetuiApplication.sendbroadcast(BroadcastType.B_GET_RF_Learn_SET_REQ, BroadcastType.I_Get_RF_Learn_SET, "refresh");
				        GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
				}else{
					 // Any other reply posts message 1, which puts the name back to nameBUF.
					 handler.sendEmptyMessage(1);
				}
			}else if(intent.getAction().equals(BroadcastType.B_GetLockRecord_RESP)){
				 String author = intent.getStringExtra(BroadcastType.I_GetLockRecord);
				 // The push check is scheduled for 300 ms later whatever the result, so cards from
				 // the saved records are handled even when this fetch failed.
				 handler.sendEmptyMessageDelayed(10, 300);
			     if(author.equals("YES")){
			    	 try{
			    	 String lasttime=GxsUtil.getdownlockrecordONEZIDlasttime( CorrectDevID,CorrectZID, GetuiApplication.UserName, GetuiApplication.ServerAddress);
			    	 // An empty last time hides the record line; any other value shows it.
			    	 if(lasttime.equals("")){
			    		 tv_lock_recordinfo.setVisibility(View.GONE);
			    	 }else{
			    		 tv_lock_recordinfo.setVisibility(View.VISIBLE);
			    		 tv_lock_record.setText(lasttime);
			    	 }
			    	 }catch(Exception e){
			    		 
			    	 }
			     }else{
			        ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo57));
			     }
			}else if(intent.getAction().equals(BroadcastType.B_ControlDetector_RESP)){
				 String author = intent.getStringExtra(BroadcastType.I_ControlDetector);
				 Log.e("wzytest", "run in rec BroadcastType.B_ControlDetector_RESP author:"+author);
				 ToastUtil.gxsLog("9999", "收到远程开关锁反馈广播author="+author);
				 // The control command was accepted. For a close (whichopenflag not 1), the
				 // timeout is told to report the attempt; then the first onlineopenTAG query
				 // starts the result poll.
				 if(GxsUtil.getSubString(author, 2).equals("YES")){//说明远程开关锁发送正确，现在要发送onlineopenTAG的广播
					 ToastUtil.gxsLog("666", "发送开/关锁指令成功，现在发送onlineopenTAG的查询锁状态的广播");
					 if(whichopenflag!=1){
						 hadsendopenlockflag=true;
					 }
					 ToastUtil.gxsLog("9999", "获取到远程开锁反馈广播后发送一次查询");
					 getnewLockinfo("",  "",onlineopenTAG,0,0,0,0,BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
				 }else{
					 // On failure field 3 holds the result code ("tag%NO%code%zone").
					 String result=GxsUtil.getSubString(author, 3);
					 ToastUtil.gxsLog("666", "发送开/关锁指令失败");
					 try{
					 // "-1" shows the unreachable toast. Other codes are mapped through
					 // GetuiApplication.errorCord and shown only when that text is non-null and
					 // non-empty.
					 if(result.equals("-1")){
						 ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo55));
					}else if((GetuiApplication.errorCord(result)!=null)&&(GetuiApplication.errorCord(result).equals("")==false)){
						ToastUtil.toast(mContext, GetuiApplication.errorCord(result));
					}
					 if((myDialog!=null)&&(myDialog.isShowing())){
				      	 myDialog.dismiss();
				      	 myDialog=null;
					 }
					 }catch(Exception e){
						 
					 }
					 ToastUtil.gxsLog("666", ""+result);
				 }
			}

		 }
			};
			
	 /**
	  * Unregisters the receiver and clears all three Handlers so that no delayed message touches
	  * views after destruction, then asks the smart-home fragment to refresh. An exception in
	  * these steps is swallowed, and super.onDestroy still runs.
	  */
	 protected void onDestroy() {
		 try{
		 mContext.unregisterReceiver(receiver);
		 handler.removeMessages(1);
		 handler.removeMessages(2);
		 handler.removeMessages(3);
		 handler.removeMessages(6);
		 handler.removeMessages(11);
		 handler.removeCallbacksAndMessages(null);
		 refreshhandler.removeCallbacksAndMessages(null);
		 getdataHandler.removeCallbacksAndMessages(null);
   		 GetuiApplication.sendbroadcast(BroadcastType.B_FRAGMENT1_REFRESH_REQ, BroadcastType.I_FRAGMENT1_REFRESH, "");
		 }catch(Exception e){
			 
		 }
	 super.onDestroy();
	 }
}
