/*
 * Shows one month of lock records for the zone or card held in GetuiApplication's lockcorrect
 * fields, grouped by day in an expandable list, and lets the user pick one of the last twelve
 * months or switch push alerts for a card. The intent extra "which" sets whichflag, and whichflag
 * chooses which database query getListData runs over the range in starttimeBUF and endtimeBUF.
 * Choosing a month stores that month's label and range, sends a server request and shows a
 * progress dialog. The broadcast receiver then rebuilds the list when the reply arrives, or the
 * handler shows message 3 after 30 seconds. Push changes follow the same pattern: send a request
 * broadcast, then the reply updates the toggle and a preference keyed by device, zone and card.
 */
package com.sellavio.smarthome;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sellavio.adapter.ChildStatusEntity;
import com.sellavio.adapter.DialogListAdapter;
import com.sellavio.adapter.GroupStatusEntity;
import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.adapter.StatusExpandAdapter;
import com.sellavio.bean.DateInfo;
import com.sellavio.bean.LoadedImage;
import com.sellavio.bean.LockRemarkname;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.LockRecord;
import com.sellavio.lib360.push.ConstantVar;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CustomDialog;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

public class Lock_Record_Sub extends BaseActivity{
	private Context mContext;
	private TitleBarView mTitleBarView;
	@ViewInject(R.id.courses_title)
	private TextView courses_title;
	@ViewInject(R.id.ToggleButton_open_Push)
	private ToggleButton ToggleButton_open_Push;
	@ViewInject(R.id.TV_nothing)
	private TextView TV_nothing;
	@ViewInject(R.id.RL_openpush)
	private RelativeLayout RL_openpush;
	/**
	 * which holds the raw intent extra. correctdate is the label of the month now shown,
	 * correctdateBUF is the label of a month requested but not yet loaded, and the two BUF times
	 * bound the database query.
	 */
	private String which = "",correctdate = "",correctdateBUF = "",starttimeBUF = "",endtimeBUF ="";
	/**
	 * Stays 0 unless which is "1" to "4"; with 0 the query switch hits default and the list comes
	 * out empty.
	 */
	private int whichflag = 0;
	private boolean getflag = false;
	private String pushState = "off";
	/**
	 * Progress dialog shared by click handlers, the handler and the receiver; each of those clears
	 * it to null after dismissing so it is never dismissed twice.
	 */
	private Dialog myDialog;
	/**
	 * Filled by getdate with twelve month entries, newest first, and used both as the picker's
	 * rows and by listener2 to look up the chosen month.
	 */
	private ArrayList<LoadedImage> items = new ArrayList<LoadedImage>();
    private DialogListAdapter listAdapter;
    /**
     * Month picker dialog, kept in a field so listener2 can close it after a month is chosen.
     */
    private CustomDialog dialog;
	private ArrayList<GroupStatusEntity> dataList = new ArrayList<GroupStatusEntity>();
	private StatusExpandAdapter statusAdapter;
	private ExpandableListView expandlistView;
	/**
	 * Device ID, zone ID and card ID joined into the target of a push-setting request.
	 */
	private String correctIDforPush = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_record_timeline);
		mContext = this;
		// View injection has to run before anything touches the @ViewInject fields below.
		ViewUtils.inject(this);
		expandlistView = (ExpandableListView)findViewById(R.id.expandlist);
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
		which = getIntent().getStringExtra("which");
		// The zone ID is parsed as hexadecimal and written in decimal, so a zone "1A" gives
		// "DEV:26+CARD"; a zone ID that is not valid hex throws NumberFormatException here.
		correctIDforPush = GetuiApplication.lockcorrect_DEVID + ":" + Long.parseLong(GetuiApplication.lockcorrect_ZID, 16) +  "+" + GetuiApplication.lockcorrect_ZoneCardID;
		// Starts from the last cached push state for this device, zone and card. The toggle stays
		// disabled until the B_GetSingleDevPush reply enables it, so it cannot be changed before
		// the real state is known.
		ToggleButton_open_Push.setChecked(PreferenceUtil.readBoolean(mContext, "dev_login_", "LOGIN_lockpushset"+GetuiApplication.lockcorrect_DEVID+GetuiApplication.lockcorrect_ZID+GetuiApplication.lockcorrect_ZoneCardID));
		ToggleButton_open_Push.setEnabled(false);
		
		// init must run first because it sets whichflag and the current month's range, which
		// initExpandListView reads.
		init();
		initExpandListView();
	}
	
	 @OnClick({R.id.ToggleButton_open_Push})
	 public void onClick(View v){
		 // The toggle has already flipped by the time the click arrives, so isChecked gives the
		 // state being requested.
		 if(v == ToggleButton_open_Push){
			 if(ToggleButton_open_Push.isChecked()){
				 pushState = "on";
			 }else{
				 pushState ="off" ;
			 }
			 // Request body is target%012345678%state; the receiver expects a reply shaped as
			 // state%result.
			 String msg = correctIDforPush+"%" + "012345678" + "%" + pushState;
			 GetuiApplication.sendbroadcast(BroadcastType.B_SetSingleAlarmPush_REQ, BroadcastType.I_SetSingleAlarmPush, msg);
			 // The handler goes to the dialog helper with what code 0; any message the handler
			 // receives closes myDialog.
			 myDialog = GxsAppUtil.ShowDialog(mContext,getResources().getString(R.string.communication),handler,0,600);
		 }
	 }
	
	/**
	 * 初始化控件参数
	 */
	private void init(){
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE,View.GONE);
		
		// Builds the range for the current month. Time.month is zero-based, so with t.month 6 the
		// range runs from year-07-01 00:00:00 to year-08-01 00:00:00, and in December the end
		// moves to January of the next year.
		Time t=new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        correctdate = year + mContext.getResources().getString(R.string.year) + (month + 1) + mContext.getResources().getString(R.string.month);
		// The branches only decide where a leading zero is needed: months 1 to 8 pad both ends,
		// September pads only the start, and 10 to 12 pad neither.
		if(month+1<9){
			starttimeBUF = (year) + "-" + "0"+(month+1) 		  + "-" + "01" + " " + "00:00:00";
			endtimeBUF   = (year) + "-" + "0"+(month+2) 		  + "-" + "01" + " " + "00:00:00";
		}else if(month+1 == 9){
			starttimeBUF = (year) + "-" + "0"+(month+1) 		  + "-" + "01" + " " + "00:00:00";
			endtimeBUF   = (year) + "-" +    (month+2) 		  + "-" + "01" + " " + "00:00:00";
			
		}else if(month+1 == 10){
			starttimeBUF = (year) + "-" +    (month+1) 		  + "-" + "01" + " " + "00:00:00";
			endtimeBUF   = (year) + "-" +    (month+2) 		  + "-" + "01" + " " + "00:00:00";
			
		}else if(month+1 == 11){
			starttimeBUF = (year) + "-" +    (month+1) 		  + "-" + "01" + " " + "00:00:00";
			endtimeBUF   = (year) + "-" +    (month+2) 		  + "-" + "01" + " " + "00:00:00";
			 
		}else if(month+1 == 12){
			starttimeBUF = (year) + "-" +    (month+1) 		  + "-" + "01" + " " + "00:00:00";
			endtimeBUF   = (year+1) + "-" + "01"+ "-" + "01" + " " + "00:00:00";
			
		}
		
		ToastUtil.gxsLog("mmm", "zzstarttimeBUF="+starttimeBUF);
		ToastUtil.gxsLog("mmm", "zzendtimeBUF="+endtimeBUF);
		mTitleBarView.setTitleText(correctdate);
		// Fills items before the picker can be opened; it reads resources through mContext, which
		// onCreate has already set.
		getdate();
		//获取推送信息
		GetuiApplication.sendbroadcast(BroadcastType.B_GetSingleDevPush_REQ, BroadcastType.I_GetSingleDevPush, GetuiApplication.lockcorrect_DEVID);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Lock_Record_Sub.this.overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
			}
		});
		mTitleBarView.showbtnright3(View.VISIBLE);
		mTitleBarView.setbtnright3(R.drawable.btn_selectmore);
		mTitleBarView.setBtnRight3OnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buildingDialog(mContext.getResources().getString(R.string.remindinfo34));
			}
		});
		
		// Each mode sets its own title suffix, but only mode "4" (a single card) shows the push
		// row, since push is set per card.
		if(which.equals("1")){
			whichflag = 1;
			courses_title.setText((GetuiApplication.lockcorrect_ZoneName) + mContext.getResources().getString(R.string.remindinfo35));
			RL_openpush.setVisibility(View.GONE);
		} else if(which.equals("2")){
			whichflag = 2;
			courses_title.setText((GetuiApplication.lockcorrect_ZoneName) + mContext.getResources().getString(R.string.remindinfo36));
			RL_openpush.setVisibility(View.GONE);
		} else if(which.equals("3")){
			whichflag = 3;
			courses_title.setText((GetuiApplication.lockcorrect_ZoneName) + mContext.getResources().getString(R.string.remindinfo37));
			RL_openpush.setVisibility(View.GONE);
		}else if(which.equals("4")){
			whichflag = 4;
			courses_title.setText((GetuiApplication.lockcorrect_CardName) + mContext.getResources().getString(R.string.remindinfo38));
			RL_openpush.setVisibility(View.VISIBLE);
		}
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (myDialog != null && myDialog.isShowing()) {
				myDialog.dismiss();
				myDialog = null;
			}
			if (msg.what == 0) {
				ToastUtil.toast(mContext,mContext.getResources().getString(R.string.remindinfo39));
			}else if(msg.what == 3){
				ToastUtil.toast(mContext,mContext.getResources().getString(R.string.remindinfo40));
			}else if(msg.what == 2){
				ToastUtil.toast(mContext,mContext.getResources().getString(R.string.set_failure));
			}else if(msg.what == 4){
				ToastUtil.toast(mContext,mContext.getResources().getString(R.string.remindinfo41));
			}else if(msg.what == 5){
				
			}
		}
	};
	/**
	 * Reads a string from the "dev_login_" preferences, with the device ID itself used as the key.
	 */
	public String getpushstate(String devid){
		return PreferenceUtil.readString(mContext, "dev_login_", devid);
	}
	/**
	 * 设置Adapter
	 */
	private void initExpandListView() {
		// The old list is emptied and then replaced by a new list, and a new adapter is built over
		// it, so nothing from the previous month stays.
		dataList.removeAll(dataList);
		AXLog.e("wzytest", "获取开锁记录:" + whichflag + " starttimeBUF:" + starttimeBUF + " endtimeBUF:" + endtimeBUF);
		dataList = getListData(whichflag, starttimeBUF, endtimeBUF);
		AXLog.e("wzytest", "初始化开锁记录:" + dataList);
		statusAdapter = new StatusExpandAdapter(mContext, dataList);
		expandlistView.setAdapter(statusAdapter);
		expandlistView.setGroupIndicator(null);
		expandlistView.setSelection(0);
		// With no groups expanded yet, the count is the number of groups, so every day is opened.
		int groupCount = expandlistView.getCount();
		for (int i = 0; i < groupCount; i++) {
			expandlistView.expandGroup(i);
		}
		expandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {

				// Returning true consumes group clicks, so day groups stay expanded and cannot be
				// collapsed.
				return true;
			}
		});
		// The empty-state text is shown only when no record falls in the range.
		if(dataList !=null &&  dataList.size()== 0){
			TV_nothing.setVisibility(View.VISIBLE);
		}
		else{
			TV_nothing.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Linear search with equals, used to keep each day once in order of first appearance.
	 */
	private boolean issamedate(String date, List<String> dateList){
		boolean issamedate = false;
		for(int i = 0;i<dateList.size();i++){
			if(date.equals(dateList.get(i))){
				issamedate = true;
				break;
			}
		}
		return issamedate;
	}
	AdapterView.OnItemClickListener listener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The chosen label is kept aside and only becomes correctdate and the title after the
            // server reports success.
            correctdateBUF = items.get(position).getFileName();
            // getMonth here is one-based, because getdate stores monthbuf. For month 10 the range
            // is year-10-01 to year-11-01, and for month 12 the end is January 1 of the next year.
            if(items.get(position).getMonth()<9){
		 		 starttimeBUF = items.get(position).getYear() + "-" + "0"+items.get(position).getMonth() 		  + "-" + "01" + " " + "00:00:00";
		 		 endtimeBUF   = items.get(position).getYear() + "-" + "0"+(items.get(position).getMonth()+1) 		  + "-" + "01" + " " + "00:00:00";
		 	}else if(items.get(position).getMonth() == 9){
		 		 starttimeBUF = items.get(position).getYear() + "-" + "0"+items.get(position).getMonth() 		  + "-" + "01" + " " + "00:00:00";
		 		 endtimeBUF   = items.get(position).getYear() + "-" +    (items.get(position).getMonth()+1) 		  + "-" + "01" + " " + "00:00:00";
		 	}else if(items.get(position).getMonth() > 9 && items.get(position).getMonth() < 12){
		 		 starttimeBUF = items.get(position).getYear() + "-" +    items.get(position).getMonth() 		  + "-" + "01" + " " + "00:00:00";
		 		 endtimeBUF   = items.get(position).getYear() + "-" +    (items.get(position).getMonth()+1) 		  + "-" + "01" + " " + "00:00:00";
		 	}else if(items.get(position).getMonth() == 12){
		 		 starttimeBUF = items.get(position).getYear() + "-" +    items.get(position).getMonth() 		  + "-" + "01" + " " + "00:00:00";
		 		 endtimeBUF   = (items.get(position).getYear()+1) + "-" + "01"+ "-" + "01" + " " + "00:00:00";
		 	}
		 	ToastUtil.gxsLog("mmm", "ssstarttimeBUF="+starttimeBUF);
		 	ToastUtil.gxsLog("mmm", "ssendtimeBUF="+endtimeBUF);
		 	ToastUtil.gxsLog("mmm", "ssnowchoose="+items.get(position).getDateString());
		 	// Asks the server for the chosen month, using the zero-padded "YYYY-MM-01 00:00:00"
		 	// start string; the reply comes back as B_GetLockRecord_RESP.
		 	GxsUtil.getonemonthLockrecordinfo(mContext, GetuiApplication.lockcorrect_DEVID, items.get(position).getDateString(), GetuiApplication.UserName, GetuiApplication.ServerAddress);
		 	if(dialog!=null){
				dialog.dismiss();
			}
			myDialog = MyProgressDialog.show(mContext,getResources().getString(R.string.communication),false,true);
		 	// The old timeout is removed before the new one is posted, so picking months quickly
		 	// leaves only one 30-second timeout pending; the receiver removes it when the reply
		 	// arrives.
		 	handler.removeMessages(3);
			handler.sendEmptyMessageDelayed(3, 30000);
        }
    };
	private void getdate(){
		// items is cleared first so that calling this again does not add a second set of twelve
		// months.
		items.removeAll(items);
		Time t=new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        // Goes back twelve months from the current one. With t.month 2 (March), i from 0 to 2
        // gives months 3, 2 and 1 of this year, and i = 3 makes month+1-i zero, so it wraps to
        // month 12 of last year.
        for(int i=0;i<12;i++){
        	String dateString,dateStringBUF;
 		   int yearbuf,monthbuf;
        	if(month+1-i>0){
        		dateString = (year) + mContext.getResources().getString(R.string.year) + (month+1-i) + mContext.getResources().getString(R.string.month);
        		 yearbuf = year;
        		 monthbuf = month+1-i;
        	}else{
        		dateString = (year-1) + mContext.getResources().getString(R.string.year) + (month+1 + 12 - i) + mContext.getResources().getString(R.string.month);
        		 yearbuf = year-1;
        		 monthbuf = month+1 + 12 - i;
        	}
    		// The label has no padding, but the request string pads months below 10 to two digits.
    		if(monthbuf<10){
    			dateStringBUF = yearbuf + "-" + "0"+monthbuf 		  + "-" + "01" + " " + "00:00:00";
    		}else{
    			dateStringBUF = yearbuf + "-" +    monthbuf 		  + "-" + "01" + " " + "00:00:00";
    		}
    		ToastUtil.gxsLog("mmm", "nowdate=" + dateStringBUF);
        	LoadedImage mLoadedImage = new LoadedImage(dateString , false);
        	mLoadedImage.setYear(yearbuf);
        	mLoadedImage.setMonth(monthbuf);
        	mLoadedImage.setDateString(dateStringBUF);
            items.add(mLoadedImage);
        }
    }
	private void buildingDialog(String Title) {
	        // The adapter also gets correctdate, the label of the month now on screen.
	        listAdapter =  new DialogListAdapter(mContext, items ,correctdate, R.layout.dialoglist);
	        CustomDialog.Builder customBuilder = new
	                CustomDialog.Builder(this, R.layout.custom_dialog_layout);
	        customBuilder.setTitle(Title)
	                .setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                        dialog.dismiss();
	                    }
	                });
	        dialog = customBuilder.create();
	        ListView view = (ListView) dialog.findViewById(R.id.mylist);
	        view.setAdapter(listAdapter);
	        // A row click goes to listener2, which closes this dialog through the dialog field set
	        // above.
	        view.setOnItemClickListener(listener2);
	        GetuiApplication.getTotalHeightofListView(view);
	        dialog.show();
	    }
	
	/**
	 * Queries local records for the range by mode: 1 all zone records, 2 only REMOTE_OPEN, 3 only
	 * REMOTE_CLOSE, 4 records for the current card. Any other mode returns no groups.
	 */
	private ArrayList<GroupStatusEntity> getListData(int which , String starttime ,String endtime) {
		ArrayList<LockRecord> lockRecordinfoes = new ArrayList<LockRecord>();
		switch (which) {
		case 1:
			AXLog.e("wzytest", "GetuiApplication.lockcorrect_DEVID:" + GetuiApplication.lockcorrect_DEVID 
					+ " GetuiApplication.lockcorrect_ZID:" + GetuiApplication.lockcorrect_ZID
					+ " GetuiApplication.UserName:" + GetuiApplication.UserName
					+ " GetuiApplication.ServerAddress:" + GetuiApplication.ServerAddress
					+ " starttime:" + starttime
					+ " endtime:" + endtime);
			lockRecordinfoes = GetuiApplication.DatabaseContext_findOneZIDLockRecordInDateInfo(
					GetuiApplication.lockcorrect_DEVID, 
					GetuiApplication.lockcorrect_ZID, 
					GetuiApplication.UserName, 
					GetuiApplication.ServerAddress, 
					starttime, 
					endtime);
			break;
		case 2:
			lockRecordinfoes = GetuiApplication.DatabaseContext_findOneZIDactionLockRecordInDateInfo(
					GetuiApplication.lockcorrect_DEVID, 
					GetuiApplication.lockcorrect_ZID, 
					"REMOTE_OPEN", 
					GetuiApplication.UserName, 
					GetuiApplication.ServerAddress, 
					starttime, 
					endtime);
			break;
			
		case 3:
			lockRecordinfoes = GetuiApplication.DatabaseContext_findOneZIDactionLockRecordInDateInfo(
					GetuiApplication.lockcorrect_DEVID, 
					GetuiApplication.lockcorrect_ZID, 
					"REMOTE_CLOSE", 
					GetuiApplication.UserName, 
					GetuiApplication.ServerAddress, 
					starttime, 
					endtime);
			break;
		case 4:
			lockRecordinfoes = GetuiApplication.DatabaseContext_findOneZIDCardLockRecordInDateInfo(
					GetuiApplication.lockcorrect_DEVID, 
					GetuiApplication.lockcorrect_ZID,
					GetuiApplication.lockcorrect_ZoneCardID, 
					GetuiApplication.UserName, 
					GetuiApplication.ServerAddress, 
					starttime, 
					endtime);
			break;
		default:
			break;
		}
		
		ToastUtil.gxsLog("mmm", "GetuiApplication.lockcorrect_DEVID="+GetuiApplication.lockcorrect_DEVID);
		ToastUtil.gxsLog("mmm", "GetuiApplication.lockcorrect_ZID="+GetuiApplication.lockcorrect_ZID);
		ToastUtil.gxsLog("mmm", "GetuiApplication.UserName="+GetuiApplication.UserName);
		ToastUtil.gxsLog("mmm", "GetuiApplication.ServerAddress="+GetuiApplication.ServerAddress);
		ToastUtil.gxsLog("mmm", "size="+lockRecordinfoes.size());
		ArrayList<String> dateList = new ArrayList<String>();
		ArrayList<DateInfo> timeList = new ArrayList<DateInfo>();
		// Each record adds one child line made of its time, a tab and a description, and adds its
		// day to dateList once. Local actions include the card's remark name from getremarkname,
		// remote actions use a fixed string, and unknown actions are worded as a local open.
		for(int i = 0; i<lockRecordinfoes.size() ;i++){
			String date = GxsUtil.getTakedDatewhich(lockRecordinfoes.get(i).getTime());
			ToastUtil.gxsLog("bbzz", date);
			if(!issamedate(date, dateList)){
				dateList.add(date);
				ToastUtil.gxsLog("bbzz", "dateList.add(date)");
			}
			DateInfo mDateInfo = new DateInfo();
			mDateInfo.setDay(date);
			if(lockRecordinfoes.get(i).getAction().equals("LOCAL_OPEN")){
				mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + getremarkname(mContext, lockRecordinfoes.get(i).getDevID(), lockRecordinfoes.get(i).getSmartID(), lockRecordinfoes.get(i).getIdCard()) + mContext.getResources().getString(R.string.remindinfo42));
			}else if(lockRecordinfoes.get(i).getAction().equals("REMOTE_OPEN")){
				mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + mContext.getResources().getString(R.string.remindinfo43));
			}else if(lockRecordinfoes.get(i).getAction().equals("REMOTE_CLOSE")){
				mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + mContext.getResources().getString(R.string.remindinfo44));
			}else if(lockRecordinfoes.get(i).getAction().equals("LOCAL_CLOSE")){
				mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + getremarkname(mContext, lockRecordinfoes.get(i).getDevID(), lockRecordinfoes.get(i).getSmartID(), lockRecordinfoes.get(i).getIdCard()) + mContext.getResources().getString(R.string.mlockinfo19));
			}else{
				mDateInfo.setHour(GxsUtil.getTakedtimewhich(lockRecordinfoes.get(i).getTime()) + "\t" + getremarkname(mContext, lockRecordinfoes.get(i).getDevID(), lockRecordinfoes.get(i).getSmartID(), lockRecordinfoes.get(i).getIdCard()) + mContext.getResources().getString(R.string.remindinfo42));
			}
			timeList.add(mDateInfo);
		}
		ArrayList<GroupStatusEntity> groupList = new ArrayList<GroupStatusEntity>();
		// Both loops run backwards, so groups and children come out in reverse of the query's
		// order. For records on days A, A, B, the groups are B then A, and A lists its second
		// record before its first. Each group scans every record, so the cost is days times
		// records.
		for (int i = dateList.size(); i > 0; i--) {
			GroupStatusEntity groupStatusEntity = new GroupStatusEntity();
			groupStatusEntity.setGroupName(dateList.get(i - 1));
			ArrayList<ChildStatusEntity> childList = new ArrayList<ChildStatusEntity>();
			for(int z=timeList.size();z>0;z--){
				if(dateList.get(i-1).equals(timeList.get(z-1).getDay())){
					ChildStatusEntity childStatusEntity = new ChildStatusEntity();
					childStatusEntity.setCompleteTime(timeList.get(z-1).getHour());
					childStatusEntity.setIsfinished(true);
					childList.add(childStatusEntity);
				}
			}
			groupStatusEntity.setChildList(childList);
			groupList.add(groupStatusEntity);
		}
		return groupList;
	}
	/**
	 * Returns the card's remark name if the first matching database row has a non-empty one;
	 * otherwise it returns the lockcardinfo1 string followed by the card ID. The zone ID is
	 * converted from hex to decimal before the lookup.
	 */
	public static String getremarkname(Context mContext ,String devid ,String zoneid ,String cardid){
		try {
			LockRemarkname mLockRemarknameInfo = new LockRemarkname();
			mLockRemarknameInfo.setCardID(cardid);
			mLockRemarknameInfo.setDevID(devid);
			mLockRemarknameInfo.setSvr(GetuiApplication.ServerAddress);
			mLockRemarknameInfo.setUsername(GetuiApplication.UserName);
			mLockRemarknameInfo.setZoneID(String.valueOf(GxsAppUtil.StringHextoDec(zoneid)));
			ArrayList<LockRemarkname> mlocknameList = GetuiApplication.DatabaseContext_findLockCardInfo_Info(mLockRemarknameInfo);
			if(mlocknameList != null){
				if(mlocknameList.size() !=0){
					if(mlocknameList.get(0).getCardRemakename().isEmpty()){
						cardid = mContext.getString(R.string.lockcardinfo1) + cardid;
					}else{
						cardid = mlocknameList.get(0).getCardRemakename();
					}
				}else{
					cardid = mContext.getString(R.string.lockcardinfo1) + cardid;
				}
			}else{
				cardid = mContext.getString(R.string.lockcardinfo1) + cardid;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cardid;
	}
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(BroadcastType.B_GetLockRecord_RESP)){
				String author=	intent.getStringExtra(BroadcastType.I_GetLockRecord);
				if (myDialog != null && myDialog.isShowing()) {
					myDialog.dismiss();
					myDialog = null;
				}
				// A reply cancels the 30-second timeout whether it succeeded or not.
				handler.removeMessages(3);
				if(author.equals("YES")){
					try {
						// The database now holds the month fetched by listener2, and the range
						// fields still describe that month. The label is copied to correctdate
						// only after the rebuild, so the next picker is given the month that
						// actually loaded.
						initExpandListView();
						mTitleBarView.setTitleText(correctdateBUF);
						correctdate = correctdateBUF;
					} catch (Exception e) {
					}
				}else{
					ToastUtil.toast(mContext, mContext.getResources().getString(R.string.remindinfo45));
				}
			}else if(intent.getAction().equals(BroadcastType.B_SetSingleAlarmPush_RESP)){
				String author=	intent.getStringExtra(BroadcastType.I_SetSingleAlarmPush);
				String pushState = null,getOKString = null;
				GetuiApplication.dialogoutflag = true;
				// The reply is split on '%': the first field is the state that was sent and the
				// second is the result.
				String newsplitstr[]=author.split("%");
				for(int i=0;i<newsplitstr.length;i++)
				{
					if(i==0)
						pushState = newsplitstr[i];
					else if(i==1)
						getOKString = newsplitstr[i];
				}
				// On success, message 4 closes the progress dialog and shows a toast, and the
				// cached state is stored as true for "on" and false otherwise, matching the key
				// read in onCreate.
				if(getOKString.equals("YES")){
					if(pushState.equals("on")){
						handler.sendEmptyMessage(4);
						ToastUtil.gxsLog("2233", "设置关闭");
						PreferenceUtil.write(mContext, "dev_login_", "LOGIN_lockpushset"+GetuiApplication.lockcorrect_DEVID+GetuiApplication.lockcorrect_ZID+GetuiApplication.lockcorrect_ZoneCardID, true);
					}else{
						handler.sendEmptyMessage(4);
						ToastUtil.gxsLog("2233", "设置开启");
						PreferenceUtil.write(mContext, "dev_login_", "LOGIN_lockpushset"+GetuiApplication.lockcorrect_DEVID+GetuiApplication.lockcorrect_ZID+GetuiApplication.lockcorrect_ZoneCardID, false);
					}
				}else{
					// On failure the toggle is set back to the opposite of the requested state,
					// undoing the flip made by the user's click.
					if(pushState.equals("on")){
						ToggleButton_open_Push.setChecked(false);
					}else{
						ToggleButton_open_Push.setChecked(true);
					}
					handler.sendEmptyMessage(2);
				}
			}else if(intent.getAction().equals(BroadcastType.B_GetSingleDevPush_RESP)){
				ToggleButton_open_Push.setEnabled(true);
				String author = intent.getStringExtra(BroadcastType.I_GetSingleDevPush);
				String getOKString = null;
				String newsplitstr[] = author.split("%");
				for (int i = 0; i < newsplitstr.length; i++) {
					if (i == 0)
						author = newsplitstr[i];
					else if (i == 1)
						getOKString = newsplitstr[i];
				}
				// Reads the card push list from ConstantVar; an empty list means push is off.
				if (getOKString.equals("YES")) {
					if(ConstantVar.getCardPushInfoListLength() == 0){
						ToggleButton_open_Push.setChecked(false);
					}
					// The loop stops at the first entry whose decimal zone and card ID both match
					// this card, and copies its state to the toggle and the preference. An entry
					// for another zone sets the toggle off on the way, but a later match still
					// overrides it. An entry for this zone with a different card changes nothing.
					for(int i = 0 ; i < ConstantVar.getCardPushInfoListLength() ;i++){
						if(ConstantVar.getCardPushInfoListNode(i).getSmartID().equals(String.valueOf(GxsAppUtil.StringHextoDec(GetuiApplication.lockcorrect_ZID)))){
							if(GetuiApplication.lockcorrect_ZoneCardID.equals(ConstantVar.getCardPushInfoListNode(i).getIDcard())){
								ToggleButton_open_Push.setChecked(ConstantVar.getCardPushInfoListNode(i).getDevPushState());
								PreferenceUtil.write(mContext, "dev_login_", "LOGIN_lockpushset"+GetuiApplication.lockcorrect_DEVID+GetuiApplication.lockcorrect_ZID+GetuiApplication.lockcorrect_ZoneCardID, ConstantVar.getCardPushInfoListNode(i).getDevPushState());
								break;
							}
						}else{
							ToggleButton_open_Push.setChecked(false);
							PreferenceUtil.write(mContext, "dev_login_", "LOGIN_lockpushset"+GetuiApplication.lockcorrect_DEVID+GetuiApplication.lockcorrect_ZID+GetuiApplication.lockcorrect_ZoneCardID,false);
						}
					}
				} else {
					ToastUtil.toast(mContext,
							mContext.getResources().getString(
									R.string.remindinfo46));
				}
			}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Listens for the replies to the record, set-push and get-push requests; replies sent
		// while the activity is paused are not delivered here.
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastType.B_GetLockRecord_RESP);
        intentFilter.addAction(BroadcastType.B_SetSingleAlarmPush_RESP);
        intentFilter.addAction(BroadcastType.B_GetSingleDevPush_RESP);
        // The receiver is registered on each resume and removed in onPause.
        mContext.registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onPause() {
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so the
		// call is wrapped.
		try {
			mContext.unregisterReceiver(receiver);
		} catch (Exception e) {
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// onPause has already unregistered the receiver, so this second call usually throws and
		// the catch absorbs it.
		try {
			mContext.unregisterReceiver(receiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
